package com.evreria.Vaccubalary;

import android.view.View;

//Listener for the speaker click event
class SpeakerClickListener implements View.OnClickListener {

    final SAT_Vaccubalary.ResultAdapter.ResultHolder holder;
    final SAT_Vaccubalary.ResultAdapter adapter;

    /**
     * Keeps the row holder and adapter it was built for; both fields are final.
     */
    SpeakerClickListener(SAT_Vaccubalary.ResultAdapter.ResultHolder holder, SAT_Vaccubalary.ResultAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
