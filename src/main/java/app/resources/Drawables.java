/*
 * Holds a flat table of named int constants with no behavior of its own: other code reads a name
 * here to get its fixed number, and nothing in the class is computed or changed at run time. Every
 * value begins with the same upper half, 0x7F08, and the values rise strictly in declaration
 * order. So each name maps to one distinct number, and the upper half keeps these numbers apart
 * from the sibling tables, which use 0x7F0C and 0x7F11.
 */
package app.resources;

/**
 * The class is final and declares only static members, so it carries no instance state. Each field
 * is initialized from a literal, which makes it a compile-time constant that javac copies into
 * every class that reads it. A changed value therefore reaches a caller only after that caller is
 * recompiled. The constants may also serve as switch case labels, where two equal values would be
 * rejected as duplicate labels.
 */
public final class Drawables {
    /**
     * The abc_ names form one unbroken run. From 0x7F08000F here to 0x7F080064 at abc_vector_test,
     * the low half climbs by one per line: 0x64 - 0x0F + 1 = 86 values for 86 names, so no number
     * inside that span is unassigned.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F08000F;
    public static final int abc_action_bar_item_background_material = 0x7F080010;
    public static final int abc_btn_borderless_material = 0x7F080011;
    public static final int abc_btn_check_material = 0x7F080012;
    public static final int abc_btn_check_material_anim = 0x7F080013;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F080014;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080015;
    public static final int abc_btn_colored_material = 0x7F080016;
    public static final int abc_btn_default_mtrl_shape = 0x7F080017;
    public static final int abc_btn_radio_material = 0x7F080018;
    public static final int abc_btn_radio_material_anim = 0x7F080019;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F08001A;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F08001B;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F08001C;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F08001D;
    public static final int abc_cab_background_internal_bg = 0x7F08001E;
    public static final int abc_cab_background_top_material = 0x7F08001F;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F080020;
    public static final int abc_control_background_material = 0x7F080021;
    public static final int abc_dialog_material_background = 0x7F080022;
    public static final int abc_edit_text_material = 0x7F080023;
    public static final int abc_ic_ab_back_material = 0x7F080024;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080025;
    public static final int abc_ic_clear_material = 0x7F080026;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F080027;
    public static final int abc_ic_go_search_api_material = 0x7F080028;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080029;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F08002A;
    public static final int abc_ic_menu_overflow_material = 0x7F08002B;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F08002C;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F08002D;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F08002E;
    public static final int abc_ic_search_api_material = 0x7F08002F;
    public static final int abc_ic_star_black_16dp = 0x7F080030;
    public static final int abc_ic_star_black_36dp = 0x7F080031;
    public static final int abc_ic_star_black_48dp = 0x7F080032;
    public static final int abc_ic_star_half_black_16dp = 0x7F080033;
    public static final int abc_ic_star_half_black_36dp = 0x7F080034;
    public static final int abc_ic_star_half_black_48dp = 0x7F080035;
    public static final int abc_ic_voice_search_api_material = 0x7F080036;
    public static final int abc_item_background_holo_dark = 0x7F080037;
    public static final int abc_item_background_holo_light = 0x7F080038;
    public static final int abc_list_divider_material = 0x7F080039;
    public static final int abc_list_divider_mtrl_alpha = 0x7F08003A;
    public static final int abc_list_focused_holo = 0x7F08003B;
    public static final int abc_list_longpressed_holo = 0x7F08003C;
    public static final int abc_list_pressed_holo_dark = 0x7F08003D;
    public static final int abc_list_pressed_holo_light = 0x7F08003E;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F08003F;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F080040;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F080041;
    public static final int abc_list_selector_disabled_holo_light = 0x7F080042;
    public static final int abc_list_selector_holo_dark = 0x7F080043;
    public static final int abc_list_selector_holo_light = 0x7F080044;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080045;
    public static final int abc_popup_background_mtrl_mult = 0x7F080046;
    public static final int abc_ratingbar_indicator_material = 0x7F080047;
    public static final int abc_ratingbar_material = 0x7F080048;
    public static final int abc_ratingbar_small_material = 0x7F080049;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08004A;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08004B;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08004C;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F08004D;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F08004E;
    public static final int abc_seekbar_thumb_material = 0x7F08004F;
    public static final int abc_seekbar_tick_mark_material = 0x7F080050;
    public static final int abc_seekbar_track_material = 0x7F080051;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F080052;
    public static final int abc_spinner_textfield_background_material = 0x7F080053;
    public static final int abc_switch_thumb_material = 0x7F080054;
    public static final int abc_switch_track_mtrl_alpha = 0x7F080055;
    public static final int abc_tab_indicator_material = 0x7F080056;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F080057;
    public static final int abc_text_cursor_material = 0x7F080058;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7F080059;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7F08005A;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F08005B;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7F08005C;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7F08005D;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7F08005E;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F08005F;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F080060;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080061;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080062;
    public static final int abc_textfield_search_material = 0x7F080063;
    public static final int abc_vector_test = 0x7F080064;
    /**
     * The sequence skips ahead here: 0x76 - 0x64 = 0x12, which leaves the 17 values from
     * 0x7F080065 to 0x7F080075 unassigned in this table. The four btn_checkbox names then take
     * 0x76 through 0x79 in a row.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7F080076;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080077;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F080078;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080079;
    /**
     * Another skip, from 0x79 to 0x82, leaves the eight values 0x7A through 0x81 unused. The four
     * btn_radio names that follow again run consecutively, up to 0x85.
     */
    public static final int btn_radio_off_mtrl = 0x7F080082;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080083;
    public static final int btn_radio_on_mtrl = 0x7F080084;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F080085;
    /**
     * The notification names jump to 0x16B and fill twelve consecutive values up to 0x176 (0x176 -
     * 0x16B + 1 = 12), keeping the strictly rising order that the rest of the table follows.
     */
    public static final int notification_action_background = 0x7F08016B;
    public static final int notification_bg = 0x7F08016C;
    public static final int notification_bg_low = 0x7F08016D;
    public static final int notification_bg_low_normal = 0x7F08016E;
    public static final int notification_bg_low_pressed = 0x7F08016F;
    public static final int notification_bg_normal = 0x7F080170;
    public static final int notification_bg_normal_pressed = 0x7F080171;
    public static final int notification_icon_background = 0x7F080172;
    public static final int notification_template_icon_bg = 0x7F080173;
    public static final int notification_template_icon_low_bg = 0x7F080174;
    public static final int notification_tile_bg = 0x7F080175;
    public static final int notify_panel_notification_icon_bg = 0x7F080176;
    /**
     * The two tooltip_frame values, 0x1CF and 0x1D0, are the largest in the table. Every value
     * from 0x177 through 0x1CE is unassigned here.
     */
    public static final int tooltip_frame_dark = 0x7F0801CF;
    public static final int tooltip_frame_light = 0x7F0801D0;
}
