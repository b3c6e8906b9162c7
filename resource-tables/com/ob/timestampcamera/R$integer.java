/*
 * Maps each integer resource name to its resource ID, in the same 0xPPTTEEEE layout as the
 * drawable table but with type byte 0x09. The stored number is the ID, not the integer itself,
 * which has to be read with Resources.getInteger.
 */
package com.ob.timestampcamera;

public final class R$integer {
  /**
   * Entry 0: 0x7f090000 has an all-zero entry part yet is a valid, nonzero ID. It is not a
   * duration; the real number comes only from the resource lookup.
   */
  public static final int abc_config_activityDefaultDur = 0x7f090000;
  public static final int abc_config_activityShortDur = 0x7f090001;
  public static final int app_bar_elevation_anim_duration = 0x7f090002;
  public static final int bottom_sheet_slide_duration = 0x7f090003;
  public static final int cancel_button_image_alpha = 0x7f090004;
  public static final int config_tooltipAnimTime = 0x7f090005;
  public static final int design_snackbar_text_max_lines = 0x7f090006;
  public static final int design_tab_indicator_anim_duration_ms = 0x7f090007;
  public static final int google_play_services_version = 0x7f090008;
  public static final int hide_password_duration = 0x7f090009;
  public static final int material_motion_duration_long_1 = 0x7f09000a;
  public static final int material_motion_duration_long_2 = 0x7f09000b;
  public static final int material_motion_duration_medium_1 = 0x7f09000c;
  public static final int material_motion_duration_medium_2 = 0x7f09000d;
  public static final int material_motion_duration_short_1 = 0x7f09000e;
  public static final int material_motion_duration_short_2 = 0x7f09000f;
  public static final int material_motion_path = 0x7f090010;
  public static final int mtrl_badge_max_character_count = 0x7f090011;
  public static final int mtrl_btn_anim_delay_ms = 0x7f090012;
  public static final int mtrl_btn_anim_duration_ms = 0x7f090013;
  public static final int mtrl_calendar_header_orientation = 0x7f090014;
  public static final int mtrl_calendar_selection_text_lines = 0x7f090015;
  public static final int mtrl_calendar_year_selector_span = 0x7f090016;
  public static final int mtrl_card_anim_delay_ms = 0x7f090017;
  public static final int mtrl_card_anim_duration_ms = 0x7f090018;
  public static final int mtrl_chip_anim_duration = 0x7f090019;
  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f09001a;
  public static final int show_password_duration = 0x7f09001b;
  public static final int status_bar_notification_info_maxnum = 0x7f09001c;
  /**
   * Last entry, 0x1d = 29, so the thirty constants cover entries 0 through 29 with no gaps.
   */
  public static final int ucrop_progress_loading_anim_time = 0x7f09001d;

  /**
   * Private, so the class is never instantiated and only its static constants are used.
   */
  private R$integer() {}
}
