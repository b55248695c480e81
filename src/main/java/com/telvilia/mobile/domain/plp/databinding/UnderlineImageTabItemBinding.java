/*
 * View binding for an underline tab item whose root is a ConstraintLayout holding an icon, a label
 * and an underline view. inflate() builds the layout and hands it to bind(), which resolves each
 * child by id and fails fast if one is absent.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class UnderlineImageTabItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageComponentView tabIcon;
    public final TextView tabText;
    public final View tabUnderline;

    private UnderlineImageTabItemBinding(ConstraintLayout rootView, ImageComponentView tabIcon, TextView tabText, View tabUnderline) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.tabText = tabText;
        this.tabUnderline = tabUnderline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The layout is always inflated detached and then added by hand, so container may be null only
     * when attachToParent is false. Otherwise addView throws a NullPointerException.
     */
    public static UnderlineImageTabItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View root = inflater.inflate(R.layout.underline_image_tab_item, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are looked up in a fixed order: icon, then text, then underline. The variable id is
     * updated before each lookup, so when the chain stops it still holds the first id that was not
     * found.
     */
    public static UnderlineImageTabItemBinding bind(View rootView) {
        int id = R.id.tab_icon;
        ImageComponentView imageComponentView = (ImageComponentView) ViewBindings.findChildViewById(rootView, id);
        if (imageComponentView != null) {
            id = R.id.tab_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.tab_underline;
                View findChildViewById = ViewBindings.findChildViewById(rootView, id);
                if (findChildViewById != null) {
                    // The cast requires rootView itself to be a ConstraintLayout. Any other root
                    // fails with ClassCastException even when all three children exist.
                    return new UnderlineImageTabItemBinding((ConstraintLayout) rootView, imageComponentView, textView, findChildViewById);
                }
            }
        }
        // For example, if tab_icon and tab_text resolve but tab_underline does not, id equals
        // R.id.tab_underline and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
