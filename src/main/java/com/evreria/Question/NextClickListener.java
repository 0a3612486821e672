/*
 * Advances the quiz when Next is tapped, but only after an answer tap has set answerChecked;
 * without one it shows a toast and changes nothing. It resets answerChecked and canAnswer so the
 * next question starts unanswered and can score, then moves currentIndex forward. Past the last
 * question it sets the index back to 0, shows an interstitial ad and swaps the question views for
 * the score card. Otherwise it loads the next question's texts, expected answer and key from the
 * parallel lists at that index and derives correctIndex. In both cases all four option backgrounds
 * return to the neutral drawable.
 */
package com.evreria.Question;

import android.view.View;
import android.widget.Toast;

import com.evreria.ieltslearning.R;

class NextClickListener implements View.OnClickListener{
    /**
     * Route to the shared quiz state, as in the option listeners.
     */
    final NextQuestionListener holder;

    NextClickListener(NextQuestionListener holder)
    {
        this.holder=holder;
    }

    @Override
    public void onClick(View view)
    {
        if(holder.questionItem.adapter.question.answerChecked)
        {
            holder.questionItem.adapter.question.answerChecked =false;
            // canAnswer is set back to true here so that the first correct tap on the next
            // question is scored again.
            holder.questionItem.adapter.question.canAnswer=true;
            holder.questionItem.adapter.question.currentIndex +=1;
            // questionCount ends the round. With questionCount 10, moving from index 9 to 10 shows
            // the score card instead of calling get(10) on the lists.
            if(holder.questionItem.adapter.question.currentIndex >= holder.questionItem.adapter.question.questionCount)
            {
                // The index is set back to 0 before the score card appears, so currentIndex stays
                // a valid list position.
                holder.questionItem.adapter.question.currentIndex=0;
                holder.questionItem.adapter.question.adManager.showInterstitial(holder.questionItem.adapter.question.getApplicationContext());
                holder.questionItem.adapter.question.scoreCardLayout.setVisibility(View.VISIBLE);
                // The full-score animation appears only when score is exactly 10; any other score
                // shows only the number in achievedText.
                if(holder.questionItem.adapter.question.score==10)
                    holder.questionItem.adapter.question.scoreFullBar.setVisibility(View.VISIBLE);
                holder.questionItem.adapter.question.topLayout.setVisibility(View.GONE);
                holder.questionItem.adapter.question.achievedText.setText(String.valueOf(holder.questionItem.adapter.question.score));
                holder.questionItem.adapter.question.questionsRecycler.setVisibility(View.GONE);
                holder.questionItem.adapter.question.questionsLayout.setVisibility(View.GONE);
            }
            else
            {
                holder.questionItem.adapter.question.questionText.setText(holder.questionItem.adapter.question.questionTexts.get(holder.questionItem.adapter.question.currentIndex));
                holder.questionItem.adapter.question.answerAText.setText(holder.questionItem.adapter.question.optionATexts.get(holder.questionItem.adapter.question.currentIndex));
                holder.questionItem.adapter.question.answerBText.setText(holder.questionItem.adapter.question.optionBTexts.get(holder.questionItem.adapter.question.currentIndex));
                holder.questionItem.adapter.question.answerCText.setText(holder.questionItem.adapter.question.optionCTexts.get(holder.questionItem.adapter.question.currentIndex));
                holder.questionItem.adapter.question.answerDText.setText(holder.questionItem.adapter.question.optionDTexts.get(holder.questionItem.adapter.question.currentIndex));
                // correctAnswer and currentQuestionKey are cached for this question. The key is
                // what the option listeners pass to updateResultScore.
                holder.questionItem.adapter.question.correctAnswer=holder.questionItem.adapter.question.correctAnswers.get(holder.questionItem.adapter.question.currentIndex);
                holder.questionItem.adapter.question.currentQuestionKey=holder.questionItem.adapter.question.currentKeys.get(holder.questionItem.adapter.question.currentIndex);
                // correctIndex is found by comparing the expected answer with options A, B and C
                // in turn, and it falls back to 3 (D) when none of them match. For example, an
                // answer equal to option C's text gives 2.
                if(holder.questionItem.adapter.question.correctAnswer.equals(holder.questionItem.adapter.question.optionATexts.get(holder.questionItem.adapter.question.currentIndex)))
                    holder.questionItem.adapter.question.correctIndex = 0;
                else if(holder.questionItem.adapter.question.correctAnswer.equals(holder.questionItem.adapter.question.optionBTexts.get(holder.questionItem.adapter.question.currentIndex)))
                    holder.questionItem.adapter.question.correctIndex = 1;
                else if(holder.questionItem.adapter.question.correctAnswer.equals(holder.questionItem.adapter.question.optionCTexts.get(holder.questionItem.adapter.question.currentIndex)))
                    holder.questionItem.adapter.question.correctIndex = 2;
                else
                    holder.questionItem.adapter.question.correctIndex = 3;
            }
            // These resets run in both branches, so highlights from the previous question never
            // carry over.
            holder.questionItem.adapter.question.answerALayout.setBackground(holder.questionItem.adapter.question.getResources().getDrawable(R.drawable.t_ans_bg));
            holder.questionItem.adapter.question.answerBLayout.setBackground(holder.questionItem.adapter.question.getResources().getDrawable(R.drawable.t_ans_bg));
            holder.questionItem.adapter.question.answerCLayout.setBackground(holder.questionItem.adapter.question.getResources().getDrawable(R.drawable.t_ans_bg));
            holder.questionItem.adapter.question.answerDLayout.setBackground(holder.questionItem.adapter.question.getResources().getDrawable(R.drawable.t_ans_bg));
        }
        else
        {
            Toast.makeText(holder.questionItem.adapter.question.getApplicationContext(),"Please Select At-Least One Answer",Toast.LENGTH_LONG).show();
        }
    }
}
