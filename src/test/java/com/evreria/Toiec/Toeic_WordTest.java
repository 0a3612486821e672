/*
 * Runs the shared word-screen checks on the TOEIC tile: its three category titles and counts, the
 * Finance category (index 1, four words) with its first word and its single "a" word, and the
 * TextToSpeech held by WordSpeakerClickListener.
 */
package com.evreria.Toiec;

import com.evreria.Word.WordScreens;
import com.evreria.ieltslearning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Toeic_WordTest {

    @Test
    public void gridOpensACategorySearchesItAndBacksOut() {
        WordScreens.browse(R.id.Topic_12, "Toeic", new String[]{"Office", "3", "Finance", "4", "Travel", "2"}, 1,
                new String[]{"budget", "a plan of how money will be spent", "We must stay within budget."},
                "a", "audit");
    }

    @Test
    public void speakerSpeaksTheWordAndExpandToggles() {
        WordScreens.speakAndExpand(R.id.Topic_12, "Toeic", R.id.toeic_expand, () -> WordSpeakerClickListener.tts);
    }
}
