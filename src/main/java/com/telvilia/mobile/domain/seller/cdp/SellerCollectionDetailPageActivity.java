/*
 * Shows the detail page for one seller collection. It reads the collection id, title, vendor id,
 * request URI and entry type from the launching intent, then places a
 * SellerCollectionDetailPageFragment into the content_body container. Entry and exit use
 * horizontal swipe transitions, and a KillReceiverObserver is attached as a lifecycle observer. On
 * back, the fragment reacts first and then the activity finishes.
 */
package com.telvilia.mobile.domain.seller.cdp;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.ContributionBasicActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.seller.R;

public final class SellerCollectionDetailPageActivity extends ContributionBasicActivity {
    private SellerCollectionDetailPageFragment detailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        loadCollectionFragment();
    }

    @Override
    public void finish() {
        super.finish();
        // Requested after super.finish() so the swipe-out transition applies to this closing
        // activity.
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_seller_collection_detail_page;
    }

    @Override
    protected void initLifecycleObservers() {
        addLifecycleObserver(new KillReceiverObserver(this));
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the back press first, but it cannot keep the screen open, because the
        // activity finishes after it in every case.
        if (detailFragment != null) {
            detailFragment.handleBackPressed();
        }
        ActivityCompat.finishAfterTransition(this);
    }

    private void loadCollectionFragment() {
        if (getIntent() != null) {
            // getStringExtra yields null for absent extras, so any missing value reaches the
            // fragment as null.
            final String collectionId = getIntent().getStringExtra("collectionId");
            final String vendorId = getIntent().getStringExtra("vendorId");
            detailFragment = SellerCollectionDetailPageFragment.newInstance(collectionId
                    , getIntent().getStringExtra("title")
                    , vendorId
                    , getIntent().getStringExtra("requestUri")
                    , getIntent().getStringExtra("cdpEntryType"));

            showFragment(detailFragment);
        }
    }

    private void showFragment(Fragment fragment) {
        FragmentUtil.replaceFragment(this, R.id.content_body, fragment);
    }
}
