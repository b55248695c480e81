/*
 * Binds a list-container layout to typed fields for its list, error-message text and progress bar,
 * with a FrameLayout as root. inflate inflates the layout without attaching it, adds it to the
 * parent only when asked, then passes it to bind. bind looks up each child by ID in a fixed order
 * and builds the binding only when all three are found; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.rds.list.CommonListView;

public final class RdsViewCommonListContainerBinding implements ViewBinding {

    public final CommonListView commonList;

    public final TextView errorMessage;

    public final CoupangProgressBar progressBar;

    private final FrameLayout rootView;

    /**
     * Private, so bind is the only way to create an instance, and every field is non-null.
     */
    private RdsViewCommonListContainerBinding(@NonNull FrameLayout frameLayout, @NonNull CommonListView commonListView, @NonNull TextView textView, @NonNull CoupangProgressBar coupangProgressBar) {
        this.rootView = frameLayout;
        this.commonList = commonListView;
        this.errorMessage = textView;
        this.progressBar = coupangProgressBar;
    }

    @NonNull
    public static RdsViewCommonListContainerBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the failure message names the ID that failed. For
        // example, if common_list and error_message are found but progress_bar is not, the message
        // reports progress_bar.
        int id = R.id.common_list;
        CommonListView commonListView = (CommonListView) ViewBindings.findChildViewById(view, id);
        if (commonListView != null) {
            id = R.id.error_message;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.progress_bar;
                CoupangProgressBar coupangProgressBar = (CoupangProgressBar) ViewBindings.findChildViewById(view, id);
                if (coupangProgressBar != null) {
                    // Casting the root to FrameLayout throws ClassCastException if the bound view
                    // is of another type.
                    return new RdsViewCommonListContainerBinding((FrameLayout) view, commonListView, textView, coupangProgressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RdsViewCommonListContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.rds_view_common_list_container, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, since addView is called on
            // it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
