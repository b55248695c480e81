/*
 * Binds the see-more row's text and its clickable layout into SeeMoreViewHolder and clears them on
 * unbind. Both lookups throw when the id is missing or the view has the wrong type.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class RecommendationAdapter$SeeMoreViewHolder_ViewBinding implements Unbinder {
    private RecommendationAdapter.SeeMoreViewHolder target;

    public RecommendationAdapter$SeeMoreViewHolder_ViewBinding(RecommendationAdapter.SeeMoreViewHolder target, View source) {
        this.target = target;

        target.moreText = Utils.findRequiredViewAsType(source, R.id.more_text, "field 'moreText'", TextView.class);
        target.moreItemLayout = Utils.findRequiredViewAsType(source, R.id.more_item_layout, "field 'moreItemLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecommendationAdapter.SeeMoreViewHolder target = this.target;
        // Once target is nulled, any later unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moreText = null;
        target.moreItemLayout = null;
    }
}
