/*
 * A TextWatcher that caps an EditText at maxLength characters. After each edit it trims the excess
 * text, notifies the callback, rewrites the text and cursor, and shows the remaining count in an
 * optional counter view. The watcher detaches itself while it edits and reattaches afterwards, so
 * its own changes do not re-enter afterTextChanged. It must be attached to the same EditText
 * passed to the constructor, because it reads that field's selection and text.
 */
package commonlibrary.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class TextLengthLimiter implements TextWatcher {
    private EditText editText;//文本框
    private int maxLength;//最大长度
    private TextView counterView;//计数视图
    private int selectionStart;//起始位置
    private int selectionEnd;//结束位置
    private LimitCallback callback;//回调器
    /**
     * Passed unchanged to both callback methods. The constructor does not set it.
     */
    private Object tag;//标记
    private Context context;

    public TextLengthLimiter(Context context, EditText editText, TextView counterView, int maxLength, LimitCallback callback) {
        this.editText = editText;
        this.counterView = counterView;
        this.maxLength = maxLength;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Counts UTF-16 chars, so a character outside the Basic Multilingual Plane counts as 2.
     */
    private long countChars(CharSequence sequence) {
            return sequence.length();
    }

    private void updateCounter() {
        /**
         *设置当前的数值=总最大长度-已输入长度
         */
        if (counterView != null) {
            counterView.setText(String.valueOf(maxLength - getLength()));
        }
        // Shows a toast whenever the limit is reached, including when the text is exactly
        // maxLength long.
        if(maxLength - getLength()<=0) {
            ToastUtils.showToast(context, "不超过" + maxLength + "个字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The selection is captured before trimming so that deletions can be made relative to the
        // cursor.
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();
        /**
         * 移除监听器
         */
        editText.removeTextChangedListener(this);

        // Each pass removes text until the length fits. For example, with maxLength 5 and 'abcdef'
        // typed at the end (cursor at 6), the pass deletes index 5, leaving 'abcde' with the
        // cursor at 5.
        while (countChars(s.toString()) > maxLength) {
            /**
             * 删除多余字数
             */
            if (selectionStart <= 0) {
                // With the cursor at 0, everything past maxLength is cut in one step.
                s.delete(maxLength, s.length());
            } else {
                s.delete(selectionStart - 1, selectionEnd);
                /**
                 * 更新当前光标位置
                 */
                selectionStart--;
                selectionEnd--;
            }

            /**
             * 回调
             */
            if (callback != null) {
                // onOverflow fires once per deletion pass, before onChanged.
                callback.onOverflow(editText, tag);
            }
        }

        /**
         * 回调
         */
        if (callback != null) {
            // onChanged fires after every edit, whether or not text was trimmed.
            callback.onChanged(editText, tag);
        }
        /**
         * 重新设置文字
         */
        editText.setText(s);
        /**
         * 重新设置光标
         */
        editText.setSelection(selectionStart);
        /**
         * 重新设置监听器
         */
        editText.addTextChangedListener(this);
        /**
         * 更新计数器
         */
        updateCounter();
    }

    /**
     * 字符限制回调
     */
    public interface LimitCallback {
        public void onOverflow(EditText text, Object tag);

        public void onChanged(EditText text, Object tag);
    }

    /**
     * Reads the field's current text, so the value reflects trimming only after afterTextChanged
     * has run.
     */
    public long getLength() {
            return countChars(editText.getText().toString());
    }

}
