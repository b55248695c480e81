/*
 * Binds six views of the short-form home list card layout: a ConstraintLayout, a RoundedImageView,
 * a Tag, two TextViews and a plain View. inflate adds the layout's views to a required parent and
 * binds against it. bind searches an existing view, checks each id in turn, and either builds a
 * binding with every field set or throws naming the first missing id. The fields are final and
 * never change after construction.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class ViewLiveShortFormHomeListCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout coverLayout;

    @NonNull
    public final RoundedImageView coverImage;

    /**
     * Typed as Tag, so the view found under short_form_widget_discount must be a Tag or a
     * subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Tag discountTag;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView title;

    /**
     * Declared as a plain View, so a view of any class with the id v_cover_mask is accepted.
     */
    @NonNull
    public final View coverMask;

    private ViewLiveShortFormHomeListCardBinding(@NonNull View rootView,
            @NonNull ConstraintLayout coverLayout, @NonNull RoundedImageView coverImage,
            @NonNull Tag discountTag, @NonNull TextView duration, @NonNull TextView title,
            @NonNull View coverMask) {
        this.rootView = rootView;
        this.coverLayout = coverLayout;
        this.coverImage = coverImage;
        this.discountTag = discountTag;
        this.duration = duration;
        this.title = title;
        this.coverMask = coverMask;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveShortFormHomeListCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the views to parent rather than producing a separate root; bind then searches
        // parent's children, including any that were already there.
        inflater.inflate(R.layout.view_live_short_form_home_list_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLiveShortFormHomeListCardBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id set for the error below.
        int id;
        // Order matters only for reporting: with both riv_live_cover and v_cover_mask missing, the
        // message names riv_live_cover.
        missingId: {
            id = R.id.cl_live_cover;
            ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
            if (coverLayout == null) {
                break missingId;
            }

            id = R.id.riv_live_cover;
            RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.short_form_widget_discount;
            Tag discountTag = ViewBindings.findChildViewById(rootView, id);
            if (discountTag == null) {
                break missingId;
            }

            id = R.id.short_form_widget_duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.short_form_widget_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.v_cover_mask;
            View coverMask = ViewBindings.findChildViewById(rootView, id);
            if (coverMask == null) {
                break missingId;
            }

            // duration and title are both TextViews, so their positions here must match the
            // constructor's order. Exchanging them would still compile and bind each field to the
            // other view.
            return new ViewLiveShortFormHomeListCardBinding(rootView, coverLayout, coverImage,
                    discountTag, duration, title, coverMask);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
