/*
 * Provides the router for the seller collection detail page in the activity component, building
 * SellerCollectionDetailPageRouterImpl from the current activity, the scheme handler and a
 * provider of SdpRemoteIntentBuilder.
 */
package com.telvilia.mobile.domain.seller.module

import android.app.Activity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.SellerCollectionDetailPageRouter
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.SellerCollectionDetailPageRouterImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import javax.inject.Provider

@Module
@InstallIn(ActivityComponent::class)
interface SellerCollectionDetailActivityModule {

    companion object {
        /**
         * The intent builder is passed as a Provider, so no instance of it is created until the
         * router calls get().
         */
        @Provides
        fun createRouter(
            activity: Activity,
            schemeHandler: SchemeHandler,
            sdpRemoteIntentBuilder: Provider<SdpRemoteIntentBuilder>,
        ): SellerCollectionDetailPageRouter {
            return SellerCollectionDetailPageRouterImpl(activity, schemeHandler, sdpRemoteIntentBuilder)
        }
    }
}
