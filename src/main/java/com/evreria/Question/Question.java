/*
 * Hosts a quiz screen with three views toggled by visibility: a list of tests, a question panel
 * and a score card. onCreate loads ads and fonts, binds views, opens the database and starts
 * LoadQuestionsTask. That task reads test titles and keys on a worker thread and hands them to
 * QuestionAdapter on the main thread. Each list row shows a title and a count of stored "1"
 * results for its key, and its click area gets a NextQuestionListener. The option and Next
 * listeners read and write this activity's package-level fields directly. Back steps from the
 * score card or question panel to the list, or closes the activity when the list is showing.
 */
package com.evreria.Question;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evreria.ieltslearning.R;
import com.google.android.gms.ads.AdView;

import app.database.IeltsDatabaseHelper;
import common.ads.helper.AdManager;
import common.ads.helper.AppState;

import java.util.ArrayList;

public class Question extends AppCompatActivity
{
    /**
     * Shown only at the end of a round. Its visibility is the first thing onBackPressed and
     * BackPressed test.
     */
    RelativeLayout scoreCardLayout;
    // Question Answer Layout Declaration
    RelativeLayout answerALayout, answerBLayout, answerCLayout, answerDLayout, answerRelaLayout, topLayout;
    // Text Declaration
    TextView titleText, achievedText, outOfText, questionText, answerAText, answerBText, answerCText, answerDText;
    // Image Declaration
    ImageView answerImage;
    /**
     * Animation shown only for a score of exactly 10; both back paths hide it again.
     */
    LottieAnimationView scoreFullBar;
    // Database Declaration
    IeltsDatabaseHelper database;
    // Private Declaration
    private ProgressDialog progressDialog;
    private Typeface ptSansTypeface, openSansSemiboldTypeface, openSansRegularTypeface, openSansLightTypeface;
    // Questions Layout Declaration
    LinearLayout questionsLayout;
    // RecyclerVIew Declaration
    RecyclerView questionsRecycler;
    // Adapter Declaration
    private QuestionAdapter adapter;
    // Ads Declaration
    AdManager adManager;
    // Variable Declaration
    int score = 0, correctIndex =0;
    /**
     * Key of the question on screen. When a first tap is correct, the option listeners store "1"
     * against it.
     */
    String currentQuestionKey ="";
    /**
     * canAnswer is true while a correct tap may still score. Any tap clears it and
     * NextClickListener sets it again. Any tap sets answerChecked, which must be true before
     * moving on.
     */
    boolean canAnswer = false, answerChecked = false;
    /**
     * Titles and keys of tests, filled by LoadQuestionsTask. Because onPreExecute swaps in new
     * lists, each load replaces the old contents instead of appending to them.
     */
    private ArrayList<String> questionTitles =new ArrayList<>(), questionKeys =new ArrayList<>();
    /**
     * Parallel lists: position i of each holds question i's text, options, expected answer and
     * key. NextClickListener reads all of them at the same currentIndex, so they must have
     * matching lengths.
     */
    ArrayList<String> optionATexts = new ArrayList<>(), optionBTexts= new ArrayList<>(),
            optionCTexts = new ArrayList<>(), optionDTexts = new ArrayList<>(), questionTexts = new ArrayList<>(),
            correctAnswers = new ArrayList<>(), hints = new ArrayList<>(), currentKeys = new ArrayList<>();
    String correctAnswer="";
    /**
     * currentIndex stays between 0 and questionCount - 1; NextClickListener sets it back to 0 when
     * it reaches questionCount.
     */
    int questionCount = 0, currentIndex =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Ads
        adManager = new AdManager(Question.this);
        adManager.loadBanner((AdView) findViewById(R.id.adView)); // Add View
        adManager.loadInterstitial(getApplicationContext());
        // Font
        ptSansTypeface = Typeface.createFromAsset(getAssets(), "PT_Sans_Web_Regular.ttf");
        openSansSemiboldTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Semibold.ttf");
        openSansRegularTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf");
        openSansLightTypeface = Typeface.createFromAsset(getAssets(), "OpenSans_Light.ttf");
        // Title
        titleText= (TextView)findViewById(R.id.Title);
        titleText.setTypeface(ptSansTypeface);
        titleText.setText("Questions Answers");
        scoreFullBar = (LottieAnimationView) findViewById(R.id.score_full_bar);
        scoreFullBar.setVisibility(View.GONE);
        topLayout=(RelativeLayout)findViewById(R.id.TOP);
        topLayout.setVisibility(View.VISIBLE);
        // Progress Bar
        progressDialog = new ProgressDialog(this,ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please Wait...");
        // BadTokenException from show() is caught and ignored, so loading goes on even if the
        // dialog cannot appear.
        try{
            progressDialog.show();
        }catch (WindowManager.BadTokenException e){}
        // Database
        database = new IeltsDatabaseHelper(getApplicationContext(), getFilesDir().getAbsolutePath());
        database.checkDatabase();
        // Score Card
        scoreCardLayout = (RelativeLayout)findViewById(R.id.score_card);
        achievedText=(TextView)findViewById(R.id.Achieved);
        achievedText.setTypeface(openSansSemiboldTypeface);
        outOfText=(TextView)findViewById(R.id.outof);
        outOfText.setTypeface(openSansSemiboldTypeface);
        scoreCardLayout.setVisibility(View.GONE);
        // RecyclerView
        questionsRecycler=(RecyclerView)findViewById(R.id.Questions_Recycle);
        questionsLayout=(LinearLayout)findViewById(R.id.Questions);
        questionsLayout.setVisibility(View.GONE);
        // Individual Questions Layout
        questionText=(TextView)findViewById(R.id.T_Question);
        answerAText=(TextView)findViewById(R.id.A_Text);
        answerBText=(TextView)findViewById(R.id.B_Text);
        answerCText=(TextView)findViewById(R.id.C_Text);
        answerDText=(TextView)findViewById(R.id.D_Text);
        answerImage=(ImageView)findViewById(R.id.Ans_Text);
        answerALayout=(RelativeLayout)findViewById((R.id.A_Rela));
        answerBLayout=(RelativeLayout)findViewById(R.id.B_Rela);
        answerCLayout=(RelativeLayout)findViewById(R.id.C_Rela);
        answerDLayout=(RelativeLayout)findViewById(R.id.D_Rela);
        answerRelaLayout=(RelativeLayout)findViewById((R.id.Ans_Rela));
        // Setup Grid View
        adapter = new QuestionAdapter(questionTitles, questionKeys);
        questionsRecycler.setAdapter(adapter);
        // From Honeycomb on, execute() runs tasks one at a time, so the thread-pool executor is
        // requested explicitly; the same split is used by both back paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new LoadQuestionsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new LoadQuestionsTask().execute();
        }
    }
    @Override
    public void onBackPressed()
    {
        // From the score card the test list is reloaded, which makes onBindViewHolder re-query
        // each test's score. Execution then falls through to the shared reset below, because this
        // branch has no return.
        if(scoreCardLayout.getVisibility()==View.VISIBLE)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new LoadQuestionsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new LoadQuestionsTask().execute();
            }
        }
        else if(questionsLayout.getVisibility() != View.VISIBLE)
        {
            if(progressDialog != null)
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
            AppState.navigating=0;
            Question.this.finish();
            super.onBackPressed();
            return;
        }
        // Reached from the score card or the question panel; these lines put the test list back on
        // screen.
        scoreCardLayout.setVisibility(View.GONE);
        scoreFullBar.setVisibility(View.GONE);
        questionsLayout.setVisibility(View.GONE);
        topLayout.setVisibility(View.VISIBLE);
        titleText.setText("Questions Answers");
        questionsRecycler.setVisibility(View.VISIBLE);
    }
    /**
     * Same three-way logic as onBackPressed, taking a View so it can serve as a click handler. It
     * also resets the title inside the score-card branch.
     */
    public void BackPressed(View v)
    {
        if(scoreCardLayout.getVisibility()==View.VISIBLE)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new LoadQuestionsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new LoadQuestionsTask().execute();
            }
            titleText.setText("Questions Answers");
        }
        else if(questionsLayout.getVisibility() != View.VISIBLE)
        {
            if(progressDialog != null)
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
            AppState.navigating=0;
            Question.this.finish();
            super.onBackPressed();
            return;
        }
        scoreCardLayout.setVisibility(View.GONE);
        scoreFullBar.setVisibility(View.GONE);
        questionsLayout.setVisibility(View.GONE);
        topLayout.setVisibility(View.VISIBLE);
        titleText.setText("Questions Answers");
        questionsRecycler.setVisibility(View.VISIBLE);
    }
    /**
     * Runs in three steps: onPreExecute replaces the title and key lists on the main thread,
     * doInBackground fills them from queryTests, and onPostExecute gives them to the adapter and
     * dismisses the dialog.
     */
    public class LoadQuestionsTask extends AsyncTask<Void,String,Void>
    {
        @Override
        protected void onPreExecute()
        {
            questionTitles =new ArrayList<String>();
            questionKeys =new ArrayList<String>();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            try (Cursor cursor = database.queryTests())
            {
                // Columns 1 and 2 of each row give the title and the key. An empty cursor leaves
                // both lists empty, so the list shows no rows.
                if(cursor.getCount() > 0)
                {
                    for(int i = 0; i < cursor.getCount(); i++)
                    {
                        cursor.moveToNext();
                        questionTitles.add(cursor.getString(1));
                        questionKeys.add(cursor.getString(2));
                    }
                }
            }
            catch(Exception e)
            {
                // Any exception stops the read, but rows already added are kept and still shown;
                // try-with-resources still closes the cursor.
                Log.v("Exception :",e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // onPostExecute runs on the main thread, so the adapter is updated here rather than in
            // doInBackground.
            adapter.updateLists(questionTitles, questionKeys);
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            super.onPostExecute(result);
        }
    }
    /**
     * One row per test. titles and keys are parallel lists, so position i of each belongs to the
     * same test.
     */
    public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>
    {
        // Outer activity, reached from the answer listeners
        final Question question = Question.this;
        ArrayList<String> titles = new ArrayList<>(), keys = new ArrayList<>();
        public QuestionAdapter(ArrayList<String> titles, ArrayList<String> keys){
            this.titles = titles;
            this.keys = keys;
        }
        public class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            // Owning adapter, reached from the answer listeners
            final QuestionAdapter adapter = QuestionAdapter.this;
            RelativeLayout clickArea;
            TextView titleText, scoreTotalText, scoreCountText;
            /**
             * The holder's own onClick does nothing. Row taps go to the NextQuestionListener built
             * from this holder and the adapter.
             */
            public QuestionViewHolder(View itemView) {
                super(itemView);
                clickArea=(RelativeLayout)itemView.findViewById(R.id.Questions_Click);
                scoreTotalText = (TextView)itemView.findViewById(R.id.Score_T);
                scoreTotalText.setTypeface(openSansRegularTypeface);
                scoreCountText = (TextView)itemView.findViewById(R.id.Score_X);
                titleText = (TextView)itemView.findViewById(R.id.Title_Questions);
                titleText.setTypeface(openSansSemiboldTypeface);
                clickArea.setOnClickListener(new NextQuestionListener(this, QuestionAdapter.this));
            }

            @Override
            public void onClick(View view) {
            }
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }

        @Override
        public QuestionAdapter.QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_view_questions, parent, false);
            return new QuestionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(QuestionAdapter.QuestionViewHolder holder, int position) {
            // The score shown is the number of rows queryResults returns for "1" and this key; for
            // example, three matching rows show 3. If the query throws, a recycled row keeps its
            // previous score text.
            final String title = titles.get(position), key = keys.get(position);
            holder.titleText.setText(String.valueOf(title));
            try (Cursor cursor1 = database.queryResults("1",key)) {
                if(cursor1.getCount() > 0)
                    holder.scoreCountText.setText(String.valueOf(cursor1.getCount()));
                else
                    holder.scoreCountText.setText("0");
            }catch(Exception e){
                Log.v("Exception :",e.getMessage());
            }
        }

        /**
         * Replaces both lists by reference and redraws every row. keys must be at least as long as
         * titles, because getItemCount uses titles while onBindViewHolder reads keys at each
         * position.
         */
        public void updateLists(ArrayList<String> titles, ArrayList<String> keys){
            this.titles = titles;
            this.keys = keys;
            notifyDataSetChanged();
        }
    }
}
