/*
 * Registers app-wide category bindings. The menu remote intent builder interface resolves to its
 * presentation-layer impl, and a title bar factory is supplied that builds the centered title type
 * on demand.
 */
package com.telvilia.mobile.domain.category.di.module

import android.content.Context
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.category.common.deeplink.RplusCategoryMenuRemoteIntentBuilder
import com.telvilia.mobile.domain.category.presentation.navigation.deeplink.RplusCategoryMenuRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.category.presentation.view.rlux.titlebar.RluxCenterTitleType
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface RluxCategorySingletonModule {

    @Binds
    fun bindRplusCategoryMenuRemoteIntentBuilder(
        builderImpl: RplusCategoryMenuRemoteIntentBuilderImpl
    ) : RplusCategoryMenuRemoteIntentBuilder

    companion object {

        /**
         * The Context is taken only when this runs, so no title bar view exists until the factory
         * invokes the reference.
         */
        private fun createCenterTitleBar(context: Context): BaseTitleBar {
            return RluxCenterTitleType(context)
        }

        @Provides
        fun provideTitleBarFactory(): TitleBarBuilder.Factory {
            // Only a function reference is captured here. Because the binding is unscoped, each
            // request for the factory yields a new Factory instance.
            return TitleBarBuilder.Factory(::createCenterTitleBar)
        }
    }
}
