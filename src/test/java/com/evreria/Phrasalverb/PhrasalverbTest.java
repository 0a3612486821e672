package com.evreria.Phrasalverb;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evreria.Word.WordScreens;
import com.evreria.ieltslearning.AppDriver;
import com.evreria.ieltslearning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhrasalverbTest {

    @Test
    public void gridOpensACategorySearchesItAndBacksOut() {
        WordScreens.browse(R.id.Topic_7, "Phrasal", new String[]{"Travel", "3", "Everyday Life", "2", "Work", "4"}, 2,
                new String[]{"take on", "accept work or responsibility", "He took on too many projects."},
                "se", "set up");
    }

    @Test
    public void speakerSpeaksTheVerbAndExpandToggles() {
        WordScreens.speakAndExpand(R.id.Topic_7, "Phrasal", R.id.phrasal_expand, () -> SpeakerClickListener.tts);
    }

    @Test
    public void clearedSearchShowsTheCategoryInItsOrder() {
        Phrasalverb screen = AppDriver.open(AppDriver.start(), R.id.Topic_7);
        screen.categoryList.getChildAt(2).findViewById(R.id.Phrasal_Click).performClick();
        AppDriver.idle();
        screen.searchText.setText("s");
        screen.searchText.setText("");
        AppDriver.idle();
        assertEquals("take on", title(screen, 0));
        assertEquals("set up", title(screen, 1));
    }

    private static String title(Phrasalverb screen, int row) {
        return ((TextView) screen.phraseList.getChildAt(row).findViewById(R.id.Title_Phrasal)).getText().toString();
    }
}
