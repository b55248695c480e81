/*
 * Gives typed access to thirteen named views of the vertical_product_unit_view layout: two
 * image-group views, an attributes container, a dynamic group container, three frame layouts, a
 * chip, a tag, two barriers, a space and a text view. inflate adds the layout to a parent and
 * binds that parent, while bind also accepts an existing tree with the IDs. bind checks the IDs
 * one at a time and throws at the first one missing, so the layout must hold all thirteen. Only
 * bind calls the private constructor, passing every view by position.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.base.LinearDynamicGroupContainer;
import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpImageViewGroupView;
import com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail.MlpImageViewGroupViewV2;
import com.telvilia.mobile.domain.mlp.widgetplatform.product.attributes.DefaultProductAttributesContainer;
import com.telvilia.mobile.rds.parts.Chip;
import com.telvilia.mobile.rds.parts.Tag;

public final class VerticalProductUnitViewBinding implements ViewBinding {
    /**
     * The view given to bind; after inflate, the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final DefaultProductAttributesContainer attrContainer;

    @NonNull
    public final FrameLayout bottomPart;

    @NonNull
    public final LinearDynamicGroupContainer dynamicPart;

    @NonNull
    public final FrameLayout footerEmpty;

    @NonNull
    public final FrameLayout footerPart;

    @NonNull
    public final Chip highlightChip;

    /**
     * A ConstraintLayout Barrier is a helper that draws nothing but still has an ID, so bind
     * requires it; a layout without it fails binding.
     */
    @NonNull
    public final Barrier imageBarrier;

    @NonNull
    public final MlpImageViewGroupView imagePart;

    /**
     * Both image-group views are required, so bind fails if the layout holds only one of them.
     */
    @NonNull
    public final MlpImageViewGroupViewV2 imagePartV2;

    @NonNull
    public final Tag rankBadge;

    @NonNull
    public final Barrier rankBadgeHighlightBarrier;

    /**
     * A Space is also required by ID; removing it from the layout breaks bind, with its name in
     * the message.
     */
    @NonNull
    public final Space rankBadgeHighlightSpace;

    @NonNull
    public final TextView saleQtyText;

    /**
     * Thirteen positional views follow the root; the two Barrier arguments, like the three
     * FrameLayout ones, share a type, so swapping them in the call at the end of bind would
     * compile yet bind the wrong views.
     */
    private VerticalProductUnitViewBinding(@NonNull View rootView,
            @NonNull DefaultProductAttributesContainer attrContainer,
            @NonNull FrameLayout bottomPart, @NonNull LinearDynamicGroupContainer dynamicPart,
            @NonNull FrameLayout footerEmpty, @NonNull FrameLayout footerPart,
            @NonNull Chip highlightChip, @NonNull Barrier imageBarrier,
            @NonNull MlpImageViewGroupView imagePart,
            @NonNull MlpImageViewGroupViewV2 imagePartV2, @NonNull Tag rankBadge,
            @NonNull Barrier rankBadgeHighlightBarrier, @NonNull Space rankBadgeHighlightSpace,
            @NonNull TextView saleQtyText) {
        this.rootView = rootView;
        this.attrContainer = attrContainer;
        this.bottomPart = bottomPart;
        this.dynamicPart = dynamicPart;
        this.footerEmpty = footerEmpty;
        this.footerPart = footerPart;
        this.highlightChip = highlightChip;
        this.imageBarrier = imageBarrier;
        this.imagePart = imagePart;
        this.imagePartV2 = imagePartV2;
        this.rankBadge = rankBadge;
        this.rankBadgeHighlightBarrier = rankBadgeHighlightBarrier;
        this.rankBadgeHighlightSpace = rankBadgeHighlightSpace;
        this.saleQtyText = saleQtyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VerticalProductUnitViewBinding bind(@NonNull View view) {
        // Holds the ID of the current lookup; after a break it is the first ID that was not found.
        int id;
        // Example: if a layout lacks both footer_empty and sale_qty_text, the first three lookups
        // succeed, footer_empty breaks out, and the message names footer_empty; sale_qty_text is
        // never searched.
        missingId: {
            id = R.id.attr_container;
            // The found view must be the attributes container class; a different class under this
            // ID throws ClassCastException instead of the missing-view error.
            DefaultProductAttributesContainer attrContainer = ViewBindings.findChildViewById(view, id);
            if (attrContainer == null) {
                break missingId;
            }

            id = R.id.bottom_part;
            FrameLayout bottomPart = ViewBindings.findChildViewById(view, id);
            if (bottomPart == null) {
                break missingId;
            }

            id = R.id.dynamic_part;
            LinearDynamicGroupContainer dynamicPart = ViewBindings.findChildViewById(view, id);
            if (dynamicPart == null) {
                break missingId;
            }

            id = R.id.footer_empty;
            FrameLayout footerEmpty = ViewBindings.findChildViewById(view, id);
            if (footerEmpty == null) {
                break missingId;
            }

            id = R.id.footer_part;
            FrameLayout footerPart = ViewBindings.findChildViewById(view, id);
            if (footerPart == null) {
                break missingId;
            }

            id = R.id.highlight_chip;
            Chip highlightChip = ViewBindings.findChildViewById(view, id);
            if (highlightChip == null) {
                break missingId;
            }

            id = R.id.image_barrier;
            Barrier imageBarrier = ViewBindings.findChildViewById(view, id);
            if (imageBarrier == null) {
                break missingId;
            }

            id = R.id.image_part;
            // imagePart and imagePartV2 are looked up separately, and each must exist under its
            // own ID.
            MlpImageViewGroupView imagePart = ViewBindings.findChildViewById(view, id);
            if (imagePart == null) {
                break missingId;
            }

            id = R.id.image_part_v2;
            MlpImageViewGroupViewV2 imagePartV2 = ViewBindings.findChildViewById(view, id);
            if (imagePartV2 == null) {
                break missingId;
            }

            id = R.id.rank_badge;
            Tag rankBadge = ViewBindings.findChildViewById(view, id);
            if (rankBadge == null) {
                break missingId;
            }

            id = R.id.rank_badge_highlight_barrier;
            Barrier rankBadgeHighlightBarrier = ViewBindings.findChildViewById(view, id);
            if (rankBadgeHighlightBarrier == null) {
                break missingId;
            }

            id = R.id.rank_badge_highlight_space;
            Space rankBadgeHighlightSpace = ViewBindings.findChildViewById(view, id);
            if (rankBadgeHighlightSpace == null) {
                break missingId;
            }

            id = R.id.sale_qty_text;
            TextView saleQtyText = ViewBindings.findChildViewById(view, id);
            if (saleQtyText == null) {
                break missingId;
            }

            // The argument order must match the constructor exactly; it follows the same order as
            // the lookups above.
            return new VerticalProductUnitViewBinding(view, attrContainer, bottomPart, dynamicPart,
                    footerEmpty, footerPart, highlightChip, imageBarrier, imagePart, imagePartV2,
                    rankBadge, rankBadgeHighlightBarrier, rankBadgeHighlightSpace, saleQtyText);
        }
        // getResourceName turns the failing int ID into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VerticalProductUnitViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is refused before the layout is inflated into it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates with attachment to parent, so the binding's root is parent and the lookups
        // cover all of parent's descendants, including any it held before.
        inflater.inflate(R.layout.vertical_product_unit_view, parent);
        return VerticalProductUnitViewBinding.bind(parent);
    }
}
