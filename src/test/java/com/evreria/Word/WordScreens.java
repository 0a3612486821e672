/*
 * Holds the shared steps for the category word screens. Each step reaches its screen from the
 * launcher, finds views by names built from the screen's prefix, and checks the grid, one
 * category's words, the search box, the speaker and the expand toggle. browse walks from grid to
 * words and back out. speakAndExpand opens the first category and works on its first row. Both go
 * through openCategory, which taps a grid cell and requires the words grid to become visible, and
 * through id, which resolves names within the app's package.
 */
package com.evreria.Word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evreria.ieltslearning.AppDriver;
import com.evreria.ieltslearning.MainActivity;
import com.evreria.ieltslearning.R;

import java.util.function.Supplier;

/**
 * Steps the five category screens share, on the bundled IELTS.db. Their ids follow one pattern:
 * lst_NAME_items (grid), NAME_items (words), NAME_Click, Title_NAME, Size_NAME, Descr_NAME, Example_NAME.
 */
public final class WordScreens {

    private WordScreens() {
    }

    /**
     * The grid shows each title and count; a category opens its words and swaps the header; search
     * finds the one word with that prefix in the category; back shows the grid, back again leaves.
     */
    public static void browse(int tile, String name, String[] grid, int category, String[] firstWord,
                              String prefix, String found) {
        MainActivity main = AppDriver.start();
        Activity screen = AppDriver.open(main, tile);
        GridView categories = screen.findViewById(id(screen, "lst_" + name + "_items"));
        // grid alternates title and count, so entry i reads grid[2i] and grid[2i+1]; for Word's
        // grid, i = 1 gives "Education" and "2".
        for (int i = 0; i < grid.length / 2; i++) {
            assertEquals(grid[2 * i], text(categories.getChildAt(i), "Title_" + name));
            assertEquals(grid[2 * i + 1], text(categories.getChildAt(i), "Size_" + name));
        }

        GridView words = openCategory(screen, name, category);
        assertEquals(View.GONE, categories.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.Search).getVisibility());
        assertEquals(R.drawable.top_1, header(screen));
        // The expected word count comes from the chosen category's pair: category 2 in Word's grid
        // reads grid[5], which is "4".
        assertEquals(Integer.parseInt(grid[2 * category + 1]), words.getCount());
        View row = words.getChildAt(0);
        assertEquals(firstWord[0], text(row, "Title_" + name));
        assertEquals(firstWord[1], text(row, "Descr_" + name));
        assertEquals(firstWord[2], text(row, "Example_" + name));

        ((EditText) screen.findViewById(R.id.Search_Text)).setText(prefix);
        // Idling lets the screen react to the new search text before the count is read.
        AppDriver.idle();
        assertEquals(1, words.getCount());
        assertEquals(found, text(words.getChildAt(0), "Title_" + name));

        // The first back leaves the words for the grid without finishing; only the Back button
        // then finishes the screen.
        screen.onBackPressed();
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(View.GONE, words.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.Search).getVisibility());
        assertEquals(R.drawable.top_2, header(screen));
        screen.findViewById(R.id.Back).performClick();
        assertTrue(screen.isFinishing());
        assertNotNull(AppDriver.open(main, tile));
    }

    /** A row's speaker speaks its word; its expand area hides, then shows, definition and example. */
    public static void speakAndExpand(int tile, String name, int expand, Supplier<TextToSpeech> tts) {
        Activity screen = AppDriver.open(AppDriver.start(), tile);
        View row = openCategory(screen, name, 0).getChildAt(0);
        row.findViewById(R.id.Speaker).performClick();
        // The supplier is read only after the click, so it sees the engine field as the click left
        // it; the spoken text must equal the row's own title.
        assertEquals(text(row, "Title_" + name), shadowOf(tts.get()).getLastSpokenText());

        View definition = row.findViewById(id(screen, "Descr_" + name));
        View example = row.findViewById(id(screen, "Example_" + name));
        // The first click hides both areas, so rows start expanded; the second click shows them
        // again.
        row.findViewById(expand).performClick();
        assertEquals(View.GONE, definition.getVisibility());
        assertEquals(View.GONE, example.getVisibility());
        row.findViewById(expand).performClick();
        assertEquals(View.VISIBLE, definition.getVisibility());
        assertEquals(View.VISIBLE, example.getVisibility());
    }

    private static GridView openCategory(Activity screen, String name, int category) {
        GridView categories = screen.findViewById(id(screen, "lst_" + name + "_items"));
        // Each grid cell's Click view opens the category, and idling lets the words load before
        // they are read.
        categories.getChildAt(category).findViewById(id(screen, name + "_Click")).performClick();
        AppDriver.idle();
        GridView words = screen.findViewById(id(screen, name + "_items"));
        assertEquals(View.VISIBLE, words.getVisibility());
        return words;
    }

    private static int header(Activity screen) {
        // The header is identified by the drawable resource its background was made from, so a
        // swap between top_1 and top_2 is visible here.
        return shadowOf(screen.findViewById(R.id.TOP_1).getBackground()).getCreatedFromResId();
    }

    private static String text(View parent, String id) {
        return ((TextView) parent.findViewById(id(parent.getContext(), id))).getText().toString();
    }

    private static int id(Context context, String name) {
        // getIdentifier gives 0 for a name not declared in the app's package, so a wrong prefix
        // shows up as a missing view.
        return context.getResources().getIdentifier(name, "id", "com.evreria.ieltslearning");
    }
}
