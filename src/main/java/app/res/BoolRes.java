/*
 * Maps ten names to fixed int identifiers numbered consecutively from 2130903040 to 2130903049
 * with no gaps. The last is a blank final set in the static block, so unlike the other nine it is
 * not a compile-time constant.
 */
package app.res;

public final class BoolRes {
    public static final int abc_action_bar_embed_tabs = 2130903040;
    public static final int abc_allow_stacked_button_bar = 2130903041;
    public static final int abc_config_actionMenuItemAllCaps = 2130903042;
    public static final int abc_config_closeDialogWhenTouchOutside = 2130903043;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2130903044;
    public static final int default_circle_indicator_centered = 2130903045;
    public static final int default_circle_indicator_snap = 2130903046;
    public static final int default_line_indicator_centered = 2130903047;
    public static final int default_title_indicator_selected_bold = 2130903048;
    public static final int default_underline_indicator_fades;

    static {
        default_underline_indicator_fades = 2130903049;
    }
}
