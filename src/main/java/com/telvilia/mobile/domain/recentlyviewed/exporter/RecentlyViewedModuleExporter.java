/*
 * Exposes this module's experiment definitions and its single deep link to the module system
 * through two ModuleExporter overrides.
 */
package com.telvilia.mobile.domain.recentlyviewed.exporter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.domain.recentlyviewed.common.RecentlyViewedABTest;
import com.telvilia.mobile.domain.recentlyviewed.common.deeplink.RecentlyViewedRemoteIntentBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentlyViewedModuleExporter extends ModuleExporter {


    @Override
    @NonNull
    public List<ABTestInfo> getAbTestInfos() {
        // A fresh list is built on each call from Info.values(), so a new enum constant is
        // reported automatically, in declaration order.
        List<ABTestInfo> list = new ArrayList<>();
        for(RecentlyViewedABTest.Info info : RecentlyViewedABTest.Info.values()) {
            list.add(info.abTestInfo);
        }
        return list;
    }


    @Override
    @NonNull
    public List<IntentLink> getIntentLinks() {
        // singletonList returns an immutable one-element list, so callers cannot add to it.
        return Collections.singletonList(RecentlyViewedRemoteIntentBuilder.RECENTLY_VIEWED);
    }
}
