/*
 * Shows one theory practice question loaded from the local database and grades the user's choice.
 * init reads the mode and the correct, error and total counts from Preference, loads the question
 * row whose id setId gave, and calls setViewData. setViewData rebuilds the option buttons and
 * decides what is shown from the mode and from any answer already saved. Answering in answer mode
 * saves my_answer through the database and posts a PractiseTestEvent with the result. A
 * PractiseTestMode event, received between onCreate and onDestroy, switches mode and rebuilds the
 * view.
 */
package com.renvalix.RRXC.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.library.tool.Preference;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.base.BaseApplication;
import com.renvalix.RRXC.student.bean.TestPractiseBean;
import com.renvalix.RRXC.student.event.PractiseTestEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.ContentView;

/**
 * 理论练习题
 */
@ContentView(R.layout.fragment_test_practise)
public class TestPractiseFragment extends BaseFragment {
    @InjectView(R.id.tv_question)
    TextView tvQuestion;//问题文字

    @InjectView(R.id.rg_answer)
    RadioGroup rgAnswer;//答案父控件

    @InjectView(R.id.iv_test)
    ImageView ivTest;//问题的图片

    /**
     * Separator shown together with the question image; setViewData only ever makes it visible and
     * never hides it again.
     */
    @InjectView(R.id.view)
    View view;

    @InjectView(R.id.tv_answer)
    TextView tvAnswer;//解释

    @InjectView(R.id.ll_explain)
    LinearLayout llExplain;//解释父布局

    @InjectView(R.id.tv_total_answer)
    TextView tvTotalAnswer;//总答题数

    @InjectView(R.id.tv_error_answer)
    TextView tvErrorAnswer;

    @InjectView(R.id.tv_correct_answer)
    TextView tvCorrectAnswer;

    @InjectView(R.id.tv_errornum)
    TextView tvErrornum;//错误率

    @InjectView(R.id.tv_error)
    TextView tvError;

    @InjectView(R.id.ll_statistics)
    LinearLayout llStatistics;

    /**
     * Read from Preference in init and replaced by PractiseTestMode events. true grades the first
     * choice; false shows the correct option along with the explanation and statistics.
     */
    boolean isAnswerMode = true;//是否为答题模式


    /////////////////数据库/////////
    DbManager mDbHelper;//数据库辅助类

    /**
     * Set from option_type in setViewData: "0" gives 2 buttons and "1" gives 4. Any other value
     * leaves -1, and no option buttons are built.
     */
    int answerCount = -1;//答案数量
    /**
     * Button ids by option position: A gets 16, B 32, C 64 and D 128, and answer and my_answer are
     * compared as these id strings. For example, answer "64" marks the third button, C, as
     * correct.
     */
    String[] answers = {"16", "32", "64", "128"};

    /**
     * Holds only the option buttons, not the divider views that are also in rgAnswer, and is
     * cleared on each rebuild.
     */
    List<RadioButton> radioButtons = new ArrayList<>();//所有答案按钮

    /**
     * Keeps its last value when the bean's my_answer is empty, because setViewData assigns it only
     * from a non-empty value.
     */
    String myAnswer;//我的答案

    private TestPractiseBean.ItemsEntity bean;

    /**
     * No button has the id View.NO_ID, so a question without an answer has no correct option.
     */
    String answer = String.valueOf(View.NO_ID);//正确答案

    /**
     * setId must be called first, or the lookup uses testId 0. The views must already be bound,
     * because setViewData writes to them directly.
     */
    protected void init() {

        // Missing keys give answer mode and counts of zero.
        isAnswerMode = Preference.getInstance().getBoolean("PractiseTestMode", true);

        correctCount = Preference.getInstance().getInt("PractiseTestCorrect", 0);

        errorCount = Preference.getInstance().getInt("PractiseTestError", 0);

        totalAnswer = Preference.getInstance().getInt("PractiseTestToatal",0);

        mDbHelper = BaseApplication.getDataBase(getActivity());
        try {
            // findById can leave bean null. Then nothing is filled in, here or on a mode switch.
            bean = mDbHelper.findById(TestPractiseBean.ItemsEntity.class, testId);
        } catch (DbException e) {
            // A failed lookup is only logged; bean stays null and the view is left unfilled.
            e.printStackTrace();
        }

        if (bean != null)
            setViewData();
    }

    /**
     * Rebuilds the whole question view from bean and the current mode. It is called from init and
     * again on each mode switch, so each step has to be repeatable.
     */
    private void setViewData() {
        // Clearing first keeps a rebuild from stacking a second set of buttons and dividers onto
        // the group.
        radioButtons.clear();
        rgAnswer.removeAllViews();

        // Without a non-empty answer, the field keeps its earlier value, View.NO_ID at first.
        if (!TextUtils.isEmpty(bean.getAnswer()))
            answer = bean.getAnswer();
        LogUtil.e(answer);
        if (!TextUtils.isEmpty(bean.getQuestion()))
            tvQuestion.setText(bean.getQuestion());

        if (!TextUtils.isEmpty(bean.getOption_type())) {
            if (bean.getOption_type().equals("0"))
                answerCount = 2;
            else if (bean.getOption_type().equals("1"))
                answerCount = 4;
        }

        //答案图片
        if (!TextUtils.isEmpty(bean.getHas_img())) {
            // The image and its separator show only when has_img is "1" and media_content is
            // non-empty; ImageLoader fills the image asynchronously.
            if (bean.getHas_img().equals("1")) {
                if (!TextUtils.isEmpty(bean.getMedia_content())) {
                    ivTest.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(bean.getMedia_content(), ivTest);
                    view.setVisibility(View.VISIBLE);
                }
            }
        }

        if (answerCount != -1) {
        //对答案按钮数量进行设置
            for (int i = 0; i < answerCount; i++) {
                RadioButton radioButton = new RadioButton(getActivity());

                // Each option row is full width and 120 pixels high; these raw numbers and the
                // padding are pixels, not dp.
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 120);
                radioButton.setPadding(30, 0, 0, 0);
                radioButton.setLayoutParams(params);

                // An empty option text leaves that button without text or letter drawable, but the
                // button is still added with its id.
                if (i == 0) {
                    if (!TextUtils.isEmpty(bean.getOption_a())) {
                        radioButton.setButtonDrawable(R.mipmap.test_a);
                        radioButton.setText(bean.getOption_a());
                    }
                } else if (i == 1) {
                    if (!TextUtils.isEmpty(bean.getOption_b())) {
                        radioButton.setButtonDrawable(R.mipmap.test_b);
                        radioButton.setText(bean.getOption_b());
                    }
                } else if (i == 2) {
                    if (!TextUtils.isEmpty(bean.getOption_c())) {
                        radioButton.setButtonDrawable(R.mipmap.test_c);
                        radioButton.setText(bean.getOption_c());
                    }
                } else if (i == 3) {
                    if (!TextUtils.isEmpty(bean.getOption_d())) {
                        radioButton.setButtonDrawable(R.mipmap.test_d);
                        radioButton.setText(bean.getOption_d());
                    }
                }
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                radioButton.setTextColor(getActivity().getResources().getColor(R.color.text_subject));
                // The id is the only link between a button and the stored answer. For example, i =
                // 1 gives id 32, so checking option B reports checkedId 32.
                radioButton.setId(Integer.parseInt(answers[i]));//把id设置成答案值
                rgAnswer.addView(radioButton);

                // This local divider shadows the view field. Each option is followed by a 2-pixel
                // line, so the group's children alternate between button and divider.
                View view = new View(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                view.setBackgroundColor(getResources().getColor(R.color.order_line1));
                view.setLayoutParams(layoutParams);
                rgAnswer.addView(view);

                radioButtons.add(radioButton);
            }
        }

        //答案解释
        if (!TextUtils.isEmpty(bean.getExplain()))
            tvAnswer.setText(bean.getExplain());

        //答对数,答错数
        tvCorrectAnswer.setText("" + correctCount);
        tvErrorAnswer.setText("" + errorCount);
        tvTotalAnswer.setText("" + totalAnswer);

        //错误率
        if (!TextUtils.isEmpty(bean.getErrorRate())) {
            tvErrornum.setText(bean.getErrorRate());
            tvError.setText("据统计" + bean.getErrorRate() + "的人做错过该题");
        }


        // In answer mode the explanation and statistics start hidden; in review mode both are
        // shown.
        if (isAnswerMode) {//如果是答题模式  答对或答错不显示解释和统计
            llExplain.setVisibility(View.GONE);
            llStatistics.setVisibility(View.GONE);
        } else {
            llExplain.setVisibility(View.VISIBLE);
            llStatistics.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(bean.getMy_answer()))
            myAnswer = bean.getMy_answer();

        // In answer mode, a saved my_answer means the question was already answered, so the graded
        // state is restored instead of accepting a new choice.
        if (isAnswerMode) {
        if (!TextUtils.isEmpty(myAnswer)) {

                // The explanation was hidden just above, so it is reopened for a question that has
                // already been answered.
                if (!llExplain.isShown()) {
                    llExplain.setVisibility(View.VISIBLE);
                }
                // The buttons are disabled so the restored answer cannot be changed.
                for (int i = 0; i < radioButtons.size(); i++) {
                    RadioButton radioButton = radioButtons.get(i);
                    radioButton.setClickable(false);
                    radioButton.setEnabled(false);
                    radioButton.setFocusable(false);
                }
                // Example: with answer "32" and myAnswer "16", the else branch marks B right and A
                // wrong. When the two are equal, only the chosen button is marked.
                if (myAnswer.equals(answer)) {
                    RadioButton radioButton = (RadioButton) rgAnswer.findViewById(Integer.valueOf(myAnswer));
                    radioButton.setButtonDrawable(R.mipmap.test_right);
                    radioButton.setPadding(30, 0, 0, 0);
                } else {
                    RadioButton radioButton = (RadioButton) rgAnswer.findViewById(Integer.valueOf(answer));
                    if (radioButton != null) {
                        radioButton.setButtonDrawable(R.mipmap.test_right);
                        radioButton.setPadding(30, 0, 0, 0);
                    }
                    RadioButton radioButton1 = (RadioButton) rgAnswer.findViewById(Integer.valueOf(myAnswer));
                    radioButton1.setButtonDrawable(R.mipmap.test_wrong);
                    radioButton1.setPadding(30, 0, 0, 0);
                }

        } else {//当前题没答
            // Grades only the first choice: the listener removes itself at the end, so later check
            // changes are neither graded nor saved.
            rgAnswer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // answer is a numeric string: a button id, or View.NO_ID when there is none.
                    int Answer = Integer.valueOf(answer);
                    if (checkedId == Answer) {

                        RadioButton rb = (RadioButton) group.findViewById(checkedId);
                        rb.setButtonDrawable(R.mipmap.test_right);
                        // is_corret and my_answer are set on bean and saved together below. The
                        // event carries only the boolean result, under action "PractiseTest",
                        // which this class's own onEvent ignores.
                        bean.setIs_corret("true");
                        EventBus.getDefault()
                                .post(new PractiseTestEvent(new Intent("PractiseTest").putExtra("PractiseTestAnswer",true)));
                    } else {
                        ((RadioButton) group.findViewById(checkedId)).setButtonDrawable(R.mipmap.test_wrong);
                        RadioButton radioButton1 = (RadioButton) group.findViewById(Integer.valueOf(answer));
                        if (radioButton1 != null) {
                            radioButton1.setButtonDrawable(R.mipmap.test_right);
                        }
                        bean.setIs_corret("false");
                        EventBus.getDefault()
                                .post(new PractiseTestEvent(new Intent("PractiseTest").putExtra("PractiseTestAnswer",false)));
                    }

                    bean.setMy_answer(String.valueOf(checkedId));//保存我的答案
                    try {
                        // A failed save is only logged; the view still shows the graded state.
                        mDbHelper.saveOrUpdate(bean);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; i < radioButtons.size(); i++) {
                        RadioButton radioButton = radioButtons.get(i);
                        radioButton.setClickable(false);
                        radioButton.setEnabled(false);
                        radioButton.setFocusable(false);
                    }
                    // The buttons stay disabled and the listener stays removed until the next
                    // rebuild, so the answer remains fixed.
                    rgAnswer.setClickable(false);
                    rgAnswer.setOnCheckedChangeListener(null);
                    if (!llExplain.isShown()) {
                        llExplain.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        }else{//非答题模式显示正确答案
            // Review mode marks the correct option, if it was built, and leaves the buttons
            // enabled but no longer graded.
            rgAnswer.setOnCheckedChangeListener(null);
            RadioButton radioButton = (RadioButton) rgAnswer.findViewById(Integer.valueOf(answer));
            if (radioButton != null) {
                radioButton.setButtonDrawable(R.mipmap.test_right);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    private int testId;

    /**
     * Stores the database id that init loads; calling it after init does not change a view that is
     * already filled.
     */
    public void setId(int id){
        testId = id;
        LogUtil.e(""+id);
    }

    int correctCount = 0;//答对数
    int errorCount = 0;//答错数
    int totalAnswer = 0;//总答题数

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration lasts from here until onDestroy, which is when mode events reach
        // onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reacts only to the action "PractiseTestMode". A missing extra defaults to answer mode, and
     * the view is rebuilt only when a question was loaded.
     */
    @Subscribe
    public void onEvent(PractiseTestEvent refreshUIEvent) {

        Intent intent = refreshUIEvent.intent;
        if (intent.getAction() != null) {
            if (intent.getAction().equals("PractiseTestMode")) {
                isAnswerMode = intent.getBooleanExtra("PractiseTestMode", true);
                if (bean != null)
                    setViewData();
            }
        }
    }


}
