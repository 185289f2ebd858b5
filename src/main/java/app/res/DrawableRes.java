/*
 * Maps drawable names to fixed int identifiers in public static final fields; nothing here
 * computes or changes state, so callers just read a field. Values rise strictly from 2131099648 at
 * the top to 2131100019 at the bottom, in the order the names sort as strings. As a result no
 * identifier repeats, and an entry's position is fixed by its name. Twelve fields are blank finals
 * assigned in the closing static block, which makes them run-time reads rather than compile-time
 * constants. The rest are copied into callers when those are compiled.
 */
package app.res;

public final class DrawableRes {
    /**
     * The first value in the class. From here the abc_ entries run without a break through
     * abc_vector_test at 2131099730, eighty-three numbers in all.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131099648;
    public static final int abc_action_bar_item_background_material = 2131099649;
    public static final int abc_btn_borderless_material = 2131099650;
    public static final int abc_btn_check_material = 2131099651;
    /**
     * The _000 and _015 frames take consecutive numbers, 2131099652 and 2131099653, because the
     * names differ only in the final digits and '0' sorts before '1'.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131099652;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131099653;
    public static final int abc_btn_colored_material = 2131099654;
    public static final int abc_btn_default_mtrl_shape = 2131099655;
    public static final int abc_btn_radio_material = 2131099656;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131099657;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131099658;
    /**
     * Sorting is by characters, not by the number inside the name: _00001 precedes _00012 because
     * '0' sorts before '1' at the fourth digit.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099659;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099660;
    public static final int abc_cab_background_internal_bg = 2131099661;
    public static final int abc_cab_background_top_material = 2131099662;
    public static final int abc_cab_background_top_mtrl_alpha = 2131099663;
    public static final int abc_control_background_material = 2131099664;
    public static final int abc_dialog_material_background = 2131099665;
    public static final int abc_edit_text_material = 2131099666;
    public static final int abc_ic_ab_back_material = 2131099667;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131099668;
    public static final int abc_ic_clear_material = 2131099669;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099670;
    public static final int abc_ic_go_search_api_material = 2131099671;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099672;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131099673;
    public static final int abc_ic_menu_overflow_material = 2131099674;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099675;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099676;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131099677;
    public static final int abc_ic_search_api_material = 2131099678;
    /**
     * The three full-star sizes come first, 2131099679 to 2131099681, then the half-star sizes,
     * 2131099682 to 2131099684. Where the names diverge, 'b' in black sorts before 'h' in half.
     */
    public static final int abc_ic_star_black_16dp = 2131099679;
    public static final int abc_ic_star_black_36dp = 2131099680;
    public static final int abc_ic_star_black_48dp = 2131099681;
    public static final int abc_ic_star_half_black_16dp = 2131099682;
    public static final int abc_ic_star_half_black_36dp = 2131099683;
    public static final int abc_ic_star_half_black_48dp = 2131099684;
    public static final int abc_ic_voice_search_api_material = 2131099685;
    public static final int abc_item_background_holo_dark = 2131099686;
    public static final int abc_item_background_holo_light = 2131099687;
    public static final int abc_list_divider_mtrl_alpha = 2131099688;
    public static final int abc_list_focused_holo = 2131099689;
    public static final int abc_list_longpressed_holo = 2131099690;
    public static final int abc_list_pressed_holo_dark = 2131099691;
    public static final int abc_list_pressed_holo_light = 2131099692;
    public static final int abc_list_selector_background_transition_holo_dark = 2131099693;
    public static final int abc_list_selector_background_transition_holo_light = 2131099694;
    public static final int abc_list_selector_disabled_holo_dark = 2131099695;
    public static final int abc_list_selector_disabled_holo_light = 2131099696;
    public static final int abc_list_selector_holo_dark = 2131099697;
    public static final int abc_list_selector_holo_light = 2131099698;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099699;
    public static final int abc_popup_background_mtrl_mult = 2131099700;
    public static final int abc_ratingbar_indicator_material = 2131099701;
    public static final int abc_ratingbar_material = 2131099702;
    public static final int abc_ratingbar_small_material = 2131099703;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131099704;
    /**
     * abc_scrubber_control_off_mtrl_alpha (2131099704) sorts before these two because 'o' precedes
     * 't' in to_pressed, and _000 then _005 take 2131099705 and 2131099706.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099705;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099706;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131099707;
    public static final int abc_scrubber_track_mtrl_alpha = 2131099708;
    public static final int abc_seekbar_thumb_material = 2131099709;
    public static final int abc_seekbar_tick_mark_material = 2131099710;
    public static final int abc_seekbar_track_material = 2131099711;
    public static final int abc_spinner_mtrl_am_alpha = 2131099712;
    public static final int abc_spinner_textfield_background_material = 2131099713;
    public static final int abc_switch_thumb_material = 2131099714;
    public static final int abc_switch_track_mtrl_alpha = 2131099715;
    public static final int abc_tab_indicator_material = 2131099716;
    public static final int abc_tab_indicator_mtrl_alpha = 2131099717;
    public static final int abc_text_cursor_material = 2131099718;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131099719;
    public static final int abc_text_select_handle_left_mtrl_light = 2131099720;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131099721;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131099722;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131099723;
    public static final int abc_text_select_handle_right_mtrl_light = 2131099724;
    public static final int abc_textfield_activated_mtrl_alpha = 2131099725;
    public static final int abc_textfield_default_mtrl_alpha = 2131099726;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131099727;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131099728;
    public static final int abc_textfield_search_material = 2131099729;
    public static final int abc_vector_test = 2131099730;
    /**
     * Blank final assigned 2131099731 in the static block, directly after abc_vector_test
     * (2131099730). Because it is not a compile-time constant, it cannot appear as a switch case
     * label.
     */
    public static final int above_shadow;
    /**
     * Gets 2131099733, so 2131099732 belongs to no field in this class.
     */
    public static final int background_tab;
    public static final int below_shadow;
    /**
     * The six btn_ selector entries hold 2131099760, 2131099761, 2131099763, 2131099766,
     * 2131099768 and 2131099771. The jump from below_shadow (2131099734) to here leaves
     * twenty-five numbers unused, and the numbers skipped within the group also have no field.
     */
    public static final int btn_qq_bg_selector = 2131099760;
    public static final int btn_qzone_bg_selector = 2131099761;
    public static final int btn_sina_bg_selector = 2131099763;
    public static final int btn_tx_bg_selector = 2131099766;
    public static final int btn_wechat_selector = 2131099768;
    public static final int btn_wxcircle_bg_selector = 2131099771;
    /**
     * common_dialog_bg at 2131099780 and custom_tab_indicator_divider at 2131099786 are separated
     * by five unused numbers.
     */
    public static final int common_dialog_bg = 2131099780;
    public static final int custom_tab_indicator_divider = 2131099786;
    /**
     * Assigned 2131099787 in the static block. Because 'f' sorts before 'r', it precedes
     * default_ptr_rotate at 2131099788.
     */
    public static final int default_ptr_flip;
    public static final int default_ptr_rotate = 2131099788;
    /**
     * icon_cancel (2131099821) and icon_clear_normal (2131099831) are ten apart, and the nine
     * numbers between them have no field here.
     */
    public static final int icon_cancel;
    public static final int icon_clear_normal = 2131099831;
    public static final int icon_clear_pressed = 2131099832;
    public static final int icon_gray_arrow_right = 2131099843;
    /**
     * The pull icons take three consecutive numbers, 2131099879 to 2131099881. The middle one,
     * icon_pull_rotate, is a blank final, so a switch over these identifiers could use the outer
     * two as case labels but not the middle one.
     */
    public static final int icon_pull_refreshing = 2131099879;
    public static final int icon_pull_rotate;
    public static final int icon_pull_success = 2131099881;
    /**
     * icon_search (2131099886) comes before icon_search1 (2131099887) because a name that is a
     * prefix of another sorts first.
     */
    public static final int icon_search = 2131099886;
    public static final int icon_search1;
    /**
     * All three indicator entries are blank finals holding the consecutive values 2131099897,
     * 2131099898 and 2131099899 from the static block. Since none is a constant, callers read them
     * from this class at run time.
     */
    public static final int indicator_arrow;
    public static final int indicator_bg_bottom;
    public static final int indicator_bg_top;
    /**
     * From here the notification entries and progress_bg run without gaps from 2131099906 to
     * 2131099918, thirteen values.
     */
    public static final int notification_action_background = 2131099906;
    public static final int notification_bg = 2131099907;
    public static final int notification_bg_low = 2131099908;
    public static final int notification_bg_low_normal = 2131099909;
    public static final int notification_bg_low_pressed = 2131099910;
    public static final int notification_bg_normal = 2131099911;
    public static final int notification_bg_normal_pressed = 2131099912;
    public static final int notification_icon_background = 2131099913;
    public static final int notification_template_icon_bg = 2131099914;
    public static final int notification_template_icon_low_bg = 2131099915;
    public static final int notification_tile_bg = 2131099916;
    public static final int notify_panel_notification_icon_bg = 2131099917;
    public static final int progress_bg = 2131099918;
    /**
     * Blank final at 2131099924, followed by selector_tabtext at 2131099925, since 'e' sorts
     * before 't'.
     */
    public static final int selector_edit_clear;
    public static final int selector_tabtext = 2131099925;
    /**
     * From here seventy-eight entries run without a single gap, 2131099931 through 2131100008, so
     * each sits exactly one above the entry before it.
     */
    public static final int umeng_socialize_action_back = 2131099931;
    public static final int umeng_socialize_action_back_normal = 2131099932;
    public static final int umeng_socialize_action_back_selected = 2131099933;
    public static final int umeng_socialize_at_button = 2131099934;
    public static final int umeng_socialize_at_normal = 2131099935;
    public static final int umeng_socialize_at_selected = 2131099936;
    public static final int umeng_socialize_bind_bg = 2131099937;
    public static final int umeng_socialize_button_blue = 2131099938;
    public static final int umeng_socialize_button_grey = 2131099939;
    public static final int umeng_socialize_button_grey_blue = 2131099940;
    public static final int umeng_socialize_button_login = 2131099941;
    public static final int umeng_socialize_button_login_normal = 2131099942;
    public static final int umeng_socialize_button_login_pressed = 2131099943;
    public static final int umeng_socialize_button_red = 2131099944;
    public static final int umeng_socialize_button_red_blue = 2131099945;
    public static final int umeng_socialize_button_white = 2131099946;
    public static final int umeng_socialize_button_white_blue = 2131099947;
    public static final int umeng_socialize_default_avatar = 2131099948;
    public static final int umeng_socialize_douban_off = 2131099949;
    public static final int umeng_socialize_douban_on = 2131099950;
    public static final int umeng_socialize_facebook = 2131099951;
    public static final int umeng_socialize_fetch_image = 2131099952;
    public static final int umeng_socialize_follow_check = 2131099953;
    public static final int umeng_socialize_follow_off = 2131099954;
    public static final int umeng_socialize_follow_on = 2131099955;
    public static final int umeng_socialize_google = 2131099956;
    public static final int umeng_socialize_light_bar_bg = 2131099957;
    public static final int umeng_socialize_light_bar_bg_pad = 2131099958;
    public static final int umeng_socialize_location_ic = 2131099959;
    public static final int umeng_socialize_location_off = 2131099960;
    public static final int umeng_socialize_location_on = 2131099961;
    public static final int umeng_socialize_nav_bar_bg = 2131099962;
    public static final int umeng_socialize_nav_bar_bg_pad = 2131099963;
    public static final int umeng_socialize_oauth_check = 2131099964;
    public static final int umeng_socialize_oauth_check_off = 2131099965;
    public static final int umeng_socialize_oauth_check_on = 2131099966;
    public static final int umeng_socialize_qq_off = 2131099967;
    public static final int umeng_socialize_qq_on = 2131099968;
    public static final int umeng_socialize_qzone_off = 2131099969;
    public static final int umeng_socialize_qzone_on = 2131099970;
    public static final int umeng_socialize_refersh = 2131099971;
    public static final int umeng_socialize_renren_off = 2131099972;
    public static final int umeng_socialize_renren_on = 2131099973;
    public static final int umeng_socialize_search_icon = 2131099974;
    public static final int umeng_socialize_shape_solid_black = 2131099975;
    public static final int umeng_socialize_shape_solid_grey = 2131099976;
    public static final int umeng_socialize_share_music = 2131099977;
    public static final int umeng_socialize_share_pic = 2131099978;
    public static final int umeng_socialize_share_to_button = 2131099979;
    public static final int umeng_socialize_share_transparent_corner = 2131099980;
    public static final int umeng_socialize_share_video = 2131099981;
    public static final int umeng_socialize_shareboard_item_background = 2131099982;
    public static final int umeng_socialize_sidebar_normal = 2131099983;
    public static final int umeng_socialize_sidebar_selected = 2131099984;
    public static final int umeng_socialize_sidebar_selector = 2131099985;
    public static final int umeng_socialize_sina_off = 2131099986;
    public static final int umeng_socialize_sina_on = 2131099987;
    public static final int umeng_socialize_title_back_bt = 2131099988;
    public static final int umeng_socialize_title_back_bt_normal = 2131099989;
    public static final int umeng_socialize_title_back_bt_selected = 2131099990;
    public static final int umeng_socialize_title_right_bt = 2131099991;
    public static final int umeng_socialize_title_right_bt_normal = 2131099992;
    public static final int umeng_socialize_title_right_bt_selected = 2131099993;
    public static final int umeng_socialize_title_tab_button_left = 2131099994;
    public static final int umeng_socialize_title_tab_button_right = 2131099995;
    public static final int umeng_socialize_title_tab_left_normal = 2131099996;
    public static final int umeng_socialize_title_tab_left_pressed = 2131099997;
    public static final int umeng_socialize_title_tab_right_normal = 2131099998;
    public static final int umeng_socialize_title_tab_right_pressed = 2131099999;
    /**
     * The run crosses from 2131099999 to 2131100000 at this entry. The values are ordinary ints
     * far below Integer.MAX_VALUE (2147483647), so the ascent continues without overflow.
     */
    public static final int umeng_socialize_twitter = 2131100000;
    public static final int umeng_socialize_tx_off = 2131100001;
    public static final int umeng_socialize_tx_on = 2131100002;
    public static final int umeng_socialize_wechat = 2131100003;
    public static final int umeng_socialize_wechat_gray = 2131100004;
    public static final int umeng_socialize_window_shadow_pad = 2131100005;
    public static final int umeng_socialize_wxcircle = 2131100006;
    public static final int umeng_socialize_wxcircle_gray = 2131100007;
    public static final int umeng_socialize_x_button = 2131100008;
    /**
     * The seven vpi__ tab entries fill 2131100009 to 2131100015, continuing directly from the
     * entry before.
     */
    public static final int vpi__tab_indicator = 2131100009;
    public static final int vpi__tab_selected_focused_holo = 2131100010;
    public static final int vpi__tab_selected_holo = 2131100011;
    public static final int vpi__tab_selected_pressed_holo = 2131100012;
    public static final int vpi__tab_unselected_focused_holo = 2131100013;
    public static final int vpi__tab_unselected_holo = 2131100014;
    public static final int vpi__tab_unselected_pressed_holo = 2131100015;
    /**
     * The last four values, 2131100016 to 2131100019, are consecutive. wheel_val precedes
     * wheel_val_holo because it is a prefix of it, and that final entry is set in the static
     * block.
     */
    public static final int wheel_bg = 2131100016;
    public static final int wheel_timebtn = 2131100017;
    public static final int wheel_val = 2131100018;
    public static final int wheel_val_holo;

    static {
        above_shadow = 2131099731;
        background_tab = 2131099733;
        below_shadow = 2131099734;
        default_ptr_flip = 2131099787;
        icon_cancel = 2131099821;
        icon_pull_rotate = 2131099880;
        icon_search1 = 2131099887;
        indicator_arrow = 2131099897;
        indicator_bg_bottom = 2131099898;
        indicator_bg_top = 2131099899;
        selector_edit_clear = 2131099924;
        wheel_val_holo = 2131100019;
    }
}
