/*
 * Defines the hooks a feature module uses to contribute to the app. It provides module objects,
 * intent links, A/B test infos and actions. Every hook defaults to a no-op or an empty list, so
 * subclasses override only what they supply.
 */
package com.telvilia.mobile.common.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.action.ActionAggregator;

import java.util.ArrayList;
import java.util.List;

public abstract class ModuleExporter {
    public void setActive(final boolean active) {
    }

    /**
     * The returned list has the element type ModuleManager.register takes.
     */
    @NonNull
    public List<ModuleInfo<?>> getModuleInfos(@NonNull final Context context) {
        // Returns a new mutable list on each call, so callers may add to it.
        return new ArrayList<>();
    }

    @NonNull
    public List<IntentLink> getIntentLinks() {
        return new ArrayList<>();
    }

    @NonNull
    public List<ABTestInfo> getAbTestInfos() {
        return new ArrayList<>();
    }

    public void registerActions(@NonNull final ActionAggregator aggregator) {}
}
