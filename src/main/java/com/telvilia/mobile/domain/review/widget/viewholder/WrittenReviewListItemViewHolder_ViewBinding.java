/*
 * Looks up the six view fields of a WrittenReviewListItemViewHolder in a given view tree and later
 * clears them again. It follows the same contract as the other binding: construct it once, read
 * the fields, then call unbind at most once.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.WrittenReviewContentView;

public class WrittenReviewListItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. unbind reads it to detect a repeated call.
     */
    private WrittenReviewListItemViewHolder target;

    @UiThread
    public WrittenReviewListItemViewHolder_ViewBinding(WrittenReviewListItemViewHolder target, View source) {
        this.target = target;
        target.productLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'productLayout'", ViewGroup.class);
        target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
        target.productNameTxt = Utils.findRequiredViewAsType(source, R.id.product_text, "field 'productNameTxt'", TextView.class);
        // productReview must be a WrittenReviewContentView. A view of another class under that id
        // makes the lookup throw, so the field is never left holding a view of the wrong type.
        target.productReview = Utils.findRequiredViewAsType(source, R.id.review_product, "field 'productReview'", WrittenReviewContentView.class);
        target.moreMenuLayout = Utils.findRequiredViewAsType(source, R.id.more_menu_layout, "field 'moreMenuLayout'", ViewGroup.class);
        target.moreMenuView = Utils.findRequiredViewAsType(source, R.id.more_menu, "field 'moreMenuView'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrittenReviewListItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first turns any second unbind into an IllegalStateException,
        // before any field is touched.
        this.target = null;

        target.productLayout = null;
        target.productImage = null;
        target.productNameTxt = null;
        target.productReview = null;
        target.moreMenuLayout = null;
        target.moreMenuView = null;
    }
}
