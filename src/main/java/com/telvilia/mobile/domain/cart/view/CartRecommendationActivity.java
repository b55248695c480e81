/*
 * Hosts the cart recommendation fragment in the layout named here. After the base class's onCreate
 * has run, a new fragment is attached into the content body container. A kill-receiver observer is
 * registered through the lifecycle-observer hook.
 */
package com.telvilia.mobile.domain.cart.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.commonui.architecture.activity.ContributionBasicActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.cart.R;

public final class CartRecommendationActivity extends ContributionBasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addRecommendationFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cart_recommendation_product_list;
    }

    private void addRecommendationFragment() {
        FragmentUtil.attachFragment(this, R.id.content_body, createRecommendationFragment());
    }

    @Override
    protected void initLifecycleObservers() {
        addObserver(new KillReceiverObserver(this));
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than passing the back press to the superclass handling.
        finish();
    }

    private Fragment createRecommendationFragment() {
        return CartRecommendationFragment.newInstance();
    }
}
