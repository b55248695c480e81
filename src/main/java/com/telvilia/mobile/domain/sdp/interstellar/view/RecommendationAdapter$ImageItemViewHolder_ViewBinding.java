/*
 * Binds the required product_img view into ImageItemViewHolder.productImg and clears that field on
 * unbind; the lookup throws if the id is missing or the view is not an ImageView.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class RecommendationAdapter$ImageItemViewHolder_ViewBinding implements Unbinder {
    private RecommendationAdapter.ImageItemViewHolder target;

    public RecommendationAdapter$ImageItemViewHolder_ViewBinding(RecommendationAdapter.ImageItemViewHolder target, View source) {
        this.target = target;

        target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecommendationAdapter.ImageItemViewHolder target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImg = null;
    }
}
