/*
 * Holds a table of named int identifiers whose values share the upper half 0x7f0a and rise with
 * declaration order, which keeps them apart from the 0x7f08 values in DrawableIds and the 0x7f09
 * value in FontIds. Most fields are initialized inline with constants that javac copies into the
 * classes that read them. Twenty-eight fields are blank finals assigned in the closing static
 * block, so their values are read from this class at run time. Because the classes hold different
 * values, the class name, and not only the field name, decides which number a caller gets.
 */
package app.resources;

/**
 * Only static fields are declared; reading any blank-final field below first runs the static block
 * at the end.
 */
public final class ViewIds {
   /**
    * The leading action_ values already skip numbers, 0x7f0a0034 to 0x7f0a0036 and 0x7f0a0037 to
    * 0x7f0a0039, so neighbouring names are not always one apart.
    */
   public static final int action_bar = 0x7f0a002e;

   public static final int action_bar_activity_content = 0x7f0a002f;

   public static final int action_bar_container = 0x7f0a0030;

   public static final int action_bar_root = 0x7f0a0031;

   public static final int action_bar_spinner = 0x7f0a0032;

   public static final int action_bar_subtitle = 0x7f0a0033;

   public static final int action_bar_title = 0x7f0a0034;

   public static final int action_container = 0x7f0a0036;

   public static final int action_context_bar = 0x7f0a0037;

   public static final int action_divider = 0x7f0a0039;

   public static final int action_image = 0x7f0a003b;

   public static final int action_menu_divider = 0x7f0a003c;

   public static final int action_menu_presenter = 0x7f0a003d;

   public static final int action_mode_bar = 0x7f0a003e;

   public static final int action_mode_bar_stub = 0x7f0a003f;

   public static final int action_mode_close_button = 0x7f0a0040;

   public static final int action_text = 0x7f0a0044;

   public static final int actions = 0x7f0a0047;

   public static final int activity_chooser_view_content = 0x7f0a0048;

   public static final int add = 0x7f0a005d;

   public static final int alertTitle = 0x7f0a0061;

   public static final int async = 0x7f0a0069;

   public static final int auto = 0x7f0a006b;

   public static final int blocking = 0x7f0a0076;

   public static final int bottom = 0x7f0a007b;

   /**
    * First blank final in the class; its value 0x7f0a007d, set in the static block, fits between
    * bottom at 0x7f0a007b and buttonPanel at 0x7f0a0086, so the ascending order holds even though
    * the assignment is written far below.
    */
   public static final int bottom_header;

   public static final int buttonPanel = 0x7f0a0086;

   public static final int center = 0x7f0a00aa;

   public static final int checkbox = 0x7f0a00b5;

   public static final int chronometer = 0x7f0a00bb;

   public static final int container = 0x7f0a00ca;

   public static final int content = 0x7f0a00cd;

   public static final int contentPanel = 0x7f0a00ce;

   public static final int content_layout = 0x7f0a00d3;

   public static final int coordinator = 0x7f0a00d5;

   public static final int custom = 0x7f0a00db;

   public static final int customPanel = 0x7f0a00dc;

   public static final int decor_content_parent = 0x7f0a00e5;

   public static final int default_activity_button = 0x7f0a00e7;

   public static final int design_bottom_sheet = 0x7f0a00ec;

   public static final int design_menu_item_action_area = 0x7f0a00ed;

   public static final int design_menu_item_action_area_stub = 0x7f0a00ee;

   public static final int design_menu_item_text = 0x7f0a00ef;

   public static final int design_navigation_view = 0x7f0a00f0;

   public static final int edit_query = 0x7f0a0103;

   public static final int end = 0x7f0a010d;

   public static final int expand_activities_button = 0x7f0a0116;

   public static final int expanded_menu = 0x7f0a0118;

   public static final int fastadapter_item = 0x7f0a012b;

   public static final int fastadapter_item_adapter = 0x7f0a012c;

   public static final int fill = 0x7f0a0131;

   public static final int filled = 0x7f0a0134;

   public static final int fixed = 0x7f0a013e;

   public static final int forever = 0x7f0a0143;

   public static final int ghost_view = 0x7f0a0154;

   public static final int gone = 0x7f0a0156;

   public static final int group_divider = 0x7f0a0158;

   public static final int home = 0x7f0a015f;

   public static final int icon = 0x7f0a0163;

   public static final int icon_group = 0x7f0a0166;

   public static final int iconics_tag_id = 0x7f0a016b;

   public static final int image = 0x7f0a016e;

   public static final int info = 0x7f0a0175;

   /**
    * Being a blank final, internal_size cannot be a case label in a switch over these identifiers,
    * though an equality check against it works; its value 0x7f0a017b lies between info and
    * invisible.
    */
   public static final int internal_size;

   public static final int invisible = 0x7f0a017e;

   public static final int italic = 0x7f0a0181;

   public static final int item_touch_helper_previous_elevation = 0x7f0a0185;

   public static final int labeled = 0x7f0a0186;

   public static final int largeLabel = 0x7f0a0187;

   public static final int left = 0x7f0a018b;

   public static final int line1 = 0x7f0a018e;

   public static final int line3 = 0x7f0a018f;

   public static final int listMode = 0x7f0a0191;

   public static final int list_item = 0x7f0a0193;

   public static final int masked = 0x7f0a019b;

   /**
    * The eight account header entries up to small_third run 0x7f0a019c to 0x7f0a01a3 without a
    * gap, then 0x7f0a01a4 is skipped before text_switcher.
    */
   public static final int material_drawer_account_header = 0x7f0a019c;

   public static final int material_drawer_account_header_background = 0x7f0a019d;

   public static final int material_drawer_account_header_current = 0x7f0a019e;

   public static final int material_drawer_account_header_email = 0x7f0a019f;

   public static final int material_drawer_account_header_name = 0x7f0a01a0;

   public static final int material_drawer_account_header_small_first = 0x7f0a01a1;

   public static final int material_drawer_account_header_small_second = 0x7f0a01a2;

   public static final int material_drawer_account_header_small_third = 0x7f0a01a3;

   public static final int material_drawer_account_header_text_switcher = 0x7f0a01a5;

   public static final int material_drawer_animation = 0x7f0a01a6;

   /**
    * From here the material_drawer_ entries mix blank finals and inline constants, for example
    * material_drawer_arrow is blank with 0x7f0a01a7 while material_drawer_arrow_container is a
    * constant at 0x7f0a01a8, so whether a field is copied into readers depends on each declaration
    * and not on its group.
    */
   public static final int material_drawer_arrow;

   public static final int material_drawer_arrow_container = 0x7f0a01a8;

   public static final int material_drawer_arrow_count_1;

   public static final int material_drawer_arrow_count_2;

   public static final int material_drawer_arrow_f;

   /**
    * Shares its simple name with the DrawableIds field valued 0x7f0801f1; this one is 0x7f0a01ac,
    * so a static import of both classes gives an ambiguity error at the point of use, and naming
    * the wrong class yields a different number.
    */
   public static final int material_drawer_badge;

   public static final int material_drawer_badge_container;

   public static final int material_drawer_description;

   public static final int material_drawer_divider;

   public static final int material_drawer_email = 0x7f0a01b0;

   public static final int material_drawer_icon;

   public static final int material_drawer_inner_shadow;

   /**
    * Values skip again inside the item group: item is 0x7f0a01b3, item_container 0x7f0a01b5 and
    * item_divider 0x7f0a01b7, so 0x7f0a01b4 and 0x7f0a01b6 are unused here.
    */
   public static final int material_drawer_item;

   public static final int material_drawer_item_container;

   public static final int material_drawer_item_divider;

   public static final int material_drawer_item_expandable;

   public static final int material_drawer_item_expandable_badge = 0x7f0a01b9;

   public static final int material_drawer_item_mini = 0x7f0a01bb;

   public static final int material_drawer_item_mini_profile = 0x7f0a01bc;

   public static final int material_drawer_item_primary;

   public static final int material_drawer_item_primary_switch;

   public static final int material_drawer_item_primary_toggle = 0x7f0a01c0;

   public static final int material_drawer_item_profile = 0x7f0a01c1;

   public static final int material_drawer_item_profile_setting = 0x7f0a01c2;

   public static final int material_drawer_item_progress;

   public static final int material_drawer_item_secondary;

   public static final int material_drawer_item_secondary_switch = 0x7f0a01c5;

   public static final int material_drawer_item_secondary_toggle = 0x7f0a01c6;

   public static final int material_drawer_item_section = 0x7f0a01c7;

   public static final int material_drawer_layout = 0x7f0a01c8;

   public static final int material_drawer_menu_default_group = 0x7f0a01c9;

   /**
    * material_drawer_name is 0x7f0a01ca and material_drawer_recycler_view is 0x7f0a01ce, with
    * 0x7f0a01cd belonging to no field in this class.
    */
   public static final int material_drawer_name;

   public static final int material_drawer_profileIcon = 0x7f0a01cb;

   public static final int material_drawer_profile_header = 0x7f0a01cc;

   public static final int material_drawer_recycler_view;

   public static final int material_drawer_slider_layout;

   public static final int material_drawer_statusbar_guideline = 0x7f0a01d0;

   public static final int material_drawer_sticky_footer;

   public static final int material_drawer_sticky_header;

   public static final int material_drawer_switch;

   public static final int material_drawer_text_guideline = 0x7f0a01d4;

   public static final int material_drawer_toggle = 0x7f0a01d5;

   public static final int material_header_drawer_icon = 0x7f0a01d6;

   public static final int materialize_root = 0x7f0a01d7;

   /**
    * After materialize_root at 0x7f0a01d7 the run jumps to 0x7f0a01fe here.
    */
   public static final int message = 0x7f0a01fe;

   public static final int mini = 0x7f0a0200;

   public static final int mtrl_child_content_container = 0x7f0a0231;

   public static final int mtrl_internal_children_alpha_tag = 0x7f0a0232;

   public static final int multiply = 0x7f0a0235;

   public static final int navigation_header_container = 0x7f0a0248;

   public static final int none = 0x7f0a0258;

   public static final int normal = 0x7f0a0259;

   public static final int notification_background = 0x7f0a025a;

   public static final int notification_main_column = 0x7f0a025b;

   public static final int notification_main_column_container = 0x7f0a025c;

   public static final int outline = 0x7f0a0269;

   public static final int packed = 0x7f0a026a;

   public static final int parallax = 0x7f0a026e;

   public static final int parent = 0x7f0a026f;

   public static final int parentPanel = 0x7f0a0270;

   public static final int parent_matrix = 0x7f0a0271;

   public static final int percent = 0x7f0a027a;

   public static final int pin = 0x7f0a027e;

   /**
    * Assigned 0x7f0a0288 in the static block, which places it between pin at 0x7f0a027e and
    * progress_circular at 0x7f0a028a.
    */
   public static final int progressBar_internal;

   public static final int progress_circular = 0x7f0a028a;

   public static final int progress_horizontal = 0x7f0a028b;

   public static final int radio = 0x7f0a0291;

   public static final int right = 0x7f0a029f;

   public static final int right_icon = 0x7f0a02a0;

   public static final int right_side = 0x7f0a02a1;

   public static final int save_image_matrix = 0x7f0a02a9;

   public static final int save_non_transition_alpha = 0x7f0a02aa;

   public static final int save_scale_type = 0x7f0a02ab;

   public static final int screen = 0x7f0a02ad;

   public static final int scrollIndicatorDown = 0x7f0a02b0;

   public static final int scrollIndicatorUp = 0x7f0a02b1;

   public static final int scrollView = 0x7f0a02b2;

   public static final int scrollable = 0x7f0a02b5;

   public static final int search_badge = 0x7f0a02ba;

   public static final int search_bar = 0x7f0a02bb;

   public static final int search_button = 0x7f0a02bd;

   public static final int search_close_btn = 0x7f0a02be;

   public static final int search_edit_frame = 0x7f0a02bf;

   public static final int search_go_btn = 0x7f0a02c0;

   public static final int search_mag_icon = 0x7f0a02c2;

   public static final int search_plate = 0x7f0a02c3;

   public static final int search_src_text = 0x7f0a02c4;

   public static final int search_voice_btn = 0x7f0a02c6;

   public static final int select_dialog_listview = 0x7f0a02d2;

   public static final int selected = 0x7f0a02d3;

   public static final int shortcut = 0x7f0a02d8;

   public static final int smallLabel = 0x7f0a02e2;

   public static final int snackbar_action = 0x7f0a02e4;

   public static final int snackbar_text = 0x7f0a02e5;

   public static final int spacer = 0x7f0a02e9;

   public static final int split_action_bar = 0x7f0a02ec;

   public static final int spread = 0x7f0a02ed;

   public static final int spread_inside = 0x7f0a02ee;

   public static final int src_atop = 0x7f0a02f0;

   public static final int src_in = 0x7f0a02f1;

   public static final int src_over = 0x7f0a02f2;

   public static final int start = 0x7f0a02f5;

   public static final int stretch = 0x7f0a02fb;

   public static final int submenuarrow = 0x7f0a02fe;

   public static final int submit_area = 0x7f0a02ff;

   public static final int tabMode = 0x7f0a0311;

   public static final int tag_transition_group = 0x7f0a0319;

   public static final int tag_unhandled_key_event_manager = 0x7f0a031a;

   public static final int tag_unhandled_key_listeners = 0x7f0a031b;

   public static final int text = 0x7f0a031c;

   public static final int text2 = 0x7f0a031e;

   public static final int textSpacerNoButtons = 0x7f0a031f;

   public static final int textSpacerNoTitle = 0x7f0a0320;

   public static final int text_input_password_toggle = 0x7f0a0327;

   public static final int textinput_counter = 0x7f0a032f;

   public static final int textinput_error = 0x7f0a0330;

   public static final int textinput_helper_text = 0x7f0a0331;

   public static final int time = 0x7f0a0333;

   /**
    * title is a blank final while its neighbours titleDividerNoCustom and title_template are
    * constants. Changing title's value takes effect in callers once this class is rebuilt, whereas
    * changing an inline constant leaves old copies in classes compiled against it until they are
    * recompiled as well.
    */
   public static final int title;

   public static final int titleDividerNoCustom = 0x7f0a0336;

   public static final int title_template = 0x7f0a0338;

   public static final int top = 0x7f0a033e;

   public static final int topPanel = 0x7f0a033f;

   public static final int touch_outside = 0x7f0a0340;

   public static final int transition_current_scene = 0x7f0a0341;

   public static final int transition_layout_save = 0x7f0a0342;

   public static final int transition_position = 0x7f0a0343;

   public static final int transition_scene_layoutid_cache = 0x7f0a0344;

   public static final int transition_transform = 0x7f0a0345;

   public static final int uniform = 0x7f0a034c;

   public static final int unlabeled = 0x7f0a034e;

   public static final int up = 0x7f0a034f;

   public static final int view_offset_helper = 0x7f0a0358;

   public static final int visible = 0x7f0a035a;

   public static final int wrap = 0x7f0a0361;

   /**
    * Last entry and highest value in the class, 0x7f0a0362.
    */
   public static final int wrap_content = 0x7f0a0362;

   static {
      // Each of the twenty-eight blank finals declared above gets its single assignment here.
      // Leaving one out or assigning one twice is a compile error, and because this block
      // completes before any outside read of those fields, no caller observes the zero default.
      bottom_header = 0x7f0a007d;
      internal_size = 0x7f0a017b;
      material_drawer_arrow = 0x7f0a01a7;
      material_drawer_arrow_count_1 = 0x7f0a01a9;
      material_drawer_arrow_count_2 = 0x7f0a01aa;
      material_drawer_arrow_f = 0x7f0a01ab;
      material_drawer_badge = 0x7f0a01ac;
      material_drawer_badge_container = 0x7f0a01ad;
      material_drawer_description = 0x7f0a01ae;
      material_drawer_divider = 0x7f0a01af;
      material_drawer_icon = 0x7f0a01b1;
      material_drawer_inner_shadow = 0x7f0a01b2;
      material_drawer_item = 0x7f0a01b3;
      material_drawer_item_container = 0x7f0a01b5;
      material_drawer_item_divider = 0x7f0a01b7;
      material_drawer_item_expandable = 0x7f0a01b8;
      material_drawer_item_primary = 0x7f0a01be;
      material_drawer_item_primary_switch = 0x7f0a01bf;
      material_drawer_item_progress = 0x7f0a01c3;
      material_drawer_item_secondary = 0x7f0a01c4;
      material_drawer_name = 0x7f0a01ca;
      material_drawer_recycler_view = 0x7f0a01ce;
      material_drawer_slider_layout = 0x7f0a01cf;
      material_drawer_sticky_footer = 0x7f0a01d1;
      material_drawer_sticky_header = 0x7f0a01d2;
      material_drawer_switch = 0x7f0a01d3;
      progressBar_internal = 0x7f0a0288;
      // The assignments follow the declaration order above and end with title; their order has no
      // effect, since no assignment reads another field.
      title = 0x7f0a0335;
   }
}
