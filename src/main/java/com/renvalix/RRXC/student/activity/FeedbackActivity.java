/*
 * Sends the member's written feedback to the backend. commit trims the text and blocks an empty
 * submission with a toast. Otherwise it shows the loading dialog and posts the text along with the
 * stored token and mobile number. Success closes the screen; failure keeps it open with the text
 * still in place so the member can try again.
 */
package com.renvalix.RRXC.student.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 意见反馈: sends the member's text to the backend.
 */
public class FeedbackActivity extends BasicActivity {
    @ViewInject(R.id.et_feedback)
    EditText etFeedback;

    @Override
    public int getResource() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initActivity() {
    }

    @Event(value = {R.id.btn_back, R.id.btn_commit}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // Trimming first means input made only of spaces or newlines counts as empty and is
        // rejected.
        String feedback = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(feedback)) {
            showToast(this, "请输入反馈内容", Toast.LENGTH_SHORT);
            return;
        }
        // Both callbacks dismiss this dialog, so it stays up for exactly one request.
        loading.show();
        // Token and mobile are read from Preference at send time under the keys "token" and
        // "Mobile"; the callback is tagged with ApiInt.FeedBack.
        HttpApi.getFeedback(Preference.getInstance().getString("token"), Preference.getInstance().getString("Mobile"),
                feedback, new XUtilsHttpCallback(ApiInt.FeedBack, new XUtilsHttpCallback.Callback() {
                    @Override
                    public void onFail(int apiInt, ReturnBean ex) {
                        loading.dismiss();
                        // On failure the backend's message is shown and the activity stays open.
                        showToast(FeedbackActivity.this, ex.getMsg(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSuccess(ReturnBean result, int apiInt) {
                        loading.dismiss();
                        showToast(FeedbackActivity.this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT);
                        // The screen closes only after the backend has accepted the feedback.
                        finish();
                    }
                }));
    }
}
