/*
 * Registers each gallery list row with the gallery fragment's ad logger when the row is bound,
 * passing the row view and its list item. adUELogger is read on every bind, so it must be injected
 * before any row is bound.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController;

class ReviewVideoGalleryBoundController implements BoundController {
    final ReviewVideoGalleryFragment fragment;

    ReviewVideoGalleryBoundController(ReviewVideoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void boundHandle(View view, int position, CommonListEntity item) {
        fragment.adUELogger.registerView(view, item);
    }
}
