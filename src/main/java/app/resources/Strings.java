/*
 * Lists names against fixed int values that share the upper half 0x7F11, distinct from the other
 * two tables. Each value is larger than the one declared before it.
 */
package app.resources;

/**
 * Holds only static compile-time constants, so readers receive the literal values when they are
 * compiled rather than by a field lookup at run time.
 */
public final class Strings {
    /**
     * The 27 abc_ names take 0x00 through 0x1A consecutively (0x1A + 1 = 27).
     */
    public static final int abc_action_bar_home_description = 0x7F110000;
    public static final int abc_action_bar_up_description = 0x7F110001;
    public static final int abc_action_menu_overflow_description = 0x7F110002;
    public static final int abc_action_mode_done = 0x7F110003;
    public static final int abc_activity_chooser_view_see_all = 0x7F110004;
    public static final int abc_activitychooserview_choose_application = 0x7F110005;
    public static final int abc_capital_off = 0x7F110006;
    public static final int abc_capital_on = 0x7F110007;
    public static final int abc_menu_alt_shortcut_label = 0x7F110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7F110009;
    public static final int abc_menu_delete_shortcut_label = 0x7F11000A;
    public static final int abc_menu_enter_shortcut_label = 0x7F11000B;
    public static final int abc_menu_function_shortcut_label = 0x7F11000C;
    public static final int abc_menu_meta_shortcut_label = 0x7F11000D;
    public static final int abc_menu_shift_shortcut_label = 0x7F11000E;
    public static final int abc_menu_space_shortcut_label = 0x7F11000F;
    public static final int abc_menu_sym_shortcut_label = 0x7F110010;
    public static final int abc_prepend_shortcut_label = 0x7F110011;
    public static final int abc_search_hint = 0x7F110012;
    public static final int abc_searchview_description_clear = 0x7F110013;
    public static final int abc_searchview_description_query = 0x7F110014;
    public static final int abc_searchview_description_search = 0x7F110015;
    public static final int abc_searchview_description_submit = 0x7F110016;
    public static final int abc_searchview_description_voice = 0x7F110017;
    public static final int abc_shareactionprovider_share_with = 0x7F110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7F110019;
    public static final int abc_toolbar_collapse_description = 0x7F11001A;
    /**
     * The last two names stand far from that run, at 0x1B4 and 0x1ED. Every number from 0x1B up to
     * 0x1B3, and every number between the two, is unassigned here.
     */
    public static final int search_menu_title = 0x7F1101B4;
    public static final int status_bar_notification_info_overflow = 0x7F1101ED;
}
