/*
 * Maps names to int identifiers held as static final fields, with values that rise in declaration
 * order from 2131492864 to 2131493020, above the ranges of the other classes in this package. The
 * numbers come in runs that go up by one, broken by gaps that no field here holds. Six fields are
 * blank finals assigned in the static block. The rest are compile-time constants whose values are
 * copied into callers when those callers are compiled. The class holds no logic; it only supplies
 * numbers to look up text by.
 */
package app.res;

public final class StringIds {

    /**
     * The first 31 fields run one apart, from 2131492864 to the 2131492894 of
     * abc_toolbar_collapse_description. No field here holds 2131492895 through 2131492898.
     */
    public static final int abc_action_bar_home_description = 2131492864;
    public static final int abc_action_bar_home_description_format = 2131492865;
    public static final int abc_action_bar_home_subtitle_description_format = 2131492866;
    public static final int abc_action_bar_up_description = 2131492867;
    public static final int abc_action_menu_overflow_description = 2131492868;
    public static final int abc_action_mode_done = 2131492869;
    public static final int abc_activity_chooser_view_see_all = 2131492870;
    public static final int abc_activitychooserview_choose_application = 2131492871;
    public static final int abc_capital_off = 2131492872;
    public static final int abc_capital_on = 2131492873;
    public static final int abc_font_family_body_1_material = 2131492874;
    public static final int abc_font_family_body_2_material = 2131492875;
    public static final int abc_font_family_button_material = 2131492876;
    public static final int abc_font_family_caption_material = 2131492877;
    public static final int abc_font_family_display_1_material = 2131492878;
    public static final int abc_font_family_display_2_material = 2131492879;
    public static final int abc_font_family_display_3_material = 2131492880;
    public static final int abc_font_family_display_4_material = 2131492881;
    public static final int abc_font_family_headline_material = 2131492882;
    public static final int abc_font_family_menu_material = 2131492883;
    public static final int abc_font_family_subhead_material = 2131492884;
    public static final int abc_font_family_title_material = 2131492885;
    public static final int abc_search_hint = 2131492886;
    public static final int abc_searchview_description_clear = 2131492887;
    public static final int abc_searchview_description_query = 2131492888;
    public static final int abc_searchview_description_search = 2131492889;
    public static final int abc_searchview_description_submit = 2131492890;
    public static final int abc_searchview_description_voice = 2131492891;
    public static final int abc_shareactionprovider_share_with = 2131492892;
    public static final int abc_shareactionprovider_share_with_application = 2131492893;
    public static final int abc_toolbar_collapse_description = 2131492894;
    /**
     * Jumps to 2131492899, and loading then jumps to 2131492923. Numbers between these two have no
     * field in this class.
     */
    public static final int app_name = 2131492899;
    public static final int loading = 2131492923;
    /**
     * This field and the next hold 2131492932 and 2131492933. The blank finals that follow
     * continue directly from there.
     */
    public static final int pull_to_load_pull_label = 2131492932;
    public static final int pull_to_load_release_label = 2131492933;

    /**
     * These three and the three below are blank finals. Their static-block values, 2131492934
     * through 2131492939, fill exactly the space between 2131492933 and
     * pull_to_refresh_tap_label's 2131492940.
     */
    public static final int pull_to_refresh_from_bottom_pull_label;
    public static final int pull_to_refresh_from_bottom_refreshing_label;
    public static final int pull_to_refresh_from_bottom_release_label;

    /**
     * These take 2131492937, 2131492938 and 2131492939. They are not constant expressions, so each
     * read goes to the class at runtime, which first triggers its initialization if that has not
     * happened yet.
     */
    public static final int pull_to_refresh_pull_label;
    public static final int pull_to_refresh_refreshing_label;
    public static final int pull_to_refresh_release_label;

    /**
     * Unlike the six fields above, this one has a constant initializer. It can therefore be used
     * as a case label or annotation value, which they cannot.
     */
    public static final int pull_to_refresh_tap_label = 2131492940;
    /**
     * The values jump here to 2131492949 and then to 2131492956, leaving numbers between them that
     * no field in this class uses.
     */
    public static final int search_menu_title = 2131492949;
    public static final int status_bar_notification_info_overflow = 2131492956;

    /** Strings for umeng */
    public static final int umeng_example_home_btn_plus = 2131492966;
    /**
     * Starts right after the 2131492966 above, and each following field adds one, ending at
     * 2131493020 on the last field. That makes 54 consecutive values, and a new field must take a
     * number that no field here already holds.
     */
    public static final int umeng_socialize_back = 2131492967;
    public static final int umeng_socialize_cancel_btn_str = 2131492968;
    public static final int umeng_socialize_comment = 2131492969;
    public static final int umeng_socialize_comment_detail = 2131492970;
    public static final int umeng_socialize_content_hint = 2131492971;
    public static final int umeng_socialize_friends = 2131492972;
    public static final int umeng_socialize_img_des = 2131492973;
    public static final int umeng_socialize_login = 2131492974;
    public static final int umeng_socialize_login_qq = 2131492975;
    public static final int umeng_socialize_msg_hor = 2131492976;
    public static final int umeng_socialize_msg_min = 2131492977;
    public static final int umeng_socialize_msg_sec = 2131492978;
    public static final int umeng_socialize_near_At = 2131492979;
    public static final int umeng_socialize_network_break_alert = 2131492980;
    public static final int umeng_socialize_send = 2131492981;
    public static final int umeng_socialize_send_btn_str = 2131492982;
    public static final int umeng_socialize_share = 2131492983;
    public static final int umeng_socialize_share_content = 2131492984;
    public static final int umeng_socialize_text_add_custom_platform = 2131492985;
    public static final int umeng_socialize_text_authorize = 2131492986;
    public static final int umeng_socialize_text_choose_account = 2131492987;
    public static final int umeng_socialize_text_comment_hint = 2131492988;
    public static final int umeng_socialize_text_douban_key = 2131492989;
    public static final int umeng_socialize_text_friend_list = 2131492990;
    public static final int umeng_socialize_text_loading_message = 2131492991;
    public static final int umeng_socialize_text_login_fail = 2131492992;
    public static final int umeng_socialize_text_qq_key = 2131492993;
    public static final int umeng_socialize_text_qq_zone_key = 2131492994;
    public static final int umeng_socialize_text_renren_key = 2131492995;
    public static final int umeng_socialize_text_sina_key = 2131492996;
    public static final int umeng_socialize_text_tencent_key = 2131492997;
    public static final int umeng_socialize_text_tencent_no_connection = 2131492998;
    public static final int umeng_socialize_text_tencent_no_install = 2131492999;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131493000;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131493001;
    public static final int umeng_socialize_text_ucenter = 2131493002;
    public static final int umeng_socialize_text_unauthorize = 2131493003;
    public static final int umeng_socialize_text_visitor = 2131493004;
    public static final int umeng_socialize_text_waitting = 2131493005;
    public static final int umeng_socialize_text_waitting_message = 2131493006;
    public static final int umeng_socialize_text_waitting_qq = 2131493007;
    public static final int umeng_socialize_text_waitting_qzone = 2131493008;
    public static final int umeng_socialize_text_waitting_redirect = 2131493009;
    public static final int umeng_socialize_text_waitting_share = 2131493010;
    public static final int umeng_socialize_text_waitting_weixin = 2131493011;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131493012;
    public static final int umeng_socialize_text_waitting_yixin = 2131493013;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131493014;
    public static final int umeng_socialize_text_weixin_circle_key = 2131493015;
    public static final int umeng_socialize_text_weixin_key = 2131493016;
    public static final int umeng_socialize_tip_blacklist = 2131493017;
    public static final int umeng_socialize_tip_loginfailed = 2131493018;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131493019;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131493020;

    static {
        // The six blank finals are assigned here in declaration order, each one above the last:
        // 2131492934 through 2131492939. Any read from outside waits until this block has
        // finished, because class initialization completes first.
        pull_to_refresh_from_bottom_pull_label = 2131492934;
        pull_to_refresh_from_bottom_refreshing_label = 2131492935;
        pull_to_refresh_from_bottom_release_label = 2131492936;
        pull_to_refresh_pull_label = 2131492937;
        pull_to_refresh_refreshing_label = 2131492938;
        pull_to_refresh_release_label = 2131492939;
    }

}
