/*
 * Copies ten views from the inflated seller header layout into SellerListHeaderView's fields, and
 * clears them on unbind. Each lookup throws if the id is missing, and typed lookups also throw if
 * the view is of another class; the quoted description names the field in that message. The
 * binding is single use, so a second unbind throws.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.ReviewInfoView;

public class SellerListHeaderView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private SellerListHeaderView target;

    @UiThread
    public SellerListHeaderView_ViewBinding(SellerListHeaderView target, View source) {
        this.target = target;

        // Typed as the custom ReviewInfoView, because the header calls its setText with the
        // description collection.
        target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", ReviewInfoView.class);
        target.sellerContentLayout = Utils.findRequiredViewAsType(source, R.id.seller_content_layout, "field 'sellerContentLayout'", ViewGroup.class);
        target.sellerLayout = Utils.findRequiredViewAsType(source, R.id.seller_layout, "field 'sellerLayout'", ViewGroup.class);
        target.sellerBadge = Utils.findRequiredViewAsType(source, R.id.seller_badge_image, "field 'sellerBadge'", ImageView.class);
        target.sellerName = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'sellerName'", TextView.class);
        // The divider is fetched without a class check, since only View methods apply to it.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", ViewGroup.class);
        target.scoreBadge = Utils.findRequiredViewAsType(source, R.id.score_badge_image, "field 'scoreBadge'", ImageView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.scoreCount = Utils.findRequiredViewAsType(source, R.id.score_count, "field 'scoreCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerListHeaderView target = this.target;
        // A repeated unbind throws here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as unbound before its fields are reset.
        this.target = null;

        target.infoView = null;
        target.sellerContentLayout = null;
        target.sellerLayout = null;
        target.sellerBadge = null;
        target.sellerName = null;
        target.divider = null;
        target.scoreLayout = null;
        target.scoreBadge = null;
        target.score = null;
        target.scoreCount = null;
    }
}
