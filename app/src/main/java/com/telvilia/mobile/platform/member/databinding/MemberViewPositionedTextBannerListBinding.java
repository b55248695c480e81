/*
 * Looks up the single RecyclerView of a layout whose content is added straight into a parent that
 * the caller supplies. inflate attaches the content to parent and then passes parent to bind, so
 * the binding root is that parent and the list is found among its descendants.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;

public final class MemberViewPositionedTextBannerListBinding implements ViewBinding {
    /**
     * This is the same object as the parent given to inflate, so getRoot returns a container this
     * class did not create.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView bannerList;

    private MemberViewPositionedTextBannerListBinding(@NonNull View rootView,
            @NonNull RecyclerView bannerList) {
        this.rootView = rootView;
        this.bannerList = bannerList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberViewPositionedTextBannerListBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching happens inside this call, so calling inflate twice on one parent adds a second
        // copy of the content.
        inflater.inflate(R.layout.member_view_positioned_text_banner_list, parent);
        return bind(parent);
    }

    @NonNull
    public static MemberViewPositionedTextBannerListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.banner_list;
            RecyclerView bannerList = ViewBindings.findChildViewById(rootView, id);
            if (bannerList == null) {
                break missingId;
            }

            return new MemberViewPositionedTextBannerListBinding(rootView, bannerList);
        }
        // This is reached only when banner_list is not found beneath the root; the message then
        // ends in id/banner_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
