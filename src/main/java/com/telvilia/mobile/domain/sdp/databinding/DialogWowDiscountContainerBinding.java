/*
 * Binds the dialog_wow_discount_container layout, a LinearLayout root containing a TextView and a
 * YieldScrollRecyclerView, to typed fields. inflate hands the new view to bind, which requires
 * both children to be present. If either is absent, bind throws a NullPointerException naming the
 * first absent id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.YieldScrollRecyclerView;

public final class DialogWowDiscountContainerBinding implements ViewBinding {

    public final TextView bottomInfoText;

    public final YieldScrollRecyclerView recyclerView;

    private final LinearLayout rootView;

    private DialogWowDiscountContainerBinding(LinearLayout rootView, TextView bottomInfoText,
            YieldScrollRecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomInfoText = bottomInfoText;
        this.recyclerView = recyclerView;
    }

    /**
     * bottomInfoText is looked up first, so if both children are missing the message names
     * bottomInfoText. The recyclerView lookup runs only after that first lookup succeeds.
     */
    public static DialogWowDiscountContainerBinding bind(View view) {
        int id = R.id.bottomInfoText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.recyclerView;
            YieldScrollRecyclerView yieldScrollRecyclerView = (YieldScrollRecyclerView) ViewBindings.findChildViewById(view, id);
            if (yieldScrollRecyclerView != null) {
                // The root is cast to LinearLayout here, so a root of another type raises
                // ClassCastException at this point.
                return new DialogWowDiscountContainerBinding((LinearLayout) view, textView, yieldScrollRecyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and attaches nothing, leaving placement of getRoot() to the caller.
     */
    public static DialogWowDiscountContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false here. Passing attachToParent as true adds the view afterwards
     * and needs a non-null viewGroup.
     */
    public static DialogWowDiscountContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_wow_discount_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
