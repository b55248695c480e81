/*
 * Keeps typed references to the cart limit explanation empty view: a back button image, a
 * ContainerButton, a ConstraintLayout Group, a progress bar, and title and subtitle texts. inflate
 * requires a non-null parent, inflates the layout into it and binds that parent, which then acts
 * as the root; bind can also be used on a view that already holds the layout. bind runs its
 * lookups inside one labeled block with a single failure path. The first absent view is named in a
 * NullPointerException, and a returned binding has all six fields set.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CartLimitExplanationEmptyViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ContainerButton button;

    /**
     * A ConstraintLayout Group helper. Changing its visibility changes the visibility of the views
     * it references in the layout, rather than drawing anything itself.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final CoupangProgressBar loading;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    private CartLimitExplanationEmptyViewBinding(@NonNull View rootView, @NonNull ImageView backButton,
            @NonNull ContainerButton button, @NonNull Group group, @NonNull CoupangProgressBar loading,
            @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.button = button;
        this.group = group;
        this.loading = loading;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CartLimitExplanationEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.cart_limit_explanation_empty_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CartLimitExplanationEmptyViewBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up ID, so a missing view can be reported by name.
        int id;
        // Lookups run in constructor-parameter order. A break after R.id.loading, for example,
        // means back_button, button and group were found and loading was the first absent view.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.button;
            ContainerButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.loading;
            CoupangProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This is the only exit from the block, reached when all six lookups returned views.
            return new CartLimitExplanationEmptyViewBinding(rootView, backButton, button, group, loading, subTitle,
                    title);
        }
        // Reached only through a break, with id holding the absent view's ID; getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
