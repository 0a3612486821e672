/*
 * Third pager page with five topic tiles: Topic_14 opens Question, Topic_10 opens Speaking, and
 * Topic_9, Topic_15 and Topic_16 only show the trial message. An opening click sets
 * AppState.navigating to 1, and any further opening click is ignored while it is not 0, which
 * blocks double launches. The AppState counters, shared with TopicsFragment, decide whether an
 * interstitial is shown along with the new screen.
 */
package com.evreria.ieltslearning;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evreria.Question.Question;
import com.evreria.Speaking.Speaking;

import common.ads.helper.AdManager;
import common.ads.helper.AppState;

@SuppressLint("ValidFragment")
public class SkillsFragment extends Fragment implements View.OnClickListener {

    RelativeLayout topic9, topic10, topic14, topic15, topic16;

    private AdManager adManager;

    @Override
    public void W() {
        super.W();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_three, container, false);
        // Preloads an interstitial with this fragment's own AdManager. onClick later shows it
        // through the same instance.
        adManager = new AdManager(getActivity());
        adManager.loadInterstitial(getActivity());

        topic9 = (RelativeLayout) rootView.findViewById(R.id.Topic_9);
        topic10 = (RelativeLayout) rootView.findViewById(R.id.Topic_10);
        topic14 = (RelativeLayout) rootView.findViewById(R.id.Topic_14);
        topic15 = (RelativeLayout) rootView.findViewById(R.id.Topic_15);
        topic16 = (RelativeLayout) rootView.findViewById(R.id.Topic_16);

        topic9.setOnClickListener(this);
        topic10.setOnClickListener(this);
        topic14.setOnClickListener(this);
        topic15.setOnClickListener(this);
        topic16.setOnClickListener(this);

        return rootView;
    }

    // Topics 9, 15 and 16 only show the trial message
    @Override
    public void onClick(View v) {
        // Topic_9 skips the switch and falls through to the trial toast at the end. Every other id
        // goes through the switch and returns.
        int id = v.getId();
        if (id != R.id.Topic_9) {
            switch (id) {
                case R.id.Topic_14:
                    // A click is ignored unless navigating is 0. Setting it to 1 before starting
                    // the screen stops a quick repeat click from launching a second copy.
                    if (AppState.navigating == 0) {
                        AppState.navigating = 1;

                        Intent intent = new Intent(getActivity(), Question.class);
                        startActivity(intent);

                        // Starting from clickCount 0, the first four launches raise it to 4
                        // without an ad. The fifth launch sees 4 > 3, and if adShownCount is below
                        // adLimit, it shows the ad and resets the count to 0.
                        boolean clicksReached = AppState.clickCount > 3;
                        boolean adsLeft = AppState.adShownCount < AppState.adLimit;

                        // & evaluates both sides, but both are plain booleans computed above, so
                        // the result is the same as with &&.
                        if (clicksReached & adsLeft) {
                            AppState.adShownCount++;
                            AppState.clickCount = 0;
                            adManager.showInterstitial(getActivity());
                        } else {
                            // Also runs once the ad limit is reached, so clickCount keeps growing
                            // past 3 and no further ad is shown.
                            AppState.clickCount++;
                        }
                    }
                    break;

                case R.id.Topic_10:
                    if (AppState.navigating == 0) {

                        AppState.navigating = 1;
                        Intent intent = new Intent(getActivity(), Speaking.class);
                        startActivity(intent);

                        boolean clicksReached = AppState.clickCount > 3;
                        boolean adsLeft = AppState.adShownCount < AppState.adLimit;

                        if (clicksReached & adsLeft) {
                            AppState.adShownCount++;
                            AppState.clickCount = 0;
                            adManager.showInterstitial(getActivity());
                        } else {
                            AppState.clickCount++;
                        }
                    }
                    break;
                // Topic_15 and Topic_16 give the same trial toast as Topic_9. Ids not listed here
                // do nothing.
                case R.id.Topic_15:
                case R.id.Topic_16:
                    Toast.makeText(getActivity(), R.string.TRIAL, Toast.LENGTH_LONG).show();
                    break;
            }
            return;
        }
        Toast.makeText(getActivity(), R.string.TRIAL, Toast.LENGTH_LONG).show();
    }
}
