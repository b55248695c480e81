/*
 * Builds two lookups for the singleton component, each mapping a view holder ID to a factory, from
 * the injected sets of ID-factory pairs.
 */
package com.telvilia.mobile.commonui.rds.renderengine.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface UWidgetSingletonModule {
    companion object {
        @Provides
        fun createViewHolderFactoryMap(
            commonViewHolderFactorySet: Set<@JvmSuppressWildcards Pair<ViewHolderID, UViewFactoryV2>>
        ): Map<ViewHolderID, UViewFactoryV2> {
            // This provider is unscoped, so the map is rebuilt on each injection; when two pairs
            // share an ID, the pair put last in the set's iteration order wins.
            return HashMap<ViewHolderID, UViewFactoryV2>().apply {
                commonViewHolderFactorySet.forEach { (templateId, factory) ->
                    put(templateId, factory)
                }
            }
        }

        /**
         * This works the same way for LegoViewHolderFactory. JvmSuppressWildcards keeps the
         * generated Java parameter free of wildcards, so it matches the set's binding key.
         */
        @Provides
        fun createViewHolderFactoryIndex(
            commonViewHolderFactorySet: Set<@JvmSuppressWildcards Pair<ViewHolderID, LegoViewHolderFactory>>
        ): Map<ViewHolderID, LegoViewHolderFactory> {
            return HashMap<ViewHolderID, LegoViewHolderFactory>().apply {
                commonViewHolderFactorySet.forEach { (templateId, factory) ->
                    put(templateId, factory)
                }
            }
        }
    }
}
