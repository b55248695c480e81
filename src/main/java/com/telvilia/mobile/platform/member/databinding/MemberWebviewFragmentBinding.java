/*
 * Looks up the children of a LinearLayout-rooted screen. It holds a custom title bar, a web view
 * with a close image, an error panel with title, subtitle and button, and a progress bar with its
 * FrameLayout. Both inflate overloads lead into bind, which resolves nine children by id in
 * alphabetical order of their id names and stops at the first absent one. A successful bind keeps
 * final references only. Choosing between the web view, the error panel and the progress frame is
 * left to the caller through these fields.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBar;
import com.telvilia.mobile.platform.webview.view.CoupangWebview;
import com.telvilia.mobile.platform.webview.view.progressbar.CoupangProgressBar;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class MemberWebviewFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContainerButton errorFirstButton;

    @NonNull
    public final TextView errorSubTitle;

    @NonNull
    public final TextView errorTitle;

    @NonNull
    public final LinearLayout errorLayout;

    /**
     * Typed as MemberTitleBar, so the view with id member_titlebar_layout must be an instance of
     * it, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MemberTitleBar titleBar;

    @NonNull
    public final CoupangWebview webview;

    @NonNull
    public final ImageView webviewCloseButton;

    /**
     * The id progress_bar is shared with the bottom sheet binding in this package; the search is
     * limited to this root, so each binding gets its own instance.
     */
    @NonNull
    public final CoupangProgressBar progressBar;

    @NonNull
    public final FrameLayout progressBarLayout;

    private MemberWebviewFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ContainerButton errorFirstButton, @NonNull TextView errorSubTitle,
            @NonNull TextView errorTitle, @NonNull LinearLayout errorLayout,
            @NonNull MemberTitleBar titleBar, @NonNull CoupangWebview webview,
            @NonNull ImageView webviewCloseButton, @NonNull CoupangProgressBar progressBar,
            @NonNull FrameLayout progressBarLayout) {
        this.rootView = rootView;
        this.errorFirstButton = errorFirstButton;
        this.errorSubTitle = errorSubTitle;
        this.errorTitle = errorTitle;
        this.errorLayout = errorLayout;
        this.titleBar = titleBar;
        this.webview = webview;
        this.webviewCloseButton = webviewCloseButton;
        this.progressBar = progressBar;
        this.progressBarLayout = progressBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false yields a detached root with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached lets parent supply layout params without adding the view; if
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.member_webview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberWebviewFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step writes its id before searching, so a break leaves id naming the view that was
        // absent and lets all nine lookups share one exit.
        missingId: {
            id = R.id.error_view_first_button;
            ContainerButton errorFirstButton = ViewBindings.findChildViewById(rootView, id);
            if (errorFirstButton == null) {
                break missingId;
            }

            id = R.id.error_view_sub_title;
            TextView errorSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorSubTitle == null) {
                break missingId;
            }

            id = R.id.error_view_title;
            TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.layout_error;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            // This lookup is for the title bar as a whole; its inner buttons and stub are resolved
            // separately by the title bar binding, not here.
            id = R.id.member_titlebar_layout;
            MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.member_webview;
            CoupangWebview webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            id = R.id.member_webview_close_btn;
            ImageView webviewCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (webviewCloseButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_layout;
            FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayout == null) {
                break missingId;
            }

            // This is reached only after all nine lookups succeed; the cast requires the layout's
            // root to be a LinearLayout.
            return new MemberWebviewFragmentBinding((LinearLayout) rootView, errorFirstButton,
                    errorSubTitle, errorTitle, errorLayout, titleBar, webview, webviewCloseButton,
                    progressBar, progressBarLayout);
        }
        // Only the first absent id is reported. If layout_error and member_webview are both
        // missing, the message names layout_error because it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
