package cn.solvavan.app;

import cn.feezu.exiangxing.R;

/**
 * Attribute arrays of the app's own views, as obtainStyledAttributes takes them.
 */
public final class Styleables {

    /**
     * sourceHeight, hint, textColor, textSize, icon, inputType, maxLength, showArrow, showIcon,
     * singleLine, sourceWidth: ChangableEditText reads them by these indexes.
     */
    public static final int[] ChangableEditText = R.styleable.ChangableEditText;

    private Styleables() {
    }
}
