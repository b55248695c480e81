/*
 * Wraps an already inflated view whose LinearLayout root holds text views, a retry button, two
 * icons, several nested layouts, an attribute list and a progress bar. Only bind is offered, so
 * the caller inflates or includes the layout and passes its root in. bind looks up thirteen
 * children in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException naming it; otherwise it builds a binding whose fields are set once.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeListView;

public final class TravelItemListEmptyViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. Unlike the other bindings in this package, there is no separate
     * rootLayout field pointing at the same view.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * A plain View found by id like any other child, so the layout must give it the bottom_padding
     * id.
     */
    @NonNull
    public final View bottomPadding;

    @NonNull
    public final Button buttonRetry;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView failText;

    @NonNull
    public final ImageView iconFoldArrow;

    @NonNull
    public final ImageView iconWarning;

    @NonNull
    public final LinearLayout layoutEmptyCloseInfo;

    @NonNull
    public final LinearLayout layoutFailInfo;

    @NonNull
    public final RelativeLayout layoutTextButton;

    @NonNull
    public final TravelMultiTextAttributeListView multiTextAttributeList;

    /**
     * findChildViewById returns its generic result unchecked, so a view of another class under the
     * progress_bar id throws ClassCastException at the assignment in bind.
     */
    @NonNull
    public final CoupangProgressBar progressBar;

    @NonNull
    public final TextView textButton;

    /**
     * Private; bind is the only way to build one, and only after every lookup has returned
     * non-null.
     */
    private TravelItemListEmptyViewBinding(@NonNull LinearLayout root,
            @NonNull View bottomPadding, @NonNull Button buttonRetry, @NonNull View divider,
            @NonNull TextView emptyText, @NonNull TextView failText, @NonNull ImageView iconFoldArrow,
            @NonNull ImageView iconWarning, @NonNull LinearLayout layoutEmptyCloseInfo,
            @NonNull LinearLayout layoutFailInfo, @NonNull RelativeLayout layoutTextButton,
            @NonNull TravelMultiTextAttributeListView multiTextAttributeList,
            @NonNull CoupangProgressBar progressBar, @NonNull TextView textButton) {
        this.root = root;
        this.bottomPadding = bottomPadding;
        this.buttonRetry = buttonRetry;
        this.divider = divider;
        this.emptyText = emptyText;
        this.failText = failText;
        this.iconFoldArrow = iconFoldArrow;
        this.iconWarning = iconWarning;
        this.layoutEmptyCloseInfo = layoutEmptyCloseInfo;
        this.layoutFailInfo = layoutFailInfo;
        this.layoutTextButton = layoutTextButton;
        this.multiTextAttributeList = multiTextAttributeList;
        this.progressBar = progressBar;
        this.textButton = textButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a ViewGroup containing all thirteen ids. The lookup helper searches its
     * descendants but never matches rootView itself.
     */
    @NonNull
    public static TravelItemListEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so the exception reports the first failure. With
        // bottom_padding, button_retry and divider present but empty_text absent, the fourth check
        // breaks, the message names empty_text, and the nine later lookups are never made.
        missingId: {
            id = R.id.bottom_padding;
            View bottomPadding = ViewBindings.findChildViewById(rootView, id);
            if (bottomPadding == null) {
                break missingId;
            }

            id = R.id.button_retry;
            Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.fail_text;
            TextView failText = ViewBindings.findChildViewById(rootView, id);
            if (failText == null) {
                break missingId;
            }

            id = R.id.icon_fold_arrow;
            ImageView iconFoldArrow = ViewBindings.findChildViewById(rootView, id);
            if (iconFoldArrow == null) {
                break missingId;
            }

            id = R.id.icon_warning;
            ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
            if (iconWarning == null) {
                break missingId;
            }

            id = R.id.layout_empty_close_info;
            LinearLayout layoutEmptyCloseInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyCloseInfo == null) {
                break missingId;
            }

            id = R.id.layout_fail_info;
            LinearLayout layoutFailInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutFailInfo == null) {
                break missingId;
            }

            id = R.id.layout_text_button;
            RelativeLayout layoutTextButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextButton == null) {
                break missingId;
            }

            id = R.id.multi_text_attribute_list;
            TravelMultiTextAttributeListView multiTextAttributeList = ViewBindings.findChildViewById(rootView, id);
            if (multiTextAttributeList == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_button;
            TextView textButton = ViewBindings.findChildViewById(rootView, id);
            if (textButton == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here even after every child was found.
            return new TravelItemListEmptyViewBinding((LinearLayout) rootView, bottomPadding, buttonRetry, divider, emptyText, failText, iconFoldArrow, iconWarning, layoutEmptyCloseInfo, layoutFailInfo, layoutTextButton, multiTextAttributeList, progressBar, textButton);
        }
        // getResourceName gives the id's package:type/entry name, and that name, not the number,
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
