/*
 * Resets the question screen that hangs off the clicked row's adapter and refills its parallel
 * per-question lists from the database. It then shows the first question and wires the answer and
 * next handlers. All state lives on questionItem.adapter.question. Each cursor row adds one entry
 * to each of eight lists, so index i in every list belongs to the same question. The four answer
 * listeners and the next listener all receive this listener, which is how they reach the same
 * shared state.
 */
package com.evreria.Question;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import com.evreria.ieltslearning.R;

import java.util.ArrayList;

/**
 * Click handler for an entry in the question list: it switches to the question pane, loads every
 * question stored under the chosen key and shows the first one.
 */
class NextQuestionListener implements View.OnClickListener {

    /**
     * View holder of the clicked row; its adapter position selects the key and title, and its
     * adapter reference leads to the screen state changed below.
     */
    final Question.QuestionAdapter.QuestionViewHolder questionItem;
    final Question.QuestionAdapter questionOwner;

    NextQuestionListener(Question.QuestionAdapter.QuestionViewHolder questionItem, Question.QuestionAdapter questionOwner) {
        this.questionItem = questionItem;
        this.questionOwner = questionOwner;
    }

    @Override
    public void onClick(View v) {
        // Swaps the list pane for the question pane.
        questionItem.adapter.question.questionsRecycler.setVisibility(View.GONE);
        questionItem.adapter.question.questionsLayout.setVisibility(View.VISIBLE);
        // Every answer background is reset to t_ans_bg, so colouring left from an earlier answer
        // is not carried into the new test.
        questionItem.adapter.question.answerALayout.setBackground(questionItem.adapter.question.getResources().getDrawable(R.drawable.t_ans_bg));
        questionItem.adapter.question.answerBLayout.setBackground(questionItem.adapter.question.getResources().getDrawable(R.drawable.t_ans_bg));
        questionItem.adapter.question.answerCLayout.setBackground(questionItem.adapter.question.getResources().getDrawable(R.drawable.t_ans_bg));
        questionItem.adapter.question.answerDLayout.setBackground(questionItem.adapter.question.getResources().getDrawable(R.drawable.t_ans_bg));

        // Fresh lists replace those of any earlier test, so rows are not appended to a previous
        // test's questions.
        questionItem.adapter.question.optionATexts = new ArrayList<String>();
        questionItem.adapter.question.optionBTexts = new ArrayList<String>();
        questionItem.adapter.question.optionCTexts = new ArrayList<String>();
        questionItem.adapter.question.optionDTexts = new ArrayList<String>();
        questionItem.adapter.question.currentKeys = new ArrayList<String>();
        questionItem.adapter.question.correctAnswers = new ArrayList<String>();
        questionItem.adapter.question.questionTexts = new ArrayList<String>();
        questionItem.adapter.question.hints = new ArrayList<String>();

        // The key and the title both come from the adapter's lists at the same index,
        // questionItem.getAdapterPosition().
        String key = questionItem.adapter.keys.get(questionItem.getAdapterPosition());
        questionItem.adapter.question.titleText.setText(questionItem.adapter.titles.get(questionItem.getAdapterPosition()));
        // Try-with-resources closes the cursor. Columns are read by position: 0 to 3 are options A
        // to D, then 4 the key, 5 the correct answer, 6 the question text and 7 the hint.
        try (Cursor cursor = questionItem.adapter.question.database.queryQuestions(key)) {
            if (cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    // The cursor starts before the first row, so on pass i this call lands on row
                    // i.
                    cursor.moveToNext();
                    questionItem.adapter.question.optionATexts.add(cursor.getString(0));
                    questionItem.adapter.question.optionBTexts.add(cursor.getString(1));
                    questionItem.adapter.question.optionCTexts.add(cursor.getString(2));
                    questionItem.adapter.question.optionDTexts.add(cursor.getString(3));
                    questionItem.adapter.question.currentKeys.add(cursor.getString(4));
                    questionItem.adapter.question.correctAnswers.add(cursor.getString(5));
                    questionItem.adapter.question.questionTexts.add(cursor.getString(6));
                    questionItem.adapter.question.hints.add(cursor.getString(7));
                }
            }
        }
        catch (Exception e){
            // An exception ends the read, leaving the lists with the rows added before it.
            Log.v("Exception :", e.getMessage());
        }
        // The question count is the number of question texts loaded, which is one per row read.
        questionItem.adapter.question.questionCount = questionItem.adapter.question.questionTexts.size();
        // Answering is re-enabled and the score restarts at zero for the new test.
        questionItem.adapter.question.canAnswer = true;
        questionItem.adapter.question.score = 0;

        // Each test starts at its first question, not yet answered.
        questionItem.adapter.question.currentIndex = 0;
        questionItem.adapter.question.answerChecked = false;
        questionItem.adapter.question.questionText.setText(questionItem.adapter.question.questionTexts.get(questionItem.adapter.question.currentIndex));
        // The correct option is found by text, not by a stored index.
        questionItem.adapter.question.correctAnswer = questionItem.adapter.question.correctAnswers.get(questionItem.adapter.question.currentIndex);

        // Example: if the correct answer equals option C's text, A and B fail and correctIndex
        // becomes 2. When none of A, B or C matches, D (3) is chosen without being compared.
        if(questionItem.adapter.question.correctAnswer.equals(questionItem.adapter.question.optionATexts.get(questionItem.adapter.question.currentIndex)))
        {
            questionItem.adapter.question.correctIndex = 0;
        }
        else if(questionItem.adapter.question.correctAnswer.equals(questionItem.adapter.question.optionBTexts.get(questionItem.adapter.question.currentIndex)))
        {
            questionItem.adapter.question.correctIndex = 1;
        }
        else if(questionItem.adapter.question.correctAnswer.equals(questionItem.adapter.question.optionCTexts.get(questionItem.adapter.question.currentIndex)))
        {
            questionItem.adapter.question.correctIndex = 2;
        }
        else
        {
            questionItem.adapter.question.correctIndex = 3;
        }
        questionItem.adapter.question.answerAText.setText(questionItem.adapter.question.optionATexts.get(questionItem.adapter.question.currentIndex));
        questionItem.adapter.question.answerBText.setText(questionItem.adapter.question.optionBTexts.get(questionItem.adapter.question.currentIndex));
        questionItem.adapter.question.answerCText.setText(questionItem.adapter.question.optionCTexts.get(questionItem.adapter.question.currentIndex));
        questionItem.adapter.question.answerDText.setText(questionItem.adapter.question.optionDTexts.get(questionItem.adapter.question.currentIndex));
        // Key of the question now on screen, taken from column 4 of the same row.
        questionItem.adapter.question.currentQuestionKey = questionItem.adapter.question.currentKeys.get(questionItem.adapter.question.currentIndex);
        // New listener objects replace those set by any earlier click. Each one gets this listener
        // so it can read and advance the shared question state.
        questionItem.adapter.question.answerALayout.setOnClickListener(new AnswerAClickListener(this));
        questionItem.adapter.question.answerBLayout.setOnClickListener(new AnswerBClickListener(this));
        questionItem.adapter.question.answerCLayout.setOnClickListener(new AnswerCClickListener(this));
        questionItem.adapter.question.answerDLayout.setOnClickListener(new AnswerDClickListener(this));
        questionItem.adapter.question.answerRelaLayout.setOnClickListener(new NextClickListener(this));
    }
}
