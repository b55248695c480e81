/*
 * Wraps an image tab item layout so callers get typed references to its arrow triangle, its
 * rounded selection border and its image component. It is built by inflating the layout into a
 * parent or by binding an existing view.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.unit.tab.RoundedSelectedTabView;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.rds.extension.imagetabitem.TriangleView;

public final class RoundedImageTabItemViewBinding implements ViewBinding {

    /**
     * The arrow, border and image views are custom classes, so each lookup in bind also needs the
     * matching class at that ID.
     */
    public final TriangleView arrowView;

    public final RoundedSelectedTabView borderView;

    public final ImageComponentView imageView;

    private final View rootView;

    private RoundedImageTabItemViewBinding(@NonNull View view, @NonNull TriangleView triangleView, @NonNull RoundedSelectedTabView roundedSelectedTabView, @NonNull ImageComponentView imageComponentView) {
        this.rootView = view;
        this.arrowView = triangleView;
        this.borderView = roundedSelectedTabView;
        this.imageView = imageComponentView;
    }

    @NonNull
    public static RoundedImageTabItemViewBinding bind(@NonNull View view) {
        int id = R.id.arrow_view;
        TriangleView triangleView = (TriangleView) ViewBindings.findChildViewById(view, id);
        if (triangleView != null) {
            id = R.id.border_view;
            RoundedSelectedTabView roundedSelectedTabView = (RoundedSelectedTabView) ViewBindings.findChildViewById(view, id);
            if (roundedSelectedTabView != null) {
                id = R.id.image_view;
                ImageComponentView imageComponentView = (ImageComponentView) ViewBindings.findChildViewById(view, id);
                if (imageComponentView != null) {
                    return new RoundedImageTabItemViewBinding(view, triangleView, roundedSelectedTabView, imageComponentView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The two-argument inflate attaches the layout to the parent, so binding the parent makes it
     * the root and searches for the children under it. A null parent throws NullPointerException
     * with message parent.
     */
    @NonNull
    public static RoundedImageTabItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.rounded_image_tab_item_view, viewGroup);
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
