/*
 * Binds the container that ReviewImageCollectionView fills with attachment tiles, and clears it on
 * unbind. The lookup throws if the id is missing or the view is not a LinearLayout. The binding is
 * single use: a second unbind throws.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ReviewImageCollectionView_ViewBinding implements Unbinder {
    private ReviewImageCollectionView target;

    @UiThread
    public ReviewImageCollectionView_ViewBinding(ReviewImageCollectionView target, View source) {
        this.target = target;

        target.imageContainer = Utils.findRequiredViewAsType(source, R.id.attached_image_container, "field 'imageContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewImageCollectionView target = this.target;
        // Fails instead of silently unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageContainer = null;
    }
}
