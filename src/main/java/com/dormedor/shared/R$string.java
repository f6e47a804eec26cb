/*
 * Maps string resource names to the integer IDs that Resources.getString(int) and
 * Resources.getText(int) take: the first returns a plain String, and the second a CharSequence
 * that can keep styling spans. Every field is a static int read through the class without an
 * instance, and these values are the only shared state. Each value has the packed 0xPPTTEEEE form:
 * 0x7f in the top byte, 0x13 in the next byte for every field here, and the entry index in the low
 * 16 bits. Fields appear in ascending ID order, and in the shown data that order matches the
 * code-point order of their names.
 */
package com.dormedor.shared;

/**
 * <p>
 * A class that will contain the references to each string resource
 * included in the project.
 * 
 * @see android.content.res.Resources#getString(int)
 * Resources.getString(int)
 * @see android.content.res.Resources#getText(int)
 * Resources.getText(int)
 * 
 */
public final class R$string {
  /**
   * CronetProviderClassName is 0x7f130000, entry index 0, and comes first because uppercase 'C'
   * has a lower code point than any lowercase letter. Like every field here it is only a lookup
   * key, and a value missing from the compiled table makes getString throw
   * Resources.NotFoundException.
   */
  public static int CronetProviderClassName = 0x7f130000;

  /**
   * Since these fields are not final, javac does not inline them into callers or accept them as
   * switch case labels. Each read fetches the current static value, so an assignment anywhere
   * changes what all later readers see.
   */
  public static int ad_units = 0x7f13001e;

  public static int ads_sdk_version = 0x7f13001f;

  public static int advertisement_network_settings = 0x7f130020;

  public static int age_restricted_user = 0x7f130021;

  public static int api_level = 0x7f130023;

  public static int app_id = 0x7f13002e;

  public static int app_review_status = 0x7f130030;

  public static int app_version = 0x7f130031;

  public static int application_info = 0x7f130033;

  public static int autofill = 0x7f130040;

  /**
   * The call_notification_ strings run from 0x7f13007c to 0x7f130082, seven consecutive IDs in the
   * order answer, answer_video, decline, hang_up, incoming, ongoing, screening.
   */
  public static int call_notification_answer_action = 0x7f13007c;

  public static int call_notification_answer_video_action = 0x7f13007d;

  public static int call_notification_decline_action = 0x7f13007e;

  public static int call_notification_hang_up_action = 0x7f13007f;

  public static int call_notification_incoming_text = 0x7f130080;

  public static int call_notification_ongoing_text = 0x7f130081;

  public static int call_notification_screening_text = 0x7f130082;

  /**
   * campaign_appName, campaign_iconUrl and campaign_imageUrl have the consecutive IDs 0x7f130083
   * to 0x7f130085. Java field names are case sensitive, so a reference written as campaign_appname
   * would not compile.
   */
  public static int campaign_appName = 0x7f130083;

  public static int campaign_iconUrl = 0x7f130084;

  public static int campaign_imageUrl = 0x7f130085;

  public static int close_drawer = 0x7f13008a;

  public static int close_sheet = 0x7f13008b;

  public static int common_google_play_services_enable_button = 0x7f13008d;

  public static int common_google_play_services_enable_text = 0x7f13008e;

  public static int common_google_play_services_enable_title = 0x7f13008f;

  public static int common_google_play_services_install_button = 0x7f130090;

  public static int common_google_play_services_install_text = 0x7f130091;

  public static int common_google_play_services_install_title = 0x7f130092;

  public static int common_google_play_services_notification_channel_name = 0x7f130093;

  public static int common_google_play_services_notification_ticker = 0x7f130094;

  public static int common_google_play_services_unknown_issue = 0x7f130095;

  public static int common_google_play_services_unsupported_text = 0x7f130096;

  public static int common_google_play_services_update_button = 0x7f130097;

  public static int common_google_play_services_update_text = 0x7f130098;

  public static int common_google_play_services_update_title = 0x7f130099;

  public static int common_google_play_services_updating_text = 0x7f13009a;

  public static int common_google_play_services_wear_update_text = 0x7f13009b;

  public static int common_open_on_phone = 0x7f13009c;

  public static int common_signin_button_text = 0x7f13009d;

  public static int common_signin_button_text_long = 0x7f13009e;

  public static int completed_integration = 0x7f13009f;

  /**
   * This field holds only the ID. If the stored text contains format specifiers, the caller
   * supplies the arguments through Resources.getString(int, Object...), which formats the text
   * after looking it up.
   */
  public static int debug_panel_ad_unit_format = 0x7f1300a1;

  public static int debug_panel_ad_unit_id = 0x7f1300a2;

  public static int default_error_message = 0x7f1300a3;

  public static int default_popup_window_title = 0x7f1300a4;

  public static int defaults = 0x7f1300a6;

  public static int disable = 0x7f1300a7;

  public static int div_slider_range_end = 0x7f1300a8;

  public static int div_slider_range_start = 0x7f1300a9;

  public static int do_you_want_to_enable_logging = 0x7f1300aa;

  public static int dropdown_menu = 0x7f1300ab;

  /**
   * The dy names sort after dropdown_menu because 'y' follows 'r'. Within the group, the letter
   * after the underscore sets the order, so dyAction_ comes before dyEffect_ because 'A' precedes
   * 'E'.
   */
  public static int dyAction_getClick = 0x7f1300ac;

  public static int dyAction_getLogicClick = 0x7f1300ad;

  public static int dyAction_getLongClick = 0x7f1300ae;

  public static int dyAction_getMove = 0x7f1300af;

  public static int dyAction_getWobble = 0x7f1300b0;

  public static int dyEffect_getCountDown = 0x7f1300b1;

  public static int dyEffect_getVisible = 0x7f1300b2;

  public static int dyEffect_getVisibleParam = 0x7f1300b3;

  public static int dyEffect_getWobble = 0x7f1300b4;

  public static int dyStrategy_feedback = 0x7f1300b5;

  public static int dyStrategy_getActivity = 0x7f1300b6;

  public static int dyStrategy_getClose = 0x7f1300b7;

  public static int dyStrategy_getDeeplink = 0x7f1300b8;

  public static int dyStrategy_getDownload = 0x7f1300b9;

  public static int dyStrategy_notice = 0x7f1300ba;

  public static int dyStrategy_permissionInfo = 0x7f1300bb;

  public static int dyStrategy_privateAddress = 0x7f1300bc;

  public static int enable = 0x7f1300bd;

  public static int features = 0x7f1300c7;

  public static int has_location_consent = 0x7f1300cf;

  public static int has_user_consent = 0x7f1300d0;

  /**
   * in_progress at 0x7f1300df comes before indeterminate at 0x7f1300e0 because '_' (0x5F) sorts
   * below 'd' (0x64).
   */
  public static int in_progress = 0x7f1300df;

  public static int indeterminate = 0x7f1300e0;

  public static int integrated = 0x7f1300e1;

  public static int integration_errors = 0x7f1300e2;

  public static int invalid_integration = 0x7f1300e3;

  public static int invalid_mediation_adapter_version = 0x7f1300e4;

  public static int logging_is_disabled = 0x7f1300e8;

  public static int logging_is_enabled = 0x7f1300e9;

  /**
   * The m3c_ block runs from 0x7f1300fa to 0x7f130132, entry indices 250 to 306. That is 57 fields
   * with 57 consecutive IDs, so neighbouring names in this block differ by exactly one entry.
   */
  public static int m3c_bottom_sheet_collapse_description = 0x7f1300fa;

  public static int m3c_bottom_sheet_dismiss_description = 0x7f1300fb;

  public static int m3c_bottom_sheet_drag_handle_description = 0x7f1300fc;

  public static int m3c_bottom_sheet_expand_description = 0x7f1300fd;

  public static int m3c_bottom_sheet_pane_title = 0x7f1300fe;

  public static int m3c_date_input_headline = 0x7f1300ff;

  public static int m3c_date_input_headline_description = 0x7f130100;

  public static int m3c_date_input_invalid_for_pattern = 0x7f130101;

  public static int m3c_date_input_invalid_not_allowed = 0x7f130102;

  public static int m3c_date_input_invalid_year_range = 0x7f130103;

  public static int m3c_date_input_label = 0x7f130104;

  public static int m3c_date_input_no_input_description = 0x7f130105;

  public static int m3c_date_input_title = 0x7f130106;

  public static int m3c_date_picker_headline = 0x7f130107;

  public static int m3c_date_picker_headline_description = 0x7f130108;

  public static int m3c_date_picker_navigate_to_year_description = 0x7f130109;

  public static int m3c_date_picker_no_selection_description = 0x7f13010a;

  public static int m3c_date_picker_scroll_to_earlier_years = 0x7f13010b;

  public static int m3c_date_picker_scroll_to_later_years = 0x7f13010c;

  public static int m3c_date_picker_switch_to_calendar_mode = 0x7f13010d;

  public static int m3c_date_picker_switch_to_day_selection = 0x7f13010e;

  public static int m3c_date_picker_switch_to_input_mode = 0x7f13010f;

  public static int m3c_date_picker_switch_to_next_month = 0x7f130110;

  public static int m3c_date_picker_switch_to_previous_month = 0x7f130111;

  public static int m3c_date_picker_switch_to_year_selection = 0x7f130112;

  public static int m3c_date_picker_title = 0x7f130113;

  public static int m3c_date_picker_today_description = 0x7f130114;

  public static int m3c_date_picker_year_picker_pane_title = 0x7f130115;

  public static int m3c_date_range_input_invalid_range_input = 0x7f130116;

  public static int m3c_date_range_input_title = 0x7f130117;

  public static int m3c_date_range_picker_day_in_range = 0x7f130118;

  public static int m3c_date_range_picker_end_headline = 0x7f130119;

  public static int m3c_date_range_picker_scroll_to_next_month = 0x7f13011a;

  public static int m3c_date_range_picker_scroll_to_previous_month = 0x7f13011b;

  public static int m3c_date_range_picker_start_headline = 0x7f13011c;

  public static int m3c_date_range_picker_title = 0x7f13011d;

  public static int m3c_dialog = 0x7f13011e;

  public static int m3c_dropdown_menu_collapsed = 0x7f13011f;

  public static int m3c_dropdown_menu_expanded = 0x7f130120;

  public static int m3c_dropdown_menu_toggle = 0x7f130121;

  public static int m3c_search_bar_search = 0x7f130122;

  public static int m3c_snackbar_dismiss = 0x7f130123;

  public static int m3c_suggestions_available = 0x7f130124;

  public static int m3c_time_picker_am = 0x7f130125;

  public static int m3c_time_picker_hour = 0x7f130126;

  public static int m3c_time_picker_hour_24h_suffix = 0x7f130127;

  public static int m3c_time_picker_hour_selection = 0x7f130128;

  public static int m3c_time_picker_hour_suffix = 0x7f130129;

  public static int m3c_time_picker_hour_text_field = 0x7f13012a;

  public static int m3c_time_picker_minute = 0x7f13012b;

  public static int m3c_time_picker_minute_selection = 0x7f13012c;

  public static int m3c_time_picker_minute_suffix = 0x7f13012d;

  public static int m3c_time_picker_minute_text_field = 0x7f13012e;

  public static int m3c_time_picker_period_toggle_description = 0x7f13012f;

  public static int m3c_time_picker_pm = 0x7f130130;

  public static int m3c_tooltip_long_press_label = 0x7f130131;

  public static int m3c_tooltip_pane_description = 0x7f130132;

  /**
   * The mSplashData_ names fall between the m3c_ and mbridge_ blocks because, after the shared
   * 'm', '3' (0x33) comes before 'S' (0x53), which comes before 'b' (0x62).
   */
  public static int mSplashData_setAdClickText = 0x7f130133;

  public static int mSplashData_setAppInfo = 0x7f130134;

  public static int mSplashData_setCountDownText = 0x7f130135;

  public static int mSplashData_setLogoImage = 0x7f130136;

  public static int mSplashData_setLogoText = 0x7f130137;

  public static int mSplashData_setNoticeImage = 0x7f130138;

  /**
   * Values jump from 0x7f130138 to 0x7f13014f here. String IDs only need to be unique in the
   * table, so no ID may be derived from another by arithmetic.
   */
  public static int mbridge_cm_feedback_btn_text = 0x7f13014f;

  public static int mbridge_cm_feedback_dialog_close_close = 0x7f130150;

  public static int mbridge_cm_feedback_dialog_close_submit = 0x7f130151;

  public static int mbridge_cm_feedback_dialog_content_fraud = 0x7f130152;

  public static int mbridge_cm_feedback_dialog_content_misleading = 0x7f130153;

  public static int mbridge_cm_feedback_dialog_content_not_play = 0x7f130154;

  public static int mbridge_cm_feedback_dialog_content_other = 0x7f130155;

  public static int mbridge_cm_feedback_dialog_content_por_violence = 0x7f130156;

  public static int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f130157;

  public static int mbridge_cm_feedback_dialog_privacy_des = 0x7f130158;

  public static int mbridge_cm_feedback_dialog_submit_notice = 0x7f130159;

  public static int mbridge_cm_feedback_dialog_title = 0x7f13015a;

  public static int mbridge_download_notify_cancel = 0x7f13015b;

  public static int mbridge_download_notify_continue = 0x7f13015c;

  public static int mbridge_download_notify_download_failed = 0x7f13015d;

  public static int mbridge_download_notify_download_finish_to_install = 0x7f13015e;

  public static int mbridge_download_notify_download_interrupt = 0x7f13015f;

  public static int mbridge_download_notify_downloading = 0x7f130160;

  public static int mbridge_download_notify_ins = 0x7f130161;

  /**
   * mbridge_download_notify_ins sorts before this field because a name that is a prefix of another
   * comes first, giving 0x7f130161 and then 0x7f130162.
   */
  public static int mbridge_download_notify_ins_progress_des = 0x7f130162;

  public static int mbridge_download_notify_network_error = 0x7f130163;

  public static int mbridge_download_notify_open = 0x7f130164;

  public static int mbridge_download_notify_open_progress_des = 0x7f130165;

  public static int mbridge_download_notify_pause = 0x7f130166;

  public static int mbridge_download_notify_prefix_download = 0x7f130167;

  public static int mbridge_download_notify_prefix_pause = 0x7f130168;

  public static int mbridge_download_notify_start_download = 0x7f130169;

  public static int mbridge_download_notify_update_finish_to_install = 0x7f13016a;

  public static int mbridge_download_notify_update_package = 0x7f13016b;

  public static int mbridge_reward_appdesc = 0x7f13016c;

  public static int mbridge_reward_apptitle = 0x7f13016d;

  public static int mbridge_reward_clickable_cta_btntext = 0x7f13016e;

  public static int mbridge_reward_endcard_ad = 0x7f13016f;

  public static int mbridge_reward_endcard_vast_notice = 0x7f130170;

  /**
   * mbridge_reward_heat_count_unit, 0x7f130171, has entry index 0x171, which is 369.
   */
  public static int mbridge_reward_heat_count_unit = 0x7f130171;

  public static int mbridge_reward_install = 0x7f130172;

  public static int mbridge_reward_video_view_reward_time_complete = 0x7f130173;

  public static int mbridge_reward_video_view_reward_time_left = 0x7f130174;

  public static int mbridge_reward_video_view_reward_time_left_skip_time = 0x7f130175;

  public static int mbridge_reward_viewed_text_str = 0x7f130176;

  public static int mbridge_splash_count_time_can_skip = 0x7f130177;

  public static int mbridge_splash_count_time_can_skip_not = 0x7f130178;

  public static int mbridge_splash_count_time_can_skip_s = 0x7f130179;

  public static int missing_integration = 0x7f13017a;

  /**
   * The monetization_ names follow missing_integration because 'o' follows 'i' after the shared
   * 'm'.
   */
  public static int monetization_ads_internal_after_timer_value = 0x7f13017b;

  public static int monetization_ads_internal_before_timer_value = 0x7f13017c;

  public static int monetization_ads_internal_go = 0x7f13017d;

  public static int monetization_ads_internal_install = 0x7f13017e;

  public static int monetization_ads_internal_install_from_google_play = 0x7f13017f;

  public static int monetization_ads_internal_instream_ad_position = 0x7f130180;

  public static int monetization_ads_internal_instream_call_to_action = 0x7f130181;

  public static int monetization_ads_internal_instream_feedback = 0x7f130182;

  public static int monetization_ads_internal_instream_muted = 0x7f130183;

  public static int monetization_ads_internal_instream_skip = 0x7f130184;

  public static int monetization_ads_internal_instream_sponsored_default = 0x7f130185;

  public static int monetization_ads_internal_instream_sponsored_social = 0x7f130186;

  public static int monetization_ads_internal_instream_unmuted = 0x7f130187;

  public static int monetization_ads_internal_mediation_sponsored_text = 0x7f130188;

  /**
   * The four rewarded_close_verification_ strings, 0x7f130189 to 0x7f13018c, are ordered by their
   * endings: button_close, button_dismiss, text, title.
   */
  public static int monetization_ads_internal_rewarded_close_verification_button_close = 0x7f130189;

  public static int monetization_ads_internal_rewarded_close_verification_button_dismiss = 0x7f13018a;

  public static int monetization_ads_internal_rewarded_close_verification_text = 0x7f13018b;

  public static int monetization_ads_internal_rewarded_close_verification_title = 0x7f13018c;

  public static int monetization_ads_internal_scan_qrcode = 0x7f13018d;

  public static int monetization_ads_internal_text_divider = 0x7f13018e;

  public static int monetization_ads_internal_text_divider_with_space = 0x7f13018f;

  public static int monetization_ads_internal_tools_age_text = 0x7f130190;

  public static int monetization_ads_internal_tools_app_install_call_to_action_text = 0x7f130191;

  public static int monetization_ads_internal_tools_app_install_call_to_action_text_large = 0x7f130192;

  public static int monetization_ads_internal_tools_body_text = 0x7f130193;

  public static int monetization_ads_internal_tools_call_to_action_text = 0x7f130194;

  public static int monetization_ads_internal_tools_domain_text = 0x7f130195;

  public static int monetization_ads_internal_tools_price_text = 0x7f130196;

  public static int monetization_ads_internal_tools_rating_text = 0x7f130197;

  public static int monetization_ads_internal_tools_review_count_text = 0x7f130198;

  public static int monetization_ads_internal_tools_sponsored_text = 0x7f130199;

  public static int monetization_ads_internal_tools_title_text = 0x7f13019a;

  public static int monetization_ads_internal_tools_warning_text = 0x7f13019b;

  public static int monetization_ads_mediation_api_sponsored_text = 0x7f13019c;

  /**
   * navigation_menu at 0x7f1301de follows 0x7f13019c, a step of 0x42, which is 66 entry indices.
   */
  public static int navigation_menu = 0x7f1301de;

  /**
   * no and no_value_set are separate keys. no comes first because it is a prefix of the other.
   */
  public static int no = 0x7f1301df;

  public static int no_value_set = 0x7f1301e1;

  public static int not_integrated = 0x7f1301e2;

  public static int not_selected = 0x7f1301e3;

  public static int ok = 0x7f1301ef;

  public static int provided = 0x7f1301f6;

  public static int range_end = 0x7f1301f7;

  public static int range_start = 0x7f1301f8;

  public static int sdk_integration = 0x7f130200;

  public static int sdk_integration_status = 0x7f130201;

  public static int sdk_undefined = 0x7f130202;

  public static int selected = 0x7f130207;

  public static int snackbar_pane_title = 0x7f13020a;

  public static int state_empty = 0x7f13020b;

  /**
   * state_off precedes state_on because 'f' comes before 'n' at the first differing position after
   * "state_o".
   */
  public static int state_off = 0x7f13020c;

  public static int state_on = 0x7f13020d;

  public static int status_bar_notification_info_overflow = 0x7f13020e;

  public static int switch_role = 0x7f130210;

  public static int system = 0x7f130211;

  public static int tab = 0x7f130212;

  public static int tcf_consent = 0x7f130213;

  /**
   * template_percent stores only the key. Any placeholder in the text is filled by the formatting
   * overload of getString, not by this class.
   */
  public static int template_percent = 0x7f130214;

  public static int tooltip_description = 0x7f130216;

  public static int tooltip_label = 0x7f130217;

  /**
   * user_privacy, 0x7f130294, has entry index 0x294, which is 660.
   */
  public static int user_privacy = 0x7f130294;

  public static int yandex_mobileads_age_restricted_user = 0x7f130296;

  public static int yandex_mobileads_appmetrica_easy_integration_enabled = 0x7f130297;

  public static int yandex_mobileads_automatic_sdk_initialization = 0x7f130298;

  public static int yandex_mobileads_enable_logging = 0x7f130299;

  public static int yes = 0x7f13029a;

  public static int zxing_app_name = 0x7f1302a4;

  public static int zxing_button_ok = 0x7f1302a5;

  /**
   * zxing_msg_camera_framework_bug and zxing_msg_default_status hold the last two IDs here,
   * entries 0x2a6 and 0x2a7, which are 678 and 679.
   */
  public static int zxing_msg_camera_framework_bug = 0x7f1302a6;

  public static int zxing_msg_default_status = 0x7f1302a7;

  /**
   * The constructor creates an instance with no state. Lookups use the class name directly, as in
   * R$string.ok.
   */
  public R$string() {
  }
}
