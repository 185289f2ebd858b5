/*
 * Maps names to int identifiers held as static final fields, all distinct, rising in declaration
 * order from 2131165184 to 2131165855. This range lies below those of the other classes in this
 * package, so a value can be matched to its class by range alone. A first block of fields has
 * constant initializers, and callers compiled against them carry copies. A second block of blank
 * finals is assigned in the static block and read at runtime. Their numbers slot into gaps of the
 * first block, so sorting all fields by value interleaves the two groups. Several names differ
 * only by case or underscore and still map to different numbers.
 */
package app.res;

public final class ViewIds {

    /**
     * Numbering starts at 2131165184. Gaps such as 2131165195, between action_divider and
     * action_image, are numbers that no field here holds.
     */
    public static final int action0 = 2131165184;
    public static final int action_bar = 2131165185;
    public static final int action_bar_activity_content = 2131165186;
    public static final int action_bar_container = 2131165187;
    public static final int action_bar_root = 2131165188;
    public static final int action_bar_spinner = 2131165189;
    public static final int action_bar_subtitle = 2131165190;
    public static final int action_bar_title = 2131165191;
    public static final int action_container = 2131165192;
    public static final int action_context_bar = 2131165193;
    public static final int action_divider = 2131165194;
    public static final int action_image = 2131165196;
    public static final int action_menu_divider = 2131165197;
    public static final int action_menu_presenter = 2131165198;
    public static final int action_mode_bar = 2131165199;
    public static final int action_mode_bar_stub = 2131165200;
    public static final int action_mode_close_button = 2131165201;
    /**
     * Jumps to 2131165205, after action_mode_close_button's 2131165201, so no field in this class
     * holds 2131165202 through 2131165204.
     */
    public static final int action_text = 2131165205;
    public static final int actions = 2131165206;
    public static final int activity_chooser_view_content = 2131165207;
    public static final int add = 2131165208;
    public static final int alertTitle = 2131165209;
    public static final int always = 2131165210;
    public static final int anchored = 2131165211;
    public static final int beginning = 2131165213;
    public static final int bottom = 2131165216;
    /**
     * Holds 2131165219. The static-block fields btn_left (2131165223) and btn_right (2131165235)
     * fall numerically between this and buttonPanel's 2131165242, although they are declared far
     * below.
     */
    public static final int btn_cancel = 2131165219;
    public static final int buttonPanel = 2131165242;
    public static final int cancel_action = 2131165243;
    public static final int centerBottom = 2131165244;
    public static final int centerTop = 2131165245;
    public static final int checkbox = 2131165247;
    public static final int chronometer = 2131165248;
    public static final int collapseActionView = 2131165251;
    public static final int collapsed = 2131165252;
    /**
     * Holds 2131165255, one below the blank final content_container, which gets 2131165256. The
     * two names are separate identifiers, not aliases.
     */
    public static final int contentPanel = 2131165255;
    public static final int custom = 2131165260;
    public static final int customPanel = 2131165261;
    public static final int decor_content_parent = 2131165262;
    public static final int default_activity_button = 2131165263;
    public static final int disableHome = 2131165264;
    public static final int edit_query = 2131165267;
    public static final int empty_view = 2131165268;
    public static final int end = 2131165269;
    public static final int end_padder = 2131165270;
    public static final int expand_activities_button = 2131165309;
    public static final int expanded = 2131165310;
    public static final int expanded_menu = 2131165311;
    /**
     * Holds 2131165324, while header_container is assigned 2131165325 in the static block.
     * footer_container's 2131165319 lies just below both.
     */
    public static final int header = 2131165324;
    public static final int hidden = 2131165327;
    public static final int home = 2131165328;
    public static final int homeAsUp = 2131165329;
    public static final int icon = 2131165330;
    public static final int icon_group = 2131165331;
    public static final int ifRoom = 2131165332;
    public static final int image = 2131165333;
    public static final int info = 2131165337;
    public static final int item_touch_helper_previous_elevation = 2131165339;
    public static final int leftBottom = 2131165389;
    public static final int leftTop = 2131165390;
    /**
     * The blank final line gets 2131165391, one below this 2131165392. line3 follows at
     * 2131165393, so the three names map to three consecutive numbers.
     */
    public static final int line1 = 2131165392;
    public static final int line3 = 2131165393;
    /**
     * Four list-named fields hold different numbers: list 2131165402 (static block), this
     * 2131165403, listView 2131165404 and list_view 2131165407. Similar names here never share a
     * value.
     */
    public static final int listMode = 2131165403;
    public static final int listView = 2131165404;
    public static final int list_item = 2131165405;
    public static final int list_view = 2131165407;
    /**
     * Holds 2131165446. The blank final llt_content takes 2131165447, between this and
     * llt_platform's 2131165448.
     */
    public static final int llt_btn = 2131165446;
    public static final int llt_platform = 2131165448;
    public static final int media_actions = 2131165465;
    public static final int middle = 2131165466;
    public static final int multiply = 2131165467;
    public static final int never = 2131165474;
    public static final int none = 2131165476;
    public static final int normal = 2131165477;
    public static final int notification_background = 2131165478;
    public static final int notification_main_column = 2131165479;
    public static final int notification_main_column_container = 2131165480;
    public static final int oval = 2131165484;
    public static final int parentPanel = 2131165485;
    /**
     * pull_success_image and five more pull_to_refresh fields get 2131165499 through 2131165504 in
     * the static block. They land between progress_horizontal's 2131165494 and the next value
     * declared above, 2131165509.
     */
    public static final int pb_empty_loading = 2131165487;
    public static final int progress_bar_parent = 2131165492;
    public static final int progress_circular = 2131165493;
    public static final int progress_horizontal = 2131165494;
    public static final int qq = 2131165509;
    public static final int qzone = 2131165511;
    public static final int rBtn_switch_tab_left = 2131165512;
    public static final int rBtn_switch_tab_right = 2131165513;
    public static final int radio = 2131165514;
    public static final int radio_group = 2131165515;
    public static final int rect = 2131165523;
    public static final int rightBottom = 2131165531;
    public static final int rightTop = 2131165532;
    public static final int right_icon = 2131165533;
    public static final int right_side = 2131165534;
    public static final int screen = 2131165579;
    public static final int scrollIndicatorDown = 2131165580;
    public static final int scrollIndicatorUp = 2131165581;
    /**
     * Holds 2131165582, while the lowercase scrollview gets 2131165584 in the static block.
     * Swapping one name for the other yields a different id.
     */
    public static final int scrollView = 2131165582;
    public static final int search_badge = 2131165585;
    public static final int search_bar = 2131165586;
    public static final int search_button = 2131165587;
    public static final int search_close_btn = 2131165588;
    public static final int search_edit_frame = 2131165589;
    public static final int search_go_btn = 2131165590;
    public static final int search_mag_icon = 2131165592;
    public static final int search_plate = 2131165593;
    public static final int search_src_text = 2131165594;
    public static final int search_text = 2131165595;
    public static final int search_voice_btn = 2131165596;
    public static final int section = 2131165597;
    public static final int select_dialog_listview = 2131165598;
    public static final int share_text = 2131165599;
    public static final int share_text_content = 2131165600;
    public static final int shortcut = 2131165601;
    public static final int showCustom = 2131165602;
    public static final int showHome = 2131165603;
    public static final int showTitle = 2131165604;
    public static final int sina = 2131165605;
    public static final int slideBar = 2131165606;
    public static final int spacer = 2131165608;
    public static final int split_action_bar = 2131165609;
    public static final int src_atop = 2131165610;
    public static final int src_in = 2131165611;
    public static final int src_over = 2131165612;
    public static final int status_bar_latest_event_content = 2131165613;
    public static final int submenuarrow = 2131165614;
    public static final int submit_area = 2131165615;
    public static final int swipmenulistview = 2131165617;
    public static final int tabMode = 2131165620;
    public static final int text = 2131165621;
    public static final int text2 = 2131165622;
    public static final int textSpacerNoButtons = 2131165623;
    public static final int time = 2131165624;
    public static final int title = 2131165625;
    public static final int title_template = 2131165626;
    public static final int top = 2131165629;
    public static final int topPanel = 2131165630;
    /**
     * Holds 2131165701. The blank finals tv_content (2131165676), tv_title (2131165768) and
     * tv_nodata (2131165730) are spread across the numbers on either side of it.
     */
    public static final int tv_empty_text = 2131165701;
    public static final int tx_wechat = 2131165780;
    /**
     * Starts a run of 60 consecutive values, 2131165781 through 2131165840. The run ends on the
     * field just before up, and each field in it adds one to the last.
     */
    public static final int umeng_socialize_alert_body = 2131165781;
    public static final int umeng_socialize_alert_button = 2131165782;
    public static final int umeng_socialize_alert_footer = 2131165783;
    public static final int umeng_socialize_avatar_imv = 2131165784;
    public static final int umeng_socialize_bind_cancel = 2131165785;
    public static final int umeng_socialize_bind_douban = 2131165786;
    public static final int umeng_socialize_bind_no_tip = 2131165787;
    public static final int umeng_socialize_bind_qzone = 2131165788;
    public static final int umeng_socialize_bind_renren = 2131165789;
    public static final int umeng_socialize_bind_sina = 2131165790;
    public static final int umeng_socialize_bind_tel = 2131165791;
    public static final int umeng_socialize_first_area = 2131165792;
    public static final int umeng_socialize_first_area_title = 2131165793;
    public static final int umeng_socialize_follow = 2131165794;
    public static final int umeng_socialize_follow_check = 2131165795;
    public static final int umeng_socialize_follow_layout = 2131165796;
    public static final int umeng_socialize_full_alert_dialog_divider = 2131165797;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131165798;
    public static final int umeng_socialize_full_alert_dialog_item_status = 2131165799;
    public static final int umeng_socialize_full_alert_dialog_item_text = 2131165800;
    public static final int umeng_socialize_line_serach = 2131165801;
    public static final int umeng_socialize_list_fds = 2131165802;
    public static final int umeng_socialize_list_fds_root = 2131165803;
    public static final int umeng_socialize_list_progress = 2131165804;
    public static final int umeng_socialize_list_recently_fds_root = 2131165805;
    public static final int umeng_socialize_location_ic = 2131165806;
    public static final int umeng_socialize_location_progressbar = 2131165807;
    public static final int umeng_socialize_platforms_lv = 2131165808;
    public static final int umeng_socialize_platforms_lv_second = 2131165809;
    public static final int umeng_socialize_progress = 2131165810;
    public static final int umeng_socialize_second_area = 2131165811;
    public static final int umeng_socialize_second_area_title = 2131165812;
    public static final int umeng_socialize_share_at = 2131165813;
    public static final int umeng_socialize_share_bottom_area = 2131165814;
    public static final int umeng_socialize_share_edittext = 2131165815;
    public static final int umeng_socialize_share_info = 2131165816;
    public static final int umeng_socialize_share_location = 2131165817;
    public static final int umeng_socialize_share_previewImg = 2131165818;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131165819;
    public static final int umeng_socialize_share_previewImg_remove = 2131165820;
    public static final int umeng_socialize_share_root = 2131165821;
    public static final int umeng_socialize_share_titlebar = 2131165822;
    public static final int umeng_socialize_share_word_num = 2131165823;
    public static final int umeng_socialize_shareboard_image = 2131165824;
    public static final int umeng_socialize_shareboard_pltform_name = 2131165825;
    public static final int umeng_socialize_spinner_img = 2131165826;
    public static final int umeng_socialize_spinner_txt = 2131165827;
    public static final int umeng_socialize_switcher = 2131165828;
    public static final int umeng_socialize_text_view = 2131165829;
    public static final int umeng_socialize_tipinfo = 2131165830;
    public static final int umeng_socialize_title = 2131165831;
    public static final int umeng_socialize_title_bar_leftBt = 2131165832;
    public static final int umeng_socialize_title_bar_middleTv = 2131165833;
    public static final int umeng_socialize_title_bar_middle_tab = 2131165834;
    public static final int umeng_socialize_title_bar_rightBt = 2131165835;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131165836;
    public static final int umeng_socialize_title_middle_left = 2131165837;
    public static final int umeng_socialize_title_middle_right = 2131165838;
    public static final int umeng_socialize_titlebar = 2131165839;
    public static final int umeng_xp_ScrollView = 2131165840;
    public static final int up = 2131165841;
    public static final int useLogo = 2131165842;
    /**
     * Holds 2131165845. The blank final view_container takes 2131165846, the next number up.
     */
    public static final int view_bg = 2131165845;
    /**
     * Holds 2131165849, while the lowercase webview is assigned 2131165850 and wechat_circle holds
     * 2131165851. The two webView spellings name distinct identifiers.
     */
    public static final int webView = 2131165849;
    public static final int wechat_circle = 2131165851;
    public static final int withText = 2131165853;
    public static final int wrap_content = 2131165855;


    /**
     * These 24 blank finals have no initializer. Each must be assigned exactly once in the static
     * block below, or the class does not compile. Because they are not constant expressions, they
     * cannot serve as case labels.
     */
    public static final int btn_left;
    public static final int btn_right;
    public static final int content_container;
    public static final int fl_inner;
    public static final int footer_container;
    public static final int gridview;
    public static final int header_container;
    public static final int iv_nodata;
    public static final int line;
    public static final int list;
    public static final int llt_content;
    public static final int outmost_container;
    public static final int pull_success_image;
    public static final int pull_to_refresh_image;
    public static final int pull_to_refresh_progress;
    public static final int pull_to_refresh_sub_text;
    public static final int pull_to_refresh_text;
    public static final int pull_to_refreshing_image;
    public static final int scrollview;
    public static final int tv_content;
    public static final int tv_nodata;
    public static final int tv_title;
    public static final int view_container;
    public static final int webview;

    static {
        // Assigns the blank finals in declaration order, each value higher than the one before,
        // from 2131165223 to 2131165850. Each value fills a number left unused by the
        // constant-initialized fields above, so no value in the class repeats.
        btn_left = 2131165223;
        btn_right = 2131165235;
        content_container = 2131165256;
        fl_inner = 2131165317;
        footer_container = 2131165319;
        gridview = 2131165321;
        header_container = 2131165325;
        iv_nodata = 2131165365;
        line = 2131165391;
        list = 2131165402;
        llt_content = 2131165447;
        outmost_container = 2131165483;
        pull_success_image = 2131165499;
        pull_to_refresh_image = 2131165500;
        pull_to_refresh_progress = 2131165501;
        pull_to_refresh_sub_text = 2131165502;
        pull_to_refresh_text = 2131165503;
        pull_to_refreshing_image = 2131165504;
        scrollview = 2131165584;
        tv_content = 2131165676;
        tv_nodata = 2131165730;
        tv_title = 2131165768;
        view_container = 2131165846;
        // The last assignment puts webview at 2131165850, one above webView's 2131165849.
        webview = 2131165850;
    }

}
