/*
 * Hosts the main screen: a three-page pager of topic fragments with a zoom-and-fade transition, a
 * banner ad, a menu popup under the privacy button, and an exit dialog reached through the back
 * key. onCreate loads the banner, resets AppState.navigating so the fragments accept the next
 * topic click, and wires the pager and the menu button. Back presses are counted, and the second
 * one opens ExitDialog, whose buttons close the dialog, finish the activities in the task, or open
 * the store page. Both store links try the market scheme first and fall back to the web address
 * when no app handles it.
 */
package com.evreria.ieltslearning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import common.ads.helper.AdManager;
import common.ads.helper.AppState;

public class MainActivity extends AppCompatActivity {

    /**
     * Back presses since the exit dialog last opened; it drops back to 0 each time the dialog
     * opens.
     */
    private int backPressCount = 0;

    private AdManager adManager;
    ExitDialog exitDialog;
    ImageView privacyButton;

    ViewPager pager;
    TopicPagerAdapter pagerAdapter;
    PopupWindow popupWindow;

    /**
     * Builds a new popup on every call with three entries: privacy policy, rate and share. Each
     * entry dismisses the popup after it acts.
     */
    public void showPopup() {
        popupWindow = new PopupWindow(this);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        View popupView = getLayoutInflater().inflate(R.layout.pop_window, null);
        popupWindow.setContentView(popupView);
        LinearLayout llprivacy =  popupView.findViewById(R.id.llprivacy);
        LinearLayout llshare =  popupView.findViewById(R.id.llshare);
        LinearLayout llrateus =  popupView.findViewById(R.id.llrateus);

        llprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PrivacyPolicyActivity.class));
                popupWindow.dismiss();
            }
        });


        llrateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market scheme targets the store app. If no activity can handle it,
                    // ActivityNotFoundException leads to the web page for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +MainActivity.this.getPackageName()
                            + "&hl=en")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/apps/details?id="
                                    + MainActivity.this.getPackageName())));
                }
                popupWindow.dismiss();
            }
        });

        llshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent;
                try {
                    sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The shared text is a fixed description followed by a store link built from
                    // this app's package name.
                    String shareText = "PicFinder – Quick Image Download\n" +
                            "\n" +
                            "• Search History, Search images through past history and clear all histories.\n" +
                            "• Search Filters (Content Type, Color, Size, usage and Time)\n" +
                            "• You can view Downloaded Images and delete, share too.\n" +
                            "• Share downloaded images with other apps (any social media).\n" +
                            "\n";
                    shareText += "https://play.google.com/store/apps/details?id=" + getPackageName();
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                            "PicFinder – Quick Image Download\n");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(sharingIntent,
                            "Share via"));
                } catch (Exception e) {
                    Log.d("", e.toString());
                }
                popupWindow.dismiss();
            }
        });
        // A focusable, outside-touchable popup closes on the back key or on a tap outside it.
        popupWindow.setFocusable(true);
        popupWindow.setWindowLayoutMode( ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Anchored below the privacy button and shifted 250 pixels left and 5 pixels down.
        popupWindow.showAsDropDown(privacyButton, -250, 5 /*offsets */);
    }

    @Override
    public void onBackPressed() {
        // The first press is only counted; the second one opens the exit dialog
        if (backPressCount >= 1) {
            // super is never called, so back never closes this screen directly. After the reset,
            // two more presses are needed to open the dialog again.
            backPressCount = 0;
            exitDialog.showExitDialog(this);
        } else {
            backPressCount++;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        //==Banner Ad

        adManager = new AdManager(this);
        adManager.loadBanner(findViewById(R.id.adView));

        // The topic fragments set this flag to 1 when they start a screen and ignore clicks while
        // it is not 0. Clearing it here lets topics open again.
        AppState.navigating = 0;

        //exit dialog
        exitDialog = new ExitDialog();

        privacyButton=(ImageView)findViewById(R.id.Privacy);

        pager = (ViewPager) findViewById(R.id.pager);
        // true reverses the drawing order of the pages. ZoomPageTransformer scales and fades each
        // page by its offset from the center.
        pager.setPageTransformer(true, new ZoomPageTransformer());
        pagerAdapter = new TopicPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup();
            }
        });
    }

    /**
     * Inner, not static, so its handlers can call the activity's finishAffinity, startActivity and
     * getWindowManager.
     */
    public class ExitDialog {
        public void showExitDialog(Activity activity) {
            final Dialog dialog = new Dialog(activity);
            try {
                // A transparent window background lets the layout's own shape show through. A
                // failure here is ignored, and the dialog still opens.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception ignored) {
            }

            // Must come before setContentView, because window features cannot be requested once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);
            dialog.setContentView(R.layout.exit_dialog);

            try {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int height = displaymetrics.heightPixels;
                int width = displaymetrics.widthPixels;
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // The dialog takes 90% of the screen in each direction. For example, a 1080x1920
                // px display gives a 972x1728 dialog, with the fraction truncated by the int cast.
                layoutParams.width = (int) (width * 0.9f);
                layoutParams.height = (int) (height * 0.9f);
                dialog.getWindow().setAttributes(layoutParams);
            } catch (Exception ignored) {
            }

            ImageView yes = (ImageView) dialog.findViewById(R.id.yes_exit);
            ImageView no = (ImageView) dialog.findViewById(R.id.no_exit);
            ImageView rate = (ImageView) dialog.findViewById(R.id.rate_exit);

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes this activity and the ones below it in the task with the same
                    // affinity, which leaves the app.
                    finishAffinity();
                }
            });

            rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Uses the same market-first, web-fallback store link as the popup's rate
                        // entry, but the dialog is not dismissed here.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()
                                + "&hl=en")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("http://play.google.com/store/apps/details?id="
                                        + getPackageName())));
                    }
                }
            });

            dialog.show();
        }
    }

    /**
     * Three fixed pages: position 0 shows topics, 1 shows SecondPageFragment and 2 shows skills.
     * Any other position falls back to topics.
     */
    private class TopicPagerAdapter extends FragmentPagerAdapter {
        public TopicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int pos) {
            switch (pos) {

                case 0:
                    return new TopicsFragment();
                case 1:
                    return new SecondPageFragment();
                case 2:
                    return new SkillsFragment();
                default:
                    return new TopicsFragment();
            }
        }
    }
    /**
     * Pages within one page width of the center shrink and fade with distance, down to 65% scale
     * and 30% alpha. For example, position 0.2 gives scale and alpha 0.8, and position 0.5 gives
     * scale 0.65 and alpha 0.5. Pages further away are hidden.
     */
    public class ZoomPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            if (position >= -1 && position <= 1) {
                view.setScaleX(Math.max(0.65f, 1 - Math.abs(position)));
                view.setScaleY(Math.max(0.65f, 1 - Math.abs(position)));
                view.setAlpha(Math.max(0.3f, 1 - Math.abs(position)));
            } else {
                view.setAlpha(0);
            }
        }
    }
}
