/*
 * Binds an input field paired with a text that shows a limit message. The layout is inflated
 * directly into a required parent, and that parent is then bound. bind requires both children to
 * be present and throws on the first one missing. getRoot returns the view that bind received.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.InputField;

public final class CheckoutViewLimitedMultiLineInputFieldBinding implements ViewBinding {

    @NonNull
    public final InputField inputField;

    @NonNull
    public final TextView limitMessage;
    /**
     * Stored as a plain View because bind accepts any view; after inflate this is the caller's
     * parent.
     */
    private final View rootView;

    private CheckoutViewLimitedMultiLineInputFieldBinding(@NonNull View view, @NonNull InputField inputField, @NonNull TextView textView) {
        this.rootView = view;
        this.inputField = inputField;
        this.limitMessage = textView;
    }

    @NonNull
    public static CheckoutViewLimitedMultiLineInputFieldBinding bind(@NonNull View view) {
        // The input field is looked up first and then the limit message. i keeps the ID being
        // searched so that the exception names the missing view.
        int i = R.id.input_field;
        InputField inputField = (InputField) ViewBindings.findChildViewById(view, i);
        if (inputField != null) {
            i = R.id.limit_message;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new CheckoutViewLimitedMultiLineInputFieldBinding(view, inputField, textView);
            }
        }
        // If only the limit message is missing, i equals limit_message when control reaches here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CheckoutViewLimitedMultiLineInputFieldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // The parent is mandatory because the layout is attached to it and then bound as the root;
        // null throws NullPointerException with the message parent.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.checkout_view_limited_multi_line_input_field, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
