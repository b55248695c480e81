/*
 * Hosts a travel item detail page: it chooses the contents fragment from the product type in the
 * launch intent, gives that fragment the same extras as arguments, and forwards activity results
 * to the fragments it holds.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.ContentsFragmentFactory;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailPageIntentData;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailContentsBaseFragment;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public final class TravelItemDetailPageActivity extends Hilt_TravelItemDetailPageActivity {

    @Inject
    TravelFragmentEventManager eventManager;

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

    @Override
    protected TravelDetailContentsBaseFragment createContentsFragment() {
        TravelBundleWrapper wrapper = TravelBundleWrapper.with(getIntent().getExtras());
        TravelItemDetailPageIntentData intentData = wrapper.getSerializable(TravelItemDetailPageIntentData.class);

        // Without intent data the page falls back to ACCOMMODATION; otherwise the product type
        // stored in the data selects the fragment through TravelProductType.findType.
        TravelDetailContentsBaseFragment fragment = ContentsFragmentFactory.createItemDetailPageFragment(intentData == null ? TravelProductType.ACCOMMODATION : TravelProductType.findType(intentData.getData().getProductType()));
        // The fragment receives the full extras bundle, so it can read the same serialized intent
        // data that was used to pick it.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded to every non-null fragment that FragmentUtil.getFragments2
        // returns; when that list is empty the method returns early.
        List<Fragment> fragmentList = FragmentUtil.getFragments2(this);
        if(CollectionUtil.isEmpty(fragmentList)) {
            return;
        }

        for(Fragment fragment : fragmentList) {
            if(fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish() runs after the base handling regardless of what that did, so every back press
        // ends with this activity finishing.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void setContentLayout() {
        super.setContentLayout();
    }
}
