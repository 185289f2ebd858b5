/*
 * Shows a two-button message dialog built on a fixed layout. The constructor inflates the layout,
 * finds the title, content, buttons and divider, and sizes the window, and setters then fill in
 * text, colours and callbacks. A button click runs that side's ButtonCallback, then its click
 * listener, then dismisses. Setters read the view fields, so they work only after the
 * single-argument constructor has run; the full constructor guarantees this by delegating to it
 * first.
 */
package com.zalleria.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.StyleIds;
import app.res.ViewIds;
import commonlibrary.utils.FirstOpenChecker;

public class CustomDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private ButtonCallback leftCallback;
    private ButtonCallback rightCallback;
    private View divider;
    private LinearLayout contentLayout;
    private Context context;
    private Button leftButton;
    private Button rightButton;
    private LeftClickListener leftClickListener;
    private RightClickListener rightClickListener;

    /**
     * A null or empty title hides the title view, and empty right text hides the right button and
     * the divider. A null left text falls back to the built-in label.
     */
    public CustomDialog(Context context, CharSequence title, String content, String leftText, String rightText, ButtonCallback leftCallback, ButtonCallback rightCallback) {
        this(context);

        setTitle(title);
        setContentText(content);

        setLeftButton(leftText, leftCallback);
        setRightButton(rightText, rightCallback);
    }

    public CustomDialog(Context context) {
        super(context, StyleIds.customdialog);
        this.context = context;
        // This is Dialog's layout-id overload, not the View override below. The override needs
        // contentLayout, which stays null until initViews runs.
        setContentView(LayoutIds.common_dialog);

        initViews();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // The width is 85% of the screen, truncated: a 1080-pixel-wide display gives 918. The
        // height wraps the content.
        getWindow().setLayout((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    private void initViews() {
        titleView = ((TextView) findViewById(ViewIds.tv_title));
        contentView = ((TextView) findViewById(ViewIds.tv_content));
        leftButton = ((Button) findViewById(ViewIds.btn_left));
        rightButton = ((Button) findViewById(ViewIds.btn_right));
        divider = findViewById(ViewIds.line);
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        contentLayout = ((LinearLayout) findViewById(ViewIds.llt_content));
    }

    /**
     * Forces the left button visible and changes only its text; the stored callback stays as it
     * was.
     */
    public void setLeftText(String msg) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(msg);
    }

    /**
     * Each branch dismisses after both hooks have run, even when neither hook is set.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.btn_left) {
            if (leftCallback != null) {
                leftCallback.onCallback();
            }
            if (leftClickListener != null) {
                leftClickListener.onLeftClick();
            }
            dismiss();
        } else if (id == ViewIds.btn_right) {
            if (rightCallback != null) {
                rightCallback.onCallback();
            }
            if (rightClickListener != null) {
                rightClickListener.onRightClick();
            }
            dismiss();
        }
    }

    public interface ButtonCallback {
        void onCallback();
    }

    /**
     * Replaces everything inside the content area with v, while the title and buttons stay.
     * Calling it before initViews would fail, because contentLayout is still null.
     */
    public void setContentView(View v) {
        this.contentLayout.removeAllViews();
        this.contentLayout.addView(v);
    }

    public void setTitle(CharSequence title) {
        setTitleText(title, 0);
    }

    public void show() {
        // With no visible title, the message gets a minimum height of 50 dp, converted to pixels
        // for this context.
        if (titleView.getVisibility() != View.VISIBLE) {
            contentView.setMinHeight(FirstOpenChecker.dp(context, 50));
        }
        super.show();
    }

    public void setRightButton(String text, ButtonCallback callback) {
        setRightButton(text, 0, callback);

    }

    public void setRightButton(String text, int id, ButtonCallback callback) {
        // On empty text only the views are hidden; the stored callback is left as it was.
        if (TextUtils.isEmpty(text)) {
            divider.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(text);
            // id is a colour resource, and 0 keeps the current text colour; the same rule holds in
            // the other setters.
            if (id != 0) {
                rightButton.setTextColor(context.getResources().getColor(id));
            }
            rightCallback = callback;
        }
    }

    public void setTitleText(CharSequence title, int id) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        // The colour is applied even while the title is hidden.
        if (id != 0) {
            titleView.setTextColor(context.getResources().getColor(id));
        }
    }

    public void setContentText(String content) {
        setContentText(content, 0);
    }

    public void setContentText(String content, int id) {
        if (content == null) {
            content = "";
        }

        this.contentView.setText(content);

        if (id != 0) {
            contentView.setTextColor(context.getResources().getColor(id));
        }
    }

    public void setLeftButton(String text, ButtonCallback callback) {
        setLeftButton(text, 0, callback);
    }

    public void setLeftButton(String text, int id, ButtonCallback callback) {
        // Only null gets the default label. An empty string is set as it is, and this setter never
        // changes visibility.
        if (text == null) {
            text = "取消";
        }

        leftButton.setText(text);

        if (id != 0) {
            leftButton.setTextColor(context.getResources().getColor(id));
        }

        leftCallback = callback;
    }

    /**
     * Edits the existing LinearLayout.LayoutParams in place, so contentView's parent must be a
     * LinearLayout or the cast throws. The new gravity shows at the next layout pass.
     */
    public void setContentGravity(int gravity) {
        ((LinearLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
    }

    public interface LeftClickListener {
        public void onLeftClick();
    }

    public interface RightClickListener {
        public void onRightClick();
    }

    public void setOnLeftClickListener(LeftClickListener listener) {
        leftClickListener = listener;
    }
}
