/*
 * A loading dialog in the library's dialog style that a touch outside it will not close.
 */
package com.library.dialog;

import android.app.Dialog;
import android.content.Context;

import com.library.R;

/**
 * Modal "loading" indicator shown around network calls.
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context) {
        super(context, R.style.Base_Dialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
