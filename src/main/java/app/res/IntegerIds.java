/*
 * Maps names to int identifiers held as static final fields, with values that rise in declaration
 * order from 2131230720 to 2131230729, a range that no other class in this package uses.
 */
package app.res;

public final class IntegerIds {

    public static final int abc_config_activityDefaultDur = 2131230720;
    public static final int abc_config_activityShortDur = 2131230721;

    public static final int animation_default_duration = 2131230722;

    public static final int cancel_button_image_alpha = 2131230723;
    public static final int default_circle_indicator_orientation = 2131230724;
    public static final int default_title_indicator_footer_indicator_style = 2131230725;
    public static final int default_title_indicator_line_position = 2131230726;

    /**
     * These two are blank finals set in the static block, so they fill 2131230727–2131230728 but
     * are not compile-time constants and cannot serve as switch case labels.
     */
    public static final int default_underline_indicator_fade_delay;
    public static final int default_underline_indicator_fade_length;
    public static final int status_bar_notification_info_maxnum = 2131230729;

    static {
        default_underline_indicator_fade_delay = 2131230727;
        default_underline_indicator_fade_length = 2131230728;
    }
}
