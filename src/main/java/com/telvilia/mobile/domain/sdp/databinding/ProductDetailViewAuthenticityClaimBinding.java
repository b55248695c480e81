/*
 * Finds the two views of the authenticity-claim layout, a TextView and an ImageView, and holds
 * them in final fields so callers do not repeat the lookups. bind searches under the given root
 * and throws if either view is absent. inflate attaches the layout to a required parent and then
 * binds against that parent, so the parent becomes the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

/**
 * View binding for the product_detail_view_authenticity_claim layout.
 */
public final class ProductDetailViewAuthenticityClaimBinding implements ViewBinding {

    /**
     * This is the view passed to bind. When the binding comes from inflate, it is the caller's
     * parent ViewGroup, not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView authenticityClaimDescription;

    @NonNull
    public final ImageView authenticityClaimImage;

    private ProductDetailViewAuthenticityClaimBinding(
            @NonNull View rootView,
            @NonNull TextView authenticityClaimDescription,
            @NonNull ImageView authenticityClaimImage) {
        this.rootView = rootView;
        this.authenticityClaimDescription = authenticityClaimDescription;
        this.authenticityClaimImage = authenticityClaimImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup writes id before it searches. When a lookup returns null and breaks out of the
     * labelled block, id still names that view, so only the first missing view is reported.
     */
    @NonNull
    public static ProductDetailViewAuthenticityClaimBinding bind(@NonNull View rootView) {
        int id;
        final TextView authenticityClaimDescription;
        final ImageView authenticityClaimImage;
        missingId:
        {
            id = R.id.authenticity_claim_description;
            // findChildViewById searches the root's descendants, not the root itself. Its result
            // is cast on assignment, so a view of another class at this ID throws
            // ClassCastException.
            authenticityClaimDescription = ViewBindings.findChildViewById(rootView, id);
            if (authenticityClaimDescription == null) {
                break missingId;
            }

            id = R.id.authenticity_claim_image;
            authenticityClaimImage = ViewBindings.findChildViewById(rootView, id);
            if (authenticityClaimImage == null) {
                break missingId;
            }

            return new ProductDetailViewAuthenticityClaimBinding((View) rootView, authenticityClaimDescription
                    , authenticityClaimImage);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // package-qualified name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * A null parent is rejected because the views are attached to it and then looked up inside it.
     */
    @NonNull
    public static ProductDetailViewAuthenticityClaimBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, so bind(parent) finds them
        // among parent's descendants.
        inflater.inflate(R.layout.product_detail_view_authenticity_claim, parent);
        return ProductDetailViewAuthenticityClaimBinding.bind(parent);
    }
}
