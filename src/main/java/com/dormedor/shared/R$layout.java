/*
 * Maps layout names to the integer IDs that Resources.getLayout, View.inflate and
 * Activity.setContentView take. Every field is a static int read straight through the class, so no
 * instance is needed, and these values are the only shared state. Each value has the packed
 * 0xPPTTEEEE resource form: 0x7f in the top byte, 0x0d in the next byte for every field here, and
 * the entry index in the low 16 bits. Fields are listed in ascending ID order, and in the shown
 * data that order also follows the code-point order of their names.
 */
package com.dormedor.shared;

/**
 * <p>
 * A class that will contain the references to each layout file included in the 
 * project.
 * 
 * @see android.content.res.Resources#getLayout(int) Resources.getLayout()
 * @see View#inflate(android.content.Context, int,
 * android.view.ViewGroup) View.inflate(Context,
 * int, ViewGroup)
 * @see android.app.Activity#setContentView(int)
 * Activity.setContentView(int)
 * 
 */
public final class R$layout {
  /**
   * activity_debug is 0x7f0d001c, so its entry index is 0x001c, which is 28, the lowest one here.
   * The value has to match the entry in the compiled resource table, because a lookup with an ID
   * that the table lacks throws Resources.NotFoundException.
   */
  public static int activity_debug = 0x7f0d001c;

  /**
   * These fields are not final, so javac does not treat them as compile-time constants. They
   * cannot be used as switch case labels, each read happens at run time, and any assignment
   * changes the ID that every later reader gets.
   */
  public static int custom_dialog = 0x7f0d00ec;

  public static int debug_panel_item_action_button = 0x7f0d00ed;

  public static int debug_panel_item_ad_unit = 0x7f0d00ee;

  public static int debug_panel_item_ad_units = 0x7f0d00ef;

  public static int debug_panel_item_divider = 0x7f0d00f0;

  public static int debug_panel_item_mediation_adapter = 0x7f0d00f1;

  public static int debug_panel_item_switch = 0x7f0d00f2;

  public static int debug_panel_toolbar = 0x7f0d00f3;

  /**
   * deubg_panel_item_header sorts after debug_panel_toolbar because 'u' follows 'b' after the
   * shared "de", which puts its ID, 0x7f0d0104, above 0x7f0d00f3. Callers must use this exact
   * name.
   */
  public static int deubg_panel_item_header = 0x7f0d0104;

  public static int deubg_panel_item_key_value = 0x7f0d0105;

  public static int ime_base_split_test_activity = 0x7f0d012e;

  public static int ime_secondary_split_test_activity = 0x7f0d012f;

  public static int loading_alert = 0x7f0d0130;

  /**
   * mainlayout is 0x7f0d0139, which is entry index 313. Passing it to Activity.setContentView(int)
   * inflates the layout stored under that entry.
   */
  public static int mainlayout = 0x7f0d0139;

  public static int mbridge_activity = 0x7f0d0154;

  public static int mbridge_alertview_layout = 0x7f0d0155;

  public static int mbridge_bt_container = 0x7f0d0156;

  public static int mbridge_cm_alertview = 0x7f0d0157;

  public static int mbridge_cm_feedback_notice_layout = 0x7f0d0158;

  public static int mbridge_cm_feedbackview = 0x7f0d0159;

  public static int mbridge_cm_loading_layout = 0x7f0d015a;

  public static int mbridge_interstitial_activity = 0x7f0d015b;

  public static int mbridge_more_offer_activity = 0x7f0d015c;

  public static int mbridge_nativex_fullbasescreen = 0x7f0d015d;

  public static int mbridge_nativex_fullscreen_top = 0x7f0d015e;

  public static int mbridge_nativex_mbmediaview = 0x7f0d015f;

  public static int mbridge_nativex_playerview = 0x7f0d0160;

  public static int mbridge_order_layout_item = 0x7f0d0161;

  public static int mbridge_order_layout_list_landscape = 0x7f0d0162;

  public static int mbridge_order_layout_list_portrait = 0x7f0d0163;

  public static int mbridge_playercommon_player_view = 0x7f0d0164;

  public static int mbridge_reward_activity_video_templete = 0x7f0d0165;

  public static int mbridge_reward_activity_video_templete_transparent = 0x7f0d0166;

  public static int mbridge_reward_clickable_cta = 0x7f0d0167;

  public static int mbridge_reward_end_card_layout_landscape = 0x7f0d0168;

  /**
   * A digit suffix is part of the name, so this field sorts directly after the same name without
   * the suffix: 0x7f0d0169 against 0x7f0d0168.
   */
  public static int mbridge_reward_end_card_layout_landscape_1302 = 0x7f0d0169;

  public static int mbridge_reward_end_card_layout_portrait = 0x7f0d016a;

  public static int mbridge_reward_end_card_layout_portrait_1302 = 0x7f0d016b;

  public static int mbridge_reward_end_card_more_offer_item = 0x7f0d016c;

  public static int mbridge_reward_endcard_h5 = 0x7f0d016d;

  public static int mbridge_reward_endcard_native_half_landscape = 0x7f0d016e;

  public static int mbridge_reward_endcard_native_half_portrait = 0x7f0d016f;

  public static int mbridge_reward_endcard_native_hor = 0x7f0d0170;

  public static int mbridge_reward_endcard_native_land = 0x7f0d0171;

  public static int mbridge_reward_endcard_vast = 0x7f0d0172;

  public static int mbridge_reward_layer_floor = 0x7f0d0173;

  public static int mbridge_reward_layer_floor_302 = 0x7f0d0174;

  public static int mbridge_reward_layer_floor_5002010 = 0x7f0d0175;

  public static int mbridge_reward_layer_floor_802 = 0x7f0d0176;

  public static int mbridge_reward_layer_floor_902 = 0x7f0d0177;

  public static int mbridge_reward_layer_floor_904 = 0x7f0d0178;

  public static int mbridge_reward_layer_floor_bottom = 0x7f0d0179;

  public static int mbridge_reward_layer_floor_half_portrait = 0x7f0d017a;

  public static int mbridge_reward_more_offer_view = 0x7f0d017b;

  public static int mbridge_reward_videoend_cover = 0x7f0d017c;

  public static int mbridge_reward_videoview_item = 0x7f0d017d;

  public static int mbridge_reward_view_tag_item = 0x7f0d017e;

  public static int mbridge_same_choice_one_layout_landscape = 0x7f0d017f;

  public static int mbridge_same_choice_one_layout_portrait = 0x7f0d0180;

  public static int mbridge_splash_landscape = 0x7f0d0181;

  public static int mbridge_splash_portrait = 0x7f0d0182;

  /**
   * IDs jump from 0x7f0d0182 to 0x7f0d0194 here. IDs only have to be unique, not contiguous, so
   * code must never compute one ID by adding an offset to another.
   */
  public static int monetization_ads_feed_item = 0x7f0d0194;

  public static int monetization_ads_feed_progressbar = 0x7f0d0195;

  public static int monetization_ads_internal_adtune_container = 0x7f0d0196;

  public static int monetization_ads_internal_divkit = 0x7f0d0197;

  public static int monetization_ads_internal_instream_skin_v1 = 0x7f0d0198;

  public static int monetization_ads_internal_instream_skin_v2 = 0x7f0d0199;

  public static int monetization_ads_internal_multibanner_controls = 0x7f0d019a;

  public static int monetization_ads_internal_native_interstitial_close = 0x7f0d019b;

  public static int monetization_ads_internal_native_interstitial_content = 0x7f0d019c;

  public static int monetization_ads_internal_native_interstitial_landscape_horizontal_media = 0x7f0d019d;

  public static int monetization_ads_internal_native_interstitial_landscape_sponsored_container = 0x7f0d019e;

  public static int monetization_ads_internal_native_interstitial_landscape_vetrical_media = 0x7f0d019f;

  public static int monetization_ads_internal_native_interstitial_portrait = 0x7f0d01a0;

  public static int monetization_ads_internal_native_popup_item = 0x7f0d01a1;

  public static int monetization_ads_internal_native_rewarded_controls = 0x7f0d01a2;

  public static int monetization_ads_internal_native_rewarded_landscape = 0x7f0d01a3;

  public static int monetization_ads_internal_native_rewarded_portrait = 0x7f0d01a4;

  public static int monetization_ads_internal_outstream_controls_app_install = 0x7f0d01a5;

  public static int monetization_ads_internal_outstream_controls_default = 0x7f0d01a6;

  public static int monetization_ads_internal_outstream_controls_fullscreen_content_v1 = 0x7f0d01a7;

  public static int monetization_ads_internal_rewarded_close_verification = 0x7f0d01a8;

  /**
   * notification_action at 0x7f0d01c9 and notification_action_tombstone at 0x7f0d01ca are
   * neighbours because a name that is a prefix of another sorts first.
   */
  public static int notification_action = 0x7f0d01c9;

  public static int notification_action_tombstone = 0x7f0d01ca;

  public static int notification_media_action = 0x7f0d01cd;

  public static int notification_media_cancel_action = 0x7f0d01ce;

  public static int notification_template_big_media = 0x7f0d01cf;

  public static int notification_template_big_media_custom = 0x7f0d01d0;

  public static int notification_template_big_media_narrow = 0x7f0d01d1;

  public static int notification_template_big_media_narrow_custom = 0x7f0d01d2;

  public static int notification_template_custom_big = 0x7f0d01d3;

  public static int notification_template_icon_group = 0x7f0d01d4;

  public static int notification_template_lines_media = 0x7f0d01d5;

  public static int notification_template_media = 0x7f0d01d6;

  public static int notification_template_media_custom = 0x7f0d01d7;

  public static int notification_template_part_chronometer = 0x7f0d01d8;

  public static int notification_template_part_time = 0x7f0d01d9;

  /**
   * temple904 sits between notification_template_part_time and zxing_barcode_scanner because 't'
   * falls between 'n' and 'z'.
   */
  public static int temple904 = 0x7f0d01e3;

  public static int zxing_barcode_scanner = 0x7f0d01f0;

  /**
   * zxing_capture, 0x7f0d01f1, is the highest layout ID here, entry index 0x1f1, which is 497.
   */
  public static int zxing_capture = 0x7f0d01f1;

  /**
   * The public no-argument constructor builds an object that holds nothing. Every value is reached
   * through the class name, as in R$layout.mainlayout.
   */
  public R$layout() {
  }
}
