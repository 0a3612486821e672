/*
 * First pager page with six tiles. Each tile opens a different activity: Irregular, Word, Idioms,
 * Vocabulary_Practice, Essay or Stories. Every case first checks and sets AppState.navigating so a
 * second launch is blocked while it is 1. It then starts the screen and updates the click and ad
 * counters shared with SkillsFragment. An interstitial is shown only when more than three launches
 * have been counted since the last ad and fewer ads than adLimit have been shown.
 */
package com.evreria.ieltslearning;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.evreria.Essay.Essay;
import com.evreria.Idioms.Idioms;
import com.evreria.Irregular.Irregular;
import com.evreria.Stories.Stories;
import com.evreria.Vocabulary_Practice.Vocabulary_Practice;
import com.evreria.Word.Word;

import common.ads.helper.AdManager;
import common.ads.helper.AppState;

@SuppressLint("ValidFragment")
public class TopicsFragment extends Fragment implements View.OnClickListener {

    RelativeLayout topic1, topic2, topic3, topic4, subTopic4, subTopic5;

    private AdManager adManager;

    @Override
    public void W() {
        super.W();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_one, container, false);

        // Preloads an interstitial with this fragment's own AdManager, which onClick uses to show
        // it.
        adManager = new AdManager(getActivity());
        adManager.loadInterstitial(getActivity());

        topic1 = (RelativeLayout) rootView.findViewById(R.id.Topic_1);
        topic2 = (RelativeLayout) rootView.findViewById(R.id.Topic_2);
        topic3 = (RelativeLayout) rootView.findViewById(R.id.Topic_3);
        topic4 = (RelativeLayout) rootView.findViewById(R.id.Topic_4);
        subTopic4 = (RelativeLayout) rootView.findViewById(R.id.SUB_Topic_4);
        subTopic5 = (RelativeLayout) rootView.findViewById(R.id.SUB_Topic_5);

        // All six tiles share this fragment's onClick, which picks the screen to open by the
        // clicked view's id.
        topic1.setOnClickListener(this);
        topic2.setOnClickListener(this);
        topic3.setOnClickListener(this);
        topic4.setOnClickListener(this);
        subTopic4.setOnClickListener(this);
        subTopic5.setOnClickListener(this);

        return rootView;
    }

    // Each topic opens its screen; an interstitial is shown after more than three
    // clicks as long as the ad limit is not reached.
    @Override
    public void onClick(View v) {
        // Every case repeats the same three steps: lock navigation, start the screen, then either
        // show an ad and reset the count or raise the count by one.
        switch (v.getId()) {
            case R.id.SUB_Topic_4:
                // A click is ignored while navigating is not 0, and the counters are untouched in
                // that case.
                if (AppState.navigating == 0) {
                    AppState.navigating = 1;
                    Intent intent = new Intent(getActivity(), Essay.class);
                    startActivity(intent);
                    // Because these counters live in AppState, launches from this page and from
                    // SkillsFragment add up to the same ad trigger. For example, three launches
                    // here plus one there bring clickCount to 4, and the next launch from either
                    // page can show the ad.
                    boolean clicksReached = AppState.clickCount > 3;
                    boolean adsLeft = AppState.adShownCount < AppState.adLimit;

                    // If adShownCount has reached adLimit, the else branch runs even when more
                    // than three clicks have been counted.
                    if (clicksReached & adsLeft) {
                        AppState.adShownCount++;
                        AppState.clickCount = 0;
                        adManager.showInterstitial(getActivity());
                    } else {
                        // Runs on every launch that shows no ad, including after the limit is
                        // reached, so the count can keep rising past 4.
                        AppState.clickCount++;
                    }
                }
                break;
            case R.id.SUB_Topic_5:
                if (AppState.navigating == 0) {
                    AppState.navigating = 1;
                    // The stories tile uses the same lock and the same counters as the essay tile.
                    Intent intent = new Intent(getActivity(), Stories.class);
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

            case R.id.Topic_1:
                if (AppState.navigating == 0) {
                    AppState.navigating = 1;
                    Intent intent = new Intent(getActivity(), Irregular.class);
                    startActivity(intent);
                    boolean clicksReached = AppState.clickCount > 3;
                    boolean adsLeft = AppState.adShownCount < AppState.adLimit;

                    if (clicksReached & adsLeft) {
                        // The two updates are in the opposite order from the other cases. The
                        // result is the same: the count goes back to 0 and the ads shown rise by
                        // one.
                        AppState.clickCount = 0;
                        AppState.adShownCount++;
                        adManager.showInterstitial(getActivity());
                    } else {
                        AppState.clickCount++;
                    }
                }
                break;
            case R.id.Topic_2:
                if (AppState.navigating == 0) {
                    AppState.navigating = 1;
                    // Same lock and ad steps as the other tiles, with Word as the target screen.
                    Intent intent = new Intent(getActivity(), Word.class);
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
            case R.id.Topic_3:
                if (AppState.navigating == 0) {

                    AppState.navigating = 1;
                    // Same lock and ad steps, with Idioms as the target screen.
                    Intent intent = new Intent(getActivity(), Idioms.class);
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
            case R.id.Topic_4:
                if (AppState.navigating == 0) {

                    AppState.navigating = 1;
                    // The last case has no break because it ends the switch. Ids not matched by
                    // any case fall out without any effect.
                    Intent intent = new Intent(getActivity(), Vocabulary_Practice.class);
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
        }
    }
}
