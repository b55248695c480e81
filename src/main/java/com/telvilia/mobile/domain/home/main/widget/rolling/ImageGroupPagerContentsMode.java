/*
 * Display modes for the image group pager, parsed from a name string.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

import com.telvilia.mobile.foundation.util.StringUtil;

public enum ImageGroupPagerContentsMode {
    DEFAULT,
    INCLUDE_ALL,
    SIMPLE_DOT_INDICATOR,
    RANDOM_POSITION_DOT_INDICATOR;

    /**
     * Returns the constant whose name matches the value and falls back to DEFAULT when none
     * matches. For example, "INCLUDE_ALL" gives INCLUDE_ALL, and "UNKNOWN" gives DEFAULT.
     */
    public static ImageGroupPagerContentsMode fromName(String value) {
        for (ImageGroupPagerContentsMode contents : ImageGroupPagerContentsMode.values()) {
            if (StringUtil.isEqual(value, contents.name())) {
                return contents;
            }
        }
        return DEFAULT;
    }
}
