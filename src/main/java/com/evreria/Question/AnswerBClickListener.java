/*
 * Handles a tap on option B. It checks B's text against the expected answer for currentIndex and
 * paints B green or red. A correct tap made while canAnswer is still true writes a score of "1"
 * under currentQuestionKey and adds one to score. Whatever the outcome, answerChecked is set so
 * the Next button will advance. After a wrong tap the option that correctIndex points to is
 * painted as the right one.
 */
package com.evreria.Question;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evreria.ieltslearning.R;

class AnswerBClickListener implements View.OnClickListener
{
    /**
     * Every field this listener touches is reached through holder.questionItem.adapter.question.
     */
    final NextQuestionListener holder;

    AnswerBClickListener(NextQuestionListener holder)
    {
        this.holder=holder;
    }

    @Override
    public void onClick(View view)
    {
        // The expected answer comes from correctAnswers at the same currentIndex that
        // NextClickListener used to fill the option texts.
        if(holder.questionItem.adapter.question.answerBText.getText().toString().equals(holder.questionItem.adapter.question.correctAnswers.get(holder.questionItem.adapter.question.currentIndex)))
        {
            holder.questionItem.adapter.question.answerBLayout.setBackground(holder.questionItem.adapter.question.getResources().getDrawable(R.drawable.t_ans_right));
            // The score is recorded and counted only while canAnswer is true; an earlier tap on
            // this question has cleared it.
            if(holder.questionItem.adapter.question.canAnswer)
            {
                holder.questionItem.adapter.question.database.updateResultScore(holder.questionItem.adapter.question.currentQuestionKey,"1");
                holder.questionItem.adapter.question.score++;
                holder.questionItem.adapter.question.canAnswer=false;
            }
            holder.questionItem.adapter.question.answerChecked = true;
        }
        else
        {
            holder.questionItem.adapter.question.answerChecked=true;
            // Clearing canAnswer here means a later correct tap on this question changes only the
            // colour, not the score.
            holder.questionItem.adapter.question.canAnswer=false;
            holder.questionItem.adapter.question.answerBLayout.setBackground(holder.questionItem.adapter.question.getResources().getDrawable(R.drawable.t_ans_wrong));
            RelativeLayout layout;
            // Here 0 maps to A, 2 to C and 3 to D. A value of 1 would name B itself, so it falls
            // into the toast branch together with any out-of-range value.
            if(holder.questionItem.adapter.question.correctIndex == 0)
                layout = holder.questionItem.adapter.question.answerALayout;
            else if(holder.questionItem.adapter.question.correctIndex == 2)
                layout = holder.questionItem.adapter.question.answerCLayout;
            else if(holder.questionItem.adapter.question.correctIndex ==3)
                layout = holder.questionItem.adapter.question.answerDLayout;
            else
            {
                Toast.makeText(holder.questionItem.adapter.question.getApplicationContext(),"Incorreect",Toast.LENGTH_LONG).show();
                return;
            }
            layout.setBackground(holder.questionItem.adapter.question.getResources().getDrawable(R.drawable.t_ans_right));
        }
    }
}
