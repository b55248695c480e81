/*
 * Binds MartItemView's annotated fields to the views in its inflated layout and releases them
 * again. ButterKnife.bind in MartItemView.initView creates this binder. Its constructor looks up
 * each ID in the source view and stores the cast result in the matching package-private field. A
 * missing view or a wrong type fails at once, with the field named in the message. unbind nulls
 * every field and may be called only once per binder.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.sdp.R;

public class MartItemView_ViewBinding implements Unbinder {
    private MartItemView target;

    @UiThread
    public MartItemView_ViewBinding(MartItemView target, View source) {
        this.target = target;

        target.containerReview = Utils.findRequiredViewAsType(source, R.id.container_review, "field 'containerReview'", LinearLayout.class);
        target.rivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'rivThumbnail'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivBadge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'ivBadge'", ImageView.class);
        target.rsvRating = Utils.findRequiredViewAsType(source, R.id.rsv_rating, "field 'rsvRating'", RatingStarView.class);
        target.tvRatingCount = Utils.findRequiredViewAsType(source, R.id.tv_rating_count, "field 'tvRatingCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second unbind throws instead of running
        // the clearing again.
        MartItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.containerReview = null;
        target.rivThumbnail = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.ivBadge = null;
        target.rsvRating = null;
        target.tvRatingCount = null;
    }
}
