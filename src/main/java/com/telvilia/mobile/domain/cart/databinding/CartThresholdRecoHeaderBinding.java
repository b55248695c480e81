/*
 * Gives typed access to a header layout whose ConstraintLayout root holds an ImageView, two
 * TextViews and a TextButton. There is no inflate method. bind wraps a view that already exists,
 * as CartThresholdRecoWidgetBinding does with its header_layout child, and throws on the first
 * child id it cannot find.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class CartThresholdRecoHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextButton viewAll;

    private CartThresholdRecoHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image, @NonNull TextView subTitle, @NonNull TextView title,
            @NonNull TextButton viewAll) {
        this.rootView = rootView;
        this.image = image;
        this.subTitle = subTitle;
        this.title = title;
        this.viewAll = viewAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Called from CartThresholdRecoWidgetBinding.bind, so a failure here surfaces while the widget
     * is being bound and names a header child id, not a widget id.
     */
    @NonNull
    public static CartThresholdRecoHeaderBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Checks image, subTitle, title, viewAll in that order. With subTitle missing, the message
        // names R.id.subTitle and the later ids go unchecked.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewAll;
            TextButton viewAll = ViewBindings.findChildViewById(rootView, id);
            if (viewAll == null) {
                break missingId;
            }

            // The root passed in must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new CartThresholdRecoHeaderBinding((ConstraintLayout) rootView, image, subTitle,
                    title, viewAll);
        }
        // Converts id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
