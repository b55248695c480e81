/*
 * Wraps the item_single_text_view layout. inflate builds the view detached and adds it to the
 * parent only on request. bind then looks up the single TextView item_view and pairs it with the
 * root LinearLayout. If item_view is absent, bind throws NullPointerException naming that
 * resource.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.home.R;

public final class ItemSingleTextViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemTextView;

    private ItemSingleTextViewBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView itemTextView) {
        this.rootView = rootView;
        this.itemTextView = itemTextView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingleTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.item_single_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleTextViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_view;
            TextView itemTextView = (TextView) rootView.findViewById(id);
            if (itemTextView == null) {
                break missingId;
            }

            // The root cast assumes a LinearLayout; any other root type throws ClassCastException
            // here.
            return new ItemSingleTextViewBinding((LinearLayout) rootView, itemTextView);
        }
        // Reached only through the break, with id still holding item_view, which becomes its full
        // resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
