/*
 * Binds the five child views of the best-review section into the review view's fields from the
 * given root: header group, title, rating view, all-review text and the review RecyclerView. It
 * clears them on unbind. Each lookup is required and type-checked, so a missing id or mismatched
 * class fails at once.
 */
package com.telvilia.mobile.domain.travel.tdp.review.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingView;

public class TravelBestProductReviewView_ViewBinding implements Unbinder {
    private TravelBestProductReviewView target;

    @UiThread
    public TravelBestProductReviewView_ViewBinding(TravelBestProductReviewView target, View source) {
        this.target = target;

        target.reviewHeader = Utils.findRequiredViewAsType(source, R.id.review_header, "field 'reviewHeader'", ViewGroup.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.best_review_title, "field 'title'", TravelMultiTextAttributeView.class);
        target.reviewRatingView = Utils.findRequiredViewAsType(source, R.id.review_rating, "field 'reviewRatingView'", TravelPageReviewRatingView.class);
        target.allReview = Utils.findRequiredViewAsType(source, R.id.all_review, "field 'allReview'", TravelMultiTextAttributeView.class);
        // Lookups search by id within source, so each id should occur once in that subtree;
        // otherwise the first match found is bound.
        target.reviews = Utils.findRequiredViewAsType(source, R.id.review_list_view, "field 'reviews'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelBestProductReviewView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first turns any repeated unbind into an IllegalStateException from the
        // check above.
        this.target = null;

        target.reviewHeader = null;
        target.title = null;
        target.reviewRatingView = null;
        target.allReview = null;
        target.reviews = null;
    }
}
