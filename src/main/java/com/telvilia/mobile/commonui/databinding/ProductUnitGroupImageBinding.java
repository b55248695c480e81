/*
 * Binds the views of the product image group: an image view, a ProductImageViewPager with its
 * PageIndicator, a wish status layout, a badge FlexboxLayout, a ConstraintLayout Barrier, and four
 * ViewStubs for parts inflated later. bind looks up all ten ids in a fixed order and throws
 * NullPointerException naming the first one absent, so every field of a returned binding is
 * non-null. inflate adds the layout to the given parent and binds that parent. A ViewStub removes
 * itself from its parent when inflated, so binding after a stub has been inflated can fail to find
 * it.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ProductImageViewPager;
import com.telvilia.mobile.commonui.widget.list.item.WishStatusLayout;
import com.telvilia.mobile.commonui.widget.pagination.PageIndicator;
import com.google.android.flexbox.FlexboxLayout;

/**
 * A view binding class for the layout R.layout.product_unit_group_image.
 * 
 * @see ProductUnitGroupImageBinding#inflate
 * @see ProductUnitGroupImageBinding#bind
 * @see ProductUnitGroupImageBinding#getRoot
 */
public final class ProductUnitGroupImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Holds the stub, not the view it inflates; calling inflate on it yields that view.
     */
    @NonNull
    public final ViewStub atcStub;
    @NonNull
    public final FlexboxLayout badgeLayout;
    /**
     * A Barrier is a View, so it is found by id like any other child even though it draws nothing.
     */
    @NonNull
    public final Barrier imageBarrier;
    @NonNull
    public final PageIndicator imageIndicator;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final WishStatusLayout imageWishStatus;
    @NonNull
    public final ViewStub oosTextStub;
    @NonNull
    public final ProductImageViewPager productImagePager;
    @NonNull
    public final ViewStub thumbnailBottomBadge;
    @NonNull
    public final ViewStub thumbnailWidget;

    private ProductUnitGroupImageBinding(@NonNull View rootView, @NonNull ViewStub atcStub,
           @NonNull FlexboxLayout badgeLayout, @NonNull Barrier imageBarrier,
           @NonNull PageIndicator imageIndicator, @NonNull ImageView imageView,
           @NonNull WishStatusLayout imageWishStatus, @NonNull ViewStub oosTextStub,
           @NonNull ProductImageViewPager productImagePager, @NonNull ViewStub thumbnailBottomBadge,
           @NonNull ViewStub thumbnailWidget) {
        this.rootView = rootView;
        this.atcStub = atcStub;
        this.badgeLayout = badgeLayout;
        this.imageBarrier = imageBarrier;
        this.imageIndicator = imageIndicator;
        this.imageView = imageView;
        this.imageWishStatus = imageWishStatus;
        this.oosTextStub = oosTextStub;
        this.productImagePager = productImagePager;
        this.thumbnailBottomBadge = thumbnailBottomBadge;
        this.thumbnailWidget = thumbnailWidget;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitGroupImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ten ids are checked in this order. With atc_stub present and badge_layout
            // missing, id is R.id.badge_layout when control leaves the block.
            id = R.id.atc_stub;
            ViewStub atcStub = ViewBindings.findChildViewById(rootView, id);
            if (atcStub == null) {
                break missingId;
            }

            id = R.id.badge_layout;
            FlexboxLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = R.id.image_barrier;
            Barrier imageBarrier = ViewBindings.findChildViewById(rootView, id);
            if (imageBarrier == null) {
                break missingId;
            }

            // The id differs from the field name: R.id.image_indicator_container fills
            // imageIndicator and must resolve to a PageIndicator.
            id = R.id.image_indicator_container;
            PageIndicator imageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (imageIndicator == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Likewise, R.id.image_wish_status_layout fills imageWishStatus, and
            // R.id.product_image_view_pager fills productImagePager below.
            id = R.id.image_wish_status_layout;
            WishStatusLayout imageWishStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageWishStatus == null) {
                break missingId;
            }

            id = R.id.oos_text_stub;
            ViewStub oosTextStub = ViewBindings.findChildViewById(rootView, id);
            if (oosTextStub == null) {
                break missingId;
            }

            id = R.id.product_image_view_pager;
            ProductImageViewPager productImagePager = ViewBindings.findChildViewById(rootView, id);
            if (productImagePager == null) {
                break missingId;
            }

            // The two thumbnail stubs are checked last, so they are reached only once the eight
            // views above have been found.
            id = R.id.thumbnail_bottom_badge;
            ViewStub thumbnailBottomBadge = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailBottomBadge == null) {
                break missingId;
            }

            id = R.id.thumbnail_widget;
            ViewStub thumbnailWidget = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailWidget == null) {
                break missingId;
            }

            return new ProductUnitGroupImageBinding(rootView, atcStub, badgeLayout, imageBarrier,
                    imageIndicator, imageView, imageWishStatus, oosTextStub, productImagePager,
                    thumbnailBottomBadge, thumbnailWidget);
        }
        // Only reached after a break, with id holding the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductUnitGroupImageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so bind searches parent for the new views.
        inflater.inflate(R.layout.product_unit_group_image, parent);
        return bind(parent);
    }
}
