/*
 * Hosts the travel list screen by supplying a TravelListPageFragment as its content fragment. It
 * forwards every activity result to the fragments that FragmentUtil returns, and passes cart
 * button updates on to the content fragment when that fragment can take them. The class is
 * abstract and builds on the Hilt-backed superclass.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.travel.tdp.view.TravelMvpContentsFragment;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

@AndroidEntryPoint
public abstract class TravelListPageActivity extends Hilt_TravelListPageActivity implements CartTooltipMvpView {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first. The loop then hands the same request code,
        // result code and intent to each listed fragment, skipping null entries. The method stops
        // early when the list is empty.
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragmentList = FragmentUtil.getFragments2(this);
        if (CollectionUtil.isEmpty(fragmentList)) {
            return;
        }
        for (Fragment fragment : fragmentList) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected TravelMvpContentsFragment createContentsFragment() {
        // A new fragment is created on each call.
        return TravelListPageFragment.newInstance();
    }

    @Override
    public void updateTopButton(boolean isVisible, int cartCount) {
        // Only a content fragment that also implements CartTooltipMvpView gets the visibility flag
        // and cart count. For any other fragment the call does nothing.
        if(contentsFragment instanceof CartTooltipMvpView){
            ((CartTooltipMvpView)contentsFragment).updateTopButton(isVisible, cartCount);
        }
    }
}
