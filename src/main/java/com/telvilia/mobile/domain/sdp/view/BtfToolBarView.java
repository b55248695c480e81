/*
 * Contract for a toolbar that callers can show, hide and switch between a default style and a
 * go-to-top-only style.
 */
package com.telvilia.mobile.domain.sdp.view;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BtfToolBarView extends SdpView {

    int STYLE_DEFAULT = 0;
    int STYLE_GOTO_TOP_ONLY = 1;

    /**
     * Lets lint reject ints other than the two styles.
     */
    @IntDef({STYLE_DEFAULT, STYLE_GOTO_TOP_ONLY})
    @Retention(RetentionPolicy.SOURCE)
    @interface ToolBarStyle {
    }

    void showToolBar();

    void hideToolBar();

    void setStyle(@ToolBarStyle int toolBarStyle);
}
