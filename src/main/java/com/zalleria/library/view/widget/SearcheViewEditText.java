/*
 * An auto-complete search field that swaps between a left search icon and a right clear icon
 * depending on focus and content, and reports these changes to an optional OnContentListener. The
 * view registers itself as its own TextWatcher, so every text change, including its own setText
 * calls, passes through onTextChanged, which can also force a fixed suffix set by setOnCaseNumber.
 * Releasing a touch over the right icon area clears the text, and losing focus runs the optional
 * EditTextContentValidator.
 */
package com.zalleria.library.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import app.res.DrawableRes;

public class SearcheViewEditText extends AutoCompleteTextView implements
        TextWatcher {
    /**
     * 看到的水平像素拉伸为5.
     */
    private static final int X_REVISE_PIXS = 5;
    /**
     * rightDrawable is the clear icon shown while focused with content; searchDrawable is the left
     * icon shown in every other state.
     */
    private Drawable rightDrawable, searchDrawable;

    private EditTextContentValidator contentValidator;
    /**
     * 输入内容末尾需要保持的后缀字符
     */
    private String strNumber;
    /**
     * 右侧图片的宽度，用于检测点击位置
     **/
    private int dRightSideLength;
    private OnContentListener onContentLisnter;

    public SearcheViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        addTextChangedListener(this);
        /**
         * 得到需要显示的右侧DrawableRes图片
         */
        rightDrawable = getResources().getDrawable(
                DrawableRes.icon_cancel);
        // 左侧搜索图片
        searchDrawable = getResources().getDrawable(
                DrawableRes.icon_search1);
        // Runs before any listener can be set, so here it only applies the search icon.
        disClosDrawable();

        // Read once from the clear icon and used by onTouchEvent to size the tap area at the right
        // edge.
        dRightSideLength = rightDrawable.getIntrinsicWidth();
        // 焦点变化事件
        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(getText().toString())) {
                        // 当前有焦点，有内容，内容在展示
                        if (onContentLisnter != null) {
                            onContentLisnter.showContent(getText().toString());
                        }
                        showCloseDrawable();
                    } else {
                        // 当前有焦点，没有内容
                        disClosDrawable();
                    }

                } else {
                    // 失去焦点
                    disClosDrawable();
                    //检测下编辑框填写内容的正确性
                    if (contentValidator != null) {
                        // Validation runs only when focus is lost, after the icon reset and the
                        // clearContent notification.
                        if (contentValidator.validate(SearcheViewEditText.this, getText().toString())) {
                            contentValidator.onValidateRight(SearcheViewEditText.this);
                        } else {
                            contentValidator.onValidateError(SearcheViewEditText.this);
                        }
                    }

                }

            }
        });
    }


    /**
     * Replaces all four compound drawables with the search icon on the left, which also removes
     * the right clear icon.
     */
    public void disClosDrawable() {
        setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, null,
                null);
        if (onContentLisnter != null) {
            // 通知清除内容
            onContentLisnter.clearContent();
        }

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 当EditText没有获取焦点时,return
        if (!hasFocus()) {
            // Text set while unfocused leaves the icons and the listener unchanged.
            return;
        }
        // Trimmed, so text made only of whitespace counts as empty.
        String inputStr = s.toString().trim();
        if (!TextUtils.isEmpty(inputStr) && !TextUtils.isEmpty(strNumber)) {
            // The end of the text is compared with the whole of strNumber, so suffixes of any
            // length are handled.
            String strLast = String.valueOf(inputStr.charAt(inputStr.length() - 1));
            if (!TextUtils.isEmpty(strLast) && !inputStr.endsWith(strNumber)) {
                // Example with strNumber "#" and input "a#b": this gives "a#b#", the replace
                // removes every "#" to give "ab", and one "#" is appended to give "ab#". The
                // setText call re-enters onTextChanged, which now finds the suffix in place and
                // makes no further change.
                String strWithSuffix = inputStr + strNumber;
                if (strWithSuffix.contains(strNumber)) {
                    String strWithoutSuffix = strWithSuffix.replace(strNumber, "");
                    String strWithOneSuffix = strWithoutSuffix + strNumber;
                    setText(strWithOneSuffix);
                    // Moves the cursor past the appended suffix so that typing continues at the
                    // end.
                    setSelection(strWithOneSuffix.length());
                }
            }
        }
        if (!TextUtils.isEmpty(inputStr)) {
            if (onContentLisnter != null) {
                // 只要输入框中有数据,就会显示
                onContentLisnter.showContent(inputStr);
            }
            showCloseDrawable();
        } else {
            disClosDrawable();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (hasFocus() && rightDrawable != null) {
                int x = (int) event.getX();
                event.getY();
                // 点击落在右侧清除图片区域时清空内容
                if (x >= (getWidth() - (this.dRightSideLength + getPaddingRight()
                        + X_REVISE_PIXS))
                        && x <= (getWidth() - (getPaddingRight() - X_REVISE_PIXS))) {

                    // Re-enters onTextChanged with empty text, which restores the search icon and
                    // calls clearContent.
                    setText("");
                    // Turns the release into a cancel before it reaches super.onTouchEvent below.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            } else {

                return super.onTouchEvent(event);
            }
        }

        return super.onTouchEvent(event);
    }

    public void setContentValidator(EditTextContentValidator validator) {
        this.contentValidator = validator;
    }

    /**
     * 设置内容接口
     */
    public interface OnContentListener {
        void showContent(String content);

        void clearContent();
    }

    public interface EditTextContentValidator {
        boolean validate(SearcheViewEditText searcheViewEditText, String content);

        void onValidateRight(SearcheViewEditText editText);

        void onValidateError(SearcheViewEditText editText);
    }

    /**
     * Passing null or an empty string turns off the suffix handling in onTextChanged.
     */
    public void setOnCaseNumber(String strNumber) {
        this.strNumber = strNumber;
    }

    public void setOnContentLisnter(OnContentListener onContentLisnter) {
        this.onContentLisnter = onContentLisnter;
    }

    /**
     * Shows only the clear icon on the right, which also hides the left search icon.
     */
    public void showCloseDrawable() {
        setCompoundDrawablesWithIntrinsicBounds(null, null,
                rightDrawable, null);
    }

}
