/*
 * Binds the handle bar badge layout, two ImageViews and a TextView, by inflating it into a
 * required parent and then looking the three views up from that parent. The parent itself becomes
 * the root that getRoot returns. bind checks the ids in a fixed order, left icon, right icon, then
 * text, and throws with the resource name of the first missing one.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

import java.util.Objects;

public final class ProductUnitHandleBarBadgeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView handleBarBadgeLeftIcon;

    @NonNull
    public final ImageView handleBarBadgeRightIcon;

    @NonNull
    public final TextView handleBarBadgeText;

    private ProductUnitHandleBarBadgeBinding(@NonNull View rootView,
            @NonNull ImageView handleBarBadgeLeftIcon,
            @NonNull ImageView handleBarBadgeRightIcon,
            @NonNull TextView handleBarBadgeText) {
        this.rootView = rootView;
        this.handleBarBadgeLeftIcon = handleBarBadgeLeftIcon;
        this.handleBarBadgeRightIcon = handleBarBadgeRightIcon;
        this.handleBarBadgeText = handleBarBadgeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitHandleBarBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent before inflating, with the message parent, because the layout can
        // only be inflated into a container here.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent, so parent is then both the tree to search
        // and the binding's root.
        inflater.inflate(R.layout.product_unit_handle_bar_badge, parent);
        return bind(parent);
    }

    @NonNull
    public static ProductUnitHandleBarBadgeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each check sets id first, so a break leaves id naming the view that was not found. With
        // both icons present but no text view, the exception names handle_bar_badge_text.
        missingId: {
            id = R.id.handle_bar_badge_left_icon;
            ImageView handleBarBadgeLeftIcon = rootView.findViewById(id);
            if (handleBarBadgeLeftIcon == null) {
                break missingId;
            }

            id = R.id.handle_bar_badge_right_icon;
            ImageView handleBarBadgeRightIcon = rootView.findViewById(id);
            if (handleBarBadgeRightIcon == null) {
                break missingId;
            }

            id = R.id.handle_bar_badge_text;
            TextView handleBarBadgeText = rootView.findViewById(id);
            if (handleBarBadgeText == null) {
                break missingId;
            }

            return new ProductUnitHandleBarBadgeBinding(rootView, handleBarBadgeLeftIcon,
                    handleBarBadgeRightIcon, handleBarBadgeText);
        }
        // getResourceName gives the full package:type/entry name for the id, so the message names
        // the layout id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
