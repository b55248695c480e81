/*
 * Looks up the children of a title bar layout rooted at a RelativeLayout: back and close
 * ImageButtons plus a ViewStub for a center section. inflate always inflates detached and adds the
 * root to parent only when asked to. It then calls bind, which resolves the children in the order
 * back, close, stub and throws on the first one absent. There is no single-argument inflate, so
 * callers must always pass a container to size the root against.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;

public final class MemberTitlebarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton closeButton;

    /**
     * Points to the stub as found when bind ran. After ViewStub.inflate runs, the stub is removed
     * from the hierarchy and replaced by the new view, so the inflated view must be taken from
     * that call's return value.
     */
    @NonNull
    public final ViewStub centerLayoutStub;

    private MemberTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
            @NonNull ImageButton closeButton, @NonNull ViewStub centerLayoutStub) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.centerLayoutStub = centerLayoutStub;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberTitlebarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // parent is @NonNull here and supplies layout params even when attachToParent is false.
        View root = inflater.inflate(R.layout.member_titlebar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberTitlebarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.member_titlebar_button_back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.member_titlebar_button_close;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.member_titlebar_layout_center;
            // findChildViewById is generic, so the cast happens at this assignment; a view with
            // this id that is not a ViewStub throws ClassCastException instead of the missing-view
            // error.
            ViewStub centerLayoutStub = ViewBindings.findChildViewById(rootView, id);
            if (centerLayoutStub == null) {
                break missingId;
            }

            return new MemberTitlebarBinding((RelativeLayout) rootView, backButton, closeButton,
                    centerLayoutStub);
        }
        // getResourceName returns the fully qualified name; for example, a missing close button
        // yields a message ending in id/member_titlebar_button_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
