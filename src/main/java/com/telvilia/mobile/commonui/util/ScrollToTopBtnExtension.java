/*
 * Exposes the drawable resource id used for the scroll-to-top button icon.
 */
package com.telvilia.mobile.commonui.util;

import com.telvilia.mobile.commonui.R;

public final class ScrollToTopBtnExtension {
    public static final int getScrollToTopIcon() {
        return R.drawable.ic_btn_scroll_to_top;
    }
}
