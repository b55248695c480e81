/*
 * Binds a chip filter popup layout whose ConstraintLayout root holds a MaxHeightRecyclerView, a
 * FlexboxLayout footer, a ContainerButton, a TextButton, a RelativeLayout gradient area and three
 * plain views. Either inflate overload builds the view tree from the layout resource and hands its
 * root to bind. bind looks up the eight children by id in a fixed order and builds the binding
 * only if all of them exist; otherwise it throws a NullPointerException naming the first absent
 * id. The constructor is private and called only from bind, so all eight child fields are non-null
 * in any binding.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.platform.member.widget.MaxHeightRecyclerView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

/**
 * LayoutHorizontalChipFilterPopupWindow 뷰바인딩 클래스
 *
 * <p>LayoutId : R.layout.layout_horizontal_chip_filter_popup_window</p>
 */
public final class LayoutHorizontalChipFilterPopupWindowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FlexboxLayout bottomFilterFoot;

    /**
     * bottomShadow, gradient and viewDivider are typed as plain View, so any view class under
     * those ids passes bind.
     */
    @NonNull
    public final View bottomShadow;

    @NonNull
    public final ContainerButton containerButtonPositive;

    /**
     * bind's assignment casts the found view, so a view of another class under this id throws
     * ClassCastException.
     */
    @NonNull
    public final MaxHeightRecyclerView filterRecyclerView;

    @NonNull
    public final View gradient;

    @NonNull
    public final RelativeLayout layoutGradient;

    @NonNull
    public final TextButton textButton;

    @NonNull
    public final View viewDivider;

    private LayoutHorizontalChipFilterPopupWindowBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull FlexboxLayout bottomFilterFoot,
                                                         @NonNull View bottomShadow,
                                                         @NonNull ContainerButton containerButtonPositive,
                                                         @NonNull MaxHeightRecyclerView filterRecyclerView,
                                                         @NonNull View gradient,
                                                         @NonNull RelativeLayout layoutGradient,
                                                         @NonNull TextButton textButton,
                                                         @NonNull View viewDivider) {
        this.rootView = rootView;
        this.bottomFilterFoot = bottomFilterFoot;
        this.bottomShadow = bottomShadow;
        this.containerButtonPositive = containerButtonPositive;
        this.filterRecyclerView = filterRecyclerView;
        this.gradient = gradient;
        this.layoutGradient = layoutGradient;
        this.textButton = textButton;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHorizontalChipFilterPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root receives no parent-generated layout params and is
        // never attached, so the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHorizontalChipFilterPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent,
                                                                       boolean attachToParent) {
        // false makes inflate return the layout's root rather than parent; a non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.layout_horizontal_chip_filter_popup_window, parent, false);
        // This requires a non-null parent; the one-argument overload passes false, so it never
        // reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the views under rootView, descending into nested groups, so a child
     * need not sit directly in the root. If rootView is not a ViewGroup, the first lookup returns
     * null and the error names the bottom_filter_foot id.
     */
    @NonNull
    public static LayoutHorizontalChipFilterPopupWindowBinding bind(@NonNull View rootView) {
        int id;
        // A null result at any step breaks here and skips the return; id then names that step's
        // view.
        missingId:
        {
            // The order decides which id is reported: with the footer present and bottom_shadow
            // missing, the message names bottom_shadow even if later views are also missing.
            id = R.id.bottom_filter_foot;
            FlexboxLayout bottomFilterFoot = ViewBindings.findChildViewById(rootView, id);
            if (bottomFilterFoot == null) {
                break missingId;
            }

            id = R.id.bottom_shadow;
            View bottomShadow = ViewBindings.findChildViewById(rootView, id);
            if (bottomShadow == null) {
                break missingId;
            }

            id = R.id.container_button_positive;
            ContainerButton containerButtonPositive = ViewBindings.findChildViewById(rootView, id);
            if (containerButtonPositive == null) {
                break missingId;
            }

            id = R.id.filter_recycler_view;
            MaxHeightRecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (filterRecyclerView == null) {
                break missingId;
            }

            id = R.id.gradient;
            View gradient = ViewBindings.findChildViewById(rootView, id);
            if (gradient == null) {
                break missingId;
            }

            id = R.id.layout_gradient;
            RelativeLayout layoutGradient = ViewBindings.findChildViewById(rootView, id);
            if (layoutGradient == null) {
                break missingId;
            }

            id = R.id.text_button;
            TextButton textButton = ViewBindings.findChildViewById(rootView, id);
            if (textButton == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // after all eight lookups have succeeded.
            return new LayoutHorizontalChipFilterPopupWindowBinding((ConstraintLayout) rootView, bottomFilterFoot,
                    bottomShadow, containerButtonPositive, filterRecyclerView, gradient, layoutGradient, textButton,
                    viewDivider);
        }
        // getResourceName yields the full package:type/name string of id, which is appended to the
        // fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
