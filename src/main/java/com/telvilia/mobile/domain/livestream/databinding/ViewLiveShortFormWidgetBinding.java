/*
 * Binds the short-form widget layout, whose root is itself a LinearLayout, together with five
 * views found beneath it: an ImageView, a RecyclerView, an AppCompatImageView, an
 * AppCompatTextView and a TextView. inflate creates a new root without attaching it, optionally
 * adds it to the parent, and binds that root. bind casts the root to LinearLayout, then looks up
 * the other five ids and throws on the first one that is missing. The root appears twice in the
 * binding, as getRoot and as container.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewLiveShortFormWidgetBinding implements ViewBinding {
    /**
     * The same object as container; both are the LinearLayout passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView specialImage;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView widgetItems;

    @NonNull
    public final AppCompatImageView moreIcon;

    @NonNull
    public final AppCompatTextView moreText;

    @NonNull
    public final TextView title;

    private ViewLiveShortFormWidgetBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView specialImage, @NonNull LinearLayout container,
            @NonNull RecyclerView widgetItems, @NonNull AppCompatImageView moreIcon,
            @NonNull AppCompatTextView moreText, @NonNull TextView title) {
        this.rootView = rootView;
        this.specialImage = specialImage;
        this.container = container;
        this.widgetItems = widgetItems;
        this.moreIcon = moreIcon;
        this.moreText = moreText;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null when attachToParent is false, because the inflater then uses it only for
     * layout parameters. With attachToParent true, a null parent throws NullPointerException at
     * addView.
     */
    @NonNull
    public static ViewLiveShortFormWidgetBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so root is the layout's own top view
        // while parent's layout params still apply. Any attachment happens through the addView
        // call below.
        View root = inflater.inflate(R.layout.view_live_short_form_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveShortFormWidgetBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id set for the error below.
        int id;
        missingId: {
            id = R.id.img_special;
            ImageView specialImage = ViewBindings.findChildViewById(rootView, id);
            if (specialImage == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because findChildViewById only looks
            // below rootView. A root that is not a LinearLayout throws ClassCastException here
            // instead of the missing-view error.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.rv_widget_items;
            RecyclerView widgetItems = ViewBindings.findChildViewById(rootView, id);
            if (widgetItems == null) {
                break missingId;
            }

            id = R.id.short_form_widget_more_icon;
            AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.short_form_widget_more_text;
            AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // container is passed twice, once as the root and once as the container field, so both
            // refer to the same LinearLayout.
            return new ViewLiveShortFormWidgetBinding(container, specialImage,
                    container, widgetItems, moreIcon, moreText, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
