/*
 * Walks the speaking topics from the main tile. The list holds two topics, and each opens a page
 * that loads its own bundled HTML under a "Speaking" heading. Only one page opens at a time. A
 * page closes on the hardware back key or its back button but not on other keys, and after each
 * close a topic can be opened again. The list's own back button finishes the list and frees the
 * main tile.
 */
package com.evreria.Speaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evreria.ieltslearning.AppDriver;
import com.evreria.ieltslearning.MainActivity;
import com.evreria.ieltslearning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeakingTest {

    @Test
    public void topicOpensItsPageOncePerTapAndBackReturns() {
        MainActivity main = AppDriver.start();
        Speaking speaking = AppDriver.open(main, R.id.Topic_10);
        ViewGroup list = speaking.findViewById(R.id.Speaking_Recycle);
        assertEquals(2, list.getChildCount());
        // Row 1 is the book topic, and its img1 view is the text that gets tapped.
        TextView book = list.getChildAt(1).findViewById(R.id.img1);
        assertEquals("Talk about a book you enjoyed", book.getText().toString());

        Webview_Speaking page = AppDriver.open(speaking, book);
        assertEquals("file:///android_asset/speaking/book.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Speaking", ((TextView) page.findViewById(R.id.heading_text)).getText().toString());
        // open gives null when the click started no activity, so this proves the second tap was
        // ignored.
        assertNull("a second tap opens nothing while the page is open", AppDriver.open(speaking, book));

        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse("a volume key leaves the page open", page.isFinishing());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        // Row 0 loads a different file, so the URL depends on the row tapped and is not one fixed
        // page.
        page = AppDriver.open(speaking, list.getChildAt(0).findViewById(R.id.img1));
        assertEquals("file:///android_asset/speaking/hometown.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.Back).performClick();
        assertTrue(page.isFinishing());
        // Reopening the book topic after two closes shows that each close released the page for
        // the next tap.
        assertNotNull(AppDriver.open(speaking, book));

        speaking.findViewById(R.id.Back).performClick();
        assertTrue(speaking.isFinishing());
        assertNotNull(AppDriver.open(main, R.id.Topic_10));
    }
}
