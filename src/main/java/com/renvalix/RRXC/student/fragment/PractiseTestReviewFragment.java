/*
 * Shows one stored practice question in read-only review form. setId records the question id, and
 * init then loads the matching ItemsEntity from the local database. setViewData fills the question
 * text and optional image, builds two or four disabled radio buttons inside rgAnswer, and marks
 * the correct option and, if different, the user's wrong one. The option buttons use the ids in
 * answers, so the stored answer and my_answer are matched by comparing them against those ids.
 */
package com.renvalix.RRXC.student.fragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.base.BaseApplication;
import com.renvalix.RRXC.student.bean.TestPractiseBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_simulatetest_review)
public class PractiseTestReviewFragment extends BaseFragment {

    @InjectView(R.id.tv_question)
    TextView tvQuestion;
    @InjectView(R.id.rg_answer)
    RadioGroup rgAnswer;
    @InjectView(R.id.iv_test)
    ImageView ivTest;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.tv_answer)
    TextView tvAnswer;
    /**
     * Primary key for the database lookup; it must be set through setId before init runs.
     */
    private int testId;
    private TestPractiseBean.ItemsEntity bean;
    /**
     * No button has the id View.NO_ID, so a question without an answer marks no option correct.
     */
    String answer = String.valueOf(View.NO_ID);
    String myAnswer;
    /**
     * Stays -1 unless option_type is "0" or "1", and then no option buttons are built.
     */
    int answerCount = -1;


    @Override
    protected void initListener() {


    }


    @Override
    protected void init() {
        // If the lookup throws, the trace is printed and bean stays null, so the screen keeps its
        // layout defaults.
        mDbHelper = BaseApplication.getDataBase(getActivity());
        try {
            bean = mDbHelper.findById(TestPractiseBean.ItemsEntity.class, testId);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (bean != null) {
            setViewData();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Button ids by option position: option i gets id answers[i], so A is 16 and C is 64. A stored
     * answer of "64" therefore selects the C button through findViewById.
     */
    String[] answers = new String[]{"16", "32", "64", "128"};
    List<RadioButton> radioButtons = new ArrayList<>();

    private void setViewData() {
        // Clearing the list does not remove buttons already added to rgAnswer.
        radioButtons.clear();
        if (!TextUtils.isEmpty(bean.getAnswer())) {
            answer = bean.getAnswer();
        }
        LogUtil.e(answer);
        if (!TextUtils.isEmpty(bean.getQuestion())) {
            tvQuestion.setText(bean.getQuestion());
        }
        if (!TextUtils.isEmpty(bean.getOption_type())) {
            // "0" gives two options (A, B) and "1" gives four (A to D).
            if (bean.getOption_type().equals("0")) {
                answerCount = 2;
            } else if (bean.getOption_type().equals("1")) {
                answerCount = 4;
            }

        }
        // The image and the view below it are shown only when has_img is "1" and media_content is
        // non-empty.
        if (!TextUtils.isEmpty(bean.getHas_img())) {
            if (bean.getHas_img().equals("1")) {
                if (!TextUtils.isEmpty(bean.getMedia_content())) {
                    ivTest.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(bean.getMedia_content(), ivTest);
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        if (answerCount != -1) {
            for (int i = 0; i < answerCount; i++) {
                RadioButton radioButton = new RadioButton(getActivity());
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 120);
                radioButton.setLayoutParams(params);
                // An empty option text leaves that button unlabeled, but it is still added and
                // still gets its id.
                if (i == 0 && !TextUtils.isEmpty(bean.getOption_a())) {
                    radioButton.setText("A, " + bean.getOption_a());
                } else if (i == 1 && !TextUtils.isEmpty(bean.getOption_b())) {
                    radioButton.setText("B, " + bean.getOption_b());
                } else if (i == 2 && !TextUtils.isEmpty(bean.getOption_c())) {
                    radioButton.setText("C, " + bean.getOption_c());
                } else if (i == 3 && !TextUtils.isEmpty(bean.getOption_d())) {
                    radioButton.setText("D, " + bean.getOption_d());
                }
                // Disabled, unclickable and unfocusable, so the user cannot change the recorded
                // choice while reviewing.
                radioButton.setClickable(false);
                radioButton.setEnabled(false);
                radioButton.setFocusable(false);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                radioButton.setTextColor(getActivity().getResources().getColor(R.color.text_subject));
                radioButton.setId(Integer.parseInt(answers[i]));
                rgAnswer.addView(radioButton);
                // This local divider shadows the view field. A 2-pixel line follows every option,
                // so rgAnswer holds two children per option.
                View view = new View(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                //设置背景色
                view.setBackgroundColor(getResources().getColor(R.color.order_line1));
                view.setLayoutParams(layoutParams);
                rgAnswer.addView(view);

                radioButtons.add(radioButton);
            }
        }


        if (!TextUtils.isEmpty(bean.getMy_answer())) {
            myAnswer = bean.getMy_answer();

        }
        // Integer.valueOf below needs answer and myAnswer to be decimal strings.
        if (!TextUtils.isEmpty(myAnswer)) {
            // When the user's answer equals the correct one, only that button gets the correct
            // mark, for example my_answer "32" and answer "32" mark B alone.
            if (myAnswer.equals(answer)) {

                RadioButton correct = (RadioButton) rgAnswer.findViewById(Integer.valueOf(myAnswer));
                if (correct != null) {
                    correct.setButtonDrawable(R.mipmap.train_correct);
                    correct.setPadding(30, 0, 0, 0);
                }


            } else {
                // For a wrong answer the correct button gets the correct icon and the chosen
                // button gets the error icon. For example, answer "16" and my_answer "64" mark A
                // correct and C wrong.
                RadioButton correct = (RadioButton) rgAnswer.findViewById(Integer.valueOf(answer));
                if (correct != null) {
                    correct.setButtonDrawable(R.mipmap.train_correct);
                    correct.setPadding(30, 0, 0, 0);


                }

                RadioButton error = (RadioButton) rgAnswer.findViewById(Integer.valueOf(myAnswer));
                if (error != null) {
                    error.setButtonDrawable(R.mipmap.train_error);
                    error.setPadding(30, 0, 0, 0);
                }

            }
        } else {
            // With no user answer, only the correct option is marked.
            RadioButton correct = (RadioButton) rgAnswer.findViewById(Integer.valueOf(answer));
            if (correct != null) {
                correct.setButtonDrawable(R.mipmap.train_correct);
                correct.setPadding(30, 0, 0, 0);
            }
        }
        // The explanation text is shown only when present.
        if (!TextUtils.isEmpty(bean.getExplain())) {
            tvAnswer.setText(bean.getExplain());
        }


    }

    DbManager mDbHelper;

    public void setId(int testId) {
        this.testId = testId;
        LogUtil.e("" + testId);
    }
}
