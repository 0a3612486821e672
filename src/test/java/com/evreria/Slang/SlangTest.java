/*
 * Checks the slang screen against the THEORY.db in the app's files directory. Every IELTS_SLANG
 * row must appear, as plain text, on the card at the same position, next to the fixed "Definition"
 * and "Example" labels. The screen is reached from the launcher through its topic tile, and the
 * test ends by leaving with the back button and opening the tile again.
 */
package com.evreria.Slang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.evreria.ieltslearning.AppDriver;
import com.evreria.ieltslearning.MainActivity;
import com.evreria.ieltslearning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class SlangTest {

    @Test
    public void cardsShowTitleDefinitionAndExampleAndBackLeaves() {
        MainActivity main = AppDriver.start();
        Slang slang = AppDriver.open(main, R.id.Topic_8);

        SQLiteDatabase db = SQLiteDatabase.openDatabase(slang.getFilesDir() + "/THEORY.db", null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor rows = db.rawQuery("select * from IELTS_SLANG", null);
        for (int i = 0; rows.moveToNext(); i++) {
            // Row i may lie off screen, so the list is scrolled to it and idled until it is laid
            // out before its card is read.
            slang.recyclerView.setSelection(i);
            AppDriver.idle();
            // getChildAt counts only views on screen: with row 5 selected and row 3 first visible,
            // the card is child 2.
            View card = slang.recyclerView.getChildAt(i - slang.recyclerView.getFirstVisiblePosition());
            // Columns 1 to 3 hold title, definition and example as HTML, and the card must show
            // the text that fromHtml leaves once the markup is parsed.
            assertEquals(Html.fromHtml(rows.getString(1)).toString(), text(card, R.id.Title_Slang));
            assertEquals(Html.fromHtml(rows.getString(2)).toString(), text(card, R.id.Defin_Slang));
            assertEquals(Html.fromHtml(rows.getString(3)).toString(), text(card, R.id.Example_Slang));
            assertEquals("Definition", text(card, R.id.Defin_Slang_Set));
            assertEquals("Example", text(card, R.id.Example_Slang_Set));
        }
        rows.close();
        db.close();

        slang.findViewById(R.id.Back_Button).performClick();
        assertTrue(slang.isFinishing());
        // A second open that succeeds shows the tile works again once the screen has finished.
        assertNotNull("the tile works again", AppDriver.open(main, R.id.Topic_8));
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
