/*
 * Looks up the three views of a banner item layout, a TextView and two ImageViews, after adding
 * that layout's content straight into a parent that the caller supplies. inflate adds the layout
 * into the parent and then passes the parent itself to bind, so the parent becomes the binding
 * root. bind searches beneath that root for each child by id, in a fixed order. It either returns
 * a binding holding final references or throws with the name of the first id it could not find.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;

public final class MemberItemViewPositionedTextBannerBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or the view passed to bind, rather than a root view that
     * this class inflated itself.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    private MemberItemViewPositionedTextBannerBinding(@NonNull View rootView,
            @NonNull TextView content, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
        this.rootView = rootView;
        this.content = content;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberItemViewPositionedTextBannerBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not checked at run time, so this check fails fast with the message "parent"
        // before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // When the root argument is non-null, the two-argument inflate attaches the content to
        // parent. That is why the return value is ignored and parent is bound instead.
        inflater.inflate(R.layout.member_item_view_positioned_text_banner, parent);
        return bind(parent);
    }

    @NonNull
    public static MemberItemViewPositionedTextBannerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step writes its id before searching, so a break leaves id naming the absent view;
        // e.g. a missing left_icon stops the search before right_icon is checked.
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            return new MemberItemViewPositionedTextBannerBinding(rootView, content, leftIcon,
                    rightIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
