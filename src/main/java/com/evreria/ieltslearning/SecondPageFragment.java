/*
 * Inflates the second page of topic tiles and opens the matching topic screen when a tile is
 * tapped. onCreateView creates an AdManager, starts one interstitial loading and registers this
 * fragment as the click listener of every tile in TOPICS. onClick maps the tile id to a screen
 * class. It then uses the shared AppState counters both to block a second open while navigating is
 * 1 and to decide when the interstitial is shown.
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

import com.evreria.Grammar.Grammar;
import com.evreria.Listening.Listening;
import com.evreria.Phrasalverb.Phrasalverb;
import com.evreria.Slang.Slang;
import com.evreria.Tenses.Tenses;
import com.evreria.Toiec.Toeic_Word;
import com.evreria.Vaccubalary.SAT_Vaccubalary;

import common.ads.helper.AdManager;
import common.ads.helper.AppState;

/**
 * Second-page fragment with seven topic tiles, each opening its own screen.
 */
@SuppressLint("ValidFragment")
public class SecondPageFragment extends Fragment implements View.OnClickListener {

    /**
     * Each id needs a RelativeLayout in fragment_two, or the cast or the click registration in
     * onCreateView fails. Each also needs a case in onClick, or its taps do nothing.
     */
    private static final int[] TOPICS = {R.id.Topic_5, R.id.Topic_6, R.id.Topic_7, R.id.Topic_8,
            R.id.Topic_11, R.id.Topic_12, R.id.Topic_13};

    private AdManager adManager;

    @Override
    public void W() {
        super.W();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_two, container, false);

        // AdManager keeps the activity given here, and showInterstitial in onClick shows on it;
        // the interstitial starts loading as soon as the page view is created.
        adManager = new AdManager(getActivity());
        adManager.loadInterstitial(getActivity());

        for (int id : TOPICS) {
            ((RelativeLayout) rootView.findViewById(id)).setOnClickListener(this);
        }

        return rootView;
    }

    // Same guard and ad rule as TopicsFragment, with the shared AppState counters.
    @Override
    public void onClick(View v) {
        Class<?> screen;
        switch (v.getId()) {
            case R.id.Topic_5:
                screen = Grammar.class;
                break;
            case R.id.Topic_6:
                screen = Tenses.class;
                break;
            case R.id.Topic_7:
                screen = Phrasalverb.class;
                break;
            case R.id.Topic_8:
                screen = Slang.class;
                break;
            case R.id.Topic_11:
                screen = Listening.class;
                break;
            case R.id.Topic_12:
                screen = Toeic_Word.class;
                break;
            case R.id.Topic_13:
                screen = SAT_Vaccubalary.class;
                break;
            default:
                return;
        }
        // Taps while navigating is 1 change nothing, counters included. Example with adShownCount
        // below adLimit: the first four opens raise clickCount from 0 to 4. The fifth sees 4 > 3,
        // so it counts one more shown ad, resets clickCount to 0 and calls showInterstitial.
        if (AppState.navigating == 0) {
            AppState.navigating = 1;
            startActivity(new Intent(getActivity(), screen));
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
