/*
 * Copies two style resource ids from the generated R class into constants that other code can
 * reference.
 */
package app.res;

import cn.feezu.exiangxing.R;

/**
 * Holds style resource ids.
 */
public final class StyleIds {

    public static final int customdialog = R.style.customdialog;
    public static final int Theme_Trans_NoTitleBar_Fullscreen = R.style.Theme_Trans_NoTitleBar_Fullscreen;
}
