/*
 * Shows a modal dialog in the Base_Dialog style, built from the dlg_hastitle layout, with a title,
 * a message and two text buttons. The constructor inflates the layout and caches the views, and
 * each setter returns the dialog so calls can be chained. Unlike the no-title variant, the title
 * setters leave the title view's visibility as the layout defines it.
 */
package com.renvalix.RRXC.student.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renvalix.RRXC.student.R;

public class TitleContentDialog extends Dialog {

    private Context mContext;
    private TextView leftBtn,rightBtn;
    private TextView titleTV, msgTV;

    public TitleContentDialog(Context context) {
        super(context, R.style.Base_Dialog);
        mContext = context;

        // Must run in the constructor because every setter uses the cached view fields.
        initDialog();
    }

    private void initDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dlg_hastitle,
                null);
        setContentView(view);

        titleTV = (TextView) view.findViewById(R.id.tv_title);
        // Here the message view has the id tv_content, not tv_message. The layout must define it,
        // or the message setters throw NullPointerException.
        msgTV = (TextView) view.findViewById(R.id.tv_content);
        leftBtn = (TextView) view.findViewById(R.id.btn_cancel);
        rightBtn = (TextView) view.findViewById(R.id.btn_confirm);
    }

    /**
     * 设置左边按钮点击监听
     */
    public TitleContentDialog setLeftButtonListener(View.OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置右边按钮点击监听
     */
    public TitleContentDialog setRightButtonListener(View.OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置左边按钮名称
     */
    public TitleContentDialog setLeftButtonText(int id) {
        leftBtn.setText(id);
        return this;
    }

    /**
     * 设置右边按钮名称
     */
    public TitleContentDialog setRightButtonText(int id) {
        rightBtn.setText(id);
        return this;
    }

    /**
     * 设置Title内容
     */
    public TitleContentDialog setTitleText(int id) {
        // This setter does not change the title's visibility.
        titleTV.setText(id);
        return this;
    }

    /**
     * 设置Title内容
     */
    public TitleContentDialog setTitleText(String title) {
        titleTV.setText(title);
        return this;
    }

    /**
     * 设置MSG内容
     */
    public TitleContentDialog setMsgText(String msg) {
        msgTV.setText(msg);
        return this;
    }

    /**
     * 设置MSG内容
     */
    public TitleContentDialog setMsgText(int id) {
        msgTV.setText(id);
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key dismisses the dialog at once and is consumed, so cancel listeners are
            // skipped.
            event.startTracking();
            TitleContentDialog.this.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
