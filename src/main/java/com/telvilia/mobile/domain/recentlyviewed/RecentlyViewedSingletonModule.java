/*
 * Registers the recently viewed feature in the application-wide Hilt graph. Two abstract @Binds
 * methods map implementations onto interfaces: one for the remote intent builder, and one for a
 * scheme handler added to a map of SchemeAction under the key "recentlyViewed". The Companion
 * methods build the plain sets that the generated factories wrap: the feature's intent links, its
 * view-holder factory pairs and its A/B test descriptors.
 */
package com.telvilia.mobile.domain.recentlyviewed;

import com.telvilia.mobile.domain.recentlyviewed.abtest.RecentlyViewedABTest;
import com.telvilia.mobile.domain.recentlyviewed.common.deeplink.RecentlyViewedRemoteIntentBuilder;
import com.telvilia.mobile.domain.recentlyviewed.exporter.RecentlyCommonViewHolderFactorySet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

@dagger.Module
@dagger.hilt.InstallIn(value = {dagger.hilt.components.SingletonComponent.class})
public abstract interface RecentlyViewedSingletonModule {
    // Qualified access avoids a self-reference to this field in its own initializer.
    @org.jetbrains.annotations.NotNull
    public static final com.telvilia.mobile.domain.recentlyviewed.RecentlyViewedSingletonModule.Companion Companion = com.telvilia.mobile.domain.recentlyviewed.RecentlyViewedSingletonModule.Companion.INSTANCE;
    
    // In the singleton graph, any request for RecentlyViewedRemoteIntentBuilder gets
    // RecentlyViewedRemoteIntentBuilderImpl. RecentlyViewedEntryPoint exposes the same binding.
    @org.jetbrains.annotations.NotNull
    @dagger.Binds
    public abstract com.telvilia.mobile.domain.recentlyviewed.common.deeplink.RecentlyViewedRemoteIntentBuilder bindRecentlyViewedRemoteIntentBuilder(@org.jetbrains.annotations.NotNull
    com.telvilia.mobile.domain.recentlyviewed.deeplink.RecentlyViewedRemoteIntentBuilderImpl impl);
    
    // Adds one entry to a multibound map. Dagger rejects duplicate map keys, so the key
    // "recentlyViewed" must not be used by any other contribution to that map.
    @com.telvilia.mobile.common.landing.SchemeHandler.SchemeHandlerClassKey(value = "recentlyViewed")
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @org.jetbrains.annotations.NotNull
    public abstract com.telvilia.mobile.common.landing.scheme.SchemeAction bindRecentlyViewedSchemeHandler(@org.jetbrains.annotations.NotNull
    com.telvilia.mobile.domain.recentlyviewed.navigation.landing.RecentlyViewedSchemeHandler impl);
    
    public static final class Companion {
        /**
         * The only Companion instance, since the constructor is private. The interface's Companion
         * field points to it.
         */
        static final com.telvilia.mobile.domain.recentlyviewed.RecentlyViewedSingletonModule.Companion INSTANCE = new Companion();
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull
        public final java.util.Set<com.telvilia.mobile.common.landing.intentbuilder.IntentLink> intentLinkSet() {
            // The linked set keeps insertion order. Each call builds a new set with exactly one
            // IntentLink.
            LinkedHashSet<com.telvilia.mobile.common.landing.intentbuilder.IntentLink> set = new LinkedHashSet<>();
            set.add(RecentlyViewedRemoteIntentBuilder.Companion.intentLink());
            return set;
        }
        
        @org.jetbrains.annotations.NotNull
        public final java.util.Set<kotlin.Pair<com.telvilia.mobile.common.dto.widget.CommonViewType, com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory<? extends com.telvilia.mobile.common.dto.CommonListEntity>>> recentlyCommonViewHolderFactorySet() {
            return new RecentlyCommonViewHolderFactorySet().create();
        }
        
        @org.jetbrains.annotations.NotNull
        public final java.util.Set<com.telvilia.mobile.abtest.extentions.ABTestInfo> abTestInfoSet() {
            // values() returns the constants in declaration order, so the ABTestInfo objects are
            // collected in that order. With the single constant Info has today, the result holds
            // one entry.
            RecentlyViewedABTest.Info[] infos = RecentlyViewedABTest.Info.values();
            Collection<com.telvilia.mobile.abtest.extentions.ABTestInfo> collection = new ArrayList<>(infos.length);
            for (RecentlyViewedABTest.Info info : infos) {
                collection.add(info.value);
            }
            return CollectionsKt.A1(collection);
        }
    }
}
