/*
 * Inflates a layout with a password EditText and an eye ImageView into this LinearLayout. Each tap
 * on the eye flips the visible flag, switches the field's input type between plain and masked
 * password text, and swaps the eye image to match. The visible flag starts false, so the first tap
 * shows the password.
 */
package cn.solvavan.app.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.feezu.exiangxing.R;

/**
 * A password field with an eye icon that shows or hides the password.
 */
public class PwdVisibleLayout extends LinearLayout implements View.OnClickListener {
    private final EditText pwdView;
    private final ImageView eyeView;
    /**
     * This follows what the last onClick set; it is not read back from the EditText's input type.
     */
    private boolean visible;

    public PwdVisibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_pwd_visible, this);
        pwdView = (EditText) findViewById(R.id.et_pwd_visible);
        eyeView = (ImageView) findViewById(R.id.iv_pwd_visible);
        eyeView.setOnClickListener(this);
    }

    public String getPwd() {
        return pwdView.getText().toString();
    }

    @Override
    public void onClick(View v) {
        visible = !visible;
        pwdView.setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // After the input type is replaced, the cursor is put back after the last character, for
        // example at 8 for an 8-character password.
        pwdView.setSelection(pwdView.length());
        eyeView.setImageResource(visible ? R.drawable.icon_pwd_visible : R.drawable.icon_pwd_hidden);
    }
}
