/*
 * Hosts a single SellerStorePageFragment in the content_body container and plays swipe animations
 * when the screen opens and closes. On a fresh start it creates and attaches the fragment. After a
 * restore it looks up the fragment already in the container. Back presses go to the fragment
 * first, and the activity finishes only if the fragment does not consume them.
 */
package com.telvilia.mobile.domain.seller.store.v2;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.ContributionBasicActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.seller.R;

public class SellerStorePageActivity extends ContributionBasicActivity {
    private SellerStorePageFragment fragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, so the enter transition is set once the activity has been
        // created.
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        initFragment(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish, so the exit swipe replaces the default close animation.
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_seller_store_page;
    }

    @Override
    protected void registerKillReceiver() {
        // Registers a KillReceiverObserver for this activity through addObserver.
        addObserver(new KillReceiverObserver(this));
    }

    @Override
    public void onBackPressed() {
        // finish only when the fragment did not consume the back press
        if (fragment != null && !fragment.handleBackPressed()) {
            // When fragment is null, the back press does nothing and the activity stays open.
            ActivityCompat.finishAfterTransition(this);
        }
    }

    private void initFragment(final Bundle savedInstanceState) {
        // After a restore, Android reattaches the old fragment to its container on its own, so
        // creating a new one here would add a second copy.
        if (savedInstanceState == null) {
            this.fragment = new SellerStorePageFragment();
            addFragment(this.fragment);
        } else {
            this.fragment = getFragment();
        }
    }

    private void addFragment(final Fragment fragment) {
        FragmentUtil.attachFragment(this, R.id.content_body, fragment);
    }

    public SellerStorePageFragment getFragment() {
        // Casts whatever FragmentUtil finds in content_body; a fragment of another type there
        // would throw ClassCastException.
        return (SellerStorePageFragment) FragmentUtil.findFragment(this, R.id.content_body);
    }
}
