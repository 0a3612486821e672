/*
 * Walks the vocabulary practice units from the main tile. Each of the two unit rows opens a page:
 * its title opens the unit's exercise HTML and its Ans view opens the matching answer HTML, both
 * under a "Vocabulary" heading. Pages close on their back button or the back key but not on a
 * volume key. The unit list's back press finishes it, returns AppState.navigating to 0 and frees
 * the main tile.
 */
package com.evreria.Vocabulary_Practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evreria.ieltslearning.AppDriver;
import com.evreria.ieltslearning.MainActivity;
import com.evreria.ieltslearning.R;

import common.ads.helper.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VocabularyPracticeTest {

    @Test
    public void unitOpensPracticeAndAnswerPages() {
        MainActivity main = AppDriver.start();
        Vocabulary_Practice units = AppDriver.open(main, R.id.Topic_4);
        ViewGroup list = units.findViewById(R.id.recyclerview);
        assertEquals(2, list.getChildCount());
        View unit2 = list.getChildAt(1);
        // Row 1 is the second unit, and its img1 view is both the label checked here and the view
        // tapped to open its page.
        assertEquals("Unit 2: Environment", ((TextView) unit2.findViewById(R.id.img1)).getText().toString());

        Webview_Vocabulary page = AppDriver.open(units, unit2.findViewById(R.id.img1));
        assertEquals("file:///android_asset/vocabularypractice/unit2.html", url(page));
        assertEquals("Vocabulary", ((TextView) page.findViewById(R.id.heading_text)).getText().toString());
        page.findViewById(R.id.Back).performClick();
        assertTrue(page.isFinishing());

        page = AppDriver.open(units, list.getChildAt(0).findViewById(R.id.Ans));
        // The answer file name keeps its spaces, so the loaded URL is compared with them exactly
        // as they are.
        assertEquals("file:///android_asset/vocabularyanswer/unit1 - Answer.html", url(page));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse("a volume key leaves the page open", page.isFinishing());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        // Reopening unit 2 after both pages closed shows each close released the unit list for the
        // next tap.
        assertNotNull(AppDriver.open(units, unit2.findViewById(R.id.img1)));

        units.onBackPressed();
        assertTrue(units.isFinishing());
        // navigating is already 0 once the list finishes, before the main tile is tapped again.
        assertEquals(0, AppState.navigating);
        assertNotNull(AppDriver.open(main, R.id.Topic_4));
    }

    private static String url(Webview_Vocabulary page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
