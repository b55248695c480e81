/*
 * Binds a list of ordered items: a divider, a LinearLayout that holds the item entries, and a
 * see-more text. The layout is inflated into a required parent, which then becomes the binding
 * root. bind resolves the three children in order and throws on the first one missing. Callers add
 * entries to orderedItemInfos and control the divider and see-more text through the public fields.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewMultiMergeDeliveryOrderedViewBinding implements ViewBinding {

    /**
     * Typed as a plain View, so any widget under this ID satisfies bind without a cast.
     */
    @NonNull
    public final View orderedItemInfoDivider;

    @NonNull
    public final LinearLayout orderedItemInfos;

    @NonNull
    public final TextView seeMore;
    /**
     * The view given to bind; after inflate this is the parent ViewGroup.
     */
    private final View rootView;

    private CheckoutViewMultiMergeDeliveryOrderedViewBinding(@NonNull View view, @NonNull View view2, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = view;
        this.orderedItemInfoDivider = view2;
        this.orderedItemInfos = linearLayout;
        this.seeMore = textView;
    }

    @NonNull
    public static CheckoutViewMultiMergeDeliveryOrderedViewBinding bind(@NonNull View view) {
        int i = R.id.ordered_item_info_divider;
        // No cast is needed because the divider field is a View; only absence of this ID makes
        // bind fail at this step.
        View findViewById = ViewBindings.findChildViewById(view, i);
        if (findViewById != null) {
            i = R.id.ordered_item_infos;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                // The see-more lookup runs last, so it is checked only after both the divider and
                // the item container are found.
                i = R.id.see_more;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new CheckoutViewMultiMergeDeliveryOrderedViewBinding(view, findViewById, linearLayout, textView);
                }
            }
        }
        // i names the first missing view; for example, if only see_more is absent, the message
        // ends with see_more.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CheckoutViewMultiMergeDeliveryOrderedViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // The layout is attached to the parent and the parent is then bound, so a null parent
        // throws NullPointerException with the message parent.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.checkout_view_multi_merge_delivery_ordered_view, viewGroup);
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
