/*
 * Abstracts a banner pager: slide forward, check visibility, get the selected view.
 */
package com.telvilia.mobile.domain.livestream.widget.view.rollingbanner;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface RollingBannerController {

    void slideToNext(boolean withAnim);

    boolean isVisibleToUser();

    /**
     * Nullable, so callers must handle having no selected view.
     */
    @Nullable
    View getSelectedView();

}
