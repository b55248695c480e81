/*
 * Hosts the other-seller list page in an activity. Callers build the launch intent with
 * IntentBuilder, which packs the source, plus any log data, into a serializable intent-data
 * object. createContentsFragment reads that object back from the extras and hands its source to
 * TravelDetailOtherSellerFragment. Activity results are passed on to the fragments, and the
 * injected event manager is returned to the base class.
 */
package com.telvilia.mobile.domain.travel.tdp.otherseller.view;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailOtherSellerSource;
import com.telvilia.mobile.domain.travel.tdp.otherseller.data.TravelDetailOtherSellerPageIntentData;
import com.telvilia.mobile.domain.travel.tdp.view.TravelMvpContentsFragment;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class TravelDetailOtherSellerPageActivity extends Hilt_TravelDetailOtherSellerPageActivity {

    @Inject TravelFragmentEventManager eventManager;

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        private TravelDetailOtherSellerSource source;
        private TravelLogDataInfo logDataInfo;

        /**
         * Attaches logDataInfo to the caller's source object itself, and only when both are set. A
         * null source still produces intent data; it later leads the fragment to use its default
         * source.
         */
        @Override
        protected void configureIntent(Intent intent) {
            TravelDetailOtherSellerPageIntentData pageIntentData = new TravelDetailOtherSellerPageIntentData();
            pageIntentData.setOtherSellerSource(source);

            if (null != source && null != logDataInfo) {
                source.setLogDataInfo(logDataInfo);
            }

            intent.putExtras(TravelBundleWrapper.create()
                    .setSerializable(pageIntentData)
                    .getBundle());
        }

        @Override
        protected Class getTargetClass() {
            return TravelDetailOtherSellerPageActivity.class;
        }

        public IntentBuilder setSource(TravelDetailOtherSellerSource source) {
            this.source = source;
            return this;
        }

        public IntentBuilder setLogDataInfo(TravelLogDataInfo logDataInfo) {
            this.logDataInfo = logDataInfo;
            return this;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result on to each non-null fragment. When the list is empty, handling stops
        // here.
        List<Fragment> fragments = FragmentUtil.getFragments2(this);
        if (CollectionUtil.isEmpty(fragments)) {
            return;
        }

        for (Fragment fragment : fragments) {
            if (null != fragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes explicitly after the base back handling, so the activity closes even if that
        // handling did not close it.
        super.onBackPressed();
        finish();
    }

    @Override
    protected TravelMvpContentsFragment createContentsFragment() {
        // Reads the intent data back by its class, matching how configureIntent stored it. A null
        // source inside it makes the fragment fall back to its default source.
        final TravelDetailOtherSellerPageIntentData intentData = TravelBundleWrapper.with(getIntent().getExtras())
                .getSerializable(TravelDetailOtherSellerPageIntentData.class);

        TravelDetailOtherSellerSource source = intentData.getOtherSellerSource();
        return TravelDetailOtherSellerFragment.newInstance(source);
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }
}
