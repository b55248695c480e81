/*
 * Binds a slot layout rooted in a FrameLayout to typed fields for its delete button, slot image,
 * image background and dashed border overlay. inflate builds the tree from the layout resource and
 * passes its root to bind. bind resolves the four children by id in a fixed order and throws on
 * the first one absent, so a binding holds four non-null child views plus the root.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

/**
 * ItemSrpCompareNudgeSlot 뷰바인딩 클래스
 *
 * <p>LayoutId : R.layout.item_srp_compare_nudge_slot</p>
 */
public final class ItemSrpCompareNudgeSlotBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView deleteButton;

    /**
     * Declared as plain View, so bind accepts any view class under this id, unlike the ImageView
     * fields, where another class fails with ClassCastException.
     */
    @NonNull
    public final View slotDashedBorderOverlay;

    @NonNull
    public final ImageView slotImage;

    @NonNull
    public final View slotImageBackground;

    private ItemSrpCompareNudgeSlotBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteButton,
                                           @NonNull View slotDashedBorderOverlay, @NonNull ImageView slotImage,
                                           @NonNull View slotImageBackground) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.slotDashedBorderOverlay = slotDashedBorderOverlay;
        this.slotImage = slotImage;
        this.slotImageBackground = slotImageBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSrpCompareNudgeSlotBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only consulted for layout params here; the returned view is the layout's root,
        // which is attached below only when asked.
        View root = inflater.inflate(R.layout.item_srp_compare_nudge_slot, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSrpCompareNudgeSlotBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that, after any break, it still names the view
        // that was not found.
        missingId:
        {
            id = R.id.delete_button;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.slot_dashed_border_overlay;
            View slotDashedBorderOverlay = ViewBindings.findChildViewById(rootView, id);
            if (slotDashedBorderOverlay == null) {
                break missingId;
            }

            id = R.id.slot_image;
            ImageView slotImage = ViewBindings.findChildViewById(rootView, id);
            if (slotImage == null) {
                break missingId;
            }

            id = R.id.slot_image_backgorund;
            View slotImageBackground = ViewBindings.findChildViewById(rootView, id);
            if (slotImageBackground == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a FrameLayout, even when
            // all four children were found.
            return new ItemSrpCompareNudgeSlotBinding((FrameLayout) rootView, deleteButton, slotDashedBorderOverlay,
                    slotImage, slotImageBackground);
        }
        // getResourceName turns the int id back into its package:type/name form for the message,
        // and itself throws Resources.NotFoundException if rootView's resources do not know the
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
