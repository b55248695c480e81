package com.telvilia.mobile.i18n;

import androidx.annotation.StringRes;

public final class R {
    public static final class string {
        @StringRes
        public static int language_name_en_us = 2131887645;
        @StringRes
        public static int language_name_ja_jp = 2131887646;
        @StringRes
        public static int language_name_ko_kr = 2131887647;
        @StringRes
        public static int language_name_zh_tw = 2131887648;
    }
}
