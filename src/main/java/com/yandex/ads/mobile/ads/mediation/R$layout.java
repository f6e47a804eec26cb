/*
 * Maps each name to a fixed int identifier, held as public static fields of a single final class.
 * No method reads or changes the values. Android resource calls such as LayoutInflater.inflate and
 * Activity.setContentView take identifiers of this form. All 369 values share the high half
 * 0x7f0d, and their low halves rise strictly as the names rise in character order, so no two
 * fields share a value. The low halves run from 0x0000 to 0x01ef with 127 unused values in
 * between, so the distance between two names' values carries no meaning.
 */
package com.yandex.ads.mobile.ads.mediation;

/**
 * The class has no methods and holds only static fields, so code never needs an instance. The
 * fields are not final, so none of them is a constant expression. A reader gets the value stored
 * when the class is initialized, not a copy fixed into its own code. The first read of any field
 * initializes the class. The fields also cannot serve as switch case labels, so code that branches
 * on a layout id has to compare with if and equals tests.
 */
public final class R$layout {
    /**
     * Lowest value in the class: 0x7f0d0000, low half 0. Each later line is larger than the one
     * above it, so the line order is also the numeric order.
     */
    public static int abc_action_bar_title_item = 0x7f0d0000;
    public static int abc_action_bar_up_container = 0x7f0d0001;
    public static int abc_action_menu_item_layout = 0x7f0d0002;
    public static int abc_action_menu_layout = 0x7f0d0003;
    public static int abc_action_mode_bar = 0x7f0d0004;
    public static int abc_action_mode_close_item_material = 0x7f0d0005;
    public static int abc_activity_chooser_view = 0x7f0d0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;
    public static int abc_alert_dialog_material = 0x7f0d0009;
    public static int abc_alert_dialog_title_material = 0x7f0d000a;
    public static int abc_cascading_menu_item_layout = 0x7f0d000b;
    public static int abc_dialog_title_material = 0x7f0d000c;
    public static int abc_expanded_menu_layout = 0x7f0d000d;
    public static int abc_list_menu_item_checkbox = 0x7f0d000e;
    public static int abc_list_menu_item_icon = 0x7f0d000f;
    public static int abc_list_menu_item_layout = 0x7f0d0010;
    public static int abc_list_menu_item_radio = 0x7f0d0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0d0012;
    public static int abc_popup_menu_item_layout = 0x7f0d0013;
    public static int abc_screen_content_include = 0x7f0d0014;
    public static int abc_screen_simple = 0x7f0d0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;
    public static int abc_screen_toolbar = 0x7f0d0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;
    public static int abc_search_view = 0x7f0d0019;
    public static int abc_select_dialog_material = 0x7f0d001a;
    public static int abc_tooltip = 0x7f0d001b;
    /**
     * Shows the character-order rule: "abc_tooltip" is 0x7f0d001b and "activity_debug" is
     * 0x7f0d001c, because "ab" sorts before "ac".
     */
    public static int activity_debug = 0x7f0d001c;
    public static int ad_mob_native_banner_template_basic_layout = 0x7f0d001d;
    public static int ad_mob_native_banner_template_icon_text_layout = 0x7f0d001e;
    public static int ad_mob_native_banner_template_rect_layout = 0x7f0d001f;
    public static int ad_mob_native_banner_template_text_cta_layout = 0x7f0d0020;
    /**
     * "ad_mob_..." names end at 0x7f0d0020 and "admob_empty_layout" follows at 0x7f0d0021. The
     * underscore (0x5F) sorts before the letter m (0x6D), even though both prefixes read alike.
     */
    public static int admob_empty_layout = 0x7f0d0021;
    /**
     * Low halves 0x0022 to 0x0024 are not used here, so this value is four above the line before
     * it, not one. Code must not derive one layout's id from a neighbour's id by adding an offset.
     */
    public static int apnxt_banner = 0x7f0d0025;
    public static int apnxt_banner_1 = 0x7f0d0026;
    public static int apnxt_full_screen = 0x7f0d0027;
    public static int apnxt_large_banner = 0x7f0d0028;
    public static int apnxt_large_banner_1 = 0x7f0d0029;
    public static int apnxt_medium_rectangle = 0x7f0d002a;
    public static int apnxt_medium_rectangle_1 = 0x7f0d002b;
    /**
     * A name sorts before any longer name it is a prefix of: "apnxt_s1t1" is 0x7f0d002c and
     * "apnxt_s1t1_item" is 0x7f0d002d. The same holds for each sNtM / sNtM_item pair below.
     */
    public static int apnxt_s1t1 = 0x7f0d002c;
    public static int apnxt_s1t1_item = 0x7f0d002d;
    public static int apnxt_s1t2 = 0x7f0d002e;
    public static int apnxt_s1t2_item = 0x7f0d002f;
    public static int apnxt_s1t3 = 0x7f0d0030;
    public static int apnxt_s1t3_item = 0x7f0d0031;
    /**
     * "apnxt_s2t1" (0x7f0d0032) has no "_item" partner, so "apnxt_s3t1" comes right after at
     * 0x7f0d0033.
     */
    public static int apnxt_s2t1 = 0x7f0d0032;
    public static int apnxt_s3t1 = 0x7f0d0033;
    public static int apnxt_s3t2 = 0x7f0d0034;
    public static int apnxt_s3t2_item = 0x7f0d0035;
    public static int apnxt_video_activity = 0x7f0d0036;
    /**
     * "applovin_..." follows every "apnxt_..." name because the third characters compare as 'n'
     * before 'p'. 0x7f0d0036 is followed by 0x7f0d0037.
     */
    public static int applovin_debugger_list_item_detail = 0x7f0d0037;
    public static int applovin_native_ad_media_view = 0x7f0d0038;
    /**
     * The long run of "bigo_ad_..." names starts here at 0x7f0d0039. It runs without a gap up to
     * 0x7f0d00df.
     */
    public static int bigo_ad_activity_form = 0x7f0d0039;
    public static int bigo_ad_activity_interstitial = 0x7f0d003a;
    public static int bigo_ad_activity_interstitial_banner = 0x7f0d003b;
    public static int bigo_ad_activity_interstitial_bottom_card = 0x7f0d003c;
    public static int bigo_ad_activity_interstitial_landingpage = 0x7f0d003d;
    public static int bigo_ad_activity_interstitial_landingpage_7_8 = 0x7f0d003e;
    public static int bigo_ad_activity_interstitial_native_center = 0x7f0d003f;
    public static int bigo_ad_activity_interstitial_native_top = 0x7f0d0040;
    public static int bigo_ad_activity_interstitial_percent_warning = 0x7f0d0041;
    /**
     * A "_landscape" variant comes right after its base name: percent_warning is 0x7f0d0041 and
     * percent_warning_landscape is 0x7f0d0042.
     */
    public static int bigo_ad_activity_interstitial_percent_warning_landscape = 0x7f0d0042;
    public static int bigo_ad_activity_interstitial_rich_video = 0x7f0d0043;
    /**
     * Numbered suffixes sort as text, not as numbers. "rich_video_19_29" (0x7f0d0044) comes before
     * "rich_video_2" (0x7f0d0045) because '1' sorts before '2'.
     */
    public static int bigo_ad_activity_interstitial_rich_video_19_29 = 0x7f0d0044;
    public static int bigo_ad_activity_interstitial_rich_video_2 = 0x7f0d0045;
    public static int bigo_ad_activity_interstitial_rich_video_3 = 0x7f0d0046;
    public static int bigo_ad_activity_interstitial_rich_video_4 = 0x7f0d0047;
    public static int bigo_ad_activity_interstitial_rich_video_5 = 0x7f0d0048;
    /**
     * The eight component suffixes 19 to 26 have the same width, so here text order matches
     * numeric order: 0x7f0d0049 through 0x7f0d0050.
     */
    public static int bigo_ad_activity_interstitial_rich_video_component_19 = 0x7f0d0049;
    public static int bigo_ad_activity_interstitial_rich_video_component_20 = 0x7f0d004a;
    public static int bigo_ad_activity_interstitial_rich_video_component_21 = 0x7f0d004b;
    public static int bigo_ad_activity_interstitial_rich_video_component_22 = 0x7f0d004c;
    public static int bigo_ad_activity_interstitial_rich_video_component_23 = 0x7f0d004d;
    public static int bigo_ad_activity_interstitial_rich_video_component_24 = 0x7f0d004e;
    public static int bigo_ad_activity_interstitial_rich_video_component_25 = 0x7f0d004f;
    public static int bigo_ad_activity_interstitial_rich_video_component_26 = 0x7f0d0050;
    /**
     * Worked case of text order: download_10 is 0x7f0d0051, while download_6 is 0x7f0d0054, three
     * above it. Download_7, 8 and 9 follow at 0x0055 to 0x0057. A suffix number says nothing about
     * the relative value of its field.
     */
    public static int bigo_ad_activity_interstitial_rich_video_download_10 = 0x7f0d0051;
    public static int bigo_ad_activity_interstitial_rich_video_download_11 = 0x7f0d0052;
    public static int bigo_ad_activity_interstitial_rich_video_download_12 = 0x7f0d0053;
    public static int bigo_ad_activity_interstitial_rich_video_download_6 = 0x7f0d0054;
    public static int bigo_ad_activity_interstitial_rich_video_download_7 = 0x7f0d0055;
    public static int bigo_ad_activity_interstitial_rich_video_download_8 = 0x7f0d0056;
    public static int bigo_ad_activity_interstitial_rich_video_download_9 = 0x7f0d0057;
    public static int bigo_ad_activity_interstitial_rich_video_empty_end = 0x7f0d0058;
    public static int bigo_ad_activity_interstitial_rich_video_end = 0x7f0d0059;
    /**
     * end_14_15 (0x7f0d005a), end_16_17, end_18 and end_19 all sort before end_2 (0x7f0d005e),
     * because their second character is compared first.
     */
    public static int bigo_ad_activity_interstitial_rich_video_end_14_15 = 0x7f0d005a;
    public static int bigo_ad_activity_interstitial_rich_video_end_16_17 = 0x7f0d005b;
    public static int bigo_ad_activity_interstitial_rich_video_end_18 = 0x7f0d005c;
    public static int bigo_ad_activity_interstitial_rich_video_end_19 = 0x7f0d005d;
    public static int bigo_ad_activity_interstitial_rich_video_end_2 = 0x7f0d005e;
    public static int bigo_ad_activity_interstitial_rich_video_end_3 = 0x7f0d005f;
    public static int bigo_ad_activity_interstitial_rich_video_end_4 = 0x7f0d0060;
    /**
     * No end_5 name exists, so end_6 takes 0x7f0d0061 right after end_4 at 0x7f0d0060. Suffix
     * numbers do not reserve values.
     */
    public static int bigo_ad_activity_interstitial_rich_video_end_6 = 0x7f0d0061;
    public static int bigo_ad_activity_interstitial_rich_video_end_7 = 0x7f0d0062;
    public static int bigo_ad_activity_interstitial_rich_video_end_8 = 0x7f0d0063;
    public static int bigo_ad_activity_interstitial_rich_video_end_9 = 0x7f0d0064;
    /**
     * "end_landscape" follows "end_9" because digits (0x30 to 0x39) sort before lowercase letters.
     */
    public static int bigo_ad_activity_interstitial_rich_video_end_landscape = 0x7f0d0065;
    public static int bigo_ad_activity_interstitial_rich_video_end_landscape_2 = 0x7f0d0066;
    /**
     * "land_material_31_32" (0x7f0d0067) precedes "left_material_31" (0x7f0d0068) because "la"
     * sorts before "le". Their numeric suffixes play no part.
     */
    public static int bigo_ad_activity_interstitial_rich_video_land_material_31_32 = 0x7f0d0067;
    public static int bigo_ad_activity_interstitial_rich_video_left_material_31 = 0x7f0d0068;
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_13 = 0x7f0d0069;
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_14 = 0x7f0d006a;
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_15 = 0x7f0d006b;
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_16 = 0x7f0d006c;
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_17 = 0x7f0d006d;
    /**
     * "multi_img_item_layout" comes after "multi_img_17": at the first differing character, 'i'
     * sorts after '1'.
     */
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_item_layout = 0x7f0d006e;
    public static int bigo_ad_activity_interstitial_rich_video_multi_img_media_layout = 0x7f0d006f;
    public static int bigo_ad_activity_interstitial_rich_video_right_material_32 = 0x7f0d0070;
    public static int bigo_ad_activity_interstitial_sab = 0x7f0d0071;
    public static int bigo_ad_activity_interstitial_style_landscape_1 = 0x7f0d0072;
    public static int bigo_ad_activity_interstitial_style_landscape_1_full_media = 0x7f0d0073;
    public static int bigo_ad_activity_interstitial_style_landscape_2 = 0x7f0d0074;
    public static int bigo_ad_activity_interstitial_style_landscape_2_full_media = 0x7f0d0075;
    public static int bigo_ad_activity_interstitial_style_landscape_3 = 0x7f0d0076;
    public static int bigo_ad_activity_interstitial_style_landscape_3_no_gp_element = 0x7f0d0077;
    public static int bigo_ad_activity_interstitial_style_landscape_4 = 0x7f0d0078;
    public static int bigo_ad_activity_interstitial_style_landscape_4_full_media = 0x7f0d0079;
    public static int bigo_ad_activity_interstitial_vpaid = 0x7f0d007a;
    public static int bigo_ad_activity_pop_up_style_1 = 0x7f0d007b;
    public static int bigo_ad_activity_pop_up_style_2 = 0x7f0d007c;
    public static int bigo_ad_activity_pop_up_style_3 = 0x7f0d007d;
    public static int bigo_ad_activity_pop_up_style_4 = 0x7f0d007e;
    public static int bigo_ad_activity_pop_up_style_5 = 0x7f0d007f;
    public static int bigo_ad_activity_pop_up_style_6 = 0x7f0d0080;
    /**
     * "pop_up_style_6" is 0x7f0d0080 and "popup" is 0x7f0d0081. The underscore (0x5F) sorts before
     * 'u' (0x75), so every "pop_up_" name comes before "popup".
     */
    public static int bigo_ad_activity_popup = 0x7f0d0081;
    public static int bigo_ad_activity_popup_banner = 0x7f0d0082;
    public static int bigo_ad_activity_popup_vpaid = 0x7f0d0083;
    public static int bigo_ad_activity_reward = 0x7f0d0084;
    public static int bigo_ad_activity_webview = 0x7f0d0085;
    /**
     * Names after "bigo_ad_activity_..." branch at their seventh character, so
     * "bigo_ad_banner_placeholder_img" follows the last activity name at 0x7f0d0086.
     */
    public static int bigo_ad_banner_placeholder_img = 0x7f0d0086;
    public static int bigo_ad_default_loading_layout = 0x7f0d0087;
    public static int bigo_ad_dialog_reward_retain = 0x7f0d0088;
    public static int bigo_ad_download_msg = 0x7f0d0089;
    public static int bigo_ad_download_msg_white = 0x7f0d008a;
    public static int bigo_ad_form_content = 0x7f0d008b;
    /**
     * Each "_dark" name sits directly above its plain partner. Here form_content is 0x7f0d008b and
     * form_content_dark is 0x7f0d008c, and the same pairing repeats for the six other form names.
     */
    public static int bigo_ad_form_content_dark = 0x7f0d008c;
    public static int bigo_ad_form_fill_question = 0x7f0d008d;
    public static int bigo_ad_form_fill_question_dark = 0x7f0d008e;
    public static int bigo_ad_form_layout = 0x7f0d008f;
    public static int bigo_ad_form_layout_dark = 0x7f0d0090;
    public static int bigo_ad_form_notice_privacy = 0x7f0d0091;
    public static int bigo_ad_form_notice_privacy_dark = 0x7f0d0092;
    public static int bigo_ad_form_question = 0x7f0d0093;
    public static int bigo_ad_form_question_dark = 0x7f0d0094;
    public static int bigo_ad_form_select_question = 0x7f0d0095;
    public static int bigo_ad_form_select_question_dark = 0x7f0d0096;
    /**
     * "item_inter_countdown_bg" (0x7f0d0097) precedes "item_interaction_horizontal" (0x7f0d0098)
     * because '_' sorts before 'a' after the shared "inter".
     */
    public static int bigo_ad_item_inter_countdown_bg = 0x7f0d0097;
    public static int bigo_ad_item_interaction_horizontal = 0x7f0d0098;
    public static int bigo_ad_item_interaction_vertical = 0x7f0d0099;
    public static int bigo_ad_item_splash_countdown_bg = 0x7f0d009a;
    public static int bigo_ad_label_layout = 0x7f0d009b;
    public static int bigo_ad_layout_gesture_slide = 0x7f0d009c;
    public static int bigo_ad_layout_gesture_zoom = 0x7f0d009d;
    public static int bigo_ad_layout_ic_item = 0x7f0d009e;
    public static int bigo_ad_layout_interstitial_ad_mark_top_left = 0x7f0d009f;
    public static int bigo_ad_layout_interstitial_ad_warning_bottom = 0x7f0d00a0;
    public static int bigo_ad_layout_interstitial_icon_item_cta_des_style1 = 0x7f0d00a1;
    public static int bigo_ad_layout_interstitial_icon_item_cta_des_style2 = 0x7f0d00a2;
    public static int bigo_ad_layout_interstitial_icon_item_cta_style1 = 0x7f0d00a3;
    public static int bigo_ad_layout_interstitial_icon_item_cta_style2 = 0x7f0d00a4;
    public static int bigo_ad_layout_interstitial_icon_item_style = 0x7f0d00a5;
    public static int bigo_ad_layout_interstitial_icon_view_flow = 0x7f0d00a6;
    public static int bigo_ad_layout_interstitial_mid_page_loading_view = 0x7f0d00a7;
    public static int bigo_ad_layout_interstitial_mid_page_loading_view_landscape = 0x7f0d00a8;
    /**
     * Longest name in the class. Its length has no effect on its value, which is just the next one
     * after 0x7f0d00a8.
     */
    public static int bigo_ad_layout_interstitial_mid_page_native_fallback_view_download_info_landscape = 0x7f0d00a9;
    public static int bigo_ad_layout_interstitial_mid_page_native_fallback_view_landscape = 0x7f0d00aa;
    public static int bigo_ad_layout_interstitial_mid_page_native_view = 0x7f0d00ab;
    public static int bigo_ad_layout_interstitial_mid_page_native_view_landscape = 0x7f0d00ac;
    public static int bigo_ad_layout_interstitial_rich_video_multi_img_bottom = 0x7f0d00ad;
    public static int bigo_ad_layout_more = 0x7f0d00ae;
    public static int bigo_ad_layout_space = 0x7f0d00af;
    /**
     * A prefix again sorts first: "layout_space" is 0x7f0d00af and "layout_space_black" is
     * 0x7f0d00b0.
     */
    public static int bigo_ad_layout_space_black = 0x7f0d00b0;
    public static int bigo_ad_layout_word_icon = 0x7f0d00b1;
    public static int bigo_ad_layout_word_icon_first_page = 0x7f0d00b2;
    public static int bigo_ad_native_banner_medium = 0x7f0d00b3;
    public static int bigo_ad_native_banner_small = 0x7f0d00b4;
    public static int bigo_ad_optionview_feedback = 0x7f0d00b5;
    public static int bigo_ad_pop_up_ad_msg = 0x7f0d00b6;
    public static int bigo_ad_popup_close_btn = 0x7f0d00b7;
    public static int bigo_ad_splash_ad_label = 0x7f0d00b8;
    /**
     * "splash_endpage1" (0x7f0d00b9) and "endpage1_slide" (0x7f0d00ba) come before
     * "endpage_item_..." (0x7f0d00bb onward), because '1' (0x31) sorts before '_' (0x5F).
     */
    public static int bigo_ad_splash_endpage1 = 0x7f0d00b9;
    public static int bigo_ad_splash_endpage1_slide = 0x7f0d00ba;
    public static int bigo_ad_splash_endpage_item_click_guide = 0x7f0d00bb;
    public static int bigo_ad_splash_endpage_item_cta = 0x7f0d00bc;
    public static int bigo_ad_splash_endpage_item_flash = 0x7f0d00bd;
    public static int bigo_ad_splash_endpage_item_slide = 0x7f0d00be;
    public static int bigo_ad_splash_item_arrow = 0x7f0d00bf;
    public static int bigo_ad_splash_item_click_guide = 0x7f0d00c0;
    public static int bigo_ad_splash_item_cta = 0x7f0d00c1;
    public static int bigo_ad_splash_item_cta_bg = 0x7f0d00c2;
    public static int bigo_ad_splash_item_flash = 0x7f0d00c3;
    public static int bigo_ad_splash_item_ripple = 0x7f0d00c4;
    public static int bigo_ad_splash_item_slide = 0x7f0d00c5;
    /**
     * The "splash_style_3", "_4" and "_5" names precede "splash_style_fullscreen" (0x7f0d00ca),
     * since digits sort before letters.
     */
    public static int bigo_ad_splash_style_3_item_cta = 0x7f0d00c6;
    public static int bigo_ad_splash_style_3_multi_img = 0x7f0d00c7;
    public static int bigo_ad_splash_style_4_cta_widget = 0x7f0d00c8;
    public static int bigo_ad_splash_style_5_card_widget = 0x7f0d00c9;
    public static int bigo_ad_splash_style_fullscreen = 0x7f0d00ca;
    public static int bigo_ad_splash_style_fullscreen_immersive = 0x7f0d00cb;
    public static int bigo_ad_splash_style_fullscreen_interaction = 0x7f0d00cc;
    public static int bigo_ad_splash_style_fullscreen_interaction_immersive = 0x7f0d00cd;
    public static int bigo_ad_splash_style_fullscreen_vpaid = 0x7f0d00ce;
    public static int bigo_ad_splash_style_halfscreen = 0x7f0d00cf;
    public static int bigo_ad_splash_style_halfscreen_interaction = 0x7f0d00d0;
    public static int bigo_ad_splash_style_halfscreen_vpaid = 0x7f0d00d1;
    /**
     * "splash_style_root" (0x7f0d00d2) sorts after all fullscreen and halfscreen styles because
     * 'r' follows 'f' and 'h'.
     */
    public static int bigo_ad_splash_style_root = 0x7f0d00d2;
    public static int bigo_ad_success_submit = 0x7f0d00d3;
    public static int bigo_ad_success_submit_dark = 0x7f0d00d4;
    public static int bigo_ad_view_click_guide = 0x7f0d00d5;
    public static int bigo_ad_view_click_guide_1 = 0x7f0d00d6;
    public static int bigo_ad_view_click_guide_2 = 0x7f0d00d7;
    public static int bigo_ad_view_click_guide_3 = 0x7f0d00d8;
    public static int bigo_ad_view_click_guide_landscape_1 = 0x7f0d00d9;
    public static int bigo_ad_view_click_guide_landscape_2 = 0x7f0d00da;
    public static int bigo_ad_view_click_guide_landscape_3 = 0x7f0d00db;
    public static int bigo_ad_view_slide_gesture = 0x7f0d00dc;
    public static int bigo_ad_webview_loading = 0x7f0d00dd;
    public static int browser_actions_context_menu_page = 0x7f0d00de;
    public static int browser_actions_context_menu_row = 0x7f0d00df;
    /**
     * Eleven low halves, 0x00e0 to 0x00ea, are unused between "browser_actions_context_menu_row"
     * (0x7f0d00df) and this field (0x7f0d00eb).
     */
    public static int creative_debugger_displayed_ad_detail_activity = 0x7f0d00eb;
    public static int custom_dialog = 0x7f0d00ec;
    public static int debug_panel_item_action_button = 0x7f0d00ed;
    public static int debug_panel_item_ad_unit = 0x7f0d00ee;
    public static int debug_panel_item_ad_units = 0x7f0d00ef;
    public static int debug_panel_item_divider = 0x7f0d00f0;
    public static int debug_panel_item_mediation_adapter = 0x7f0d00f1;
    public static int debug_panel_item_switch = 0x7f0d00f2;
    public static int debug_panel_toolbar = 0x7f0d00f3;
    /**
     * Gaps lie on both sides of this field: seven values above it (after 0x7f0d00f3) and eight
     * below it (before 0x7f0d0104).
     */
    public static int design_native_ads_layout = 0x7f0d00fb;
    /**
     * "deubg_..." sorts after "design_..." because 'u' follows 's' at the third character. The
     * name is used here exactly as spelled.
     */
    public static int deubg_panel_item_header = 0x7f0d0104;
    public static int deubg_panel_item_key_value = 0x7f0d0105;
    /**
     * The next 25 values, 0x0106 to 0x011e, are unused, so this field is 0x7f0d011f. That is 26
     * above "deubg_panel_item_key_value".
     */
    public static int dt_store_promo_layout = 0x7f0d011f;
    /**
     * A single unused value (0x0120) separates this field from "dt_store_promo_layout".
     */
    public static int ia_endcard_container = 0x7f0d0121;
    public static int ia_layout_activity_internal_store_webpage = 0x7f0d0122;
    public static int ia_layout_buffering_overlay = 0x7f0d0123;
    public static int ia_layout_click_overlay = 0x7f0d0124;
    public static int ia_layout_default_video_end_card = 0x7f0d0125;
    public static int ia_layout_fullscreen_activity = 0x7f0d0126;
    public static int ia_layout_fyber_ad_identifier = 0x7f0d0127;
    /**
     * A "_relative" variant directly follows its base name, 0x7f0d0127 then 0x7f0d0128.
     */
    public static int ia_layout_fyber_ad_identifier_relative = 0x7f0d0128;
    public static int ia_layout_rich_media_video = 0x7f0d0129;
    public static int ia_layout_skip_rewarded_dialog = 0x7f0d012a;
    public static int ia_layout_video_view = 0x7f0d012b;
    public static int ia_video_view_remote_ui = 0x7f0d012c;
    /**
     * A one-value gap (0x012d) lies between "ia_video_view_remote_ui" and this field. "ia_" sorts
     * before "ime_" because 'a' precedes 'm'.
     */
    public static int ime_base_split_test_activity = 0x7f0d012e;
    public static int ime_secondary_split_test_activity = 0x7f0d012f;
    public static int loading_alert = 0x7f0d0130;
    /**
     * Eight unused values lie above this field and fourteen below it. This is why
     * "max_hybrid_native_ad_view" lands at 0x7f0d0148.
     */
    public static int mainlayout = 0x7f0d0139;
    public static int max_hybrid_native_ad_view = 0x7f0d0148;
    public static int max_native_ad_banner_icon_and_text_layout = 0x7f0d0149;
    public static int max_native_ad_banner_view = 0x7f0d014a;
    public static int max_native_ad_leader_view = 0x7f0d014b;
    public static int max_native_ad_media_banner_view = 0x7f0d014c;
    public static int max_native_ad_medium_template_1 = 0x7f0d014d;
    public static int max_native_ad_mrec_view = 0x7f0d014e;
    public static int max_native_ad_recycler_view_item = 0x7f0d014f;
    public static int max_native_ad_small_template_1 = 0x7f0d0150;
    public static int max_native_ad_vertical_banner_view = 0x7f0d0151;
    public static int max_native_ad_vertical_leader_view = 0x7f0d0152;
    public static int max_native_ad_vertical_media_banner_view = 0x7f0d0153;
    /**
     * "mbridge_..." follows every "max_..." name because 'a' precedes 'b' at the second character:
     * 0x7f0d0153 then 0x7f0d0154.
     */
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
     * A "_1302" suffix sorts after its base name, so each end-card orientation holds two adjacent
     * values: 0x7f0d0168 and 0x7f0d0169 here.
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
    /**
     * Text order places "floor_5002010" (0x7f0d0175) between "floor_302" and "floor_802". It is
     * compared by its first digit '5', not by its numeric size.
     */
    public static int mbridge_reward_layer_floor_5002010 = 0x7f0d0175;
    public static int mbridge_reward_layer_floor_802 = 0x7f0d0176;
    public static int mbridge_reward_layer_floor_902 = 0x7f0d0177;
    public static int mbridge_reward_layer_floor_904 = 0x7f0d0178;
    /**
     * "floor_bottom" (0x7f0d0179) comes after "floor_904" because a letter sorts after any digit.
     */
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
     * Ten unused values, 0x0183 to 0x018c, lie between "mbridge_splash_portrait" and this field.
     */
    public static int mediation_debugger_ad_unit_detail_activity = 0x7f0d018d;
    public static int mediation_debugger_list_item_right_detail = 0x7f0d018e;
    public static int mediation_debugger_list_section = 0x7f0d018f;
    public static int mediation_debugger_list_section_centered = 0x7f0d0190;
    public static int mediation_debugger_list_view = 0x7f0d0191;
    public static int mediation_debugger_multi_ad_activity = 0x7f0d0192;
    public static int mediation_debugger_text_view_activity = 0x7f0d0193;
    /**
     * The "monetization_ads_..." names run without a gap from 0x7f0d0194 to 0x7f0d01a8.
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
     * Largest gap in the class: 32 unused values, 0x01a9 to 0x01c8, separate this field from
     * "monetization_ads_internal_rewarded_close_verification".
     */
    public static int notification_action = 0x7f0d01c9;
    public static int notification_action_tombstone = 0x7f0d01ca;
    /**
     * Two values, 0x01cb and 0x01cc, are unused between "notification_action_tombstone" and this
     * field.
     */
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
     * "offline_ads_dialog" (0x7f0d01da) directly follows "notification_template_part_time"
     * (0x7f0d01d9) with no gap.
     */
    public static int offline_ads_dialog = 0x7f0d01da;
    public static int select_dialog_item_material = 0x7f0d01db;
    public static int select_dialog_multichoice_material = 0x7f0d01dc;
    public static int select_dialog_singlechoice_material = 0x7f0d01dd;
    /**
     * One unused value, 0x01de, separates "select_dialog_singlechoice_material" from this field.
     */
    public static int suggested_apps_regular_layout = 0x7f0d01df;
    public static int suggested_apps_view_layout = 0x7f0d01e0;
    public static int suggested_apps_with_image_layout = 0x7f0d01e1;
    public static int support_simple_spinner_dropdown_item = 0x7f0d01e2;
    /**
     * Four unused values, 0x01e4 to 0x01e7, follow this field before the "zmaticoo_..." names
     * start.
     */
    public static int temple904 = 0x7f0d01e3;
    /**
     * The eight "zmaticoo_..." names take consecutive values from 0x7f0d01e8 to 0x7f0d01ef.
     */
    public static int zmaticoo_activity_ads = 0x7f0d01e8;
    public static int zmaticoo_activity_interstitial_banner = 0x7f0d01e9;
    public static int zmaticoo_activity_splash_banner = 0x7f0d01ea;
    public static int zmaticoo_layout_close_reason = 0x7f0d01eb;
    public static int zmaticoo_layout_close_reason_small = 0x7f0d01ec;
    public static int zmaticoo_layout_closed = 0x7f0d01ed;
    public static int zmaticoo_layout_closed_small = 0x7f0d01ee;
    /**
     * Highest value in the class, low half 0x01ef = 495. That allows 496 slots from 0 upward. 369
     * fields use them, leaving the 127 unused values spread through the gaps above.
     */
    public static int zmaticoo_layout_native_medium = 0x7f0d01ef;
}
