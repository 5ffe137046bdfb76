/*
 * Shows a modal dialog in the Base_Dialog style, built from the dlg_notitle layout, with a title,
 * a message and two text buttons. The constructor inflates the layout and caches the four views.
 * Every setter after that returns the same dialog, so calls can be chained before show(). The
 * title setters also force the title view visible. The back key closes the dialog directly.
 */
package com.renvalix.RRXC.student.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renvalix.RRXC.student.R;

public class ContentDialog extends Dialog {

    private Context mContext;
    private TextView leftBtn,rightBtn;
    private TextView titleTV, msgTV;

    public ContentDialog(Context context) {
        super(context, R.style.Base_Dialog);
        mContext = context;

        // Runs inside the constructor so the four view fields are set before any setter
        // dereferences them.
        initDialog();
    }

    private void initDialog() {
        // The layout is inflated without a parent; setContentView then attaches it to the dialog
        // window.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dlg_notitle,
                null);
        setContentView(view);

        // Each id must exist in dlg_notitle. Otherwise findViewById returns null and the matching
        // setter throws NullPointerException.
        titleTV = (TextView) view.findViewById(R.id.tv_title);
        msgTV = (TextView) view.findViewById(R.id.tv_message);
        leftBtn = (TextView) view.findViewById(R.id.btn_cancel);
        rightBtn = (TextView) view.findViewById(R.id.btn_confirm);
    }

    /**
     * 设置左边按钮点击监听
     */
    public ContentDialog setLeftButtonListener(View.OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置右边按钮点击监听
     */
    public ContentDialog setRightButtonListener(View.OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置左边按钮名称
     */
    public ContentDialog setLeftButtonText(int id) {
        leftBtn.setText(id);
        return this;
    }

    /**
     * 设置右边按钮名称
     */
    public ContentDialog setRightButtonText(int id) {
        rightBtn.setText(id);
        return this;
    }

    /**
     * 设置Title内容
     */
    public ContentDialog setTitleText(int id) {
        titleTV.setText(id);
        // Both title setters set the title to VISIBLE on every call, whatever visibility the
        // layout gives it.
        titleTV.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置Title内容
     */
    public ContentDialog setTitleText(String title) {
        titleTV.setText(title);
        titleTV.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置MSG内容
     */
    public ContentDialog setMsgText(String msg) {
        msgTV.setText(msg);
        return this;
    }

    /**
     * 设置MSG内容位置
     */
    public ContentDialog setMsgGravity(int position) {
        // Takes android.view.Gravity flags, for example Gravity.CENTER, or Gravity.START |
        // Gravity.CENTER_VERTICAL for left-aligned text.
        msgTV.setGravity(position);
        return this;
    }

    /**
     * 设置MSG内容字体大小
     */
    public ContentDialog setMsgTextSize(float size) {
        // The size is read as scaled pixels, so 16 means 16sp and grows with the user's font-size
        // setting.
        msgTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }


    /**
     * 设置MSG内容
     */
    public ContentDialog setMsgText(int id) {
        msgTV.setText(id);
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The dialog is closed with dismiss() on key-down and the key is consumed. The usual
            // back-key cancel path never runs, so an OnCancelListener is not called.
            event.startTracking();
            ContentDialog.this.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
