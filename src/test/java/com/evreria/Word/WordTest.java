/*
 * Runs the shared word-screen checks on the word tile and adds one check of how category sizes are
 * counted. The last test writes its own IELTS.db with three categories and four words whose
 * category_id names several ids, then reads the counts the grid shows.
 */
package com.evreria.Word;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;
import android.widget.TextView;

import com.evreria.ieltslearning.AppDriver;
import com.evreria.ieltslearning.MainActivity;
import com.evreria.ieltslearning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WordTest {

    @Test
    public void gridOpensACategorySearchesItAndBacksOut() {
        WordScreens.browse(R.id.Topic_2, "Word", new String[]{"Environment", "3", "Education", "2", "Health", "4"}, 2,
                new String[]{"nutrition", "the food needed for health and growth", "Good nutrition helps children learn."},
                "p", "pandemic");
    }

    @Test
    public void speakerSpeaksTheWordAndExpandToggles() {
        WordScreens.speakAndExpand(R.id.Topic_2, "Word", R.id.word_expand, () -> SpeakerClickListener.tts);
    }

    @Test
    public void aWordCountsOnlyUnderTheFirstCategoryItNames() {
        MainActivity main = AppDriver.start();
        // The file is written after start() and before the tile opens, so the grid reads these
        // rows.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(main.getFilesDir(), "IELTS.db"), null);
        db.execSQL("CREATE TABLE IELTS_WORD_CAT (_id INTEGER, title TEXT, cat_id TEXT)");
        db.execSQL("CREATE TABLE IELTS_WORD (_id INTEGER, keyword TEXT, word_type TEXT, definition TEXT, example TEXT, category_id TEXT)");
        db.execSQL("INSERT INTO IELTS_WORD_CAT VALUES (1, 'One', '1'), (2, 'Five', '5'), (3, 'Twelve', '12')");
        // category_id lists ids between commas, and a word counts only under the first one. One
        // gets a (d names 1 second), Five gets b (a names 5 second), and Twelve gets c and d,
        // which gives 1, 1 and 2.
        db.execSQL("INSERT INTO IELTS_WORD (keyword, category_id) VALUES ('a', ',1,5,'), ('b', ',5,'), ('c', ',12,'), ('d', ',12,1,')");
        db.close();

        GridView grid = AppDriver.open(main, R.id.Topic_2).findViewById(R.id.lst_Word_items);
        String[] counts = {"1", "1", "2"};
        for (int i = 0; i < 3; i++) {
            assertEquals(counts[i], ((TextView) grid.getChildAt(i).findViewById(R.id.Size_Word)).getText().toString());
        }
    }
}
