/*
 * Binds a delivery row made of a calendar button, a content container, an image badge, a
 * description, a server-driven badge container and a text tag. The layout is inflated into a
 * required parent, and that parent then becomes the binding root. bind resolves the six children
 * in a fixed order and throws on the first one missing. The image badge and the server-driven
 * badge container are separate views, so callers can choose which one to fill and show.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CheckoutViewMultiMergeDeliveryOrderedItemViewBinding implements ViewBinding {

    @NonNull
    public final ContainerButton calendarButton;

    @NonNull
    public final LinearLayoutCompat content;

    @NonNull
    public final ImageView deliveryBadge;

    @NonNull
    public final TextView deliveryDescription;

    /**
     * A separate child from deliveryBadge with its own ID; both must be present in the layout for
     * bind to succeed.
     */
    @NonNull
    public final LegoContainerView sduiDeliveryBadge;

    /**
     * A TextView under the tag ID. It is not a design-system Tag widget, so the cast in bind
     * expects a TextView under this ID.
     */
    @NonNull
    public final TextView tag;
    /**
     * Whatever view bind received; after inflate this is the caller's parent.
     */
    private final View rootView;

    private CheckoutViewMultiMergeDeliveryOrderedItemViewBinding(@NonNull View view, @NonNull ContainerButton containerButton, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull LegoContainerView legoContainerView, @NonNull TextView textView2) {
        this.rootView = view;
        this.calendarButton = containerButton;
        this.content = linearLayoutCompat;
        this.deliveryBadge = imageView;
        this.deliveryDescription = textView;
        this.sduiDeliveryBadge = legoContainerView;
        this.tag = textView2;
    }

    @NonNull
    public static CheckoutViewMultiMergeDeliveryOrderedItemViewBinding bind(@NonNull View view) {
        // The order is calendar button, content, badge, description, server-driven badge, tag. i
        // tracks the ID of each lookup so the exception reports which view is absent.
        int i = R.id.calendar_button;
        ContainerButton containerButton = (ContainerButton) ViewBindings.findChildViewById(view, i);
        if (containerButton != null) {
            i = R.id.content;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
            if (linearLayoutCompat != null) {
                i = R.id.delivery_badge;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.delivery_description;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.sdui_delivery_badge;
                        // The cast requires this ID to resolve to a LegoContainerView; any other
                        // view type throws ClassCastException.
                        LegoContainerView legoContainerView = (LegoContainerView) ViewBindings.findChildViewById(view, i);
                        if (legoContainerView != null) {
                            i = R.id.tag;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // Reached only when all six lookups return non-null; the root is
                                // stored without a cast.
                                return new CheckoutViewMultiMergeDeliveryOrderedItemViewBinding(view, containerButton, linearLayoutCompat, imageView, textView, legoContainerView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the server-driven badge is missing, i holds sdui_delivery_badge and the
        // message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CheckoutViewMultiMergeDeliveryOrderedItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // The parent is mandatory, since the layout is attached to it and then bound; null throws
        // NullPointerException with the message parent.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.checkout_view_multi_merge_delivery_ordered_item_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
