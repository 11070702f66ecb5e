package com.brasavio.hw.sw;

public final class R {
	public static final class attr {
	}

	public static final class dimen {
		public static final int fd_padding_large = 2131034114;
		public static final int fd_padding_medium = 2131034113;
		public static final int fd_padding_small = 2131034112;
	}

	public static final class drawable {
		public static final int app_icon = 2130837504;
		public static final int ic_action_search = 2130837505;
		public static final int ic_launcher = 2130837506;
		public static final int ic_richpush_actionbar_back = 2130837507;
		public static final int ic_richpush_actionbar_divider = 2130837508;
		public static final int richpush_btn_selector = 2130837509;
		public static final int qk_game_load01 = 2130837510;
		public static final int qk_game_load02 = 2130837511;
		public static final int qk_game_load03 = 2130837512;
		public static final int qk_game_load04 = 2130837513;
		public static final int qk_game_load05 = 2130837514;
		public static final int qk_game_load06 = 2130837515;
		public static final int qk_game_load07 = 2130837516;
		public static final int qk_game_load08 = 2130837517;
		public static final int qk_game_loadbg = 2130837518;
		public static final int qk_game_loading = 2130837519;
	}

	public static final class id {
		public static final int menu_settings = 2131296264;
		public static final int actionbarLayoutId = 2131296258;
		public static final int rlRichpushTitleBar = 2131296259;
		public static final int imgRichpushBtnBack = 2131296260;
		public static final int tvRichpushTitle = 2131296262;
		public static final int imgView = 2131296261;
		public static final int wvPopwin = 2131296257;
		public static final int popLayoutId = 2131296256;
		public static final int fullWebView = 2131296263;
		public static final int qk_img_loading = 2131296265;
	}

	public static final class layout {
		public static final int activity_splash = 2130903040;
		public static final int jpush_popwin_layout = 2130903041;
		public static final int jpush_webview_layout = 2130903042;
		public static final int qk_game_view_loading = 2130903043;
	}

	public static final class menu {
		public static final int activity_splash = 2131230720;
	}

	public static final class raw {
		public static final int keep = 2130968576;
	}

	public static final class string {
		public static final int fd_hello_world = 2131099648;
		public static final int menu_settings = 2131099649;
		public static final int title_activity_splash = 2131099650;
		public static final int hello = 2131099651;
		public static final int app_name = 2131099652;
	}

	public static final class style {
		/**
		 * App 主题
		 */
		public static final int AppTheme = 2131165184;
		/**
		 * 消息框样式
		 */
		public static final int MyDialogStyle = 2131165185;
		/**
		 * App 主题
		 */
		public static final int AppBaseTheme = 2131165186;
		public static final int qk_game_style_loading = 2131165187;
	}
}
