/*
 * Checks the irregular-verb screen from tile Topic_1 against a 150-row IRREGULAR_VERB table that
 * is written into IELTS.db after the main activity starts. It covers 100-row pages, prefix search
 * over all three verb forms and paging after a cleared search. With AsyncTasks held in a list, it
 * also checks that a page changes the adapter only when its task runs.
 */
package com.evreria.Irregular;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.evreria.ieltslearning.AppDriver;
import com.evreria.ieltslearning.MainActivity;
import com.evreria.ieltslearning.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IrregularTest {

    private final List<Runnable> tasks = new ArrayList<>();

    @After
    public void realExecutor() {
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    @Test
    public void listsAHundredVerbsAPageAndSearchesEveryForm() {
        MainActivity main = AppDriver.start();
        verbs(main);

        Irregular screen = AppDriver.open(main, R.id.Topic_1);
        assertEquals(100, screen.recyclerView.getCount());
        screen.recyclerView.setSelection(99);
        AppDriver.idle();
        // With the normal executor, idling after selecting row 99 is enough to bring in the second
        // page of 50.
        assertEquals(150, screen.recyclerView.getCount());
        assertEquals("past149", cell(screen, 149, R.id.Irregular_2));
        assertEquals("part149", cell(screen, 149, R.id.Irregular_3));

        for (String prefix : new String[]{"base7", "past7", "part7"}) {
            screen.searchField.setText(prefix);
            // A prefix such as base7 matches row 7 and rows 70 to 79, which is 11 rows. The last
            // is base79 whichever column the prefix came from.
            assertEquals(11, screen.recyclerView.getCount());
            assertEquals("base79", cell(screen, 10, R.id.Irregular_1));
        }
    }

    @Test
    public void pageLoadChangesTheShownRowsOnTheMainThread() throws InterruptedException {
        MainActivity main = AppDriver.start();
        verbs(main);
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        Irregular screen = AppDriver.open(main, R.id.Topic_1);
        AppDriver.runTask(tasks, screen.recyclerView);
        assertEquals(100, screen.recyclerView.getAdapter().getCount());
        screen.recyclerView.setSelection(99);
        AppDriver.idle();
        // Until the held task runs, the extra row is the loading row, so the count is 101.
        assertEquals(101, screen.recyclerView.getAdapter().getCount());
        AppDriver.runTask(tasks, screen.recyclerView);
        assertEquals(150, screen.recyclerView.getAdapter().getCount());
    }

    @Test
    public void aClearedSearchPagesOnThroughEveryVerb() {
        MainActivity main = AppDriver.start();
        verbs(main);
        Irregular screen = AppDriver.open(main, R.id.Topic_1);
        screen.searchField.setText("base7");
        // Clearing the search must bring back the unfiltered first page of 100, and paging must
        // still reach row 149.
        screen.searchField.setText("");
        assertEquals(100, screen.recyclerView.getCount());
        screen.recyclerView.setSelection(99);
        AppDriver.idle();
        assertEquals(150, screen.recyclerView.getCount());
        assertEquals("base149", cell(screen, 149, R.id.Irregular_1));
    }

    private static void verbs(MainActivity main) {
        // The table is created after AppDriver.start, and the screen opened later reads these
        // rows.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(main.getFilesDir(), "IELTS.db"), null);
        db.execSQL("CREATE TABLE IRREGULAR_VERB (keyword TEXT, past TEXT, past_participle TEXT)");
        for (int i = 0; i < 150; i++) {
            db.execSQL("INSERT INTO IRREGULAR_VERB VALUES (?, ?, ?)", new Object[]{"base" + i, "past" + i, "part" + i});
        }
        db.close();
    }

    private static String cell(Irregular screen, int row, int id) {
        // Builds the row view from the adapter, so rows not laid out on screen can be read too.
        return ((TextView) screen.recyclerView.getAdapter().getView(row, null, screen.recyclerView)
                .findViewById(id)).getText().toString();
    }
}
