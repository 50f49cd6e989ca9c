/*
 * Maps names to fixed int values in the same way as the drawable table, but every value here
 * starts with 0x7F0C, so none can equal a number in the drawable or string tables. Values rise
 * strictly from top to bottom.
 */
package app.resources;

/**
 * The class is final and holds only static fields; as finals initialized from literals, they are
 * inlined into the classes that use them.
 */
public final class Layouts {
    /**
     * The 28 abc_ names fill 0x00 through 0x1B of the low half without a gap (0x1B + 1 = 28).
     */
    public static final int abc_action_bar_title_item = 0x7F0C0000;
    public static final int abc_action_bar_up_container = 0x7F0C0001;
    public static final int abc_action_menu_item_layout = 0x7F0C0002;
    public static final int abc_action_menu_layout = 0x7F0C0003;
    public static final int abc_action_mode_bar = 0x7F0C0004;
    public static final int abc_action_mode_close_item_material = 0x7F0C0005;
    public static final int abc_activity_chooser_view = 0x7F0C0006;
    public static final int abc_activity_chooser_view_list_item = 0x7F0C0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7F0C0008;
    public static final int abc_alert_dialog_material = 0x7F0C0009;
    public static final int abc_alert_dialog_title_material = 0x7F0C000A;
    public static final int abc_cascading_menu_item_layout = 0x7F0C000B;
    public static final int abc_dialog_title_material = 0x7F0C000C;
    public static final int abc_expanded_menu_layout = 0x7F0C000D;
    public static final int abc_list_menu_item_checkbox = 0x7F0C000E;
    public static final int abc_list_menu_item_icon = 0x7F0C000F;
    public static final int abc_list_menu_item_layout = 0x7F0C0010;
    public static final int abc_list_menu_item_radio = 0x7F0C0011;
    public static final int abc_popup_menu_header_item_layout = 0x7F0C0012;
    public static final int abc_popup_menu_item_layout = 0x7F0C0013;
    public static final int abc_screen_content_include = 0x7F0C0014;
    public static final int abc_screen_simple = 0x7F0C0015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7F0C0016;
    public static final int abc_screen_toolbar = 0x7F0C0017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7F0C0018;
    public static final int abc_search_view = 0x7F0C0019;
    public static final int abc_select_dialog_material = 0x7F0C001A;
    public static final int abc_tooltip = 0x7F0C001B;
    /**
     * custom_dialog sits alone at 0x2B, which leaves the fifteen values 0x1C through 0x2A
     * unassigned. The next name jumps further, to 0xAF.
     */
    public static final int custom_dialog = 0x7F0C002B;
    /**
     * The notification names come in adjacent pairs (0xAF/0xB0, 0xB7/0xB8, 0xBC/0xBD), with
     * skipped numbers between the pairs.
     */
    public static final int notification_action = 0x7F0C00AF;
    public static final int notification_action_tombstone = 0x7F0C00B0;
    public static final int notification_template_custom_big = 0x7F0C00B7;
    public static final int notification_template_icon_group = 0x7F0C00B8;
    public static final int notification_template_part_chronometer = 0x7F0C00BC;
    public static final int notification_template_part_time = 0x7F0C00BD;
    /**
     * The last four names run without a break from 0xBE to 0xC1, directly after 0xBD.
     */
    public static final int select_dialog_item_material = 0x7F0C00BE;
    public static final int select_dialog_multichoice_material = 0x7F0C00BF;
    public static final int select_dialog_singlechoice_material = 0x7F0C00C0;
    public static final int support_simple_spinner_dropdown_item = 0x7F0C00C1;
}
