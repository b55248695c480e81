/*
 * Gives typed access to the two views of the horizontal progress bar layout. inflate merges that
 * layout's contents straight into a parent supplied by the caller. bind then finds the end text
 * and the progress bar under that parent. The parent itself becomes the binding's root, so getRoot
 * returns the container the caller passed in rather than a newly inflated view.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

/**
 * A view binding for the layout file at {@code layout/common_business_horizontal_progress_bar_view.xml}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class CommonBusinessHorizontalProgressBarViewBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final TextView endTextExpression;

    @NonNull
    public final ProgressBar progressBar;

    private CommonBusinessHorizontalProgressBarViewBinding(@NonNull final View root,
            @NonNull final TextView endTextExpression, @NonNull final ProgressBar progressBar) {
        this.root = root;
        this.endTextExpression = endTextExpression;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CommonBusinessHorizontalProgressBarViewBinding inflate(@NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent) {
        // The parent is required because the contents are added into it and it is the view that
        // bind searches. Passing null fails here with a message that names the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a parent and no attach flag, the inflater adds the contents to parent directly. The
        // return value is therefore ignored, and parent is what gets bound.
        inflater.inflate(R.layout.common_business_horizontal_progress_bar_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CommonBusinessHorizontalProgressBarViewBinding bind(@NonNull final View view) {
        int id;
        missingId: {
            id = R.id.end_text_expression;
            final TextView endTextExpression = ViewBindings.findChildViewById(view, id);
            if (endTextExpression == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            return new CommonBusinessHorizontalProgressBarViewBinding(view, endTextExpression, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
