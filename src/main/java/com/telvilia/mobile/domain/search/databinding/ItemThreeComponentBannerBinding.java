/*
 * Binds a banner layout with a ConstraintLayout root to its top divider, bottom divider and a
 * FlexboxLayout. inflate turns the layout resource into a view tree and passes its root to bind.
 * bind finds the three children by id, in the order bottom divider, flexbox, top divider, and
 * throws on the first one missing.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

/**
 * ItemThreeComponentBanner 뷰바인딩 클래스
 *
 * <p>LayoutId : R.layout.item_three_component_banner</p>
 */
public final class ItemThreeComponentBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind's assignment casts the found view to Divider, so a view of another class under this id
     * fails there with ClassCastException.
     */
    @NonNull
    public final Divider bottomDivider;

    @NonNull
    public final FlexboxLayout flexbox;

    @NonNull
    public final Divider topDivider;

    private ItemThreeComponentBannerBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull Divider bottomDivider,
                                            @NonNull FlexboxLayout flexbox,
                                            @NonNull Divider topDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.flexbox = flexbox;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThreeComponentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument false makes inflate return the new root rather than parent; parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_three_component_banner, parent, false);
        // Attaching needs a non-null parent; with a null one, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThreeComponentBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bottomDivider;
            Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.flexbox;
            FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
            if (flexbox == null) {
                break missingId;
            }

            id = R.id.topDivider;
            Divider topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ItemThreeComponentBannerBinding((ConstraintLayout) rootView, bottomDivider, flexbox,
                    topDivider);
        }
        // The message carries the resource name of the id last assigned above; for example, when
        // bottomDivider was found and flexbox was not, it names the flexbox id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
