/*
 * Maps each drawable resource name to its int resource ID, so other code can name a drawable with
 * a checked Java identifier instead of a raw number. Every value follows the Android resource ID
 * layout 0xPPTTEEEE: package byte 0x7f, type byte 0x07, and a 16-bit entry index in the low half.
 * The class holds no state beyond these constants and needs no call order. A value becomes an
 * image only when it is handed to a resource lookup such as Context.getDrawable or
 * ImageView.setImageResource.
 */
package com.ob.timestampcamera;

/**
 * It is final, and the private constructor at the end stops anyone creating an instance, so the
 * class only groups static constants. Each field is a static final int set from a literal, which
 * makes it a compile-time constant: javac copies the number into every class that reads it. A
 * changed value here therefore reaches those classes only after they are recompiled too.
 */
public final class R$drawable {
  /**
   * First entry in this table: 0x7f070006 splits into package 0x7f, type 0x07 and entry 0x0006,
   * which is entry 6. Each following field's ID is one higher than the one above it, so the
   * entries run without gaps from 6 up to 351.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  /**
   * Entry 0x000a = 10, one above its neighbour on the previous line. A name that only adds a
   * suffix to another name still gets its own ID, and no two fields in this type share a value.
   */
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  public static final int abc_btn_colored_material = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  public static final int abc_btn_radio_material = 0x7f07000f;
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  /**
   * The digit run inside the name has no bearing on the value, which is simply entry 0x13 = 19.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  public static final int abc_cab_background_top_material = 0x7f070016;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  public static final int abc_control_background_material = 0x7f070018;
  public static final int abc_dialog_material_background = 0x7f070019;
  public static final int abc_edit_text_material = 0x7f07001a;
  /**
   * Entry 0x1b = 27. These IDs can shift when drawables are added or removed, so store a name
   * rather than this number when a choice of drawable has to survive app updates, for example in
   * preferences.
   */
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  public static final int abc_ic_clear_material = 0x7f07001d;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
  public static final int abc_ic_search_api_material = 0x7f070026;
  public static final int abc_ic_voice_search_api_material = 0x7f070027;
  public static final int abc_item_background_holo_dark = 0x7f070028;
  public static final int abc_item_background_holo_light = 0x7f070029;
  public static final int abc_list_divider_material = 0x7f07002a;
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
  public static final int abc_list_focused_holo = 0x7f07002c;
  public static final int abc_list_longpressed_holo = 0x7f07002d;
  public static final int abc_list_pressed_holo_dark = 0x7f07002e;
  public static final int abc_list_pressed_holo_light = 0x7f07002f;
  /**
   * 0x7f070030 is entry 0x30 = 48. Even the longest names here map to one plain int, so callers
   * can compare these values with == or use them as switch case labels, as with any int
   * compile-time constant.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
  public static final int abc_list_selector_holo_dark = 0x7f070034;
  public static final int abc_list_selector_holo_light = 0x7f070035;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
  public static final int abc_popup_background_mtrl_mult = 0x7f070037;
  public static final int abc_ratingbar_indicator_material = 0x7f070038;
  public static final int abc_ratingbar_material = 0x7f070039;
  public static final int abc_ratingbar_small_material = 0x7f07003a;
  /**
   * Entry 0x3b = 59. Hex digits above 9 just continue the count: 0x3a = 58 on the line above, 0x3b
   * = 59 here, and 0x3c = 60 on the next line.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
  public static final int abc_seekbar_thumb_material = 0x7f070040;
  public static final int abc_seekbar_tick_mark_material = 0x7f070041;
  public static final int abc_seekbar_track_material = 0x7f070042;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
  public static final int abc_spinner_textfield_background_material = 0x7f070044;
  public static final int abc_star_black_48dp = 0x7f070045;
  public static final int abc_star_half_black_48dp = 0x7f070046;
  public static final int abc_switch_thumb_material = 0x7f070047;
  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
  public static final int abc_tab_indicator_material = 0x7f070049;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
  public static final int abc_text_cursor_material = 0x7f07004b;
  public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
  public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
  public static final int abc_textfield_search_material = 0x7f070053;
  /**
   * Entry 0x54 = 84, the last of the abc_ run that began at entry 6, so that prefix alone covers
   * 84 − 6 + 1 = 79 consecutive IDs.
   */
  public static final int abc_vector_test = 0x7f070054;
  /**
   * Entry 0x55 = 85. The count carries on across the change of prefix, so prefixes group names
   * only for the reader and do not reserve ranges of IDs.
   */
  public static final int app_icon_back = 0x7f070055;
  public static final int app_icon_right_arrow = 0x7f070056;
  /**
   * Entry 0x57 = 87. Whatever kind of drawable a name refers to, its constant is the same kind of
   * plain int, so only the loaded Drawable object can tell the kinds apart, not this number.
   */
  public static final int avd_hide_password = 0x7f070057;
  public static final int avd_show_password = 0x7f070058;
  /**
   * 0x7f070059 decodes to entry 0x59 = 89. Shifting the ID right by 24 bits gives 0x7f, and (id >>
   * 16) & 0xff gives 0x07, the two bytes that every field in this class shares.
   */
  public static final int bg_permission_enable_btn = 0x7f070059;
  public static final int bg_permission_item = 0x7f07005a;
  /**
   * Entry 0x5b = 91, followed by 92 on the next line. Reaching a neighbouring drawable with ID + 1
   * works only while the table keeps its current order, so refer to each field by name instead.
   */
  public static final int brvah_sample_footer_loading = 0x7f07005b;
  public static final int brvah_sample_footer_loading_progress = 0x7f07005c;
  public static final int btn_checkbox_checked_mtrl = 0x7f07005d;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07005e;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f07005f;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070060;
  public static final int btn_radio_off_mtrl = 0x7f070061;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070062;
  public static final int btn_radio_on_mtrl = 0x7f070063;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070064;
  public static final int common_full_open_on_phone = 0x7f070065;
  public static final int common_google_signin_btn_icon_dark = 0x7f070066;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f070067;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f070068;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070069;
  public static final int common_google_signin_btn_icon_disabled = 0x7f07006a;
  public static final int common_google_signin_btn_icon_light = 0x7f07006b;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f07006c;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f07006d;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f07006e;
  public static final int common_google_signin_btn_text_dark = 0x7f07006f;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f070070;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f070071;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f070072;
  public static final int common_google_signin_btn_text_disabled = 0x7f070073;
  public static final int common_google_signin_btn_text_light = 0x7f070074;
  public static final int common_google_signin_btn_text_light_focused = 0x7f070075;
  public static final int common_google_signin_btn_text_light_normal = 0x7f070076;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f070077;
  public static final int common_icon_back_black = 0x7f070078;
  public static final int common_toast_bg_shape = 0x7f070079;
  /**
   * Entry 0x7a = 122. The design_ names take five IDs, 122 through 126.
   */
  public static final int design_fab_background = 0x7f07007a;
  public static final int design_ic_visibility = 0x7f07007b;
  public static final int design_ic_visibility_off = 0x7f07007c;
  public static final int design_password_eye = 0x7f07007d;
  public static final int design_snackbar_background = 0x7f07007e;
  /**
   * Despite the name, this is a real, nonzero ID, entry 0x7f = 127. Android reserves 0
   * (Resources.ID_NULL) for "no resource", so passing this constant is not the same as passing 0.
   */
  public static final int drawable_null = 0x7f07007f;
  /**
   * Entry 0x80 = 128. The entry has its own 16 bits, so going from 0x7f to 0x80 leaves the package
   * byte alone. Because the top byte 0x7f is below 0x80, every ID here is a positive int.
   */
  public static final int fm_setting_item_icon_arrow = 0x7f070080;
  public static final int googleg_disabled_color_18 = 0x7f070081;
  public static final int googleg_standard_color_18 = 0x7f070082;
  public static final int ic_bubble_big_colorpickerview_skydoves = 0x7f070083;
  public static final int ic_bubble_small_colorpickerview_skydoves = 0x7f070084;
  public static final int ic_clock_black_24dp = 0x7f070085;
  public static final int ic_keyboard_black_24dp = 0x7f070086;
  public static final int ic_launcher_background = 0x7f070087;
  public static final int ic_mtrl_checked_circle = 0x7f070088;
  public static final int ic_mtrl_chip_checked_black = 0x7f070089;
  public static final int ic_mtrl_chip_checked_circle = 0x7f07008a;
  public static final int ic_mtrl_chip_close_circle = 0x7f07008b;
  public static final int layerlist_setting_sb_progress_drawable = 0x7f07008c;
  /**
   * Entry 0x8d = 141. The main_ names fill the twelve entries from 141 through 152.
   */
  public static final int main_icon_camera_flip = 0x7f07008d;
  public static final int main_icon_flash_auto_n = 0x7f07008e;
  public static final int main_icon_flash_auto_s = 0x7f07008f;
  public static final int main_icon_flash_normal_n = 0x7f070090;
  public static final int main_icon_flash_normal_s = 0x7f070091;
  public static final int main_icon_flash_off_n = 0x7f070092;
  public static final int main_icon_flash_off_s = 0x7f070093;
  public static final int main_icon_flash_on_n = 0x7f070094;
  public static final int main_icon_flash_on_s = 0x7f070095;
  public static final int main_icon_make = 0x7f070096;
  public static final int main_icon_setting = 0x7f070097;
  /**
   * Entry 0x98 = 152. Code that later needs to know which drawable a view shows should keep this
   * ID itself, because a loaded Drawable has no method that returns it.
   */
  public static final int main_icon_take_picture = 0x7f070098;
  public static final int material_cursor_drawable = 0x7f070099;
  public static final int material_ic_calendar_black_24dp = 0x7f07009a;
  public static final int material_ic_clear_black_24dp = 0x7f07009b;
  public static final int material_ic_edit_black_24dp = 0x7f07009c;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07009d;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07009e;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07009f;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700a0;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700a1;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700a2;
  /**
   * Entry 0xa3 = 163. This name and the mtrl_ names after it form a run of ten consecutive IDs,
   * 163 through 172.
   */
  public static final int mtrl_dialog_background = 0x7f0700a3;
  public static final int mtrl_dropdown_arrow = 0x7f0700a4;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0700a5;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0700a6;
  public static final int mtrl_ic_cancel = 0x7f0700a7;
  public static final int mtrl_ic_error = 0x7f0700a8;
  public static final int mtrl_navigation_bar_item_background = 0x7f0700a9;
  public static final int mtrl_popupmenu_background = 0x7f0700aa;
  public static final int mtrl_popupmenu_background_dark = 0x7f0700ab;
  public static final int mtrl_tabs_default_indicator = 0x7f0700ac;
  public static final int navigation_empty_icon = 0x7f0700ad;
  /**
   * Entry 0xae = 174. The notification_ run goes on to entry 0xb8 = 184, eleven IDs in all.
   */
  public static final int notification_action_background = 0x7f0700ae;
  public static final int notification_bg = 0x7f0700af;
  public static final int notification_bg_low = 0x7f0700b0;
  public static final int notification_bg_low_normal = 0x7f0700b1;
  public static final int notification_bg_low_pressed = 0x7f0700b2;
  public static final int notification_bg_normal = 0x7f0700b3;
  public static final int notification_bg_normal_pressed = 0x7f0700b4;
  public static final int notification_icon_background = 0x7f0700b5;
  public static final int notification_template_icon_bg = 0x7f0700b6;
  public static final int notification_template_icon_low_bg = 0x7f0700b7;
  public static final int notification_tile_bg = 0x7f0700b8;
  public static final int notify_panel_notification_icon_bg = 0x7f0700b9;
  /**
   * Entry 0xba = 186. permission_album and permission_album_enabled sit on adjacent IDs, 186 and
   * 187.
   */
  public static final int permission_album = 0x7f0700ba;
  public static final int permission_album_enabled = 0x7f0700bb;
  public static final int permission_camera = 0x7f0700bc;
  public static final int permission_camera_enabled = 0x7f0700bd;
  public static final int permission_close = 0x7f0700be;
  public static final int permission_enabled = 0x7f0700bf;
  public static final int permission_voice = 0x7f0700c0;
  public static final int permission_voice_enabled = 0x7f0700c1;
  public static final int photo_watermark_icon_setting = 0x7f0700c2;
  /**
   * Entry 0xc3 = 195, the start of the picture_ names. They run to entry 0x112 = 274, eighty IDs
   * in a row.
   */
  public static final int picture_album_bg = 0x7f0700c3;
  public static final int picture_anim_progress = 0x7f0700c4;
  public static final int picture_audio_placeholder = 0x7f0700c5;
  public static final int picture_btn_bottom_selector = 0x7f0700c6;
  public static final int picture_btn_left_bottom_selector = 0x7f0700c7;
  public static final int picture_btn_left_false = 0x7f0700c8;
  public static final int picture_btn_left_true = 0x7f0700c9;
  public static final int picture_btn_music_shape = 0x7f0700ca;
  public static final int picture_btn_right_bottom_selector = 0x7f0700cb;
  public static final int picture_btn_right_false = 0x7f0700cc;
  public static final int picture_btn_right_true = 0x7f0700cd;
  public static final int picture_check_green = 0x7f0700ce;
  public static final int picture_checkbox_num_selector = 0x7f0700cf;
  public static final int picture_checkbox_selector = 0x7f0700d0;
  public static final int picture_dialog_custom_bg = 0x7f0700d1;
  public static final int picture_dialog_shadow = 0x7f0700d2;
  public static final int picture_gif_tag = 0x7f0700d3;
  public static final int picture_ic_camera = 0x7f0700d4;
  public static final int picture_ic_flash_auto = 0x7f0700d5;
  public static final int picture_ic_flash_off = 0x7f0700d6;
  public static final int picture_ic_flash_on = 0x7f0700d7;
  public static final int picture_icon_arrow_down = 0x7f0700d8;
  public static final int picture_icon_arrow_up = 0x7f0700d9;
  public static final int picture_icon_audio = 0x7f0700da;
  public static final int picture_icon_audio_bg = 0x7f0700db;
  public static final int picture_icon_back = 0x7f0700dc;
  public static final int picture_icon_back_arrow = 0x7f0700dd;
  public static final int picture_icon_black_delete = 0x7f0700de;
  public static final int picture_icon_blue_org_normal = 0x7f0700df;
  public static final int picture_icon_camera = 0x7f0700e0;
  public static final int picture_icon_check = 0x7f0700e1;
  public static final int picture_icon_checked = 0x7f0700e2;
  public static final int picture_icon_close = 0x7f0700e3;
  public static final int picture_icon_data_error = 0x7f0700e4;
  public static final int picture_icon_def = 0x7f0700e5;
  public static final int picture_icon_def_qq = 0x7f0700e6;
  public static final int picture_icon_delete = 0x7f0700e7;
  public static final int picture_icon_delete_photo = 0x7f0700e8;
  public static final int picture_icon_grey_org_normal = 0x7f0700e9;
  public static final int picture_icon_more = 0x7f0700ea;
  public static final int picture_icon_no_data = 0x7f0700eb;
  public static final int picture_icon_orange_arrow_down = 0x7f0700ec;
  public static final int picture_icon_orange_arrow_up = 0x7f0700ed;
  public static final int picture_icon_org_normal = 0x7f0700ee;
  public static final int picture_icon_org_selected = 0x7f0700ef;
  public static final int picture_icon_placeholder = 0x7f0700f0;
  public static final int picture_icon_progress = 0x7f0700f1;
  public static final int picture_icon_sel = 0x7f0700f2;
  public static final int picture_icon_sel_qq = 0x7f0700f3;
  public static final int picture_icon_shadow_bg = 0x7f0700f4;
  public static final int picture_icon_video = 0x7f0700f5;
  public static final int picture_icon_video_play = 0x7f0700f6;
  public static final int picture_icon_warning = 0x7f0700f7;
  public static final int picture_icon_wechat_check = 0x7f0700f8;
  public static final int picture_icon_wechat_down = 0x7f0700f9;
  public static final int picture_icon_wechat_up = 0x7f0700fa;
  public static final int picture_image_placeholder = 0x7f0700fb;
  public static final int picture_item_select_bg = 0x7f0700fc;
  public static final int picture_layer_progress = 0x7f0700fd;
  public static final int picture_num_oval = 0x7f0700fe;
  public static final int picture_num_oval_blue = 0x7f0700ff;
  /**
   * Entry 0x100 = 256, the first entry that needs a third hex digit. The entry field still has 16
   * bits, with room up to 0xffff = 65535.
   */
  public static final int picture_num_oval_blue_def = 0x7f070100;
  public static final int picture_orange_oval = 0x7f070101;
  public static final int picture_original_blue_checkbox = 0x7f070102;
  public static final int picture_original_checkbox = 0x7f070103;
  public static final int picture_original_wechat_checkbox = 0x7f070104;
  public static final int picture_original_wechat_normal = 0x7f070105;
  public static final int picture_original_wechat_selected = 0x7f070106;
  public static final int picture_preview_gallery_border_bg = 0x7f070107;
  public static final int picture_sb_thumb = 0x7f070108;
  public static final int picture_seek_bar_thumb_normal = 0x7f070109;
  public static final int picture_seek_bar_thumb_pressed = 0x7f07010a;
  public static final int picture_send_button_bg = 0x7f07010b;
  public static final int picture_send_button_default_bg = 0x7f07010c;
  public static final int picture_view_normal = 0x7f07010d;
  public static final int picture_view_press = 0x7f07010e;
  public static final int picture_wechat_num_oval_normal = 0x7f07010f;
  public static final int picture_wechat_num_oval_selected = 0x7f070110;
  public static final int picture_wechat_num_selector = 0x7f070111;
  public static final int picture_wechat_select_cb = 0x7f070112;
  /**
   * Entry 0x113, which is 256 + 16 + 3 = 275.
   */
  public static final int preview_del = 0x7f070113;
  public static final int preview_share = 0x7f070114;
  /**
   * Entry 0x115 = 277. The selector_ names take entries 277 through 288.
   */
  public static final int selector_camera_record_button_in_bg = 0x7f070115;
  public static final int selector_fm_setting_item_bg = 0x7f070116;
  public static final int selector_main_icon_flash_auto = 0x7f070117;
  public static final int selector_main_icon_flash_normal = 0x7f070118;
  public static final int selector_main_icon_flash_off = 0x7f070119;
  public static final int selector_main_icon_flash_on = 0x7f07011a;
  public static final int selector_permission_album = 0x7f07011b;
  public static final int selector_permission_camera = 0x7f07011c;
  public static final int selector_permission_checked = 0x7f07011d;
  public static final int selector_permission_voice = 0x7f07011e;
  public static final int selector_setting_icon_check = 0x7f07011f;
  public static final int selector_status_layout_refresh_btn_bg = 0x7f070120;
  /**
   * Entry 0x121 = 289. The setting_ names continue to entry 0x133 = 307.
   */
  public static final int setting_icon_checked = 0x7f070121;
  public static final int setting_icon_restore = 0x7f070122;
  public static final int setting_icon_uncheck = 0x7f070123;
  public static final int setting_icon_watermark_color = 0x7f070124;
  public static final int setting_icon_watermark_color_checked = 0x7f070125;
  public static final int setting_icon_watermark_color_custom = 0x7f070126;
  public static final int setting_icon_watermark_pos_checked = 0x7f070127;
  public static final int setting_icon_watermark_position = 0x7f070128;
  public static final int setting_icon_watermark_size = 0x7f070129;
  public static final int setting_icon_watermark_transparency = 0x7f07012a;
  public static final int setting_size_edit_icon_cancel = 0x7f07012b;
  public static final int setting_size_edit_icon_save = 0x7f07012c;
  /**
   * Entry 0x12d = 301. The seven setting_watermark_pos_ fields hold seven distinct IDs, 301
   * through 307, so code choosing among them can switch on the values without collisions.
   */
  public static final int setting_watermark_pos_bc = 0x7f07012d;
  public static final int setting_watermark_pos_bl = 0x7f07012e;
  public static final int setting_watermark_pos_br = 0x7f07012f;
  public static final int setting_watermark_pos_center = 0x7f070130;
  public static final int setting_watermark_pos_tc = 0x7f070131;
  public static final int setting_watermark_pos_tl = 0x7f070132;
  public static final int setting_watermark_pos_tr = 0x7f070133;
  /**
   * Entry 0x134 = 308. The shape_ names run from here to entry 0x144 = 324.
   */
  public static final int shape_camera_record_button_out_bg = 0x7f070134;
  public static final int shape_color_picker_dialog_btn_bg = 0x7f070135;
  public static final int shape_focus_frame = 0x7f070136;
  public static final int shape_loading_bg = 0x7f070137;
  public static final int shape_main_latest_picture_bg = 0x7f070138;
  public static final int shape_photo_watermark_save_button_bg = 0x7f070139;
  public static final int shape_setting_content_edit_bg = 0x7f07013a;
  public static final int shape_setting_content_edit_btn_cancel_bg = 0x7f07013b;
  public static final int shape_setting_content_edit_btn_save_bg = 0x7f07013c;
  public static final int shape_setting_sb_thumb = 0x7f07013d;
  /**
   * Entry 0x13e = 318. Although the name mentions a colour, the value is an ID for a drawable
   * lookup, not an ARGB colour int.
   */
  public static final int shape_watermark_color_black = 0x7f07013e;
  public static final int shape_watermark_color_blue = 0x7f07013f;
  public static final int shape_watermark_color_checked_shadow_bg = 0x7f070140;
  public static final int shape_watermark_color_purple = 0x7f070141;
  public static final int shape_watermark_color_red = 0x7f070142;
  public static final int shape_watermark_color_white = 0x7f070143;
  public static final int shape_watermark_color_yellow = 0x7f070144;
  public static final int tab_item_unread_red_point = 0x7f070145;
  /**
   * Entry 0x146 = 326, three below the first ucrop_ entry at 329.
   */
  public static final int test_custom_background = 0x7f070146;
  public static final int tooltip_frame_dark = 0x7f070147;
  public static final int tooltip_frame_light = 0x7f070148;
  /**
   * Entry 0x149 = 329. The ucrop_ names take 22 IDs, 329 through 350.
   */
  public static final int ucrop_crop = 0x7f070149;
  public static final int ucrop_gif_bg = 0x7f07014a;
  public static final int ucrop_ic_angle = 0x7f07014b;
  public static final int ucrop_ic_crop = 0x7f07014c;
  public static final int ucrop_ic_crop_unselected = 0x7f07014d;
  public static final int ucrop_ic_cross = 0x7f07014e;
  public static final int ucrop_ic_default_video = 0x7f07014f;
  public static final int ucrop_ic_done = 0x7f070150;
  public static final int ucrop_ic_next = 0x7f070151;
  public static final int ucrop_ic_reset = 0x7f070152;
  public static final int ucrop_ic_rotate = 0x7f070153;
  public static final int ucrop_ic_rotate_unselected = 0x7f070154;
  public static final int ucrop_ic_scale = 0x7f070155;
  public static final int ucrop_ic_scale_unselected = 0x7f070156;
  public static final int ucrop_oval_true = 0x7f070157;
  public static final int ucrop_rotate = 0x7f070158;
  public static final int ucrop_scale = 0x7f070159;
  public static final int ucrop_shadow_upside = 0x7f07015a;
  public static final int ucrop_vector_ic_crop = 0x7f07015b;
  public static final int ucrop_vector_loader = 0x7f07015c;
  public static final int ucrop_vector_loader_animated = 0x7f07015d;
  public static final int ucrop_wrapper_controls_shape = 0x7f07015e;
  /**
   * Last entry, 0x15f = 351. Entries 6 through 351 inclusive give 351 − 6 + 1 = 346 constants, one
   * per field in this class.
   */
  public static final int wheel = 0x7f07015f;

  /**
   * Private, so no instance can be created; callers read the constants above statically.
   */
  private R$drawable() {}
}
