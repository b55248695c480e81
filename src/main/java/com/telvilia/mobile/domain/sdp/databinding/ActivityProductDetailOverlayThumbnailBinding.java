/*
 * Binding whose single field is a ThumbnailOverlayZoomLayout root, which getRoot returns with that
 * exact type rather than a plain View.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ThumbnailOverlayZoomLayout;

public final class ActivityProductDetailOverlayThumbnailBinding implements ViewBinding {
    private ThumbnailOverlayZoomLayout rootView;

    @Override
    public ThumbnailOverlayZoomLayout getRoot() {
        return rootView;
    }
}
