/*
 * Checks the main screen as reached from the launcher: its banner and three pages of tiles, the
 * splash that opens nothing once left, and every tile opening its screen once. It also checks the
 * trial tiles that only show a toast, the interstitial pacing kept in AppState, the menu's
 * privacy, share and rate entries, the privacy page's online and offline sources, and the exit
 * dialog on every second back. The ad counters are zeroed before each test.
 */
package com.evreria.ieltslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import common.ads.helper.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * These are the fifteen tiles that open a screen; with the three trial tiles they match in
     * number the 6 + 7 + 5 = 18 tiles the pager's pages hold.
     */
    private static final int[] TILES = {R.id.Topic_1, R.id.Topic_2, R.id.Topic_3, R.id.Topic_4,
            R.id.SUB_Topic_4, R.id.SUB_Topic_5, R.id.Topic_5, R.id.Topic_6, R.id.Topic_7, R.id.Topic_8,
            R.id.Topic_11, R.id.Topic_12, R.id.Topic_13, R.id.Topic_10, R.id.Topic_14};

    @Before
    public void resetState() {
        // Zeroing the static counters here lets each test count taps and ads from a known start.
        AppState.clickCount = 0;
        AppState.adShownCount = 0;
    }

    @Test
    public void launcherOpensMainScreenWithBannerAndThreePages() {
        MainActivity main = AppDriver.start();

        assertNotNull(main);
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
        // The pager's first child holds the pages, and each page is a group of tiles counted
        // below.
        ViewGroup pages = (ViewGroup) main.pager.getChildAt(0);
        assertEquals(3, pages.getChildCount());
        int[] tiles = {6, 7, 5};
        for (int i = 0; i < 3; i++) {
            assertEquals(tiles[i], ((ViewGroup) pages.getChildAt(i)).getChildCount());
        }
        // the zoom transformer leaves the first page whole and shrinks and fades the next one
        assertEquals(1f, pages.getChildAt(0).getAlpha(), 0.01f);
        assertEquals(0.65f, pages.getChildAt(1).getScaleX(), 0.01f);
        assertEquals(0.3f, pages.getChildAt(1).getAlpha(), 0.01f);
    }

    @Test
    public void backOnTheSplashOpensNoMainScreenLater() {
        // The splash is built directly, not through AppDriver, so its timer can be cut short: back
        // at 3 s, then destroy, then 8 s more runs past the 7 s mark with nothing started.
        ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void everyTileOpensItsScreenOnceAndAgainAfterBack() {
        MainActivity main = AppDriver.start();
        for (int tile : TILES) {
            Activity screen = AppDriver.open(main, tile);
            assertNotNull(screen);
            // While a screen is open the tile stays blocked; after the back press the next tile in
            // the loop must open, and navigating must be 0 again.
            assertNull("a second tap starts nothing", AppDriver.open(main, tile));
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            assertEquals(0, AppState.navigating);
        }
    }

    @Test
    public void trialTilesOnlyShowTheToast() {
        MainActivity main = AppDriver.start();
        for (int tile : new int[]{R.id.Topic_9, R.id.Topic_15, R.id.Topic_16}) {
            // Toasts are reset on each pass so the latest one belongs to this tile, and null shows
            // that no screen started.
            ShadowToast.reset();
            assertNull(AppDriver.open(main, tile));
            assertEquals(main.getString(R.string.TRIAL), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void everyFifthCountedTapShowsAnInterstitialUntilTheLimit() {
        MainActivity main = AppDriver.start();
        // The loop makes adLimit + 1 rounds of five taps. For a limit of 2 that is 15 taps: ads
        // show at the 5th and 10th, with the count reset each time. The last five taps only raise
        // clickCount to 5, since the limit stops further ads.
        for (int i = 0; i < 5 * (AppState.adLimit + 1); i++) {
            AppDriver.open(main, R.id.Topic_10).onBackPressed();
            // i == 4 is the fifth tap, the first one to show an ad and zero the count.
            if (i == 4) {
                assertEquals(1, AppState.adShownCount);
                assertEquals(0, AppState.clickCount);
            }
        }
        assertEquals(AppState.adLimit, AppState.adShownCount);
        assertEquals(5, AppState.clickCount);
    }

    @Test
    public void menuOpensPrivacyShareAndRate() {
        MainActivity main = AppDriver.start();
        main.findViewById(R.id.Privacy).performClick();
        assertTrue(main.popupWindow.isShowing());
        View menu = main.popupWindow.getContentView();
        menu.findViewById(R.id.llprivacy).performClick();
        assertFalse(main.popupWindow.isShowing());
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.Privacy).performClick();
        main.popupWindow.getContentView().findViewById(R.id.llshare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser, and the wrapped ACTION_SEND carries text ending in the
        // app's store details query.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.evreria.ieltslearning"));

        // with no store app the rate entry falls back to the web page
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("http://play.google.com/store/apps/details?id=com.evreria.ieltslearning"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL gets a handler, so the market intent fails and the intent that starts
        // is the web one.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        main.findViewById(R.id.Privacy).performClick();
        main.popupWindow.getContentView().findViewById(R.id.llrateus).performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
        assertFalse(main.popupWindow.isShowing());
    }

    @Test
    public void privacyPageLoadsOnlineOrBundledCopy() {
        MainActivity main = AppDriver.start();
        main.findViewById(R.id.Privacy).performClick();
        PrivacyPolicyActivity online = AppDriver.open(main, main.popupWindow.getContentView().findViewById(R.id.llprivacy));
        // With the environment's default network, the page loads an https address.
        assertTrue(shadowOf((WebView) online.findViewById(R.id.webView1)).getLastLoadedUrl().startsWith("https://"));
        online.findViewById(R.id.fback).performClick();
        assertTrue(online.isFinishing());

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A disconnected Wi-Fi network makes the page fall back to the asset copy and show a
        // toast.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        main.findViewById(R.id.Privacy).performClick();
        PrivacyPolicyActivity offline = AppDriver.open(main, main.popupWindow.getContentView().findViewById(R.id.llprivacy));
        assertEquals("file:///android_asset/Privacypolicy.html",
                shadowOf((WebView) offline.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everySecondBackOpensTheExitDialog() {
        MainActivity main = AppDriver.start();
        main.onBackPressed();
        // The first back opens nothing; only the second opens the dialog.
        assertNull(ShadowDialog.getLatestDialog());
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rate_exit).performClick();
        // Rate in the dialog starts a market URI, and No closes the dialog without finishing the
        // screen.
        assertEquals("market", shadowOf(main).getNextStartedActivity().getData().getScheme());
        dialog.findViewById(R.id.no_exit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // The back count starts over after the dialog, so the third back shows no new dialog and
        // only the fourth opens one, whose Yes finishes the screen.
        main.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
