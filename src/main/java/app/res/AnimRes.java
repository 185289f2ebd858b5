/*
 * Holds one fixed int identifier per animation name in public static final fields, with no methods
 * and no mutable state. Most fields get their value inline, but ten are blank finals filled by the
 * static initializer at the end, and the two kinds behave differently for callers. Values rise
 * strictly down the class in the alphabetical order of the names, so no two identifiers repeat.
 */
package app.res;

public final class AnimRes {
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    /**
     * The numbers 2130771978 and 2130771979 are skipped between abc_slide_out_top (2130771977) and
     * this entry (2130771980), so no field here holds them.
     */
    public static final int custom_item_anim = 2130771980;
    /**
     * Declared without an initializer, so this is a blank final: Java requires the static block to
     * assign it exactly once, and removing that assignment would stop the class compiling.
     */
    public static final int fade_in_center;
    public static final int fade_out_center;
    public static final int image_scale = 2130771983;
    public static final int layout_animation = 2130771984;
    public static final int layout_animation_bottom_in = 2130771985;
    public static final int slide_bottom_in = 2130771986;
    public static final int slide_in_bottom;
    public static final int slide_in_from_bottom;
    public static final int slide_in_from_top;
    public static final int slide_in_top;
    public static final int slide_left_in = 2130771991;
    public static final int slide_left_out = 2130771992;
    public static final int slide_out_bottom;
    public static final int slide_out_to_bottom;
    public static final int slide_out_to_top;
    public static final int slide_out_top;
    public static final int slide_right_in = 2130771997;
    public static final int slide_right_out = 2130771998;
    public static final int static_anim = 2130771999;
    /**
     * Six consecutive values, 2130772000 through 2130772005, close the class.
     */
    public static final int umeng_socialize_fade_in = 2130772000;
    public static final int umeng_socialize_fade_out = 2130772001;
    public static final int umeng_socialize_shareboard_animation_in = 2130772002;
    public static final int umeng_socialize_shareboard_animation_out = 2130772003;
    public static final int umeng_socialize_slide_in_from_bottom = 2130772004;
    public static final int umeng_socialize_slide_out_from_bottom = 2130772005;

    static {
        // 2130771981 and the next value fill the gap after custom_item_anim (2130771980) and
        // before image_scale (2130771983), so the ascending order holds.
        fade_in_center = 2130771981;
        fade_out_center = 2130771982;
        slide_in_bottom = 2130771987;
        slide_in_from_bottom = 2130771988;
        slide_in_from_top = 2130771989;
        slide_in_top = 2130771990;
        slide_out_bottom = 2130771993;
        slide_out_to_bottom = 2130771994;
        slide_out_to_top = 2130771995;
        slide_out_top = 2130771996;
    }
}
