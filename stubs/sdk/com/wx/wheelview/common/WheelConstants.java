// Stand-in for the wheel view library's com.wx.wheelview.common.WheelConstants (com.wx.wheelview
// is served by no registry): the skin colours that the skin drawables in app.wheel.skin fall back to.
package com.wx.wheelview.common;

public class WheelConstants {

    /** Background of the Common skin when the style sets none. */
    public static final int WHEEL_SKIN_COMMON_BG = 0xFFEEEEEE;
    /** Divider lines of the Holo skin when the style sets none. */
    public static final int WHEEL_SKIN_HOLO_BORDER_COLOR = 0xFFB0B0B0;
    /** The Common skin's band behind the selected row. */
    public static final int WHEEL_SKIN_COMMON_COLOR = 0xFFF8F8F8;
    /** The lines at the edges of the Common skin's band. */
    public static final int WHEEL_SKIN_COMMON_DIVIDER_COLOR = 0xFFC8C8C8;
    /** The Common skin's side borders. */
    public static final int WHEEL_SKIN_COMMON_BORDER_COLOR = 0xFFD8D8D8;
}
