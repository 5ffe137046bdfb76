/*
 * Shows a stored test question read-only, with its result and explanation. init loads the item
 * whose id was passed to setId, and setViewData builds the same option buttons as the answering
 * screen, but disabled from the start and with no listener. It then marks the stored pick right or
 * wrong, marks the correct option, and shows the explanation text.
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
import com.renvalix.RRXC.student.bean.SimulateTestBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_simulatetest_review)
public class SimulateTestReviewFragment extends BaseFragment {

    @InjectView(R.id.tv_question)
    TextView tvQuestion;//问题
    @InjectView(R.id.rg_answer)
    RadioGroup rgAnswer;//答案
    @InjectView(R.id.iv_test)
    ImageView ivTest;//图
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.tv_answer)
    TextView tvAnswer;
    private SimulateTestBean.ItemsEntity bean;
    /**
     * Read by init; set it with setId first, otherwise the lookup uses 0.
     */
    private int testId;
    DbManager mDbHelper;
    /**
     * 2 options for type "0", 4 for "1"; any other type leaves -1 and builds no buttons, so no
     * option can be marked.
     */
    int answerCount = -1;
    /**
     * No button has the id View.NO_ID, so an item without an answer marks no option right.
     */
    String answer = String.valueOf(View.NO_ID);
    String myAnswer;
    /**
     * Option index to button id, e.g. the second option is 32; the stored answer and my_answer
     * must be these id strings to match a button.
     */
    String[] answers = {"16", "32", "64","128"};
    List<RadioButton> radioButtons = new ArrayList<>();
    @Override
    public void initData() {

    }

    @Override
    protected void init() {
        mDbHelper = BaseApplication.getDataBase(getActivity());
        // A DbException is only printed; bean stays null and nothing is filled in.
        try {
            bean = mDbHelper.findById(SimulateTestBean.ItemsEntity.class,testId);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (bean!=null){
            setViewData();
        }
    }

    @Override
    protected void initListener() {

    }

    private void setViewData() {
        // Cleared so the list holds only the buttons built by this call.
        radioButtons.clear();
        if (!TextUtils.isEmpty(bean.getAnswer())){
            answer = bean.getAnswer();
        }
        LogUtil.e(answer);
        if (!TextUtils.isEmpty(bean.getQuestion())) {
            tvQuestion.setText(bean.getQuestion());
        }
        if (!TextUtils.isEmpty(bean.getOption_type())) {
            if (bean.getOption_type().equals("0")) {//判断题
                answerCount = 2;
            } else if (bean.getOption_type().equals("1")) {//选择题
                answerCount = 4;
            }
        }
        // The image and divider appear only when has_img is "1" and media_content is non-empty.
        if (!TextUtils.isEmpty(bean.getHas_img())&&bean.getHas_img().equals("1")){
            if (!TextUtils.isEmpty(bean.getMedia_content())){
                ivTest.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(bean.getMedia_content(), ivTest);
                view.setVisibility(View.VISIBLE);
            }
        }
        if (answerCount != -1) {
            for (int i = 0; i < answerCount; i++) {
                RadioButton radioButton = new RadioButton(getActivity());
                RadioGroup.LayoutParams l = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 120);
                radioButton.setPadding(30, 0, 0, 0);
                radioButton.setLayoutParams(l);
                // An option with empty text still gets a disabled button and its id, just no
                // drawable or text.
                if (i == 0&&!TextUtils.isEmpty(bean.getOption_a())) {
                    radioButton.setButtonDrawable(R.mipmap.test_a);
                    radioButton.setText(bean.getOption_a());
                } else if (i == 1&&!TextUtils.isEmpty(bean.getOption_b())) {
                    radioButton.setButtonDrawable(R.mipmap.test_b);
                    radioButton.setText(bean.getOption_b());
                } else if (i == 2&&!TextUtils.isEmpty(bean.getOption_c())) {
                    radioButton.setButtonDrawable(R.mipmap.test_c);
                    radioButton.setText(bean.getOption_c());
                } else if (i == 3&&!TextUtils.isEmpty(bean.getOption_d())) {
                    radioButton.setButtonDrawable(R.mipmap.test_d);
                    radioButton.setText(bean.getOption_d());
                }
                //将radiobutton 也禁用点击事件
                radioButton.setClickable(false);
                radioButton.setEnabled(false);
                radioButton.setFocusable(false);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                radioButton.setTextColor(getActivity().getResources().getColor(R.color.text_subject));
                radioButton.setId(Integer.parseInt(answers[i]));
                rgAnswer.addView(radioButton);
                //下划线
                View view = new View(getActivity());
                LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                view.setBackgroundColor(getResources().getColor(R.color.order_line1));
                view.setLayoutParams(l1);
                rgAnswer.addView(view);
                radioButtons.add(radioButton);
            }

        }

                /*判断是否回答过*/
        if (!TextUtils.isEmpty(bean.getMy_answer())){
            myAnswer = bean.getMy_answer();
        }
        // Three cases, e.g. with answer "32": my_answer "32" marks 32 right; my_answer "64" marks
        // 32 right and 64 wrong; no my_answer marks only 32 right.
        if (!TextUtils.isEmpty(myAnswer)){
            if (myAnswer.equals(answer)){
                RadioButton radioButton = (RadioButton) rgAnswer.findViewById(Integer.valueOf(myAnswer));
                if (radioButton!=null){
                    radioButton.setButtonDrawable(R.mipmap.test_right);
                }
            }else {//回答错误
                RadioButton rightRadio = (RadioButton) rgAnswer.findViewById(Integer.valueOf(answer));
                if (rightRadio!=null){
                    rightRadio.setButtonDrawable(R.mipmap.test_right);
                }

                // Null when myAnswer's id was not built, e.g. an item with an unknown option type.
                RadioButton radioButton = (RadioButton) rgAnswer.findViewById(Integer.valueOf(myAnswer));
                if (radioButton!=null){
                    radioButton.setButtonDrawable(R.mipmap.test_wrong);
                }
            }
        }else {//没有回答
            // Null when answer is not one of the built ids.
            RadioButton rightRadio = (RadioButton) rgAnswer.findViewById(Integer.valueOf(answer));
            if (rightRadio!=null){
                rightRadio.setButtonDrawable(R.mipmap.test_right);
            }
        }
        // The explanation is set only when present; otherwise tvAnswer keeps its layout text.
        if (!TextUtils.isEmpty(bean.getExplain())){
            tvAnswer.setText(bean.getExplain());
        }
    }

    /**
     * Must run before init, which reads testId for the lookup; the id is also logged.
     */
    public void setId(int id) {
        testId = id;
        LogUtil.e(""+id);
    }





}
