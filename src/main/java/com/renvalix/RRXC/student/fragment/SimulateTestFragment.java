/*
 * Shows one stored test question and grades the first option the user picks. init loads the item
 * whose id was given to setId, then setViewData fills in the question and optional image, builds
 * one radio button per option with ids taken from answers, and attaches a listener. On a pick the
 * listener marks the chosen and the right buttons, stores the pick and whether it was right on the
 * item, saves it and posts a SimulateTestEvent carrying that result; an item that already has a
 * stored pick is shown locked with its marks instead.
 */
package com.renvalix.RRXC.student.fragment;

import android.content.Intent;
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
import com.renvalix.RRXC.student.event.SimulateTestEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_simulatetest)
public class SimulateTestFragment extends BaseFragment {
    @InjectView(R.id.tv_question)
    TextView tvQuestion;//问题
    @InjectView(R.id.rg_answer)
    RadioGroup rgAnswer;//答案
    @InjectView(R.id.iv_test)
    ImageView ivTest;//图
    @InjectView(R.id.view)
    View view;

    /**
     * Loaded in init; setViewData and the listener both read and write it, so it must be non-null
     * before either runs, which init checks.
     */
    private SimulateTestBean.ItemsEntity bean;
    private int testId;
    DbManager mDbHelper;
    /**
     * Number of options to build: 2 for option type "0", 4 for "1", and left at -1 for any other
     * type, which builds no buttons.
     */
    int answerCount = -1;
    /**
     * No button has the id View.NO_ID, so an item without an answer has no right option.
     */
    String answer = String.valueOf(View.NO_ID);
    String myAnswer;
    /**
     * Button ids by option index; the stored answer and my_answer are these ids as strings, e.g.
     * "64" is the third option.
     */
    String[] answers = {"16", "32", "64","128"};
    List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * initData and initListener do nothing here; loading happens in init and the listener is
     * attached in setViewData.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void init() {
        mDbHelper = BaseApplication.getDataBase(getActivity());
        // A DbException is only printed, leaving bean null, so the screen stays unfilled.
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
          // The image and the divider below it are shown only when has_img is "1" and
          // media_content is non-empty; otherwise they keep their layout visibility.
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
                // An option whose text is empty still gets a button and an id, but no letter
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
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                radioButton.setTextColor(getActivity().getResources().getColor(R.color.text_subject));
                // Index 0 to 3 maps to id 16, 32, 64 or 128, e.g. a true/false item builds only
                // ids 16 and 32.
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

        rgAnswer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radio ;
                // Example: with answer "32", a tap on the third option gives checkedId 64, so the
                // else branch marks 64 wrong, finds 32 and marks it right, and stores is_corret
                // "false" and my_answer "64".
                int oldAnswer = Integer.valueOf(answer);
                if (checkedId == oldAnswer) {
                     radio = (RadioButton) group.findViewById(checkedId);
                    radio.setButtonDrawable(R.mipmap.test_right);
                    bean.setIs_corret("true");
                    // Subscribers get an Intent with action "SimulateTest" whose boolean extra
                    // "SimulateTestAnswer" tells whether the pick was right.
                    EventBus.getDefault().post(new SimulateTestEvent(new Intent("SimulateTest").putExtra("SimulateTestAnswer",true)));

                } else {

                    radio = (RadioButton) group.findViewById(checkedId);
                    radio.setButtonDrawable(R.mipmap.test_wrong);
                    RadioButton rightRadio = (RadioButton) group.findViewById(Integer.valueOf(answer));
                    if (rightRadio!=null){
                        rightRadio.setButtonDrawable(R.mipmap.test_right);
                    }
                    bean.setIs_corret("false");

                    EventBus.getDefault().post(new SimulateTestEvent(new Intent("SimulateTest").putExtra("SimulateTestAnswer",false)));
                }
                // The pick is stored as the button id string, the same form the answered check
                // below compares with answer.
                bean.setMy_answer(String.valueOf(checkedId));
                try {
                    // A failed save is only printed; the marks and the event have already happened
                    // by then.
                    mDbHelper.saveOrUpdate(bean);
                } catch (DbException e) {
                    e.printStackTrace();
                }

                // Disabling the group and every button lets only the first pick count.
                rgAnswer.setEnabled(false);
                rgAnswer.setClickable(false);
                rgAnswer.setFocusable(false);
                //将radiobutton 也禁用点击事件
               for (int i = 0;i<radioButtons.size();i++){
                   RadioButton radioButton = radioButtons.get(i);
                   radioButton.setClickable(false);
                   radioButton.setEnabled(false);
                   radioButton.setFocusable(false);
               }
            }
        });

        /*判断是否回答过*/
        if (!TextUtils.isEmpty(bean.getMy_answer())){
            myAnswer = bean.getMy_answer();
        }
        if (!TextUtils.isEmpty(myAnswer)){
            // An answered question is locked again, its buttons as well as the group, and is not
            // graded again when the group restores its checked button.
            rgAnswer.setOnCheckedChangeListener(null);
            rgAnswer.setEnabled(false);
            for (int i = 0; i < radioButtons.size(); i++) {
                radioButtons.get(i).setClickable(false);
                radioButtons.get(i).setEnabled(false);
            }
            // The comparison is on strings, so answer and my_answer must use the same id form,
            // e.g. "32" and "32".
            if (myAnswer.equals(answer)){
                RadioButton radioButton = (RadioButton) rgAnswer.findViewById(Integer.valueOf(myAnswer));
                radioButton.setButtonDrawable(R.mipmap.test_right);
            }else {//回答错误
                RadioButton rightRadio = (RadioButton) rgAnswer.findViewById(Integer.valueOf(answer));
                if (rightRadio!=null){
                    rightRadio.setButtonDrawable(R.mipmap.test_right);
                }

                RadioButton radioButton = (RadioButton) rgAnswer.findViewById(Integer.valueOf(myAnswer));
                radioButton.setButtonDrawable(R.mipmap.test_wrong);
            }
        }
    }

    /**
     * Must be called before init, which reads testId for the lookup; otherwise the int default 0
     * is looked up.
     */
    public void setId(int id) {
        testId = id;
    }
    /**
     * onPause, onHiddenChanged and onDestroyView only log before deferring to BaseFragment, and
     * update only defers.
     */
    @Override
    public void onPause() {
        LogUtil.e("onPause"+testId);
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        LogUtil.e("hidden = "+hidden);
    }

    @Override
    public void update() {
        super.update();

    }

    @Override
    public void onDestroyView() {
        LogUtil.e("onDestroyView");
        super.onDestroyView();

    }


}
