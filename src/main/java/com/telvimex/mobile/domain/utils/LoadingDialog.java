/*
 * Wraps an AlertDialog built from the dialog_loading layout, which shows a title and a content
 * text. It starts non-cancelable. The setters change the inflated view's text and return this, so
 * calls can be chained. show, dismiss and isShowing pass straight through to the dialog.
 */
package com.telvimex.mobile.domain.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvimex.mobile.R;

public class LoadingDialog {
    private AlertDialog mDialog;
    private final View view;

    public LoadingDialog(Context context, String title, String content) {
        // Inflated with no parent, because the dialog attaches it through setView.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
        TextView mTitle = view.findViewById(R.id.title);
        TextView mContent = view.findViewById(R.id.content);
        mTitle.setText(title);
        mContent.setText(content);

        // Back presses and outside touches do nothing until setCancelable(true) is called.
        mDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                .setView(view)
                .setCancelable(false)
                .create();
    }

    public LoadingDialog setTitle(String title) {
        TextView mTitle = view.findViewById(R.id.title);
        mTitle.setText(title);
        // The text is already changed on the held view; setView hands the dialog that same view
        // again.
        mDialog.setView(view);
        return this;
    }

    public LoadingDialog setContent(String content) {
        TextView mContent = view.findViewById(R.id.content);
        mContent.setText(content);
        mDialog.setView(view);
        return this;
    }

    public LoadingDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }
}
