/*
 * Runs the shared WordScreens checks on the phrasal-verb screen from tile Topic_7: the category
 * grid and a prefix search, then speaking and expanding an entry. The tts field of
 * SpeakerClickListener is passed as a lambda, so it is read only when the helper calls it.
 */
package com.evreria.Phrasalverb;

import com.evreria.Word.WordScreens;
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
}
