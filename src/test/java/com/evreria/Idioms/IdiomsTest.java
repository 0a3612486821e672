/*
 * Runs the shared WordScreens checks on the Idioms screen from tile Topic_3, once for the category
 * grid and search and once for speaking and expanding an entry. The tts field is passed as a
 * lambda, so it is read when the helper calls it, not when the test starts.
 */
package com.evreria.Idioms;

import com.evreria.Word.WordScreens;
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
}
