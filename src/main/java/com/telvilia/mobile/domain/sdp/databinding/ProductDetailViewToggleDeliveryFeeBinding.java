/*
 * Binds a layout of a divider, a title text, a toggle, a constraint layout and a toggle text to
 * typed, final fields. bind resolves these five ids in order and throws on the first that is
 * absent, so a returned binding has every field set. inflate attaches the layout's children to a
 * required parent and binds that parent, which then becomes the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.Toggle;

public final class ProductDetailViewToggleDeliveryFeeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Divider divider;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as the project's Toggle class, so the view at the toggle id must be of that class, or
     * the lookup throws ClassCastException.
     */
    @NonNull
    public final Toggle toggle;

    @NonNull
    public final ConstraintLayout toggleLayout;

    @NonNull
    public final TextView toggleText;

    /**
     * Private, so instances come only from bind, after all five views were found.
     */
    private ProductDetailViewToggleDeliveryFeeBinding(@NonNull View rootView, @NonNull Divider divider,
            @NonNull TextView titleText, @NonNull Toggle toggle, @NonNull ConstraintLayout toggleLayout,
            @NonNull TextView toggleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.toggle = toggle;
        this.toggleLayout = toggleLayout;
        this.toggleText = toggleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailViewToggleDeliveryFeeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Only a failed lookup leaves this block without returning. If both title_text and
        // toggle_text are absent, the message names title_text, because it is checked first.
        missingId: {
            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toggle;
            Toggle toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.toggle_layout;
            ConstraintLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
            if (toggleLayout == null) {
                break missingId;
            }

            id = R.id.toggle_text;
            TextView toggleText = ViewBindings.findChildViewById(rootView, id);
            if (toggleText == null) {
                break missingId;
            }

            return new ProductDetailViewToggleDeliveryFeeBinding(rootView, divider, titleText, toggle, toggleLayout,
                    toggleText);
        }
        // Converts the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductDetailViewToggleDeliveryFeeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before inflation, because bind needs a root to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The children attach to parent, so inflating twice into one parent adds duplicate ids.
        inflater.inflate(R.layout.product_detail_view_toggle_delivery_fee, parent);
        return bind(parent);
    }
}
