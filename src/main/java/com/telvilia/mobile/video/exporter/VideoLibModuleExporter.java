/*
 * Gives the module framework only A/B test entries for the video library. Module infos and intent
 * links come back as new empty lists, and registerActions and setActive do nothing.
 */
package com.telvilia.mobile.video.exporter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.VideoABTest;
import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.action.ActionAggregator;

import java.util.ArrayList;
import java.util.List;

public class VideoLibModuleExporter extends ModuleExporter {
    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull Context context) {
        List<ModuleInfo<?>> moduleInfoList = new ArrayList<>();
        return moduleInfoList;
    }

    @NonNull
    @Override
    public List<ABTestInfo> getAbTestInfos() {
        List<ABTestInfo> abTestInfoList = new ArrayList<>();
        // Adds one entry for each VideoABTest.Info constant, in the order values() returns them,
        // and each call builds a fresh list.
        for (VideoABTest.Info info : VideoABTest.Info.values()) {
            abTestInfoList.add(info.abTestInfo);
        }
        return abTestInfoList;
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        List<IntentLink> intentLinkList = new ArrayList<>();
        return intentLinkList;
    }

    @Override
    public void registerActions(@NonNull ActionAggregator actionsAggregator) {
    }

    @Override
    public void setActive(final boolean active) {
    }
}
