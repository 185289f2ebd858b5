package app.res;

public final class LayoutIds {

    /**
     * The first 26 fields run one apart, from 2131296256 to 2131296281. Changing any
     * constant-initialized value here does not reach callers that were already compiled until they
     * are rebuilt.
     */
    public static final int abc_action_bar_title_item = 2131296256;
    public static final int abc_action_bar_up_container = 2131296257;
    public static final int abc_action_bar_view_list_nav_layout = 2131296258;
    public static final int abc_action_menu_item_layout = 2131296259;
    public static final int abc_action_menu_layout = 2131296260;
    public static final int abc_action_mode_bar = 2131296261;
    public static final int abc_action_mode_close_item_material = 2131296262;
    public static final int abc_activity_chooser_view = 2131296263;
    public static final int abc_activity_chooser_view_list_item = 2131296264;
    public static final int abc_alert_dialog_button_bar_material = 2131296265;
    public static final int abc_alert_dialog_material = 2131296266;
    public static final int abc_dialog_title_material = 2131296267;
    public static final int abc_expanded_menu_layout = 2131296268;
    public static final int abc_list_menu_item_checkbox = 2131296269;
    public static final int abc_list_menu_item_icon = 2131296270;
    public static final int abc_list_menu_item_layout = 2131296271;
    public static final int abc_list_menu_item_radio = 2131296272;
    public static final int abc_popup_menu_header_item_layout = 2131296273;
    public static final int abc_popup_menu_item_layout = 2131296274;
    public static final int abc_screen_content_include = 2131296275;
    public static final int abc_screen_simple = 2131296276;
    public static final int abc_screen_simple_overlay_action_mode = 2131296277;
    public static final int abc_screen_toolbar = 2131296278;
    public static final int abc_search_dropdown_item_icons_2line = 2131296279;
    public static final int abc_search_view = 2131296280;
    public static final int abc_select_dialog_material = 2131296281;
    /**
     * This field and the next are blank finals that get 2131296333 and 2131296336 in the static
     * block. Leaving either one unassigned there, or assigning it twice, stops compilation.
     */
    public static final int base_container;
    public static final int common_dialog;
    /**
     * Keeps its literal value 2131296338, which falls between common_dialog's 2131296336 and
     * dialog_grid's 2131296343, matching its place in declaration order.
     */
    public static final int custom_board = 2131296338;
    /**
     * These three are assigned the consecutive values 2131296343, 2131296344 and 2131296345 in the
     * static block.
     */
    public static final int dialog_grid;
    public static final int dialog_list;
    public static final int dialog_view;
    /**
     * Gets 2131296389 in the static block, one below normal_empty's 2131296390. From there the
     * notification fields continue one apart up to 2131296405.
     */
    public static final int no_data;
    public static final int normal_empty = 2131296390;
    public static final int notification_action = 2131296391;
    public static final int notification_action_tombstone = 2131296392;
    public static final int notification_media_action = 2131296393;
    public static final int notification_media_cancel_action = 2131296394;
    public static final int notification_template_big_media = 2131296395;
    public static final int notification_template_big_media_custom = 2131296396;
    public static final int notification_template_big_media_narrow = 2131296397;
    public static final int notification_template_big_media_narrow_custom = 2131296398;
    public static final int notification_template_custom_big = 2131296399;
    public static final int notification_template_icon_group = 2131296400;
    public static final int notification_template_lines_media = 2131296401;
    public static final int notification_template_media = 2131296402;
    public static final int notification_template_media_custom = 2131296403;
    public static final int notification_template_part_chronometer = 2131296404;
    public static final int notification_template_part_time = 2131296405;
    /**
     * This field and the next are assigned 2131296406 and 2131296407 in the static block, directly
     * after 2131296405. No field in this class holds 2131296408.
     */
    public static final int pull_to_refresh_header_horizontal;
    public static final int pull_to_refresh_header_vertical;
    public static final int select_dialog_item_material = 2131296409;
    public static final int select_dialog_multichoice_material = 2131296410;
    public static final int select_dialog_singlechoice_material = 2131296411;
    public static final int solarbao_listview_layout = 2131296412;
    public static final int solarbao_listview_pinner_layout = 2131296413;
    public static final int support_simple_spinner_dropdown_item = 2131296414;
    public static final int umeng_bak_at_list = 2131296415;
    public static final int umeng_bak_at_list_item = 2131296416;
    public static final int umeng_bak_platform_item_simple = 2131296417;
    public static final int umeng_bak_platform_selector_dialog = 2131296418;
    public static final int umeng_socialize_at_item = 2131296419;
    public static final int umeng_socialize_at_overlay = 2131296420;
    public static final int umeng_socialize_at_view = 2131296421;
    public static final int umeng_socialize_base_alert_dialog = 2131296422;
    public static final int umeng_socialize_base_alert_dialog_button = 2131296423;
    public static final int umeng_socialize_bind_select_dialog = 2131296424;
    public static final int umeng_socialize_composer_header = 2131296425;
    public static final int umeng_socialize_failed_load_page = 2131296426;
    public static final int umeng_socialize_full_alert_dialog = 2131296427;
    public static final int umeng_socialize_full_alert_dialog_item = 2131296428;
    public static final int umeng_socialize_full_curtain = 2131296429;
    public static final int umeng_socialize_oauth_dialog = 2131296430;
    public static final int umeng_socialize_post_share = 2131296431;
    public static final int umeng_socialize_shareboard_item = 2131296432;
    public static final int umeng_socialize_simple_spinner_item = 2131296433;
    public static final int umeng_socialize_titile_bar = 2131296434;

    /**
     * After the previous field's 2131296434, the next value used is 2131296440, so no field here
     * holds 2131296435 through 2131296439.
     */
    public static final int view_switch_tab = 2131296440;

    static {
        // Runs once, when the class is initialized. Every blank final declared above must be
        // assigned exactly once in this block. The order of assignments inside it does not change
        // any value.
        base_container = 2131296333;
        common_dialog = 2131296336;
        dialog_grid = 2131296343;
        dialog_list = 2131296344;
        dialog_view = 2131296345;
        no_data = 2131296389;
        pull_to_refresh_header_horizontal = 2131296406;
        pull_to_refresh_header_vertical = 2131296407;
    }
}
