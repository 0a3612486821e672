/*
 * Runs the shared word-screen checks on the SAT tile: its three category titles and counts, the
 * Character category (index 1, four words) with its first word and its single "a" word, and the
 * TextToSpeech held by SpeakerClickListener.
 */
package com.evreria.Vaccubalary;

import com.evreria.Word.WordScreens;
import com.evreria.ieltslearning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SAT_VaccubalaryTest {

    @Test
    public void gridOpensACategorySearchesItAndBacksOut() {
        WordScreens.browse(R.id.Topic_13, "SAT", new String[]{"Academic", "3", "Character", "4", "Change", "2"}, 1,
                new String[]{"aloof", "distant and unfriendly", "He seemed aloof at the meeting."},
                "a", "aloof");
    }

    @Test
    public void speakerSpeaksTheWordAndExpandToggles() {
        WordScreens.speakAndExpand(R.id.Topic_13, "SAT", R.id.SAT_expand, () -> SpeakerClickListener.tts);
    }
}
