/*
 * Opens six list screens from their main-screen tiles under Robolectric and checks paged loading
 * of titles. For the five with a detail pane, it also checks that a tapped title shows its body
 * and that back steps out again. Each SCREENS row gives the tile id, table name and view ids; the
 * Slang row stops after the row title id, so the detail test skips it. The paging test writes
 * THEORY.db itself and holds the screens' AsyncTasks in a list, so each page load runs only when
 * the test says.
 */
package com.evreria.Essay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evreria.ieltslearning.AppDriver;
import com.evreria.ieltslearning.MainActivity;
import com.evreria.ieltslearning.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Essay, Stories, Grammar, Tenses, Listening (and Slang's paging) opened from their tiles. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class TheoryScreensTest {

    // tile, table, list, row title, detail pane, detail title, detail body
    private static final Object[][] SCREENS = {
            {R.id.SUB_Topic_4, "IELTS_ESSAY", R.id.Essay_Recycle, R.id.Essay_1, R.id.Essay_View, R.id.Essay_Title, R.id.Essay_Text},
            {R.id.SUB_Topic_5, "IELTS_STORIES", R.id.Stories_Recycle, R.id.Stories_1, R.id.Stories_View, R.id.Stories_Title, R.id.Stories_Text},
            {R.id.Topic_5, "IELTS_GRAMMARS", R.id.Grammar_Recycle, R.id.Grammar_1, R.id.Grammar_View, R.id.Grammar_Title, R.id.Grammar_Text},
            {R.id.Topic_6, "IELTS_TENSES", R.id.Tenses_Recycle, R.id.Tenses_1, R.id.Tenses_View, R.id.Tenses_Title, R.id.Tenses_Text},
            {R.id.Topic_11, "IELTS_LISTENING", R.id.Listening_Recycle, R.id.Listening_1, R.id.Listening_View, R.id.Listening_Title, R.id.Listening_Text},
            {R.id.Topic_8, "IELTS_SLANG", R.id.Slang_Recycle, R.id.Title_Slang},
    };

    /**
     * Runnables captured by the overridden executor in submit order, drained by runTasks.
     */
    private final List<Runnable> tasks = new ArrayList<>();

    @After
    public void realExecutor() {
        // Clears the executor override after each test so later tests do not hand their tasks to
        // this list.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    @Test
    public void listsShowAHundredTitlesAndLoadTheRestBelowTheLastRow() throws Exception {
        // 150 rows per table give one full page of 100 and a partial second page of 50, ending
        // with Row 149. The file is written before the main activity starts.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "THEORY.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (Object[] s : SCREENS) {
            db.execSQL("CREATE TABLE " + s[1] + " (ID INTEGER PRIMARY KEY, TITLE TEXT, BODY TEXT, EXTRA TEXT)");
            for (int i = 0; i < 150; i++) {
                db.execSQL("INSERT INTO " + s[1] + " (TITLE, BODY, EXTRA) VALUES (?, ?, ?)",
                        new Object[] {"Row " + i, "Body " + i, "Example " + i});
            }
        }
        db.close();
        MainActivity main = AppDriver.start();
        // the screens' tasks wait here until run on a thread of their own
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        for (Object[] s : SCREENS) {
            Activity screen = AppDriver.open(main, (int) s[0]);
            GridView list = screen.findViewById((int) s[2]);
            runTasks(list);
            assertEquals(100, list.getCount());
            assertEquals("Row 0", title(list, 0, s));

            // Selecting row 99, the last loaded row, asks for the next page. Until its task runs
            // the count is 101, the extra row being the loading row.
            list.setSelection(99);
            AppDriver.idle();
            assertEquals(101, list.getCount());
            // the loading row sits below the last title until the page is in
            assertNotNull(list.getAdapter().getView(100, null, list).findViewById(R.id.progressBar));
            runTasks(list);
            assertEquals(150, list.getCount());
            // At row 149 all rows are loaded, and the count stays 150 after idling and draining
            // the tasks.
            list.setSelection(149);
            AppDriver.idle();
            runTasks(list);
            assertEquals(150, list.getCount());
            assertEquals("Row 149", title(list, list.getChildCount() - 1, s));
            assertTrue("paging stopped", tasks.isEmpty());
            // Back leaves the screen so the next SCREENS row can be opened from main again.
            screen.onBackPressed();
        }
    }

    @Test
    public void tappedTitleShowsItsBodyAndBackReturnsToListThenLeaves() {
        MainActivity main = AppDriver.start();
        for (Object[] s : SCREENS) {
            // Rows with fewer than five entries have no detail pane ids.
            if (s.length < 5) {
                continue;
            }
            Activity screen = AppDriver.open(main, (int) s[0]);
            assertNotNull(screen);
            GridView list = screen.findViewById((int) s[2]);
            // Row 1 is read straight from the database and rendered with Html.fromHtml, so the
            // screen's title and body are compared against their rendered text.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(screen.getFilesDir() + "/THEORY.db", null,
                    SQLiteDatabase.OPEN_READONLY);
            Cursor row = db.rawQuery("select * from " + s[1], null);
            row.moveToPosition(1);
            String title = Html.fromHtml(row.getString(1)).toString();
            assertEquals(title, title(list, 1, s));
            list.getChildAt(1).findViewById((int) s[3]).performClick();

            View detail = screen.findViewById((int) s[4]);
            assertEquals(View.VISIBLE, detail.getVisibility());
            assertEquals(View.GONE, list.getVisibility());
            assertEquals(title, text(screen, (int) s[5]));
            assertEquals(Html.fromHtml(row.getString(2)).toString(), text(screen, (int) s[6]));
            row.close();
            db.close();

            // The screen's Back button only swaps the panes back and leaves the activity running;
            // the system back then finishes it.
            screen.findViewById(R.id.Back_Button).performClick();
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(View.GONE, detail.getVisibility());
            assertFalse(screen.isFinishing());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
        assertNotNull("the tiles work again", AppDriver.open(main, R.id.SUB_Topic_4));
    }

    /**
     * Runs held tasks until none are left, so a task queued while another runs is run as well.
     */
    private void runTasks(GridView list) throws InterruptedException {
        while (!tasks.isEmpty()) {
            AppDriver.runTask(tasks, list);
        }
    }

    /**
     * Reads only attached children, so child must be a row currently laid out on screen.
     */
    private static String title(GridView list, int child, Object[] s) {
        return ((TextView) list.getChildAt(child).findViewById((int) s[3])).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
