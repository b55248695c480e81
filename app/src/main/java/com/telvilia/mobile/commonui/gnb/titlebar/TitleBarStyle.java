/*
 * Maps title bar layouts to enum constants, each carrying an int code and optional alias strings.
 * Callers resolve a style in three ways: from a code with getTitleBarStyle(int), from a name or
 * alias with getTitleBarStyle(String), or from an exact name with fromString. Both
 * getTitleBarStyle lookups fall back to MENU_LOGO_SEARCH_CART_BAR_TYPE when nothing matches, while
 * fromString returns null instead. Codes are not unique, and code lookups scan constants in
 * declaration order, so the earlier constant wins.
 */
package com.telvilia.mobile.commonui.gnb.titlebar;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 타이틀바 스타일 정의.
 */
public enum TitleBarStyle {
    SEARCH_BAR_TYPE(0),
    TITLE_WITH_CLOSE_BAR_TYPE(1),
    BACK_BUTTON_BAR_TYPE(2),
    BACK_BUTTON_WITH_CLOSE_BAR_TYPE(3), //back+title+close
    BACK_TITLE_CART_BAR_TYPE(12),
    MENU_LOGO_SEARCH_CART_BAR_TYPE(13), // default value
    CLOSE_TITLE_CART_BAR_TYPE(14),
    /**
     * Shares code 14 with CLOSE_TITLE_CART_BAR_TYPE, which is declared first, so
     * getTitleBarStyle(14) returns that constant and never this one.
     */
    BACK_BUTTON_CENTER_TITLE_BAR_TYPE(14),
    BACK_BUTTON_CENTER_TITLE_CART_BAR_TYPE(15),
    BACK_TITLE_SEARCH_BAR_TYPE(17),
    BACK_ALARM_EMPTY_BAR_TYPE(20),
    BACK_ALARM_BAR_TYPE(21),
    BACK_TITLE_HOME_CART_BAR_TYPE(22),
    BACK_TITLE_CLEAR_ALL_BAR_TYPE(23),
    MAP_BAR_TYPE(24),
    BACK_BUTTON_CENTER_2LINE_TITLE_BAR_TYPE(25),
    CLOSE_BAR_TYPE(26),
    BACK_BUTTON_CENTER_2LINE_TITLE_DROPDOWN_BAR_TYPE(27),
    BACK_TITLE_BRAND_WISH_CART_BAR_TYPE(28),
    BACK_BUTTON_CENTER_TITLE_CANCEL(29),
    BACK_BUTTON_CENTER_TITLE_CONFIRM(30),
    @Deprecated
    BACK_CENTER_TITLE_DARK_THEME_TYPE(31),
    BACK_BUTTON_CENTER_TITLE_DELETE_DARK_THEME_TYPE(32),
    BACK_BUTTON_CENTER_TITLE_DIRECTORY(33),
    BACK_BUTTON_LEFT_TITLE_CLOSE_BUTTON(34),
    @Deprecated
    CLOSE_TITLE_CART_DARK_BAR_TYPE(36, "MYCOUPANG_DARK_THEME"),
    @Deprecated
    BACK_SEARCH_ALARM_EMPTY_DARK_BAR_TYPE(37),
    @Deprecated
    BACK_SEARCH_ALARM_DARK_BAR_TYPE(38),
    @Deprecated
    BACK_CENTER_TITLE_SEARCH_DARK_BAR_TYPE(39),
    /**
     * Shares code 37 with BACK_SEARCH_ALARM_EMPTY_DARK_BAR_TYPE, which is declared earlier, so
     * lookups by code never return this constant.
     */
    BACK_BUTTON_CENTER_2LINE_TITLE_RENTALCAR_BAR_TYPE(37),
    CENTER_TITLE_WITH_CANCEL(41),

    BACK_LEFT_TITLE_CART_BAR_TYPE(40),
    LEFT_TITLE_WITH_CLOSE_BAR_TYPE(42),
    BACK_LEFT_HOME_TITLE_CART_BAR_TYPE(45),

    LEFT_TITLE_WITH_RIGHT_TEXT_CLOSE_BAR_TYPE(46),

    BACK_BUTTON_LEFT_TITLE_CONFIRM_TEXT(47),

    BACK_BUTTON_WITH_RIGHT_SHARE_BAR_TYPE(48),
    
    WHITE_GNB_TITLE_ONLY(49),
    WHITE_GNB_BACK_TITLE(50),
    WHITE_GNB_BACK_TITLE_FONT_SCALE(5000),
    WHITE_GNB_TITLE_CLOSE(51),
    WHITE_GNB_BACK_TITLE_SEARCH_CART(52),
    WHITE_GNB_BACK_TITLE_WISH(53),
    WHITE_GNB_TITLE_CANCEL(54),
    WHITE_GNB_TITLE_ALARM(55),
    WHITE_GNB_TITLE_DELETE(56),
    WHITE_GNB_TITLE_CONFIRM(57),
    WHITE_GNB_TITLE_DIRECTORY(58),
    WHITE_GNB_BACK_TITLE_CLOSE(59),
    WHITE_GNB_BACK_TITLE_SEARCH_HOME_CART(60),
    WHITE_SEARCH_BAR_TYPE(61),
    WHITE_GNB_LOGO_ONLY(62),
    GRAY_GNB_LOGO_ONLY(63),
    WHITE_GNB_BACK_TITLE_CONFIRM_TEXT(64),
    WHITE_GNB_BACK_BUTTON_CENTER_2LINE_TITLE_DROPDOWN_BAR_TYPE(65),
    WHITE_GNB_BACK_BUTTON_2LINE_TITLE_BAR_TYPE(66),
    WHITE_GNB_MAP_BAR_TYPE(67),
    WHITE_GNB_BACK_BUTTON_WITH_CLOSE_BAR_TYPE(68),
    WHITE_GNB_BACK_BUTTON_WITH_RIGHT_SHARE_BAR_TYPE(69),
    GRAY_GNB_LOGO_WITH_NOTI(70),

    WHITE_GNB_BACK_TITLE_SEARCH(71),
    WHITE_SEARCH_HOME_CART(72),

    BACK_GNB_FRESH_LOGO(73),

    BACK_GNB_FRESH_LOGO_WITH_BLUE_BUTTON(74),
    WHITE_GNB_BACK_BRAND_TOOLTIP_WISH(75),

    WHITE_GNB_BACK_BRAND_SEARCH_BAR_TYPE(76),
    BACK_GNB_FRESH_LOGO_WITH_TEXT_BUTTON(77),
    RDS_WHITE_SEARCH_HOME_CART(78),
    WHITE_GNB_BACK_BTN_HIDDEN_INIT_TITLE_CLOSE(79),
    WHITE_GNB_BACK_LIVE_TAB(80),

    WHITE_GNB_BACK_TITLE_RIGHT_RDS_TEXT(81),
    RDS_WHITE_SEARCH_FULL(82),

    LIVE_SEARCH_HOME_CART(84),

    WHITE_LOGO_WITH_BACK_BTN(85),
    WHITE_LEFT_TITLE_ONLY(86),
    ADDRESS_WITH_DELIVERY_TIME(87),

    ADDRESS_WITH_NOTI(88),

    MLP_GNB(89),

    WHITE_GNB_BACK_CENTER_TITLE(90),

    TITLE_BAR_ICON(91),

    WHITE_GNB_BACK_CENTER_TITLE_SUBSCRIBE(92),

    MLP_FLEXIBLE_GNB(93),

    WHITE_GNB_BACK_ICON_TITLE_ICON(94),

    BLACK_GNB_CENTER_TITLE_CLOSE(95),

    WHITE_LOGO_CENTER_WITH_CLOSE(96),
    GRAY_GNB_LOGO_WITH_FLEXBOX_NOTI(97),

    RLUX_BACK_BUTTON_WITH_CENTER_LOGO(98),

    RLUX_BACK_BUTTON_WITH_CENTER_TITLE(99),
    RLUX_BACK_BUTTON_WITH_TITLE(100),
    RLUX_CENTER_TITLE_WITH_CLOSE(101),

    UNFINISHED_CATEGORY_SEARCH_HOME_CART(102),
    LEFT_GRAY_GNB_LOGO_WITH_FLEXBOX(104),
    RDS_WHITE_SEARCH_HOME_CART_WITH_RLUX(105),

    RLUX_CENTER_LOGO_WITH_LOGIN_BUTTON(106),

    WISH_BACK_BUTTON_WITH_TITLE(107),

    SERVER_DRIVEN_TITLE_BAR(108),

    RLUX_BACK_BUTTON_CENTER_TITLE_WITH_CLOSE(109),

    BACK_FRESH_PREMIUM_DIVIDER_CATEGORY(110),

    RLUX_FAMILY_TAB_SEARCH_HEADER(112),
    RLUX_BACK_TAB_SEARCH_HEADER(113),

    RLUX_BACK_BUTTON_CENTER_TITLE_WITH_DELETE(114),

    WHITE_GNB_BACK_TITLE_WITH_EXTENDED_TOUCH_AREA(115),

    /**
     * Code 50 already belongs to WHITE_GNB_BACK_TITLE, so getTitleBarStyle(50) returns that
     * constant, not this one.
     */
    PREMIUM_GNB_BACK_TITLE(50),
    GRADUATED_HEADER(116),
    /**
     * Shares code 116 with GRADUATED_HEADER just above, which wins code lookups.
     */
    BEST_SELLER_TRANSPARENT_CENTER_TITLE(116),

    WHITE_GNB_TITLE_ALARM_AND_REVIEW_SETTING(117),
    WHITE_GNB_RDS_BACK_TITLE_WITH_EXTENDED_TOUCH_AREA(118)
    ;

    /**
     * Strict name lookup that reports no match as null. Null or empty input returns null before
     * valueOf runs. A name that is not an exact, case-sensitive constant name makes valueOf throw,
     * and that exception is caught to return null as well. For example, "SEARCH_BAR_TYPE" gives
     * SEARCH_BAR_TYPE, while "search_bar_type" gives null.
     */
    @Nullable
    public static TitleBarStyle fromString(@Nullable final String value) {
        if (StringExtentionsKt.isNullOrEmpty(value)) {
            return null;
        }

        try {
            return TitleBarStyle.valueOf(value);

        } catch (Exception ignored) { return null;}
    }


    /**
     * Numeric id matched by getTitleBarStyle(int). It is assigned once, in the constructor, and
     * several constants share the same value.
     */
    private int code;
    /**
     * Alias names accepted by getTitleBarStyle(String). A constant declared with only a code gets
     * a zero-length array from the varargs, so the alias scan skips it.
     */
    private String[] matchingStr;

    TitleBarStyle(int code, String... matchingStr) {
        this.code = code;
        this.matchingStr = matchingStr;
    }

    private String[] getMatchingStr() {
        return matchingStr;
    }

    /**
     * Scans values(), which clones the constant array on every call, and returns the first
     * constant whose code equals style. Unknown codes, including negative ones, yield
     * MENU_LOGO_SEARCH_CART_BAR_TYPE, so this never returns null.
     */
    public static TitleBarStyle getTitleBarStyle(int style) {
        for(TitleBarStyle barStyle : TitleBarStyle.values()) {
            if(style == barStyle.getCode()) {
                return barStyle;
            }
        }

        return MENU_LOGO_SEARCH_CART_BAR_TYPE;
    }

    public int getCode() {
        return code;
    }

    /**
     * Tries the exact constant name first, then the aliases. Empty input, or input that matches
     * neither, gives MENU_LOGO_SEARCH_CART_BAR_TYPE rather than null.
     */
    public static TitleBarStyle getTitleBarStyle(String style) {
        if (StringUtil.isEmpty(style)) {
            return MENU_LOGO_SEARCH_CART_BAR_TYPE;
        }

        try {
            return TitleBarStyle.valueOf(style);
        } catch (Exception e) {
            // 이름이 일치하지 않으면 별칭(matchingStr)으로 찾는다
            for (TitleBarStyle barStyle : TitleBarStyle.values()) {
                String[] matchingStrArr =  barStyle.getMatchingStr();
                if (matchingStrArr != null && matchingStrArr.length != 0) {
                    List matchingList = Arrays.asList(matchingStrArr);
                    // List.contains compares with equals, so an alias must match exactly,
                    // including letter case.
                    if(matchingList.contains(style)){
                        return barStyle;
                    }
                }
            }
        }

        return MENU_LOGO_SEARCH_CART_BAR_TYPE;
    }
}
