/*
 * Drives the practice-test screen opened from tile Topic_14. It covers choosing a test from the
 * list and answering by tapping an option row and then Ans_Rela. It also covers wrong-answer
 * marking, the score card and full-score bar, saved scores on the list, and backing out to the
 * list and the main screen. Each test starts from a fresh main activity with the screen already
 * open.
 */
package com.evreria.Question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreria.ieltslearning.AppDriver;
import com.evreria.ieltslearning.MainActivity;
import com.evreria.ieltslearning.R;

import common.ads.helper.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    // the right option of each question in IELTS_2.db, by layout id
    private static final int[] TEST1 = {R.id.B_Rela, R.id.A_Rela, R.id.B_Rela, R.id.C_Rela, R.id.C_Rela,
            R.id.B_Rela, R.id.B_Rela, R.id.C_Rela, R.id.B_Rela, R.id.D_Rela};

    private MainActivity main;
    private Question q;

    @Before
    public void openFromTile() {
        main = AppDriver.start();
        q = AppDriver.open(main, R.id.Topic_14);
        assertNotNull(q);
    }

    @Test
    public void takeTestsScoreOnceAndGoBack() {
        assertEquals("0", count("Practice Test 1"));
        assertEquals("0", count("Practice Test 2"));
        row("Practice Test 1").performClick();
        assertEquals("Practice Test 1", text(R.id.Title));
        assertEquals("Choose the synonym of 'rapid'.", text(R.id.T_Question));
        assertEquals("slow", text(R.id.A_Text));
        assertEquals("heavy", text(R.id.D_Text));

        // Submitting with no option chosen shows a toast and keeps question 1 on screen.
        tap(R.id.Ans_Rela);
        assertEquals("Please Select At-Least One Answer", ShadowToast.getTextOfLatestToast());
        assertEquals("Choose the synonym of 'rapid'.", text(R.id.T_Question));

        tap(R.id.B_Rela);
        // A second tap on the same option keeps it marked right.
        tap(R.id.B_Rela);
        assertEquals(R.drawable.t_ans_right, background(R.id.B_Rela));
        tap(R.id.Ans_Rela);
        // question 2: a wrong tap marks it and shows the right option A
        tap(R.id.C_Rela);
        assertEquals(R.drawable.t_ans_wrong, background(R.id.C_Rela));
        assertEquals(R.drawable.t_ans_right, background(R.id.A_Rela));
        tap(R.id.Ans_Rela);
        // Once question 3 is shown, the A row is back to the plain background.
        assertEquals(R.drawable.t_ans_bg, background(R.id.A_Rela));
        // Questions 3 to 10 are answered right. With question 2 wrong the score is 9 of 10, so the
        // full-score bar stays hidden.
        for (int i = 2; i < TEST1.length; i++) {
            tap(TEST1[i]);
            tap(R.id.Ans_Rela);
        }
        assertEquals(View.VISIBLE, q.findViewById(R.id.score_card).getVisibility());
        assertEquals("9", text(R.id.Achieved));
        assertEquals(View.GONE, q.findViewById(R.id.score_full_bar).getVisibility());

        // Back from the score card hides it, and after idling the list row shows the saved 9.
        q.onBackPressed();
        AppDriver.idle();
        assertEquals(View.GONE, q.findViewById(R.id.score_card).getVisibility());
        assertEquals("9", count("Practice Test 1"));

        row("Practice Test 2").performClick();
        assertEquals("The chart ___ a steady rise.", text(R.id.T_Question));
        // Back during a test returns to the list without scoring.
        q.onBackPressed();
        assertEquals(View.VISIBLE, q.findViewById(R.id.Questions_Recycle).getVisibility());
        assertEquals(View.GONE, q.findViewById(R.id.Questions).getVisibility());

        // The screen's Back button finishes it and sets navigating to 0, so the tile can open the
        // screen again.
        q.findViewById(R.id.Back).performClick();
        assertTrue(q.isFinishing());
        assertEquals(0, AppState.navigating);
        assertNotNull(AppDriver.open(main, R.id.Topic_14));
    }

    @Test
    public void anotherTestOpenedMidWayStartsAtItsFirstQuestionUnanswered() {
        row("Practice Test 1").performClick();
        for (int i = 0; i < 4; i++) {
            tap(TEST1[i]);
            tap(R.id.Ans_Rela);
        }
        // The fifth option is tapped but not submitted; opening Practice Test 2 must still start
        // at its first question with nothing selected.
        tap(TEST1[4]);
        q.onBackPressed();
        row("Practice Test 2").performClick();
        assertEquals("The chart ___ a steady rise.", text(R.id.T_Question));
        assertEquals("show", text(R.id.A_Text));
        ShadowToast.reset();
        tap(R.id.Ans_Rela);
        assertEquals("Please Select At-Least One Answer", ShadowToast.getTextOfLatestToast());
        assertEquals("The chart ___ a steady rise.", text(R.id.T_Question));
    }

    @Test
    public void rightTapAfterWrongOneDoesNotScore() {
        row("Practice Test 2").performClick();
        // A wrong tap on A and then the right B still counts question 1 as wrong, so nine right
        // answers give 9.
        tap(R.id.A_Rela);
        tap(R.id.B_Rela);
        tap(R.id.Ans_Rela);
        // Right options for questions 2 to 10 of Practice Test 2.
        for (int id : new int[] {R.id.B_Rela, R.id.A_Rela, R.id.A_Rela, R.id.B_Rela, R.id.C_Rela,
                R.id.B_Rela, R.id.B_Rela, R.id.B_Rela, R.id.A_Rela}) {
            tap(id);
            tap(R.id.Ans_Rela);
        }
        assertEquals("9", text(R.id.Achieved));
        q.onBackPressed();
        AppDriver.idle();
        assertEquals("9", count("Practice Test 2"));
    }

    @Test
    public void fullScoreShowsTheFullScoreView() {
        row("Practice Test 1").performClick();
        for (int id : TEST1) {
            tap(id);
            tap(R.id.Ans_Rela);
        }
        assertEquals("10", text(R.id.Achieved));
        assertEquals(View.VISIBLE, q.findViewById(R.id.score_full_bar).getVisibility());
        q.onBackPressed();
        assertEquals(View.GONE, q.findViewById(R.id.score_full_bar).getVisibility());
    }

    private void tap(int id) {
        q.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) q.findViewById(id)).getText().toString();
    }

    private int background(int id) {
        // Returns the resource id the background drawable was created from, through Robolectric's
        // shadow, so option states are compared by drawable.
        return shadowOf(q.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private View row(String title) {
        ViewGroup list = q.findViewById(R.id.Questions_Recycle);
        // Only rows currently attached to the list are searched, and no match fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.Title_Questions)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private String count(String title) {
        return ((TextView) row(title).findViewById(R.id.Score_X)).getText().toString();
    }
}
