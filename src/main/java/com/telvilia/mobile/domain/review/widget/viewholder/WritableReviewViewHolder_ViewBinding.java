/*
 * Fills the view fields of a WritableReviewViewHolder from a given view tree, and clears them
 * again in unbind. The holder's widgets are looked up once, when this binding is constructed,
 * rather than on each use. The constructor must run before the holder reads its fields. unbind may
 * be called once per instance, and after it every field it touched is null.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;

public class WritableReviewViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs. After that it is null, which is how a second
     * unbind call is detected.
     */
    private WritableReviewViewHolder target;

    @UiThread
    public WritableReviewViewHolder_ViewBinding(WritableReviewViewHolder target, View source) {
        this.target = target;
        // Each lookup is required: findRequiredViewAsType throws if the id is absent from source
        // or the found view is not of the given class. The quoted field name goes into that error
        // message so the failing field can be identified.
        target.adventurerTermLayout = Utils.findRequiredViewAsType(source, R.id.coupang_adventurer_term_layout, "field 'adventurerTermLayout'", ViewGroup.class);
        target.adventurerTermText = Utils.findRequiredViewAsType(source, R.id.coupang_adventurer_term, "field 'adventurerTermText'", TextView.class);
        target.purchaseDate = Utils.findRequiredViewAsType(source, R.id.purchase_date, "field 'purchaseDate'", TextView.class);
        target.reviewableProductDelete = Utils.findRequiredViewAsType(source, R.id.reviewable_delete, "field 'reviewableProductDelete'", ImageView.class);
        target.productImageLayout = Utils.findRequiredViewAsType(source, R.id.product_image_layout, "field 'productImageLayout'", ViewGroup.class);
        target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'description'", TextView.class);
        target.ratingStarView = Utils.findRequiredViewAsType(source, R.id.product_rating, "field 'ratingStarView'", RatingStarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WritableReviewViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled. Any later unbind on this instance
        // therefore fails fast with the exception above instead of repeating the work.
        this.target = null;

        target.adventurerTermLayout = null;
        target.adventurerTermText = null;
        target.purchaseDate = null;
        target.reviewableProductDelete = null;
        target.productImageLayout = null;
        target.productImage = null;
        target.productName = null;
        target.description = null;
        target.ratingStarView = null;
    }
}
