/*
 * Binds the views of the fragment_member_easy_login layout to typed fields, so callers reach them
 * without doing their own id lookups. inflate turns the layout resource into a view tree and hands
 * its root to bind. bind looks up twenty-five child views by id in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. The resulting object holds only final references and getRoot returns the root view bind
 * was given.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implementing ViewBinding lets code that handles bindings in general ask any of them for its root
 * view, which here is typed as NestedScrollView.
 */
public final class FragmentMemberEasyLoginBinding implements ViewBinding {
    /**
     * Private, unlike the child fields, so the root is reached only through getRoot; it is the
     * same view object bind received, only cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each public field is assigned once in the constructor and is non-null, because bind reaches
     * the constructor only after every lookup returned a view.
     */
    @NonNull
    public final LinearLayout accountsContainer;

    @NonNull
    public final TextButton addAccount;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final RoundedImageView productImage1;

    @NonNull
    public final RoundedImageView productImage2;

    @NonNull
    public final RoundedImageView productImage3;

    @NonNull
    public final ImageView sdpBadge;

    @NonNull
    public final TextView sdpFinalPrice;

    @NonNull
    public final TextView sdpIntroduction;

    @NonNull
    public final TextView sdpLabel;

    @NonNull
    public final TextView sdpPdd;

    @NonNull
    public final FlexboxLayout sdpPddContainer;

    @NonNull
    public final ConstraintLayout sdpProduct;

    @NonNull
    public final ConstraintLayout sdpProductContainer;

    @NonNull
    public final RoundedImageView sdpProductImage;

    @NonNull
    public final TextView sdpShippingInfo;

    @NonNull
    public final TextView sdpTitle;

    @NonNull
    public final CoordinatorLayout snackBarContainer;

    @NonNull
    public final TextView srpIntroduction;

    @NonNull
    public final TextView srpLabel;

    @NonNull
    public final ConstraintLayout srpProductContainer;

    @NonNull
    public final TextView textDeclaration;

    @NonNull
    public final ImageView topLogo;

    /**
     * The only caller in this class is bind, so an instance never exists with a missing child
     * view; arguments are stored as given, with no copying or checks.
     */
    private FragmentMemberEasyLoginBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout accountsContainer, @NonNull TextButton addAccount,
            @NonNull Barrier barrier, @NonNull View divider, @NonNull LinearLayout imageContainer,
            @NonNull RoundedImageView productImage1, @NonNull RoundedImageView productImage2,
            @NonNull RoundedImageView productImage3, @NonNull ImageView sdpBadge,
            @NonNull TextView sdpFinalPrice, @NonNull TextView sdpIntroduction,
            @NonNull TextView sdpLabel, @NonNull TextView sdpPdd,
            @NonNull FlexboxLayout sdpPddContainer, @NonNull ConstraintLayout sdpProduct,
            @NonNull ConstraintLayout sdpProductContainer, @NonNull RoundedImageView sdpProductImage,
            @NonNull TextView sdpShippingInfo, @NonNull TextView sdpTitle,
            @NonNull CoordinatorLayout snackBarContainer, @NonNull TextView srpIntroduction,
            @NonNull TextView srpLabel, @NonNull ConstraintLayout srpProductContainer,
            @NonNull TextView textDeclaration, @NonNull ImageView topLogo) {
        this.rootView = rootView;
        this.accountsContainer = accountsContainer;
        this.addAccount = addAccount;
        this.barrier = barrier;
        this.divider = divider;
        this.imageContainer = imageContainer;
        this.productImage1 = productImage1;
        this.productImage2 = productImage2;
        this.productImage3 = productImage3;
        this.sdpBadge = sdpBadge;
        this.sdpFinalPrice = sdpFinalPrice;
        this.sdpIntroduction = sdpIntroduction;
        this.sdpLabel = sdpLabel;
        this.sdpPdd = sdpPdd;
        this.sdpPddContainer = sdpPddContainer;
        this.sdpProduct = sdpProduct;
        this.sdpProductContainer = sdpProductContainer;
        this.sdpProductImage = sdpProductImage;
        this.sdpShippingInfo = sdpShippingInfo;
        this.sdpTitle = sdpTitle;
        this.snackBarContainer = snackBarContainer;
        this.srpIntroduction = srpIntroduction;
        this.srpLabel = srpLabel;
        this.srpProductContainer = srpProductContainer;
        this.textDeclaration = textDeclaration;
        this.topLogo = topLogo;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the stored reference, so repeated calls give the same view and no lookup or
        // inflation happens here.
        return rootView;
    }

    /**
     * Inflates a fresh view tree on each call and returns a binding over it; calling it twice
     * yields two independent trees and two bindings.
     */
    @NonNull
    public static FragmentMemberEasyLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the new tree, while still letting
        // LayoutInflater use parent to build layout params for the root.
        View root = inflater.inflate(R.layout.fragment_member_easy_login, parent, false);
        // When attachToParent is true, parent is dereferenced, so a caller asking for attachment
        // must supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment, when requested, happens before the lookups, so the view is already in parent
        // by the time bind runs.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree of this layout, not only ones from inflate; the cast at
     * the end requires rootView to be a NestedScrollView, otherwise a ClassCastException is
     * thrown.
     */
    @NonNull
    public static FragmentMemberEasyLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break jumps past the return to the throw, and id still holds the value set just before
        // the failed lookup. For example, if accounts_container is found but add_account is not,
        // id is R.id.add_account when the block is left, and that id is the one reported.
        missingId: {
            // Lookups run strictly in this order and stop at the first miss, so when several views
            // are absent only the earliest one in this sequence is named.
            id = R.id.accounts_container;
            LinearLayout accountsContainer = ViewBindings.findChildViewById(rootView, id);
            if (accountsContainer == null) {
                break missingId;
            }

            id = R.id.add_account;
            TextButton addAccount = ViewBindings.findChildViewById(rootView, id);
            if (addAccount == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image_container;
            LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            // The three lookups use the ids prodductImage1 to prodductImage3; the id must match
            // the layout's id exactly, while the field names productImage1 to productImage3 are
            // independent of it.
            id = R.id.prodductImage1;
            RoundedImageView productImage1 = ViewBindings.findChildViewById(rootView, id);
            if (productImage1 == null) {
                break missingId;
            }

            id = R.id.prodductImage2;
            RoundedImageView productImage2 = ViewBindings.findChildViewById(rootView, id);
            if (productImage2 == null) {
                break missingId;
            }

            id = R.id.prodductImage3;
            RoundedImageView productImage3 = ViewBindings.findChildViewById(rootView, id);
            if (productImage3 == null) {
                break missingId;
            }

            id = R.id.sdp_badge;
            ImageView sdpBadge = ViewBindings.findChildViewById(rootView, id);
            if (sdpBadge == null) {
                break missingId;
            }

            id = R.id.sdp_final_price;
            TextView sdpFinalPrice = ViewBindings.findChildViewById(rootView, id);
            if (sdpFinalPrice == null) {
                break missingId;
            }

            id = R.id.sdp_introduction;
            TextView sdpIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (sdpIntroduction == null) {
                break missingId;
            }

            id = R.id.sdp_label;
            TextView sdpLabel = ViewBindings.findChildViewById(rootView, id);
            if (sdpLabel == null) {
                break missingId;
            }

            id = R.id.sdp_pdd;
            TextView sdpPdd = ViewBindings.findChildViewById(rootView, id);
            if (sdpPdd == null) {
                break missingId;
            }

            id = R.id.sdp_pdd_container;
            FlexboxLayout sdpPddContainer = ViewBindings.findChildViewById(rootView, id);
            if (sdpPddContainer == null) {
                break missingId;
            }

            id = R.id.sdp_product;
            ConstraintLayout sdpProduct = ViewBindings.findChildViewById(rootView, id);
            if (sdpProduct == null) {
                break missingId;
            }

            id = R.id.sdp_product_container;
            ConstraintLayout sdpProductContainer = ViewBindings.findChildViewById(rootView, id);
            if (sdpProductContainer == null) {
                break missingId;
            }

            id = R.id.sdp_product_image;
            RoundedImageView sdpProductImage = ViewBindings.findChildViewById(rootView, id);
            if (sdpProductImage == null) {
                break missingId;
            }

            id = R.id.sdp_shipping_info;
            TextView sdpShippingInfo = ViewBindings.findChildViewById(rootView, id);
            if (sdpShippingInfo == null) {
                break missingId;
            }

            id = R.id.sdp_title;
            TextView sdpTitle = ViewBindings.findChildViewById(rootView, id);
            if (sdpTitle == null) {
                break missingId;
            }

            id = R.id.snack_bar_container;
            CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackBarContainer == null) {
                break missingId;
            }

            id = R.id.srp_introduction;
            TextView srpIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (srpIntroduction == null) {
                break missingId;
            }

            id = R.id.srp_label;
            TextView srpLabel = ViewBindings.findChildViewById(rootView, id);
            if (srpLabel == null) {
                break missingId;
            }

            id = R.id.srp_product_container;
            ConstraintLayout srpProductContainer = ViewBindings.findChildViewById(rootView, id);
            if (srpProductContainer == null) {
                break missingId;
            }

            id = R.id.text_declaration;
            TextView textDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (textDeclaration == null) {
                break missingId;
            }

            id = R.id.top_logo;
            ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
            if (topLogo == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeeded; the argument order must match
            // the constructor's parameter order, since several neighbouring parameters share a
            // type and a swap would still compile.
            return new FragmentMemberEasyLoginBinding((NestedScrollView) rootView, accountsContainer,
                    addAccount, barrier, divider, imageContainer, productImage1, productImage2,
                    productImage3, sdpBadge, sdpFinalPrice, sdpIntroduction, sdpLabel, sdpPdd,
                    sdpPddContainer, sdpProduct, sdpProductContainer, sdpProductImage,
                    sdpShippingInfo, sdpTitle, snackBarContainer, srpIntroduction, srpLabel,
                    srpProductContainer, textDeclaration, topLogo);
        }
        // getResourceName turns the numeric id into a readable name of the form
        // package:id/add_account, so the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying that name, rather than
        // returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
