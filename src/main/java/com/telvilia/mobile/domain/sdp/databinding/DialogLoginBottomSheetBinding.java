/*
 * Binds the dialog_login_bottom_sheet layout, rooted in a ConstraintLayout, to typed references
 * for its ten named children. These include an AutoCompleteTextView for email input, a
 * ContainerButton, and a FlexboxLayout inside a FrameLayout. inflate produces the view and passes
 * it to bind, which finds every child by id and only then calls the private constructor, so a
 * returned binding never holds a null child. A missing child ends in a NullPointerException that
 * names its id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.flexbox.FlexboxLayout;

public final class DialogLoginBottomSheetBinding implements ViewBinding {

    public final TextView bottomLabel;

    public final ImageView bottomLabelEndIcon;

    public final ContainerButton button;

    public final AutoCompleteTextView emailInput;

    public final TextView errorMessage;

    public final FlexboxLayout flexboxContent;

    public final FrameLayout flexboxContentContainer;

    public final ImageView image;

    public final TextView inputLabel;

    /**
     * The outer ConstraintLayout of the layout, reachable only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final TextView title;

    /**
     * Called only from bind, which supplies the references in parameter order. Swapping two
     * arguments of the same type, such as two of the four TextViews, would still compile but would
     * bind the wrong views.
     */
    private DialogLoginBottomSheetBinding(ConstraintLayout rootView, TextView bottomLabel,
            ImageView bottomLabelEndIcon, ContainerButton button, AutoCompleteTextView emailInput,
            TextView errorMessage, FlexboxLayout flexboxContent, FrameLayout flexboxContentContainer,
            ImageView image, TextView inputLabel, TextView title) {
        this.rootView = rootView;
        this.bottomLabel = bottomLabel;
        this.bottomLabelEndIcon = bottomLabelEndIcon;
        this.button = button;
        this.emailInput = emailInput;
        this.errorMessage = errorMessage;
        this.flexboxContent = flexboxContent;
        this.flexboxContentContainer = flexboxContentContainer;
        this.image = image;
        this.inputLabel = inputLabel;
        this.title = title;
    }

    /**
     * Checks the ten ids one after another, each nested under the previous success, and records
     * the current id before every lookup so the throw can report the first absent one. For
     * example, if image is missing, the first seven lookups pass, id stays R.id.image, and the
     * inputLabel and title lookups are never made.
     */
    public static DialogLoginBottomSheetBinding bind(View view) {
        int id = R.id.bottomLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.bottomLabelEndIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.button;
                ContainerButton containerButton = (ContainerButton) ViewBindings.findChildViewById(view, id);
                if (containerButton != null) {
                    id = R.id.emailInput;
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                    if (autoCompleteTextView != null) {
                        id = R.id.errorMessage;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.flexbox_content;
                            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, id);
                            if (flexboxLayout != null) {
                                id = R.id.flexbox_content_container;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameLayout != null) {
                                    id = R.id.image;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView2 != null) {
                                        id = R.id.inputLabel;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            id = R.id.title;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView4 != null) {
                                                // The root is cast to ConstraintLayout only at this
                                                // point, after every child lookup has succeeded. A
                                                // root of another type raises ClassCastException
                                                // here.
                                                return new DialogLoginBottomSheetBinding((ConstraintLayout) view, textView, imageView,
                                                        containerButton, autoCompleteTextView, textView2, flexboxLayout, frameLayout,
                                                        imageView2, textView3, textView4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // id still held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Always inflates with attachToRoot false, so the returned view is the layout root that bind
     * expects. When attachToParent is true the root is added to viewGroup afterwards, so viewGroup
     * must not be null in that case.
     */
    public static DialogLoginBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_login_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, typed more narrowly than the
        // interface's View.
        return this.rootView;
    }
}
