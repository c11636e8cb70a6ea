/*
 * Holds a table of named int identifiers whose values all share the upper half 0x7f08 and rise in
 * the same order as the declarations, so callers refer to an entry by name instead of by number.
 * Most fields are compile-time constants, which javac copies into every class that reads them.
 * Five fields are blank finals filled in by the static block at the end, so their values are read
 * from this class at run time, and the first outside read triggers that block.
 */
package app.resources;

/**
 * Final so it cannot be subclassed; it still has the default public constructor, but every member
 * is static, so an instance would carry no state of its own.
 */
public final class DrawableIds {
   /**
    * The first value is 0x7f080006, and every later value is larger than the one declared before
    * it, blank finals included, so a new entry keeps the table easy to check only if it is placed
    * where its value fits.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

   public static final int abc_action_bar_item_background_material = 0x7f080007;

   public static final int abc_btn_borderless_material = 0x7f080008;

   public static final int abc_btn_check_material = 0x7f080009;

   /**
    * The values have gaps: abc_btn_check_material is 0x7f080009 but this entry is 0x7f08000b, so
    * an entry's value cannot be worked out from its position, and stepping between entries by
    * adding or subtracting one gives wrong numbers.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;

   public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;

   public static final int abc_btn_colored_material = 0x7f08000d;

   public static final int abc_btn_default_mtrl_shape = 0x7f08000e;

   public static final int abc_btn_radio_material = 0x7f08000f;

   public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;

   public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;

   public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;

   public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;

   public static final int abc_cab_background_internal_bg = 0x7f080015;

   public static final int abc_cab_background_top_material = 0x7f080016;

   public static final int abc_cab_background_top_mtrl_alpha = 0x7f080017;

   public static final int abc_control_background_material = 0x7f080018;

   public static final int abc_dialog_material_background = 0x7f080019;

   public static final int abc_edit_text_material = 0x7f08001a;

   public static final int abc_ic_ab_back_material = 0x7f08001c;

   public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

   public static final int abc_ic_clear_material = 0x7f08001e;

   public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

   public static final int abc_ic_go_search_api_material = 0x7f080020;

   public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

   public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

   public static final int abc_ic_menu_overflow_material = 0x7f080023;

   public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

   public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

   public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

   public static final int abc_ic_search_api_material = 0x7f080027;

   /**
    * The three star sizes are separate constants with consecutive values 0x7f080028, 0x7f080029
    * and 0x7f08002a; nothing here picks one by size, so a caller must name the field it wants.
    */
   public static final int abc_ic_star_black_16dp = 0x7f080028;

   public static final int abc_ic_star_black_36dp = 0x7f080029;

   public static final int abc_ic_star_black_48dp = 0x7f08002a;

   public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

   public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

   public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

   public static final int abc_ic_voice_search_api_material = 0x7f08002e;

   /**
    * The _dark and _light pairs are independent values, 0x7f08002f and 0x7f080030 here, and
    * nothing in this class chooses between them.
    */
   public static final int abc_item_background_holo_dark = 0x7f08002f;

   public static final int abc_item_background_holo_light = 0x7f080030;

   public static final int abc_list_divider_material = 0x7f080031;

   public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

   public static final int abc_list_focused_holo = 0x7f080033;

   public static final int abc_list_longpressed_holo = 0x7f080034;

   public static final int abc_list_pressed_holo_dark = 0x7f080035;

   public static final int abc_list_pressed_holo_light = 0x7f080036;

   public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

   public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

   public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

   public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

   public static final int abc_list_selector_holo_dark = 0x7f08003b;

   public static final int abc_list_selector_holo_light = 0x7f08003c;

   public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

   public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

   public static final int abc_ratingbar_indicator_material = 0x7f08003f;

   public static final int abc_ratingbar_material = 0x7f080040;

   public static final int abc_ratingbar_small_material = 0x7f080041;

   public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

   public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

   public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

   public static final int abc_seekbar_thumb_material = 0x7f080047;

   public static final int abc_seekbar_tick_mark_material = 0x7f080048;

   public static final int abc_seekbar_track_material = 0x7f080049;

   public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

   public static final int abc_spinner_textfield_background_material = 0x7f08004b;

   public static final int abc_switch_thumb_material = 0x7f08004c;

   public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

   public static final int abc_tab_indicator_material = 0x7f08004e;

   public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

   public static final int abc_text_cursor_material = 0x7f080050;

   public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

   public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

   public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

   public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

   public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

   public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

   public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

   public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

   public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

   public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

   public static final int abc_textfield_search_material = 0x7f08005b;

   public static final int abc_vector_test = 0x7f08005c;

   /**
    * The run jumps from 0x7f08005c to 0x7f080063 here, and again to 0x7f0800c9 at the next entry,
    * wider gaps than between the earlier entries.
    */
   public static final int avd_hide_password = 0x7f080063;

   public static final int avd_show_password = 0x7f080064;

   public static final int design_bottom_navigation_item_background = 0x7f0800c9;

   public static final int design_fab_background = 0x7f0800ca;

   public static final int design_ic_visibility = 0x7f0800cb;

   public static final int design_ic_visibility_off = 0x7f0800cc;

   public static final int design_password_eye = 0x7f0800cd;

   public static final int design_snackbar_background = 0x7f0800ce;

   public static final int fm_icon = 0x7f0800d6;

   public static final int ic_mtrl_chip_checked_black = 0x7f0801d8;

   public static final int ic_mtrl_chip_checked_circle = 0x7f0801d9;

   public static final int ic_mtrl_chip_close_circle = 0x7f0801da;

   public static final int icons = 0x7f0801e7;

   /**
    * Declared without a value and assigned in the static block, so it is not a constant
    * expression: it cannot be a case label in a switch or an annotation element value, unlike its
    * constant-initialized neighbours.
    */
   public static final int material_drawer_badge;

   /**
    * The simple name material_drawer_badge also exists in ViewIds with the value 0x7f0a01ac, so
    * code that statically imports both classes must qualify it.
    */
   public static final int material_drawer_circle = 0x7f0801f2;

   public static final int material_drawer_circle_mask = 0x7f0801f3;

   public static final int material_drawer_circle_t = 0x7f0801f4;

   /**
    * The four shadow fields are blank finals like material_drawer_badge; their values 0x7f0801f5
    * to 0x7f0801f8 continue straight on from material_drawer_circle_t at 0x7f0801f4.
    */
   public static final int material_drawer_shadow_bottom;

   public static final int material_drawer_shadow_left;

   public static final int material_drawer_shadow_right;

   public static final int material_drawer_shadow_top;

   public static final int mtrl_tabs_default_indicator = 0x7f08021d;

   public static final int navigation_empty_icon = 0x7f08021f;

   /**
    * The notification entries take the consecutive values 0x7f080224 to 0x7f08022f with no gaps.
    */
   public static final int notification_action_background = 0x7f080224;

   public static final int notification_bg = 0x7f080225;

   public static final int notification_bg_low = 0x7f080226;

   public static final int notification_bg_low_normal = 0x7f080227;

   public static final int notification_bg_low_pressed = 0x7f080228;

   public static final int notification_bg_normal = 0x7f080229;

   public static final int notification_bg_normal_pressed = 0x7f08022a;

   public static final int notification_icon_background = 0x7f08022b;

   public static final int notification_template_icon_bg = 0x7f08022c;

   public static final int notification_template_icon_low_bg = 0x7f08022d;

   public static final int notification_tile_bg = 0x7f08022e;

   public static final int notify_panel_notification_icon_bg = 0x7f08022f;

   public static final int tooltip_frame_dark = 0x7f08026c;

   public static final int tooltip_frame_light = 0x7f08026d;

   static {
      // Runs once, when the class is initialized. Each blank final above must be assigned exactly
      // once here or the class does not compile. Because any outside read of these fields triggers
      // initialization first, callers never see them at their default of zero.
      material_drawer_badge = 0x7f0801f1;
      material_drawer_shadow_bottom = 0x7f0801f5;
      material_drawer_shadow_left = 0x7f0801f6;
      material_drawer_shadow_right = 0x7f0801f7;
      // The order of these assignments has no effect, since none of them reads another field.
      material_drawer_shadow_top = 0x7f0801f8;
   }
}
