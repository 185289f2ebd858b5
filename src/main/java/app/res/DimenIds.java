/*
 * Maps names to int identifiers through public static final fields only, with no methods and no
 * instance state, so callers simply read values. Every value shares the 0x7f05 upper half. Values
 * rise in the string sort order of the field names, not in declaration order and not in the
 * numeric order of any suffix. Most fields are compile-time constants that the compiler copies
 * into each class that reads them. The three assigned in the static block at the end are instead
 * read from this class at run time, and reading one starts this class's initialization. Gaps in
 * the numbering are values no field here uses.
 */
package app.res;

/**
 * Final and built only from static fields, so nothing here needs or uses an instance. A new entry
 * keeps the numbering scheme only if its value matches where its name falls in string order and
 * equals no existing value. The gaps noted below list the values between 0x7f050000 and 0x7f0503c6
 * that no field uses; everything above 0x7f0503c6 is also unused here.
 */
public final class DimenIds {
  /**
   * Opens the abc_ run, which fills 0x7f050000 through 0x7f050047 with no gap: 72 names, each
   * exactly one above the name sorted just before it. Because the run is dense, there is no free
   * value inside it for another abc_ name that would sort into the middle.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f050000;

  /**
   * Sorts after content_inset_material because w follows m at the first differing character, so it
   * takes the next value, 0x7f050001. The same character-by-character comparison decides the order
   * of every neighbouring pair in this file.
   */
  public static final int abc_action_bar_content_inset_with_nav = 0x7f050001;

  public static final int abc_action_bar_default_height_material = 0x7f050002;

  /**
   * end sorts before start, so this default padding pair takes 0x7f050003 and 0x7f050004 in that
   * order. The overflow padding pair at 0x7f050007 and 0x7f050008 follows the same
   * end-before-start rule.
   */
  public static final int abc_action_bar_default_padding_end_material = 0x7f050003;

  public static final int abc_action_bar_default_padding_start_material = 0x7f050004;

  public static final int abc_action_bar_elevation_material = 0x7f050005;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f050006;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f050007;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f050008;

  public static final int abc_action_bar_progress_bar_size = 0x7f050009;

  /**
   * After 9 the values continue in hex letters. 0x7f05000a is offset 10 from the start of the run,
   * which makes this the eleventh abc_ name in sorted order.
   */
  public static final int abc_action_bar_stacked_max_height = 0x7f05000a;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7f05000b;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f05000c;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f05000d;

  /**
   * The three action button minimums take 0x7f05000e to 0x7f050010. min_height comes first because
   * h precedes w. After the shared min_width_ prefix, material comes before overflow because m
   * precedes o.
   */
  public static final int abc_action_button_min_height_material = 0x7f05000e;

  public static final int abc_action_button_min_width_material = 0x7f05000f;

  public static final int abc_action_button_min_width_overflow_material = 0x7f050010;

  public static final int abc_alert_dialog_button_bar_height = 0x7f050011;

  public static final int abc_button_inset_horizontal_material = 0x7f050012;

  public static final int abc_button_inset_vertical_material = 0x7f050013;

  public static final int abc_button_padding_horizontal_material = 0x7f050014;

  public static final int abc_button_padding_vertical_material = 0x7f050015;

  public static final int abc_cascading_menus_min_smallest_width = 0x7f050016;

  /**
   * The only mixed-case name in the file. Its place is settled before any capital letter is
   * compared: abc_ca sorts before abc_co, and config sorts before control because f precedes t.
   * The uppercase D therefore plays no part in its value, 0x7f050017.
   */
  public static final int abc_config_prefDialogWidth = 0x7f050017;

  public static final int abc_control_corner_material = 0x7f050018;

  public static final int abc_control_inset_material = 0x7f050019;

  public static final int abc_control_padding_material = 0x7f05001a;

  /**
   * height sorts before width, and major before minor, so the four fixed dialog sizes take
   * 0x7f05001b to 0x7f05001e. The min_width pair a few entries on repeats major then minor, at
   * 0x7f050020 and 0x7f050021.
   */
  public static final int abc_dialog_fixed_height_major = 0x7f05001b;

  public static final int abc_dialog_fixed_height_minor = 0x7f05001c;

  public static final int abc_dialog_fixed_width_major = 0x7f05001d;

  public static final int abc_dialog_fixed_width_minor = 0x7f05001e;

  public static final int abc_dialog_list_padding_vertical_material = 0x7f05001f;

  public static final int abc_dialog_min_width_major = 0x7f050020;

  public static final int abc_dialog_min_width_minor = 0x7f050021;

  public static final int abc_dialog_padding_material = 0x7f050022;

  public static final int abc_dialog_padding_top_material = 0x7f050023;

  /**
   * dark sorts before light, so this pair takes 0x7f050024 then 0x7f050025. The unprefixed
   * disabled_alpha pair further down follows the same rule, at 0x7f05005f and 0x7f050060.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f050024;

  public static final int abc_disabled_alpha_material_light = 0x7f050025;

  /**
   * The three dropdown item entries take 0x7f050026 to 0x7f050028. icon precedes text, and after
   * the shared text_padding_ prefix, left precedes right.
   */
  public static final int abc_dropdownitem_icon_width = 0x7f050026;

  public static final int abc_dropdownitem_text_padding_left = 0x7f050027;

  public static final int abc_dropdownitem_text_padding_right = 0x7f050028;

  public static final int abc_edit_text_inset_bottom_material = 0x7f050029;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f05002a;

  public static final int abc_edit_text_inset_top_material = 0x7f05002b;

  public static final int abc_floating_window_z = 0x7f05002c;

  public static final int abc_list_item_padding_horizontal_material = 0x7f05002d;

  public static final int abc_panel_menu_list_width = 0x7f05002e;

  public static final int abc_progress_bar_height_material = 0x7f05002f;

  public static final int abc_search_view_preferred_height = 0x7f050030;

  public static final int abc_search_view_preferred_width = 0x7f050031;

  public static final int abc_seekbar_track_background_height_material = 0x7f050032;

  public static final int abc_seekbar_track_progress_height_material = 0x7f050033;

  public static final int abc_select_dialog_padding_start_material = 0x7f050034;

  public static final int abc_switch_padding = 0x7f050035;

  /**
   * Opens the text_size block at 0x7f050036, which runs to the end of the abc_ run. body_1 and
   * body_2 are ordered by their digit, and display_1 to display_4 take 0x7f05003a to 0x7f05003d
   * the same way.
   */
  public static final int abc_text_size_body_1_material = 0x7f050036;

  public static final int abc_text_size_body_2_material = 0x7f050037;

  public static final int abc_text_size_button_material = 0x7f050038;

  public static final int abc_text_size_caption_material = 0x7f050039;

  public static final int abc_text_size_display_1_material = 0x7f05003a;

  public static final int abc_text_size_display_2_material = 0x7f05003b;

  public static final int abc_text_size_display_3_material = 0x7f05003c;

  public static final int abc_text_size_display_4_material = 0x7f05003d;

  public static final int abc_text_size_headline_material = 0x7f05003e;

  public static final int abc_text_size_large_material = 0x7f05003f;

  public static final int abc_text_size_medium_material = 0x7f050040;

  public static final int abc_text_size_menu_header_material = 0x7f050041;

  public static final int abc_text_size_menu_material = 0x7f050042;

  public static final int abc_text_size_small_material = 0x7f050043;

  /**
   * After the shared sub prefix, subhead sorts before subtitle because h precedes t, giving
   * 0x7f050044 and 0x7f050045.
   */
  public static final int abc_text_size_subhead_material = 0x7f050044;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7f050045;

  /**
   * A name that is a prefix of another sorts first. So title_material takes 0x7f050046, and
   * title_material_toolbar takes the next value, 0x7f050047, the last of the abc_ run.
   */
  public static final int abc_text_size_title_material = 0x7f050046;

  public static final int abc_text_size_title_material_toolbar = 0x7f050047;

  /**
   * The numbering jumps from 0x7f050047 to 0x7f05004d, so the five values 0x7f050048 to 0x7f05004c
   * belong to no field in this class. alphabet_size still sorts after every abc_ name because l
   * follows b.
   */
  public static final int alphabet_size = 0x7f05004d;

  /**
   * A blank final with no initializer. The static block at the end sets it to 0x7f050051, so it is
   * a plain static field and not a compile-time constant. Other classes fetch it when they run
   * instead of having the number copied in, and it cannot be used as a switch case label or an
   * annotation value. The three values 0x7f05004e to 0x7f050050 between alphabet_size and this
   * field are unused here.
   */
  public static final int default_center_margin;

  /**
   * Starts an unbroken run from 0x7f050052 to 0x7f050060. It covers the circle, line and title
   * indicator defaults and both disabled_alpha entries, in that order, because circle sorts before
   * line and line before title.
   */
  public static final int default_circle_indicator_radius = 0x7f050052;

  public static final int default_circle_indicator_stroke_width = 0x7f050053;

  /**
   * gap_width, line_width and stroke_width take 0x7f050054 to 0x7f050056 in the order g, l, s, one
   * past the two circle entries.
   */
  public static final int default_line_indicator_gap_width = 0x7f050054;

  public static final int default_line_indicator_line_width = 0x7f050055;

  public static final int default_line_indicator_stroke_width = 0x7f050056;

  /**
   * The eight title indicator entries fill 0x7f050057 to 0x7f05005e. Within the footer group,
   * footer_indicator_height precedes footer_indicator_underline_padding because h precedes u.
   * footer_line_height precedes footer_padding because l precedes p.
   */
  public static final int default_title_indicator_clip_padding = 0x7f050057;

  public static final int default_title_indicator_footer_indicator_height = 0x7f050058;

  public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f050059;

  public static final int default_title_indicator_footer_line_height = 0x7f05005a;

  public static final int default_title_indicator_footer_padding = 0x7f05005b;

  public static final int default_title_indicator_text_size = 0x7f05005c;

  public static final int default_title_indicator_title_padding = 0x7f05005d;

  public static final int default_title_indicator_top_padding = 0x7f05005e;

  /**
   * disabled sorts after default, so this pair follows the title indicator entries directly and
   * closes the run at 0x7f050060.
   */
  public static final int disabled_alpha_material_dark = 0x7f05005f;

  public static final int disabled_alpha_material_light = 0x7f050060;

  /**
   * After 0x7f050060 the numbering resumes at 0x7f05006c, leaving the eleven values 0x7f050061 to
   * 0x7f05006b unused here. The header, highlight and hint entries then fill 0x7f05006c to
   * 0x7f050074 without a gap.
   */
  public static final int header_footer_left_right_padding = 0x7f05006c;

  public static final int header_footer_top_bottom_padding = 0x7f05006d;

  /**
   * colored, dark and light take 0x7f05006e to 0x7f050070 in plain alphabetical order.
   */
  public static final int highlight_alpha_material_colored = 0x7f05006e;

  public static final int highlight_alpha_material_dark = 0x7f05006f;

  public static final int highlight_alpha_material_light = 0x7f050070;

  /**
   * hint_alpha sorts before hint_pressed because a precedes p. Both plain hint entries therefore
   * take 0x7f050071 and 0x7f050072 before the pressed pair at 0x7f050073 and 0x7f050074.
   */
  public static final int hint_alpha_material_dark = 0x7f050071;

  public static final int hint_alpha_material_light = 0x7f050072;

  public static final int hint_pressed_alpha_material_dark = 0x7f050073;

  public static final int hint_pressed_alpha_material_light = 0x7f050074;

  /**
   * 0x7f050075 is skipped. corner sorts before internal and right, so this entry gets the lowest
   * of the three indicator values, 0x7f050076.
   */
  public static final int indicator_corner_radius = 0x7f050076;

  /**
   * A blank final set to 0x7f050078 in the static block, so it is read at run time like
   * default_center_margin. It is declared before indicator_internal_padding yet has the higher
   * value. String order puts internal before right, and the numbering follows that order, not the
   * order of declaration.
   */
  public static final int indicator_right_padding;

  /**
   * A blank final set to 0x7f050077 in the static block. It is one below indicator_right_padding
   * because internal sorts before right. Like the other two blank finals, it cannot serve as a
   * constant expression in a switch case label.
   */
  public static final int indicator_internal_padding;

  /**
   * 0x7f050079 and 0x7f05007a are unused here. item_ sorts after indicator_ because t follows n,
   * and the three entries take 0x7f05007b to 0x7f05007d.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f05007b;

  /**
   * swipe_escape_max_velocity precedes swipe_escape_velocity because m precedes v, giving
   * 0x7f05007c and 0x7f05007d.
   */
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f05007c;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7f05007d;

  /**
   * The numbering jumps past the eight values 0x7f05007e to 0x7f050085. The 15 notification
   * entries then fill 0x7f050086 to 0x7f050094 with no gap.
   */
  public static final int notification_action_icon_size = 0x7f050086;

  public static final int notification_action_text_size = 0x7f050087;

  public static final int notification_big_circle_margin = 0x7f050088;

  public static final int notification_content_margin_start = 0x7f050089;

  /**
   * large_icon_height precedes large_icon_width because h precedes w, giving 0x7f05008a then
   * 0x7f05008b.
   */
  public static final int notification_large_icon_height = 0x7f05008a;

  public static final int notification_large_icon_width = 0x7f05008b;

  public static final int notification_main_column_padding_top = 0x7f05008c;

  public static final int notification_media_narrow_margin = 0x7f05008d;

  public static final int notification_right_icon_size = 0x7f05008e;

  public static final int notification_right_side_padding_top = 0x7f05008f;

  public static final int notification_small_icon_background_padding = 0x7f050090;

  public static final int notification_small_icon_size_as_large = 0x7f050091;

  public static final int notification_subtext_size = 0x7f050092;

  /**
   * top_pad is a prefix of top_pad_large_text, so it sorts first and takes 0x7f050093. The longer
   * name gets 0x7f050094, the end of the notification run.
   */
  public static final int notification_top_pad = 0x7f050093;

  public static final int notification_top_pad_large_text = 0x7f050094;

  /**
   * After 0x7f050094 the sixteen values 0x7f050095 to 0x7f0500a4 are unused here. This entry and
   * the next take 0x7f0500a5 and 0x7f0500a6, and the x run follows straight after.
   */
  public static final int umeng_socialize_pad_window_height = 0x7f0500a5;

  public static final int umeng_socialize_pad_window_width = 0x7f0500a6;

  /**
   * Begins the x run, which takes the 320 consecutive values 0x7f0500a7 to 0x7f0501e6. The numbers
   * follow the string order of the names, not their numeric suffix, so the value of xN cannot be
   * worked out as a fixed start plus N.
   */
  public static final int x1 = 0x7f0500a7;

  /**
   * x10 sorts right after x1, so it is 0x7f0500a8, not ten past x1.
   */
  public static final int x10 = 0x7f0500a8;

  /**
   * x100 to x109 take 0x7f0500a9 to 0x7f0500b2, because every x10-prefixed name sorts before x11.
   */
  public static final int x100 = 0x7f0500a9;

  public static final int x101 = 0x7f0500aa;

  public static final int x102 = 0x7f0500ab;

  public static final int x103 = 0x7f0500ac;

  public static final int x104 = 0x7f0500ad;

  public static final int x105 = 0x7f0500ae;

  public static final int x106 = 0x7f0500af;

  public static final int x107 = 0x7f0500b0;

  public static final int x108 = 0x7f0500b1;

  public static final int x109 = 0x7f0500b2;

  /**
   * Worked position: x10 at 0x7f0500a8, plus x100 to x109, fills eleven values, so x11 lands at
   * 0x7f0500b3. The same eleven-value spacing holds from x11 through x19.
   */
  public static final int x11 = 0x7f0500b3;

  public static final int x110 = 0x7f0500b4;

  public static final int x111 = 0x7f0500b5;

  public static final int x112 = 0x7f0500b6;

  public static final int x113 = 0x7f0500b7;

  public static final int x114 = 0x7f0500b8;

  public static final int x115 = 0x7f0500b9;

  public static final int x116 = 0x7f0500ba;

  public static final int x117 = 0x7f0500bb;

  public static final int x118 = 0x7f0500bc;

  public static final int x119 = 0x7f0500bd;

  /**
   * x12 is 0x7f0500be, eleven past x11, because x110 to x119 sit between them.
   */
  public static final int x12 = 0x7f0500be;

  public static final int x120 = 0x7f0500bf;

  public static final int x121 = 0x7f0500c0;

  public static final int x122 = 0x7f0500c1;

  public static final int x123 = 0x7f0500c2;

  public static final int x124 = 0x7f0500c3;

  public static final int x125 = 0x7f0500c4;

  public static final int x126 = 0x7f0500c5;

  public static final int x127 = 0x7f0500c6;

  public static final int x128 = 0x7f0500c7;

  public static final int x129 = 0x7f0500c8;

  public static final int x13 = 0x7f0500c9;

  public static final int x130 = 0x7f0500ca;

  public static final int x131 = 0x7f0500cb;

  public static final int x132 = 0x7f0500cc;

  public static final int x133 = 0x7f0500cd;

  public static final int x134 = 0x7f0500ce;

  public static final int x135 = 0x7f0500cf;

  public static final int x136 = 0x7f0500d0;

  public static final int x137 = 0x7f0500d1;

  public static final int x138 = 0x7f0500d2;

  public static final int x139 = 0x7f0500d3;

  public static final int x14 = 0x7f0500d4;

  public static final int x140 = 0x7f0500d5;

  public static final int x141 = 0x7f0500d6;

  public static final int x142 = 0x7f0500d7;

  public static final int x143 = 0x7f0500d8;

  public static final int x144 = 0x7f0500d9;

  public static final int x145 = 0x7f0500da;

  public static final int x146 = 0x7f0500db;

  public static final int x147 = 0x7f0500dc;

  public static final int x148 = 0x7f0500dd;

  public static final int x149 = 0x7f0500de;

  public static final int x15 = 0x7f0500df;

  public static final int x150 = 0x7f0500e0;

  public static final int x151 = 0x7f0500e1;

  public static final int x152 = 0x7f0500e2;

  public static final int x153 = 0x7f0500e3;

  public static final int x154 = 0x7f0500e4;

  public static final int x155 = 0x7f0500e5;

  public static final int x156 = 0x7f0500e6;

  public static final int x157 = 0x7f0500e7;

  public static final int x158 = 0x7f0500e8;

  public static final int x159 = 0x7f0500e9;

  public static final int x16 = 0x7f0500ea;

  public static final int x160 = 0x7f0500eb;

  public static final int x161 = 0x7f0500ec;

  public static final int x162 = 0x7f0500ed;

  public static final int x163 = 0x7f0500ee;

  public static final int x164 = 0x7f0500ef;

  public static final int x165 = 0x7f0500f0;

  public static final int x166 = 0x7f0500f1;

  public static final int x167 = 0x7f0500f2;

  public static final int x168 = 0x7f0500f3;

  public static final int x169 = 0x7f0500f4;

  public static final int x17 = 0x7f0500f5;

  public static final int x170 = 0x7f0500f6;

  public static final int x171 = 0x7f0500f7;

  public static final int x172 = 0x7f0500f8;

  public static final int x173 = 0x7f0500f9;

  public static final int x174 = 0x7f0500fa;

  public static final int x175 = 0x7f0500fb;

  public static final int x176 = 0x7f0500fc;

  public static final int x177 = 0x7f0500fd;

  public static final int x178 = 0x7f0500fe;

  public static final int x179 = 0x7f0500ff;

  public static final int x18 = 0x7f050100;

  public static final int x180 = 0x7f050101;

  public static final int x181 = 0x7f050102;

  public static final int x182 = 0x7f050103;

  public static final int x183 = 0x7f050104;

  public static final int x184 = 0x7f050105;

  public static final int x185 = 0x7f050106;

  public static final int x186 = 0x7f050107;

  public static final int x187 = 0x7f050108;

  public static final int x188 = 0x7f050109;

  public static final int x189 = 0x7f05010a;

  /**
   * Eleven-step check: x11 is 0x7f0500b3, and eight more steps of eleven reach x19 at 0x7f05010b.
   * x190 to x199 follow it.
   */
  public static final int x19 = 0x7f05010b;

  public static final int x190 = 0x7f05010c;

  public static final int x191 = 0x7f05010d;

  public static final int x192 = 0x7f05010e;

  public static final int x193 = 0x7f05010f;

  public static final int x194 = 0x7f050110;

  public static final int x195 = 0x7f050111;

  public static final int x196 = 0x7f050112;

  public static final int x197 = 0x7f050113;

  public static final int x198 = 0x7f050114;

  /**
   * x199 at 0x7f050115 is the last name that starts with x1. The x1 group holds 111 names: x1, x10
   * to x19, and x100 to x199.
   */
  public static final int x199 = 0x7f050115;

  /**
   * x2 comes only after x199, so its value is x1 plus 111. That is 0x7f0500a7 plus 0x6f, which
   * gives 0x7f050116.
   */
  public static final int x2 = 0x7f050116;

  public static final int x20 = 0x7f050117;

  public static final int x200 = 0x7f050118;

  public static final int x201 = 0x7f050119;

  public static final int x202 = 0x7f05011a;

  public static final int x203 = 0x7f05011b;

  public static final int x204 = 0x7f05011c;

  public static final int x205 = 0x7f05011d;

  public static final int x206 = 0x7f05011e;

  public static final int x207 = 0x7f05011f;

  public static final int x208 = 0x7f050120;

  public static final int x209 = 0x7f050121;

  /**
   * x21 is 0x7f050122, eleven past x20 at 0x7f050117, with x200 to x209 in between.
   */
  public static final int x21 = 0x7f050122;

  public static final int x210 = 0x7f050123;

  public static final int x211 = 0x7f050124;

  public static final int x212 = 0x7f050125;

  public static final int x213 = 0x7f050126;

  public static final int x214 = 0x7f050127;

  public static final int x215 = 0x7f050128;

  public static final int x216 = 0x7f050129;

  public static final int x217 = 0x7f05012a;

  public static final int x218 = 0x7f05012b;

  public static final int x219 = 0x7f05012c;

  public static final int x22 = 0x7f05012d;

  public static final int x220 = 0x7f05012e;

  public static final int x221 = 0x7f05012f;

  public static final int x222 = 0x7f050130;

  public static final int x223 = 0x7f050131;

  public static final int x224 = 0x7f050132;

  public static final int x225 = 0x7f050133;

  public static final int x226 = 0x7f050134;

  public static final int x227 = 0x7f050135;

  public static final int x228 = 0x7f050136;

  public static final int x229 = 0x7f050137;

  public static final int x23 = 0x7f050138;

  public static final int x230 = 0x7f050139;

  public static final int x231 = 0x7f05013a;

  public static final int x232 = 0x7f05013b;

  public static final int x233 = 0x7f05013c;

  public static final int x234 = 0x7f05013d;

  public static final int x235 = 0x7f05013e;

  public static final int x236 = 0x7f05013f;

  public static final int x237 = 0x7f050140;

  public static final int x238 = 0x7f050141;

  public static final int x239 = 0x7f050142;

  public static final int x24 = 0x7f050143;

  public static final int x240 = 0x7f050144;

  public static final int x241 = 0x7f050145;

  public static final int x242 = 0x7f050146;

  public static final int x243 = 0x7f050147;

  public static final int x244 = 0x7f050148;

  public static final int x245 = 0x7f050149;

  public static final int x246 = 0x7f05014a;

  public static final int x247 = 0x7f05014b;

  public static final int x248 = 0x7f05014c;

  public static final int x249 = 0x7f05014d;

  public static final int x25 = 0x7f05014e;

  public static final int x250 = 0x7f05014f;

  public static final int x251 = 0x7f050150;

  public static final int x252 = 0x7f050151;

  public static final int x253 = 0x7f050152;

  public static final int x254 = 0x7f050153;

  public static final int x255 = 0x7f050154;

  public static final int x256 = 0x7f050155;

  public static final int x257 = 0x7f050156;

  public static final int x258 = 0x7f050157;

  public static final int x259 = 0x7f050158;

  public static final int x26 = 0x7f050159;

  public static final int x260 = 0x7f05015a;

  public static final int x261 = 0x7f05015b;

  public static final int x262 = 0x7f05015c;

  public static final int x263 = 0x7f05015d;

  public static final int x264 = 0x7f05015e;

  public static final int x265 = 0x7f05015f;

  public static final int x266 = 0x7f050160;

  public static final int x267 = 0x7f050161;

  public static final int x268 = 0x7f050162;

  public static final int x269 = 0x7f050163;

  public static final int x27 = 0x7f050164;

  public static final int x270 = 0x7f050165;

  public static final int x271 = 0x7f050166;

  public static final int x272 = 0x7f050167;

  public static final int x273 = 0x7f050168;

  public static final int x274 = 0x7f050169;

  public static final int x275 = 0x7f05016a;

  public static final int x276 = 0x7f05016b;

  public static final int x277 = 0x7f05016c;

  public static final int x278 = 0x7f05016d;

  public static final int x279 = 0x7f05016e;

  public static final int x28 = 0x7f05016f;

  public static final int x280 = 0x7f050170;

  public static final int x281 = 0x7f050171;

  public static final int x282 = 0x7f050172;

  public static final int x283 = 0x7f050173;

  public static final int x284 = 0x7f050174;

  public static final int x285 = 0x7f050175;

  public static final int x286 = 0x7f050176;

  public static final int x287 = 0x7f050177;

  public static final int x288 = 0x7f050178;

  public static final int x289 = 0x7f050179;

  public static final int x29 = 0x7f05017a;

  public static final int x290 = 0x7f05017b;

  public static final int x291 = 0x7f05017c;

  public static final int x292 = 0x7f05017d;

  public static final int x293 = 0x7f05017e;

  public static final int x294 = 0x7f05017f;

  public static final int x295 = 0x7f050180;

  public static final int x296 = 0x7f050181;

  public static final int x297 = 0x7f050182;

  public static final int x298 = 0x7f050183;

  public static final int x299 = 0x7f050184;

  /**
   * x3 is x2 plus 111, giving 0x7f050185. The x2 group has the same 111-name shape as the x1
   * group: x2, x20 to x29, and x200 to x299.
   */
  public static final int x3 = 0x7f050185;

  public static final int x30 = 0x7f050186;

  public static final int x300 = 0x7f050187;

  public static final int x301 = 0x7f050188;

  public static final int x302 = 0x7f050189;

  public static final int x303 = 0x7f05018a;

  public static final int x304 = 0x7f05018b;

  public static final int x305 = 0x7f05018c;

  public static final int x306 = 0x7f05018d;

  public static final int x307 = 0x7f05018e;

  public static final int x308 = 0x7f05018f;

  public static final int x309 = 0x7f050190;

  /**
   * x31 is 0x7f050191. x30 at 0x7f050186 and x300 to x309 fill the eleven values before it.
   */
  public static final int x31 = 0x7f050191;

  public static final int x310 = 0x7f050192;

  public static final int x311 = 0x7f050193;

  public static final int x312 = 0x7f050194;

  public static final int x313 = 0x7f050195;

  public static final int x314 = 0x7f050196;

  public static final int x315 = 0x7f050197;

  public static final int x316 = 0x7f050198;

  public static final int x317 = 0x7f050199;

  public static final int x318 = 0x7f05019a;

  public static final int x319 = 0x7f05019b;

  public static final int x32 = 0x7f05019c;

  /**
   * x320 is the highest suffix in the x run. It sorts between x32 and x33, so it takes 0x7f05019d,
   * one above x32.
   */
  public static final int x320 = 0x7f05019d;

  /**
   * No name follows x320 in the x32 group, so x33 to x39 sit one value apart, at 0x7f05019e to
   * 0x7f0501a4.
   */
  public static final int x33 = 0x7f05019e;

  public static final int x34 = 0x7f05019f;

  public static final int x35 = 0x7f0501a0;

  public static final int x36 = 0x7f0501a1;

  public static final int x37 = 0x7f0501a2;

  public static final int x38 = 0x7f0501a3;

  public static final int x39 = 0x7f0501a4;

  /**
   * Worked position: the x3 group has 32 names (x3, x30 to x39, x300 to x320). That puts x4 at
   * 0x7f050185 plus 0x20, which gives 0x7f0501a5.
   */
  public static final int x4 = 0x7f0501a5;

  /**
   * There is no x400 or higher, so x40 to x49 take the consecutive values 0x7f0501a6 to
   * 0x7f0501af.
   */
  public static final int x40 = 0x7f0501a6;

  public static final int x41 = 0x7f0501a7;

  public static final int x42 = 0x7f0501a8;

  public static final int x43 = 0x7f0501a9;

  public static final int x44 = 0x7f0501aa;

  public static final int x45 = 0x7f0501ab;

  public static final int x46 = 0x7f0501ac;

  public static final int x47 = 0x7f0501ad;

  public static final int x48 = 0x7f0501ae;

  public static final int x49 = 0x7f0501af;

  /**
   * The x4 group has eleven names (x4, x40 to x49), so x5 is 0x7f0501a5 plus 0xb, giving
   * 0x7f0501b0.
   */
  public static final int x5 = 0x7f0501b0;

  public static final int x50 = 0x7f0501b1;

  public static final int x51 = 0x7f0501b2;

  public static final int x52 = 0x7f0501b3;

  public static final int x53 = 0x7f0501b4;

  public static final int x54 = 0x7f0501b5;

  public static final int x55 = 0x7f0501b6;

  public static final int x56 = 0x7f0501b7;

  public static final int x57 = 0x7f0501b8;

  public static final int x58 = 0x7f0501b9;

  public static final int x59 = 0x7f0501ba;

  /**
   * From x5 on, each single-digit name is eleven past the previous one: x6 is 0x7f0501bb, x7
   * 0x7f0501c6, x8 0x7f0501d1 and x9 0x7f0501dc.
   */
  public static final int x6 = 0x7f0501bb;

  public static final int x60 = 0x7f0501bc;

  public static final int x61 = 0x7f0501bd;

  public static final int x62 = 0x7f0501be;

  public static final int x63 = 0x7f0501bf;

  public static final int x64 = 0x7f0501c0;

  public static final int x65 = 0x7f0501c1;

  public static final int x66 = 0x7f0501c2;

  public static final int x67 = 0x7f0501c3;

  public static final int x68 = 0x7f0501c4;

  public static final int x69 = 0x7f0501c5;

  public static final int x7 = 0x7f0501c6;

  public static final int x70 = 0x7f0501c7;

  public static final int x71 = 0x7f0501c8;

  public static final int x72 = 0x7f0501c9;

  public static final int x73 = 0x7f0501ca;

  public static final int x74 = 0x7f0501cb;

  public static final int x75 = 0x7f0501cc;

  public static final int x76 = 0x7f0501cd;

  public static final int x77 = 0x7f0501ce;

  public static final int x78 = 0x7f0501cf;

  public static final int x79 = 0x7f0501d0;

  public static final int x8 = 0x7f0501d1;

  public static final int x80 = 0x7f0501d2;

  public static final int x81 = 0x7f0501d3;

  public static final int x82 = 0x7f0501d4;

  public static final int x83 = 0x7f0501d5;

  public static final int x84 = 0x7f0501d6;

  public static final int x85 = 0x7f0501d7;

  public static final int x86 = 0x7f0501d8;

  public static final int x87 = 0x7f0501d9;

  public static final int x88 = 0x7f0501da;

  public static final int x89 = 0x7f0501db;

  public static final int x9 = 0x7f0501dc;

  public static final int x90 = 0x7f0501dd;

  public static final int x91 = 0x7f0501de;

  public static final int x92 = 0x7f0501df;

  public static final int x93 = 0x7f0501e0;

  public static final int x94 = 0x7f0501e1;

  public static final int x95 = 0x7f0501e2;

  public static final int x96 = 0x7f0501e3;

  public static final int x97 = 0x7f0501e4;

  public static final int x98 = 0x7f0501e5;

  /**
   * x99 at 0x7f0501e6 is the last x value. The y run starts directly after it.
   */
  public static final int x99 = 0x7f0501e6;

  /**
   * Begins the y run, 480 consecutive values from 0x7f0501e7 to 0x7f0503c6. Like the x run, it is
   * ordered by the string form of the name, not by the number in it.
   */
  public static final int y1 = 0x7f0501e7;

  /**
   * y10 follows y1 directly at 0x7f0501e8, and y100 to y109 take 0x7f0501e9 to 0x7f0501f2.
   */
  public static final int y10 = 0x7f0501e8;

  public static final int y100 = 0x7f0501e9;

  public static final int y101 = 0x7f0501ea;

  public static final int y102 = 0x7f0501eb;

  public static final int y103 = 0x7f0501ec;

  public static final int y104 = 0x7f0501ed;

  public static final int y105 = 0x7f0501ee;

  public static final int y106 = 0x7f0501ef;

  public static final int y107 = 0x7f0501f0;

  public static final int y108 = 0x7f0501f1;

  public static final int y109 = 0x7f0501f2;

  /**
   * y11 is 0x7f0501f3, eleven past y10, because y100 to y109 sit between them.
   */
  public static final int y11 = 0x7f0501f3;

  public static final int y110 = 0x7f0501f4;

  public static final int y111 = 0x7f0501f5;

  public static final int y112 = 0x7f0501f6;

  public static final int y113 = 0x7f0501f7;

  public static final int y114 = 0x7f0501f8;

  public static final int y115 = 0x7f0501f9;

  public static final int y116 = 0x7f0501fa;

  public static final int y117 = 0x7f0501fb;

  public static final int y118 = 0x7f0501fc;

  public static final int y119 = 0x7f0501fd;

  public static final int y12 = 0x7f0501fe;

  public static final int y120 = 0x7f0501ff;

  public static final int y121 = 0x7f050200;

  public static final int y122 = 0x7f050201;

  public static final int y123 = 0x7f050202;

  public static final int y124 = 0x7f050203;

  public static final int y125 = 0x7f050204;

  public static final int y126 = 0x7f050205;

  public static final int y127 = 0x7f050206;

  public static final int y128 = 0x7f050207;

  public static final int y129 = 0x7f050208;

  public static final int y13 = 0x7f050209;

  public static final int y130 = 0x7f05020a;

  public static final int y131 = 0x7f05020b;

  public static final int y132 = 0x7f05020c;

  public static final int y133 = 0x7f05020d;

  public static final int y134 = 0x7f05020e;

  public static final int y135 = 0x7f05020f;

  public static final int y136 = 0x7f050210;

  public static final int y137 = 0x7f050211;

  public static final int y138 = 0x7f050212;

  public static final int y139 = 0x7f050213;

  public static final int y14 = 0x7f050214;

  public static final int y140 = 0x7f050215;

  public static final int y141 = 0x7f050216;

  public static final int y142 = 0x7f050217;

  public static final int y143 = 0x7f050218;

  public static final int y144 = 0x7f050219;

  public static final int y145 = 0x7f05021a;

  public static final int y146 = 0x7f05021b;

  public static final int y147 = 0x7f05021c;

  public static final int y148 = 0x7f05021d;

  public static final int y149 = 0x7f05021e;

  public static final int y15 = 0x7f05021f;

  public static final int y150 = 0x7f050220;

  public static final int y151 = 0x7f050221;

  public static final int y152 = 0x7f050222;

  public static final int y153 = 0x7f050223;

  public static final int y154 = 0x7f050224;

  public static final int y155 = 0x7f050225;

  public static final int y156 = 0x7f050226;

  public static final int y157 = 0x7f050227;

  public static final int y158 = 0x7f050228;

  public static final int y159 = 0x7f050229;

  public static final int y16 = 0x7f05022a;

  public static final int y160 = 0x7f05022b;

  public static final int y161 = 0x7f05022c;

  public static final int y162 = 0x7f05022d;

  public static final int y163 = 0x7f05022e;

  public static final int y164 = 0x7f05022f;

  public static final int y165 = 0x7f050230;

  public static final int y166 = 0x7f050231;

  public static final int y167 = 0x7f050232;

  public static final int y168 = 0x7f050233;

  public static final int y169 = 0x7f050234;

  public static final int y17 = 0x7f050235;

  public static final int y170 = 0x7f050236;

  public static final int y171 = 0x7f050237;

  public static final int y172 = 0x7f050238;

  public static final int y173 = 0x7f050239;

  public static final int y174 = 0x7f05023a;

  public static final int y175 = 0x7f05023b;

  public static final int y176 = 0x7f05023c;

  public static final int y177 = 0x7f05023d;

  public static final int y178 = 0x7f05023e;

  public static final int y179 = 0x7f05023f;

  public static final int y18 = 0x7f050240;

  public static final int y180 = 0x7f050241;

  public static final int y181 = 0x7f050242;

  public static final int y182 = 0x7f050243;

  public static final int y183 = 0x7f050244;

  public static final int y184 = 0x7f050245;

  public static final int y185 = 0x7f050246;

  public static final int y186 = 0x7f050247;

  public static final int y187 = 0x7f050248;

  public static final int y188 = 0x7f050249;

  public static final int y189 = 0x7f05024a;

  public static final int y19 = 0x7f05024b;

  public static final int y190 = 0x7f05024c;

  public static final int y191 = 0x7f05024d;

  public static final int y192 = 0x7f05024e;

  public static final int y193 = 0x7f05024f;

  public static final int y194 = 0x7f050250;

  public static final int y195 = 0x7f050251;

  public static final int y196 = 0x7f050252;

  public static final int y197 = 0x7f050253;

  public static final int y198 = 0x7f050254;

  /**
   * y199 at 0x7f050255 closes the y1 group of 111 names: y1, y10 to y19, and y100 to y199.
   */
  public static final int y199 = 0x7f050255;

  /**
   * y2 is y1 plus 111, that is 0x7f0501e7 plus 0x6f, which gives 0x7f050256.
   */
  public static final int y2 = 0x7f050256;

  public static final int y20 = 0x7f050257;

  public static final int y200 = 0x7f050258;

  public static final int y201 = 0x7f050259;

  public static final int y202 = 0x7f05025a;

  public static final int y203 = 0x7f05025b;

  public static final int y204 = 0x7f05025c;

  public static final int y205 = 0x7f05025d;

  public static final int y206 = 0x7f05025e;

  public static final int y207 = 0x7f05025f;

  public static final int y208 = 0x7f050260;

  public static final int y209 = 0x7f050261;

  public static final int y21 = 0x7f050262;

  public static final int y210 = 0x7f050263;

  public static final int y211 = 0x7f050264;

  public static final int y212 = 0x7f050265;

  public static final int y213 = 0x7f050266;

  public static final int y214 = 0x7f050267;

  public static final int y215 = 0x7f050268;

  public static final int y216 = 0x7f050269;

  public static final int y217 = 0x7f05026a;

  public static final int y218 = 0x7f05026b;

  public static final int y219 = 0x7f05026c;

  public static final int y22 = 0x7f05026d;

  public static final int y220 = 0x7f05026e;

  public static final int y221 = 0x7f05026f;

  public static final int y222 = 0x7f050270;

  public static final int y223 = 0x7f050271;

  public static final int y224 = 0x7f050272;

  public static final int y225 = 0x7f050273;

  public static final int y226 = 0x7f050274;

  public static final int y227 = 0x7f050275;

  public static final int y228 = 0x7f050276;

  public static final int y229 = 0x7f050277;

  public static final int y23 = 0x7f050278;

  public static final int y230 = 0x7f050279;

  public static final int y231 = 0x7f05027a;

  public static final int y232 = 0x7f05027b;

  public static final int y233 = 0x7f05027c;

  public static final int y234 = 0x7f05027d;

  public static final int y235 = 0x7f05027e;

  public static final int y236 = 0x7f05027f;

  public static final int y237 = 0x7f050280;

  public static final int y238 = 0x7f050281;

  public static final int y239 = 0x7f050282;

  public static final int y24 = 0x7f050283;

  public static final int y240 = 0x7f050284;

  public static final int y241 = 0x7f050285;

  public static final int y242 = 0x7f050286;

  public static final int y243 = 0x7f050287;

  public static final int y244 = 0x7f050288;

  public static final int y245 = 0x7f050289;

  public static final int y246 = 0x7f05028a;

  public static final int y247 = 0x7f05028b;

  public static final int y248 = 0x7f05028c;

  public static final int y249 = 0x7f05028d;

  public static final int y25 = 0x7f05028e;

  public static final int y250 = 0x7f05028f;

  public static final int y251 = 0x7f050290;

  public static final int y252 = 0x7f050291;

  public static final int y253 = 0x7f050292;

  public static final int y254 = 0x7f050293;

  public static final int y255 = 0x7f050294;

  public static final int y256 = 0x7f050295;

  public static final int y257 = 0x7f050296;

  public static final int y258 = 0x7f050297;

  public static final int y259 = 0x7f050298;

  public static final int y26 = 0x7f050299;

  public static final int y260 = 0x7f05029a;

  public static final int y261 = 0x7f05029b;

  public static final int y262 = 0x7f05029c;

  public static final int y263 = 0x7f05029d;

  public static final int y264 = 0x7f05029e;

  public static final int y265 = 0x7f05029f;

  public static final int y266 = 0x7f0502a0;

  public static final int y267 = 0x7f0502a1;

  public static final int y268 = 0x7f0502a2;

  public static final int y269 = 0x7f0502a3;

  public static final int y27 = 0x7f0502a4;

  public static final int y270 = 0x7f0502a5;

  public static final int y271 = 0x7f0502a6;

  public static final int y272 = 0x7f0502a7;

  public static final int y273 = 0x7f0502a8;

  public static final int y274 = 0x7f0502a9;

  public static final int y275 = 0x7f0502aa;

  public static final int y276 = 0x7f0502ab;

  public static final int y277 = 0x7f0502ac;

  public static final int y278 = 0x7f0502ad;

  public static final int y279 = 0x7f0502ae;

  public static final int y28 = 0x7f0502af;

  public static final int y280 = 0x7f0502b0;

  public static final int y281 = 0x7f0502b1;

  public static final int y282 = 0x7f0502b2;

  public static final int y283 = 0x7f0502b3;

  public static final int y284 = 0x7f0502b4;

  public static final int y285 = 0x7f0502b5;

  public static final int y286 = 0x7f0502b6;

  public static final int y287 = 0x7f0502b7;

  public static final int y288 = 0x7f0502b8;

  public static final int y289 = 0x7f0502b9;

  public static final int y29 = 0x7f0502ba;

  public static final int y290 = 0x7f0502bb;

  public static final int y291 = 0x7f0502bc;

  public static final int y292 = 0x7f0502bd;

  public static final int y293 = 0x7f0502be;

  public static final int y294 = 0x7f0502bf;

  public static final int y295 = 0x7f0502c0;

  public static final int y296 = 0x7f0502c1;

  public static final int y297 = 0x7f0502c2;

  public static final int y298 = 0x7f0502c3;

  public static final int y299 = 0x7f0502c4;

  /**
   * The y2 group also holds 111 names, so y3 is 0x7f050256 plus 0x6f, giving 0x7f0502c5.
   */
  public static final int y3 = 0x7f0502c5;

  public static final int y30 = 0x7f0502c6;

  public static final int y300 = 0x7f0502c7;

  public static final int y301 = 0x7f0502c8;

  public static final int y302 = 0x7f0502c9;

  public static final int y303 = 0x7f0502ca;

  public static final int y304 = 0x7f0502cb;

  public static final int y305 = 0x7f0502cc;

  public static final int y306 = 0x7f0502cd;

  public static final int y307 = 0x7f0502ce;

  public static final int y308 = 0x7f0502cf;

  public static final int y309 = 0x7f0502d0;

  public static final int y31 = 0x7f0502d1;

  public static final int y310 = 0x7f0502d2;

  public static final int y311 = 0x7f0502d3;

  public static final int y312 = 0x7f0502d4;

  public static final int y313 = 0x7f0502d5;

  public static final int y314 = 0x7f0502d6;

  public static final int y315 = 0x7f0502d7;

  public static final int y316 = 0x7f0502d8;

  public static final int y317 = 0x7f0502d9;

  public static final int y318 = 0x7f0502da;

  public static final int y319 = 0x7f0502db;

  public static final int y32 = 0x7f0502dc;

  public static final int y320 = 0x7f0502dd;

  public static final int y321 = 0x7f0502de;

  public static final int y322 = 0x7f0502df;

  public static final int y323 = 0x7f0502e0;

  public static final int y324 = 0x7f0502e1;

  public static final int y325 = 0x7f0502e2;

  public static final int y326 = 0x7f0502e3;

  public static final int y327 = 0x7f0502e4;

  public static final int y328 = 0x7f0502e5;

  public static final int y329 = 0x7f0502e6;

  public static final int y33 = 0x7f0502e7;

  public static final int y330 = 0x7f0502e8;

  public static final int y331 = 0x7f0502e9;

  public static final int y332 = 0x7f0502ea;

  public static final int y333 = 0x7f0502eb;

  public static final int y334 = 0x7f0502ec;

  public static final int y335 = 0x7f0502ed;

  public static final int y336 = 0x7f0502ee;

  public static final int y337 = 0x7f0502ef;

  public static final int y338 = 0x7f0502f0;

  public static final int y339 = 0x7f0502f1;

  public static final int y34 = 0x7f0502f2;

  public static final int y340 = 0x7f0502f3;

  public static final int y341 = 0x7f0502f4;

  public static final int y342 = 0x7f0502f5;

  public static final int y343 = 0x7f0502f6;

  public static final int y344 = 0x7f0502f7;

  public static final int y345 = 0x7f0502f8;

  public static final int y346 = 0x7f0502f9;

  public static final int y347 = 0x7f0502fa;

  public static final int y348 = 0x7f0502fb;

  public static final int y349 = 0x7f0502fc;

  public static final int y35 = 0x7f0502fd;

  public static final int y350 = 0x7f0502fe;

  public static final int y351 = 0x7f0502ff;

  public static final int y352 = 0x7f050300;

  public static final int y353 = 0x7f050301;

  public static final int y354 = 0x7f050302;

  public static final int y355 = 0x7f050303;

  public static final int y356 = 0x7f050304;

  public static final int y357 = 0x7f050305;

  public static final int y358 = 0x7f050306;

  public static final int y359 = 0x7f050307;

  public static final int y36 = 0x7f050308;

  public static final int y360 = 0x7f050309;

  public static final int y361 = 0x7f05030a;

  public static final int y362 = 0x7f05030b;

  public static final int y363 = 0x7f05030c;

  public static final int y364 = 0x7f05030d;

  public static final int y365 = 0x7f05030e;

  public static final int y366 = 0x7f05030f;

  public static final int y367 = 0x7f050310;

  public static final int y368 = 0x7f050311;

  public static final int y369 = 0x7f050312;

  public static final int y37 = 0x7f050313;

  public static final int y370 = 0x7f050314;

  public static final int y371 = 0x7f050315;

  public static final int y372 = 0x7f050316;

  public static final int y373 = 0x7f050317;

  public static final int y374 = 0x7f050318;

  public static final int y375 = 0x7f050319;

  public static final int y376 = 0x7f05031a;

  public static final int y377 = 0x7f05031b;

  public static final int y378 = 0x7f05031c;

  public static final int y379 = 0x7f05031d;

  public static final int y38 = 0x7f05031e;

  public static final int y380 = 0x7f05031f;

  public static final int y381 = 0x7f050320;

  public static final int y382 = 0x7f050321;

  public static final int y383 = 0x7f050322;

  public static final int y384 = 0x7f050323;

  public static final int y385 = 0x7f050324;

  public static final int y386 = 0x7f050325;

  public static final int y387 = 0x7f050326;

  public static final int y388 = 0x7f050327;

  public static final int y389 = 0x7f050328;

  public static final int y39 = 0x7f050329;

  public static final int y390 = 0x7f05032a;

  public static final int y391 = 0x7f05032b;

  public static final int y392 = 0x7f05032c;

  public static final int y393 = 0x7f05032d;

  public static final int y394 = 0x7f05032e;

  public static final int y395 = 0x7f05032f;

  public static final int y396 = 0x7f050330;

  public static final int y397 = 0x7f050331;

  public static final int y398 = 0x7f050332;

  public static final int y399 = 0x7f050333;

  /**
   * The y3 group runs y3, y30 to y39 and y300 to y399, another 111 names, so y4 is 0x7f0502c5 plus
   * 0x6f, giving 0x7f050334.
   */
  public static final int y4 = 0x7f050334;

  public static final int y40 = 0x7f050335;

  public static final int y400 = 0x7f050336;

  public static final int y401 = 0x7f050337;

  public static final int y402 = 0x7f050338;

  public static final int y403 = 0x7f050339;

  public static final int y404 = 0x7f05033a;

  public static final int y405 = 0x7f05033b;

  public static final int y406 = 0x7f05033c;

  public static final int y407 = 0x7f05033d;

  public static final int y408 = 0x7f05033e;

  public static final int y409 = 0x7f05033f;

  /**
   * y41 is 0x7f050340. y40 at 0x7f050335 and y400 to y409 fill the eleven values before it.
   */
  public static final int y41 = 0x7f050340;

  public static final int y410 = 0x7f050341;

  public static final int y411 = 0x7f050342;

  public static final int y412 = 0x7f050343;

  public static final int y413 = 0x7f050344;

  public static final int y414 = 0x7f050345;

  public static final int y415 = 0x7f050346;

  public static final int y416 = 0x7f050347;

  public static final int y417 = 0x7f050348;

  public static final int y418 = 0x7f050349;

  public static final int y419 = 0x7f05034a;

  public static final int y42 = 0x7f05034b;

  public static final int y420 = 0x7f05034c;

  public static final int y421 = 0x7f05034d;

  public static final int y422 = 0x7f05034e;

  public static final int y423 = 0x7f05034f;

  public static final int y424 = 0x7f050350;

  public static final int y425 = 0x7f050351;

  public static final int y426 = 0x7f050352;

  public static final int y427 = 0x7f050353;

  public static final int y428 = 0x7f050354;

  public static final int y429 = 0x7f050355;

  public static final int y43 = 0x7f050356;

  public static final int y430 = 0x7f050357;

  public static final int y431 = 0x7f050358;

  public static final int y432 = 0x7f050359;

  public static final int y433 = 0x7f05035a;

  public static final int y434 = 0x7f05035b;

  public static final int y435 = 0x7f05035c;

  public static final int y436 = 0x7f05035d;

  public static final int y437 = 0x7f05035e;

  public static final int y438 = 0x7f05035f;

  public static final int y439 = 0x7f050360;

  public static final int y44 = 0x7f050361;

  public static final int y440 = 0x7f050362;

  public static final int y441 = 0x7f050363;

  public static final int y442 = 0x7f050364;

  public static final int y443 = 0x7f050365;

  public static final int y444 = 0x7f050366;

  public static final int y445 = 0x7f050367;

  public static final int y446 = 0x7f050368;

  public static final int y447 = 0x7f050369;

  public static final int y448 = 0x7f05036a;

  public static final int y449 = 0x7f05036b;

  public static final int y45 = 0x7f05036c;

  public static final int y450 = 0x7f05036d;

  public static final int y451 = 0x7f05036e;

  public static final int y452 = 0x7f05036f;

  public static final int y453 = 0x7f050370;

  public static final int y454 = 0x7f050371;

  public static final int y455 = 0x7f050372;

  public static final int y456 = 0x7f050373;

  public static final int y457 = 0x7f050374;

  public static final int y458 = 0x7f050375;

  public static final int y459 = 0x7f050376;

  public static final int y46 = 0x7f050377;

  public static final int y460 = 0x7f050378;

  public static final int y461 = 0x7f050379;

  public static final int y462 = 0x7f05037a;

  public static final int y463 = 0x7f05037b;

  public static final int y464 = 0x7f05037c;

  public static final int y465 = 0x7f05037d;

  public static final int y466 = 0x7f05037e;

  public static final int y467 = 0x7f05037f;

  public static final int y468 = 0x7f050380;

  public static final int y469 = 0x7f050381;

  public static final int y47 = 0x7f050382;

  public static final int y470 = 0x7f050383;

  public static final int y471 = 0x7f050384;

  public static final int y472 = 0x7f050385;

  public static final int y473 = 0x7f050386;

  public static final int y474 = 0x7f050387;

  public static final int y475 = 0x7f050388;

  public static final int y476 = 0x7f050389;

  public static final int y477 = 0x7f05038a;

  public static final int y478 = 0x7f05038b;

  public static final int y479 = 0x7f05038c;

  public static final int y48 = 0x7f05038d;

  /**
   * y480 is the highest suffix in the y run. It sorts between y48 and y49, taking 0x7f05038e, one
   * above y48.
   */
  public static final int y480 = 0x7f05038e;

  /**
   * No name follows y480 in the y48 group, so y49 is 0x7f05038f, directly after it.
   */
  public static final int y49 = 0x7f05038f;

  /**
   * The y4 group has 92 names (y4, y40 to y49, y400 to y480), so y5 is 0x7f050334 plus 0x5c,
   * giving 0x7f050390.
   */
  public static final int y5 = 0x7f050390;

  public static final int y50 = 0x7f050391;

  public static final int y51 = 0x7f050392;

  public static final int y52 = 0x7f050393;

  public static final int y53 = 0x7f050394;

  public static final int y54 = 0x7f050395;

  public static final int y55 = 0x7f050396;

  public static final int y56 = 0x7f050397;

  public static final int y57 = 0x7f050398;

  public static final int y58 = 0x7f050399;

  public static final int y59 = 0x7f05039a;

  /**
   * The y5 group has eleven names, so y6 is 0x7f05039b. y7, y8 and y9 follow in further steps of
   * eleven, at 0x7f0503a6, 0x7f0503b1 and 0x7f0503bc.
   */
  public static final int y6 = 0x7f05039b;

  public static final int y60 = 0x7f05039c;

  public static final int y61 = 0x7f05039d;

  public static final int y62 = 0x7f05039e;

  public static final int y63 = 0x7f05039f;

  public static final int y64 = 0x7f0503a0;

  public static final int y65 = 0x7f0503a1;

  public static final int y66 = 0x7f0503a2;

  public static final int y67 = 0x7f0503a3;

  public static final int y68 = 0x7f0503a4;

  public static final int y69 = 0x7f0503a5;

  public static final int y7 = 0x7f0503a6;

  public static final int y70 = 0x7f0503a7;

  public static final int y71 = 0x7f0503a8;

  public static final int y72 = 0x7f0503a9;

  public static final int y73 = 0x7f0503aa;

  public static final int y74 = 0x7f0503ab;

  public static final int y75 = 0x7f0503ac;

  public static final int y76 = 0x7f0503ad;

  public static final int y77 = 0x7f0503ae;

  public static final int y78 = 0x7f0503af;

  public static final int y79 = 0x7f0503b0;

  public static final int y8 = 0x7f0503b1;

  public static final int y80 = 0x7f0503b2;

  public static final int y81 = 0x7f0503b3;

  public static final int y82 = 0x7f0503b4;

  public static final int y83 = 0x7f0503b5;

  public static final int y84 = 0x7f0503b6;

  public static final int y85 = 0x7f0503b7;

  public static final int y86 = 0x7f0503b8;

  public static final int y87 = 0x7f0503b9;

  public static final int y88 = 0x7f0503ba;

  public static final int y89 = 0x7f0503bb;

  public static final int y9 = 0x7f0503bc;

  public static final int y90 = 0x7f0503bd;

  public static final int y91 = 0x7f0503be;

  public static final int y92 = 0x7f0503bf;

  public static final int y93 = 0x7f0503c0;

  public static final int y94 = 0x7f0503c1;

  public static final int y95 = 0x7f0503c2;

  public static final int y96 = 0x7f0503c3;

  public static final int y97 = 0x7f0503c4;

  public static final int y98 = 0x7f0503c5;

  /**
   * y99 at 0x7f0503c6 is the highest value in the class, and the y run ends here.
   */
  public static final int y99 = 0x7f0503c6;

  static{
    // Runs once, when the class is initialized. Each blank final has to be assigned exactly once
    // here, or the class does not compile. Reading any of these three fields from other code
    // starts that initialization. Reading one of the constant fields does not, because its number
    // is already copied into the reading class.
    default_center_margin=0x7f050051;
    // 0x7f050078 sits one above indicator_internal_padding, matching string order even though the
    // assignments here run right then internal.
    indicator_right_padding=0x7f050078;
    // 0x7f050077 is assigned after indicator_right_padding. The order of these assignments has no
    // effect on the values, because each one is a plain literal.
    indicator_internal_padding=0x7f050077;
  }
}
