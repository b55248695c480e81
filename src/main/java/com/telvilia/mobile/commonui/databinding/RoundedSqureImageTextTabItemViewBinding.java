/*
 * Wraps an image and text tab item layout so callers get typed references to a rounded selection
 * border, an image component and a title text view. It is built by inflating into a parent or by
 * binding an existing view.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.unit.tab.RoundedSelectedTabView;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class RoundedSqureImageTextTabItemViewBinding implements ViewBinding {

    public final RoundedSelectedTabView borderView;

    public final ImageComponentView imageView;

    public final TextView titleView;

    private final View rootView;

    private RoundedSqureImageTextTabItemViewBinding(@NonNull View view, @NonNull RoundedSelectedTabView roundedSelectedTabView, @NonNull ImageComponentView imageComponentView, @NonNull TextView textView) {
        this.rootView = view;
        this.borderView = roundedSelectedTabView;
        this.imageView = imageComponentView;
        this.titleView = textView;
    }

    @NonNull
    public static RoundedSqureImageTextTabItemViewBinding bind(@NonNull View view) {
        int id = R.id.border_view;
        RoundedSelectedTabView roundedSelectedTabView = (RoundedSelectedTabView) ViewBindings.findChildViewById(view, id);
        if (roundedSelectedTabView != null) {
            id = R.id.image_view;
            ImageComponentView imageComponentView = (ImageComponentView) ViewBindings.findChildViewById(view, id);
            if (imageComponentView != null) {
                id = R.id.title_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new RoundedSqureImageTextTabItemViewBinding(view, roundedSelectedTabView, imageComponentView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflation attaches the layout to the parent, which is then bound and returned as the root. A
     * null parent throws before inflation.
     */
    @NonNull
    public static RoundedSqureImageTextTabItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.rounded_squre_image_text_tab_item_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
