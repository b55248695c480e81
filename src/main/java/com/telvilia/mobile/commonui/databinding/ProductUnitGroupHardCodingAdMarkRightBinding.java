/*
 * Binds a row with an icon and a mark text inside a LinearLayout root that also serves as
 * container. inflateAttached inflates detached, adds the view to parent only when asked, and binds
 * the inflated view. bind checks iv_icon, casts the root, then checks tv_mark, so the kind of
 * failure depends on which step fails first.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

/**
 * A view binding class for the layout R.layout.product_unit_group_hard_coding_ad_mark_right.
 * 
 * @see ProductUnitGroupHardCodingAdMarkRightBinding#inflateAttached
 * @see ProductUnitGroupHardCodingAdMarkRightBinding#bind
 * @see ProductUnitGroupHardCodingAdMarkRightBinding#getRoot
 */
public final class ProductUnitGroupHardCodingAdMarkRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Found by R.id.iv_icon below the root.
     */
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView markText;

    private ProductUnitGroupHardCodingAdMarkRightBinding(@NonNull LinearLayout rootView,
           @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView markText) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.markText = markText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitGroupHardCodingAdMarkRightBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Sits between the two lookups. A missing iv_icon is reported before the type check,
            // while a root that is not a LinearLayout but does contain iv_icon throws
            // ClassCastException before tv_mark is looked up.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_mark;
            TextView markText = ViewBindings.findChildViewById(rootView, id);
            if (markText == null) {
                break missingId;
            }

            return new ProductUnitGroupHardCodingAdMarkRightBinding((LinearLayout) rootView, icon,
                    container, markText);
        }
        // id holds R.id.iv_icon or R.id.tv_mark, whichever lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductUnitGroupHardCodingAdMarkRightBinding inflateAttached(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the inflated LinearLayout itself, not
        // parent.
        View root = inflater.inflate(R.layout.product_unit_group_hard_coding_ad_mark_right, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        // Binds root whether or not it was added, so with attachToParent false the caller must add
        // getRoot() to a parent.
        return bind(root);
    }
}
