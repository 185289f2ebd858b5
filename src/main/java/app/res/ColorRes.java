/*
 * Maps color names to fixed int identifiers held in public static final fields, with no methods or
 * mutable state. Three fields are blank finals assigned in the closing static initializer, which
 * makes them run-time reads for callers. Every other field is a compile-time constant that Java
 * copies into the code that uses it. Values rise strictly down the class, in the order the names
 * sort as strings, and leave gaps where numbers are unused here.
 */
package app.res;

public final class ColorRes {
    public static final int abc_background_cache_hint_selector_material_dark = 2130968576;
    public static final int abc_background_cache_hint_selector_material_light = 2130968577;
    public static final int abc_btn_colored_borderless_text_material = 2130968578;
    public static final int abc_color_highlight_material = 2130968579;
    public static final int abc_hint_foreground_material_dark = 2130968580;
    public static final int abc_hint_foreground_material_light = 2130968581;
    public static final int abc_input_method_navigation_guard = 2130968582;
    public static final int abc_primary_text_disable_only_material_dark = 2130968583;
    public static final int abc_primary_text_disable_only_material_light = 2130968584;
    public static final int abc_primary_text_material_dark = 2130968585;
    public static final int abc_primary_text_material_light = 2130968586;
    /**
     * abc_search_url_text sorts before its _normal, _pressed and _selected variants because a name
     * that is a prefix of another sorts first, so the four take 2130968587 through 2130968590 in
     * that order.
     */
    public static final int abc_search_url_text = 2130968587;
    public static final int abc_search_url_text_normal = 2130968588;
    public static final int abc_search_url_text_pressed = 2130968589;
    public static final int abc_search_url_text_selected = 2130968590;
    public static final int abc_secondary_text_material_dark = 2130968591;
    public static final int abc_secondary_text_material_light = 2130968592;
    public static final int abc_tint_btn_checkable = 2130968593;
    public static final int abc_tint_default = 2130968594;
    public static final int abc_tint_edittext = 2130968595;
    public static final int abc_tint_seek_thumb = 2130968596;
    public static final int abc_tint_spinner = 2130968597;
    public static final int abc_tint_switch_thumb = 2130968598;
    public static final int abc_tint_switch_track = 2130968599;
    public static final int accent_material_dark = 2130968600;
    public static final int accent_material_light = 2130968601;
    public static final int background_floating_material_dark = 2130968602;
    public static final int background_floating_material_light = 2130968603;
    /**
     * 2130968604 is skipped: background_floating_material_light holds 2130968603 and this field
     * 2130968605, so no field in the class holds the number between them.
     */
    public static final int background_material_dark = 2130968605;
    public static final int background_material_light = 2130968606;
    public static final int background_tab_pressed = 2130968607;
    /**
     * Four numbers, 2130968608 to 2130968611, lie unused between background_tab_pressed
     * (2130968607) and this entry.
     */
    public static final int black_overlay = 2130968612;
    public static final int bright_foreground_disabled_material_dark = 2130968613;
    public static final int bright_foreground_disabled_material_light = 2130968614;
    public static final int bright_foreground_inverse_material_dark = 2130968615;
    public static final int bright_foreground_inverse_material_light = 2130968616;
    public static final int bright_foreground_material_dark = 2130968617;
    public static final int bright_foreground_material_light = 2130968618;
    public static final int button_material_dark = 2130968619;
    public static final int button_material_light = 2130968620;
    public static final int card_shadow = 2130968622;
    /**
     * card_shadow at 2130968622 is followed by a jump of seven to 2130968629 here. The circle,
     * line and title indicator entries then run consecutively to 2130968636.
     */
    public static final int default_circle_indicator_fill_color = 2130968629;
    public static final int default_circle_indicator_page_color = 2130968630;
    public static final int default_circle_indicator_stroke_color = 2130968631;
    public static final int default_line_indicator_selected_color = 2130968632;
    public static final int default_line_indicator_unselected_color = 2130968633;
    public static final int default_title_indicator_footer_color = 2130968634;
    public static final int default_title_indicator_selected_color = 2130968635;
    public static final int default_title_indicator_text_color = 2130968636;
    /**
     * Blank final whose value, 2130968637, comes from the static block. It continues the run
     * ending at default_title_indicator_text_color (2130968636), but unlike those neighbours it
     * cannot be used as a switch case label or annotation value.
     */
    public static final int default_underline_indicator_selected_color;
    public static final int dim_foreground_disabled_material_dark = 2130968639;
    public static final int dim_foreground_disabled_material_light = 2130968640;
    public static final int dim_foreground_material_dark = 2130968641;
    public static final int dim_foreground_material_light = 2130968642;
    public static final int foreground_material_dark = 2130968643;
    public static final int foreground_material_light = 2130968644;
    public static final int gray2 = 2130968647;
    public static final int highlighted_text_material_dark = 2130968652;
    public static final int highlighted_text_material_light = 2130968653;
    public static final int material_blue_grey_800 = 2130968659;
    public static final int material_blue_grey_900 = 2130968660;
    public static final int material_blue_grey_950 = 2130968661;
    public static final int material_deep_teal_200 = 2130968662;
    public static final int material_deep_teal_500 = 2130968663;
    public static final int material_grey_100 = 2130968664;
    public static final int material_grey_300 = 2130968665;
    /**
     * Takes 2130968666, after material_grey_300 (2130968665) and before material_grey_600
     * (2130968667). The names compare character by character and '5' sorts between '3' and '6', so
     * the order follows string comparison, not the numeric shade.
     */
    public static final int material_grey_50 = 2130968666;
    public static final int material_grey_600 = 2130968667;
    public static final int material_grey_800 = 2130968668;
    public static final int material_grey_850 = 2130968669;
    public static final int material_grey_900 = 2130968670;
    /**
     * Blank final set to 2130968672 in the static block, leaving 2130968671 unused between
     * material_grey_900 (2130968670) and here.
     */
    public static final int note_gray;
    public static final int notification_action_color_filter = 2130968673;
    public static final int notification_icon_bg_color = 2130968674;
    public static final int notification_material_background_media_default_color = 2130968675;
    public static final int orange1 = 2130968676;
    public static final int primary_dark_material_dark = 2130968677;
    public static final int primary_dark_material_light = 2130968678;
    public static final int primary_material_dark = 2130968679;
    public static final int primary_material_light = 2130968680;
    public static final int primary_text_default_material_dark = 2130968681;
    public static final int primary_text_default_material_light = 2130968682;
    public static final int primary_text_disabled_material_dark = 2130968683;
    public static final int primary_text_disabled_material_light = 2130968684;
    public static final int red = 2130968685;
    public static final int ripple_material_dark = 2130968686;
    public static final int ripple_material_light = 2130968687;
    public static final int secondary_text_default_material_dark = 2130968688;
    public static final int secondary_text_default_material_light = 2130968689;
    public static final int secondary_text_disabled_material_dark = 2130968690;
    public static final int secondary_text_disabled_material_light = 2130968691;
    /**
     * 2130968692 is skipped between secondary_text_disabled_material_light (2130968691) and this
     * entry.
     */
    public static final int switch_thumb_disabled_material_dark = 2130968693;
    public static final int switch_thumb_disabled_material_light = 2130968694;
    public static final int switch_thumb_material_dark = 2130968695;
    public static final int switch_thumb_material_light = 2130968696;
    public static final int switch_thumb_normal_material_dark = 2130968697;
    public static final int switch_thumb_normal_material_light = 2130968698;
    /**
     * text_black_1 (2130968699), text_gray (2130968701) and text_light_gray (2130968705) are not
     * consecutive, and the numbers between them have no field here.
     */
    public static final int text_black_1 = 2130968699;
    public static final int text_gray = 2130968701;
    public static final int text_light_gray = 2130968705;
    public static final int title_bar = 2130968707;
    public static final int umeng_socialize_color_group = 2130968711;
    public static final int umeng_socialize_comments_bg = 2130968712;
    public static final int umeng_socialize_divider = 2130968713;
    public static final int umeng_socialize_edit_bg = 2130968714;
    public static final int umeng_socialize_grid_divider_line = 2130968715;
    public static final int umeng_socialize_list_item_bgcolor = 2130968716;
    public static final int umeng_socialize_list_item_textcolor = 2130968717;
    public static final int umeng_socialize_text_friends_list = 2130968718;
    public static final int umeng_socialize_text_share_content = 2130968719;
    public static final int umeng_socialize_text_time = 2130968720;
    public static final int umeng_socialize_text_title = 2130968721;
    public static final int umeng_socialize_text_ucenter = 2130968722;
    public static final int umeng_socialize_ucenter_bg = 2130968723;
    public static final int vpi__dark_theme = 2130968725;
    /**
     * Blank final holding 2130968726, one below wheel_timebtn_pre. The pair stays adjacent even
     * though only the second is a compile-time constant.
     */
    public static final int wheel_timebtn_nor;
    public static final int wheel_timebtn_pre = 2130968727;
    public static final int white = 2130968728;
    public static final int white_overlay = 2130968730;

    static {
        default_underline_indicator_selected_color = 2130968637;
        note_gray = 2130968672;
        wheel_timebtn_nor = 2130968726;
    }
}
