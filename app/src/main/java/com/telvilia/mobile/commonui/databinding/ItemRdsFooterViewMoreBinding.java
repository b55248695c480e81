/*
 * Gives typed references to the two children of the item_rds_footer_view_more layout and to its
 * LinearLayout root. inflate builds the view tree without attaching it, adds it to the parent if
 * asked, and then passes it to bind. bind finds each child by ID, and if a child is absent it
 * throws with that resource's name.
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

public final class ItemRdsFooterViewMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView moreText;

    private ItemRdsFooterViewMoreBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView moreImage, @NonNull LinearLayout container,
            @NonNull TextView moreText) {
        this.rootView = rootView;
        this.moreImage = moreImage;
        this.container = container;
        this.moreText = moreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRdsFooterViewMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters for the root while attachment waits
        // for the addView below. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_rds_footer_view_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRdsFooterViewMoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.more_image;
            ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
            if (moreImage == null) {
                break missingId;
            }

            // container is the root itself, so it is cast rather than looked up. A root that is
            // not a LinearLayout throws ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.more_text;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            return new ItemRdsFooterViewMoreBinding((LinearLayout) rootView, moreImage, container,
                    moreText);
        }
        // id still holds the last ID tried, so the message names the first absent child. For
        // example, with more_text missing, it ends with the full resource name of more_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
