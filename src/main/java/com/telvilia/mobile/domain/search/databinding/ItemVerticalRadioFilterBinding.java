/*
 * Binds one row of a vertical radio filter: a ConstraintLayout root holding an RdsRadioButtonV2,
 * an info ImageView and a TextView. inflate creates the row from its layout resource and passes
 * the root to bind. bind finds each child by id in that order and either builds the binding or
 * throws for the first missing id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;

/**
 * ItemVerticalRadioFilter 뷰바인딩 클래스
 *
 * <p>LayoutId : R.layout.item_vertical_radio_filter</p>
 */
public final class ItemVerticalRadioFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as RdsRadioButtonV2, so bind fails with ClassCastException if the view under this
     * id is of another class.
     */
    @NonNull
    public final RdsRadioButtonV2 radioItemButton;

    @NonNull
    public final ImageView radioItemInfo;

    @NonNull
    public final TextView radioItemText;

    private ItemVerticalRadioFilterBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull RdsRadioButtonV2 radioItemButton,
                                           @NonNull ImageView radioItemInfo,
                                           @NonNull TextView radioItemText) {
        this.rootView = rootView;
        this.radioItemButton = radioItemButton;
        this.radioItemInfo = radioItemInfo;
        this.radioItemText = radioItemText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVerticalRadioFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated view detached and makes inflate return the row's own root;
        // parent, when given, still provides its layout params.
        View root = inflater.inflate(R.layout.item_vertical_radio_filter, parent, false);
        // This needs a non-null parent; with null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVerticalRadioFilterBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block by break skips the return, so control reaches the throw only when a
        // lookup returned null.
        missingId:
        {
            id = R.id.radio_item_button;
            RdsRadioButtonV2 radioItemButton = ViewBindings.findChildViewById(rootView, id);
            if (radioItemButton == null) {
                break missingId;
            }

            id = R.id.radio_item_info;
            ImageView radioItemInfo = ViewBindings.findChildViewById(rootView, id);
            if (radioItemInfo == null) {
                break missingId;
            }

            id = R.id.radio_item_text;
            TextView radioItemText = ViewBindings.findChildViewById(rootView, id);
            if (radioItemText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type fails this cast.
            return new ItemVerticalRadioFilterBinding((ConstraintLayout) rootView, radioItemButton, radioItemInfo,
                    radioItemText);
        }
        // id holds the last id searched, so the message names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
