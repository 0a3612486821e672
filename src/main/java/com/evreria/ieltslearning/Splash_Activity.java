/*
 * Full-screen splash that starts Mobile Ads initialization and, after a fixed 7000 ms, opens
 * MainActivity and finishes itself. The delayed task is posted on a handler that onDestroy clears,
 * so a splash left early never launches the main screen.
 */
package com.evreria.ieltslearning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Splash_Activity extends AppCompatActivity {
    private final Handler handler = new Handler();

    public void openMainActivity(){
        // finish() removes the splash from the back stack, so back from MainActivity does not
        // return here.
        Intent mainIntent = new Intent(Splash_Activity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_);

        // The completion callback is empty, so the 7000 ms timer runs whether or not
        // initialization has finished.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Move on to the main screen after the splash delay
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                openMainActivity();
            }
        }, 7000);

    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends must not open the main screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
