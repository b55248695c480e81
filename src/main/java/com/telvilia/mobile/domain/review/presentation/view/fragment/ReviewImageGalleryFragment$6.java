/*
 * Bind callback for a common list: each time an item is bound at a position, it passes the item's
 * view and its CommonListEntity model to the owning ReviewImageGalleryFragment's
 * adUELogger.registerView.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController;

class ReviewImageGalleryFragment$6 implements BoundController {
    final ReviewImageGalleryFragment this$0;

    ReviewImageGalleryFragment$6(ReviewImageGalleryFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void boundHandle(View view, int position, CommonListEntity model) {
        this.this$0.adUELogger.registerView(view, model);
    }
}
