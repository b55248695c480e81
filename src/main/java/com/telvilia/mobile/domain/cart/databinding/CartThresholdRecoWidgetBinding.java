/*
 * Gives typed access to the cart_threshold_reco_widget layout, whose LinearLayout root holds a
 * header, a RecyclerView and an inner LinearLayout. bind finds the header_layout child and passes
 * it to CartThresholdRecoHeaderBinding.bind, so the header is a nested binding rather than a bare
 * view. Both inflate overloads end in bind, which throws on the first missing view.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartThresholdRecoWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding that wraps the header_layout child and gives access to its image, titles
     * and viewAll button.
     */
    @NonNull
    public final CartThresholdRecoHeaderBinding header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    private CartThresholdRecoWidgetBinding(@NonNull LinearLayout rootView,
            @NonNull CartThresholdRecoHeaderBinding header, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartThresholdRecoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root is inflated detached and never added to a view
        // group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartThresholdRecoWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching waits until after inflation so the inflater returns the layout root for bind.
        View root = inflater.inflate(R.layout.cart_threshold_reco_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartThresholdRecoWidgetBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        missingId: {
            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // A missing view inside the header raises the header binding's own exception, naming
            // that child, not this method's id.
            CartThresholdRecoHeaderBinding header = CartThresholdRecoHeaderBinding.bind(headerLayout);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new CartThresholdRecoWidgetBinding((LinearLayout) rootView, header, recyclerView,
                    rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
