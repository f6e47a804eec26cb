package androidx.viewpager;

public final class R {

	private R() {
	}

	public static final class attr {

		private attr() {
		}

		public static int alpha = 2130968625;
		public static int font = 2130969134;
		public static int fontProviderAuthority = 2130969136;
		public static int fontProviderCerts = 2130969137;
		public static int fontProviderFetchStrategy = 2130969139;
		public static int fontProviderFetchTimeout = 2130969140;
		public static int fontProviderPackage = 2130969141;
		public static int fontProviderQuery = 2130969142;
		public static int fontStyle = 2130969144;
		public static int fontVariationSettings = 2130969145;
		public static int fontWeight = 2130969146;
		public static int ttcIndex = 2130969910;
	}

	public static final class color {

		private color() {
		}

		public static int notification_action_color_filter = 2131100890;
		public static int notification_icon_bg_color = 2131100891;
		public static int ripple_material_light = 2131100906;
		public static int secondary_text_default_material_light = 2131100908;
	}

	public static final class dimen {

		private dimen() {
		}

		public static int compat_button_inset_horizontal_material = 2131165303;
		public static int compat_button_inset_vertical_material = 2131165304;
		public static int compat_button_padding_horizontal_material = 2131165305;
		public static int compat_button_padding_vertical_material = 2131165306;
		public static int compat_control_corner_material = 2131165307;
		public static int compat_notification_large_icon_max_height = 2131165308;
		public static int compat_notification_large_icon_max_width = 2131165309;
		public static int notification_action_icon_size = 2131166296;
		public static int notification_action_text_size = 2131166297;
		public static int notification_big_circle_margin = 2131166298;
		public static int notification_content_margin_start = 2131166299;
		public static int notification_large_icon_height = 2131166300;
		public static int notification_large_icon_width = 2131166301;
		public static int notification_main_column_padding_top = 2131166302;
		public static int notification_media_narrow_margin = 2131166303;
		public static int notification_right_icon_size = 2131166304;
		public static int notification_right_side_padding_top = 2131166305;
		public static int notification_small_icon_background_padding = 2131166306;
		public static int notification_small_icon_size_as_large = 2131166307;
		public static int notification_subtext_size = 2131166308;
		public static int notification_top_pad = 2131166309;
		public static int notification_top_pad_large_text = 2131166310;
	}

	public static final class drawable {

		private drawable() {
		}

		public static int notification_action_background = 2131231612;
		public static int notification_bg = 2131231613;
		public static int notification_bg_low = 2131231614;
		public static int notification_bg_low_normal = 2131231615;
		public static int notification_bg_low_pressed = 2131231616;
		public static int notification_bg_normal = 2131231617;
		public static int notification_bg_normal_pressed = 2131231618;
		public static int notification_icon_background = 2131231619;
		public static int notification_template_icon_bg = 2131231621;
		public static int notification_template_icon_low_bg = 2131231622;
		public static int notification_tile_bg = 2131231623;
		public static int notify_panel_notification_icon_bg = 2131231624;
	}

	public static final class id {

		private id() {
		}

		public static int action_container = 2131361854;
		public static int action_divider = 2131361856;
		public static int action_image = 2131361857;
		public static int action_text = 2131361864;
		public static int actions = 2131361865;
		public static int async = 2131361923;
		public static int blocking = 2131361998;
		public static int chronometer = 2131362037;
		public static int forever = 2131362176;
		public static int icon = 2131362242;
		public static int icon_group = 2131362244;
		public static int info = 2131362266;
		public static int italic = 2131362485;
		public static int line1 = 2131362537;
		public static int line3 = 2131362538;
		public static int normal = 2131362871;
		public static int notification_background = 2131362873;
		public static int notification_main_column = 2131362874;
		public static int notification_main_column_container = 2131362875;
		public static int right_icon = 2131362950;
		public static int right_side = 2131362953;
		public static int tag_transition_group = 2131363050;
		public static int tag_unhandled_key_event_manager = 2131363051;
		public static int tag_unhandled_key_listeners = 2131363052;
		public static int text = 2131363055;
		public static int text2 = 2131363056;
		public static int time = 2131363072;
		public static int title = 2131363076;
	}

	public static final class integer {

		private integer() {
		}

		public static int status_bar_notification_info_maxnum = 2131427416;
	}

	public static final class layout {

		private layout() {
		}

		public static int notification_action = 2131558857;
		public static int notification_action_tombstone = 2131558858;
		public static int notification_template_custom_big = 2131558867;
		public static int notification_template_icon_group = 2131558868;
		public static int notification_template_part_chronometer = 2131558872;
		public static int notification_template_part_time = 2131558873;
	}

	public static final class string {

		private string() {
		}

		public static int status_bar_notification_info_overflow = 2131952142;
	}

	public static final class style {

		private style() {
		}

		public static int TextAppearance_Compat_Notification = 2132017672;
		public static int TextAppearance_Compat_Notification_Info = 2132017673;
		public static int TextAppearance_Compat_Notification_Line2 = 2132017675;
		public static int TextAppearance_Compat_Notification_Time = 2132017678;
		public static int TextAppearance_Compat_Notification_Title = 2132017680;
		public static int Widget_Compat_NotificationActionContainer = 2132018050;
		public static int Widget_Compat_NotificationActionText = 2132018051;
	}

	public static final class styleable {

		private styleable() {
		}

		public static int ColorStateListItem_alpha = 3;
		public static int ColorStateListItem_android_alpha = 1;
		public static int ColorStateListItem_android_color = 0;
		public static int ColorStateListItem_android_lStar = 2;
		public static int ColorStateListItem_lStar = 4;
		public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968625, 2130969242};
		public static int FontFamilyFont_android_font = 0;
		public static int FontFamilyFont_android_fontStyle = 2;
		public static int FontFamilyFont_android_fontVariationSettings = 4;
		public static int FontFamilyFont_android_fontWeight = 1;
		public static int FontFamilyFont_android_ttcIndex = 3;
		public static int FontFamilyFont_font = 5;
		public static int FontFamilyFont_fontStyle = 6;
		public static int FontFamilyFont_fontVariationSettings = 7;
		public static int FontFamilyFont_fontWeight = 8;
		public static int FontFamilyFont_ttcIndex = 9;
		public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969134, 2130969144,
				2130969145, 2130969146, 2130969910};
		public static int FontFamily_fontProviderAuthority = 0;
		public static int FontFamily_fontProviderCerts = 1;
		public static int FontFamily_fontProviderFallbackQuery = 2;
		public static int FontFamily_fontProviderFetchStrategy = 3;
		public static int FontFamily_fontProviderFetchTimeout = 4;
		public static int FontFamily_fontProviderPackage = 5;
		public static int FontFamily_fontProviderQuery = 6;
		public static int FontFamily_fontProviderSystemFontFamily = 7;
		public static int[] FontFamily = {2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
				2130969142, 2130969143};
		public static int GradientColorItem_android_color = 0;
		public static int GradientColorItem_android_offset = 1;
		public static int[] GradientColorItem = {16843173, 16844052};
		public static int GradientColor_android_centerColor = 7;
		public static int GradientColor_android_centerX = 3;
		public static int GradientColor_android_centerY = 4;
		public static int GradientColor_android_endColor = 1;
		public static int GradientColor_android_endX = 10;
		public static int GradientColor_android_endY = 11;
		public static int GradientColor_android_gradientRadius = 5;
		public static int GradientColor_android_startColor = 0;
		public static int GradientColor_android_startX = 8;
		public static int GradientColor_android_startY = 9;
		public static int GradientColor_android_tileMode = 6;
		public static int GradientColor_android_type = 2;
		public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
				16843275, 16844048, 16844049, 16844050, 16844051};
	}
}
