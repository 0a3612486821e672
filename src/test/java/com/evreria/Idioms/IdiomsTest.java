package com.evreria.Idioms;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evreria.Word.WordScreens;
import com.evreria.ieltslearning.AppDriver;
import com.evreria.ieltslearning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdiomsTest {

    @Test
    public void gridOpensACategorySearchesItAndBacksOut() {
        WordScreens.browse(R.id.Topic_3, "Idioms", new String[]{"Animals", "3", "Study and Work", "2", "Feelings", "4"}, 2,
                new String[]{"over the moon", "extremely happy", "She was over the moon with her band score."},
                "ho", "hot under the collar");
    }

    @Test
    public void speakerSpeaksTheIdiomAndExpandToggles() {
        WordScreens.speakAndExpand(R.id.Topic_3, "Idioms", R.id.idioms_expand, () -> IdiomsItemClickListener.tts);
    }

    @Test
    public void searchShowsMatchesInTheListsOrder() {
        Idioms screen = AppDriver.open(AppDriver.start(), R.id.Topic_3);
        screen.categoryView.getChildAt(2).findViewById(R.id.Idioms_Click).performClick();
        AppDriver.idle();
        screen.searchText.setText("o");
        AppDriver.idle();
        assertEquals("over the moon", title(screen, 0));
        assertEquals("on cloud nine", title(screen, 1));
    }

    private static String title(Idioms screen, int row) {
        return ((TextView) screen.detailView.getChildAt(row).findViewById(R.id.Title_Idioms)).getText().toString();
    }
}
