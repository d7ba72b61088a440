/*
 * Shows a full-width dialog anchored at the bottom with two share buttons whose actions the caller
 * supplies. show() stores the session and timeline listeners in fields and then shows the
 * fragment. ButterKnife routes the two button clicks to onClickWeChatSession and
 * onClickWeChatTimeLine, which pass the clicked view to the matching listener and dismiss. onStart
 * positions the window each time the dialog starts.
 */
package com.renladex.bike.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renladex.bike.R;

public class ShareDialog extends DialogFragment {

    private View.OnClickListener weChatSessionClickListener;
    private View.OnClickListener weChatTimeLineClickListener;

    /**
     * Listeners are set before show(), so they are in place by the first click. They are held only
     * in fields, not in the arguments Bundle, so a dialog recreated by the system has both null
     * and its buttons only dismiss.
     */
    public static ShareDialog show(FragmentManager fm, View.OnClickListener sessionListener, View.OnClickListener timeLineListener) {
        ShareDialog dialog = new ShareDialog();
        dialog.setWeChatTimeLineClickListener(timeLineListener);
        dialog.setWeChatSessionClickListener(sessionListener);
        dialog.show(fm, null);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogShare);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.view_invite, container, false);
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogSizeAndPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setDialogSizeAndPosition() {
        Window window = getDialog().getWindow();
        if (window == null) {
            // Without a window the dialog cannot be positioned, so it is dismissed instead.
            dismiss();
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width stretches the dialog across the bottom edge of
        // the screen.
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

    }

    @OnClick(R.id.wechat)
    public void onClickWeChatSession(View v) {
        // The session handler dismisses before calling its listener, while the timeline handler
        // calls its listener first and dismisses after.
        dismiss();
        if (weChatSessionClickListener != null) {
            weChatSessionClickListener.onClick(v);
        }
    }

    @OnClick(R.id.wechatmoments)
    public void onClickWeChatTimeLine(View v) {
        if (weChatTimeLineClickListener != null) {
            weChatTimeLineClickListener.onClick(v);
        }
        dismiss();
    }

    public void setWeChatSessionClickListener(View.OnClickListener weChatSessionClickListener) {
        this.weChatSessionClickListener = weChatSessionClickListener;
    }

    public void setWeChatTimeLineClickListener(View.OnClickListener weChatTimeLineClickListener) {
        this.weChatTimeLineClickListener = weChatTimeLineClickListener;
    }
}
