/*
 * Connects a ProfileInfoView to the views of its inflated layout. The constructor finds each
 * required child in source and stores it in the target's package-visible fields, and unbind later
 * clears them. The info layout is also kept in its own field so that unbind can remove its click
 * listener.
 */
package com.telvilia.mobile.domain.seller.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class ProfileInfoView_ViewBinding implements Unbinder {
    private ProfileInfoView target;

    private View infoLayoutView;

    public ProfileInfoView_ViewBinding(final ProfileInfoView target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method for the error ButterKnife raises
        // when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.layout_profile_info, "field 'profileInfoLayout' and method 'onProfileInfoClick'");
        target.profileInfoLayout = Utils.castView(view, R.id.layout_profile_info, "field 'profileInfoLayout'", RelativeLayout.class);
        infoLayoutView = view;
        // Clicks reach onProfileInfoClick through ButterKnife's debouncing listener, which ignores
        // further clicks until it re-enables itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileInfoClick(clickedView);
            }
        });
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
        target.profileDesc = Utils.findRequiredViewAsType(source, R.id.profile_desc, "field 'profileDesc'", TextView.class);
        target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
        target.profileArrowText = Utils.findRequiredViewAsType(source, R.id.profile_arrow_text, "field 'profileArrowText'", TextView.class);
        target.profileArrow = Utils.findRequiredViewAsType(source, R.id.profile_arrow, "field 'profileArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProfileInfoView target = this.target;
        // A second unbind fails fast with IllegalStateException instead of touching fields that
        // were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.profileInfoLayout = null;
        target.profileImage = null;
        target.profileDesc = null;
        target.profileName = null;
        target.profileArrowText = null;
        target.profileArrow = null;

        // Removing the listener drops the anonymous listener's reference to target.
        infoLayoutView.setOnClickListener(null);
        infoLayoutView = null;
    }
}
