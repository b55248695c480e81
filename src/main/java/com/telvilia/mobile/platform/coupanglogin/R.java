package com.telvilia.mobile.platform.coupanglogin;

public final class R {
    public static final class drawable {
        public static int coupang_login_ic_arrow_left_outline = 2131232195;
    }

    public static final class id {
        public static int coupang_login_safe_webview = 2131363956;
        public static int coupang_login_titlebar_button_back = 2131363957;
        public static int coupang_login_webview = 2131363958;
    }

    public static final class layout {
        public static int coupang_login_titlebar = 2131559255;
        public static int coupang_login_webview_activity = 2131559256;
    }

    public static final class string {
        public static int coupang_login_back_button = 2131886978;
    }

    public static final class style {
        public static int CoupangLoginTheme = 2131952175;
        public static int CoupangLoginTheme_Transparent = 2131952176;
    }
}
