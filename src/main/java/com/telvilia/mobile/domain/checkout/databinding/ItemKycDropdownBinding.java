/*
 * Binds a dropdown row layout with a RelativeLayout root, a check-box image and an item label.
 * inflate builds it detached, optionally attaches it, and hands it to bind. bind looks up both
 * children and throws naming the first one that is absent.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class ItemKycDropdownBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView checkBoxImage;

    /**
     * Bound from the view with ID tvDropDownItem; the field name drops the tv prefix.
     */
    public final TextView dropDownItem;

    private ItemKycDropdownBinding(RelativeLayout rootView, AppCompatImageView checkBoxImage,
            TextView dropDownItem) {
        this.rootView = rootView;
        this.checkBoxImage = checkBoxImage;
        this.dropDownItem = dropDownItem;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemKycDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the view is added by the addView
        // call below rather than by the inflater.
        View root = inflater.inflate(R.layout.item_kyc_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemKycDropdownBinding bind(View rootView) {

        int id;
        missingId: {
            id = R.id.checkBoxImage;
            AppCompatImageView checkBoxImage = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxImage == null) {
                break missingId;
            }

            // If checkBoxImage was missing, the block has already exited, so an absent
            // tvDropDownItem is reported only once the image is found.
            id = R.id.tvDropDownItem;
            TextView dropDownItem = ViewBindings.findChildViewById(rootView, id);
            if (dropDownItem == null) {
                break missingId;
            }

            return new ItemKycDropdownBinding((RelativeLayout) rootView, checkBoxImage, dropDownItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
