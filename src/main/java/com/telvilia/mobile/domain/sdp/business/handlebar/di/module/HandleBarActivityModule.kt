/*
 * Hilt module for the activity component. It binds Checkout as ICheckout and provides a
 * HandleBarProvider and an ActionHandler. The provider's openHandleBar sends the fallback scheme
 * to the scheme handler when no handlebar URL is given. Otherwise it shows a
 * ProductDetailHandlebar through the activity's support fragment manager, tagged with the page
 * name. That fragment's response callback shows an error snackbar when a cart add fails on the
 * network. When a landing event fails, it falls back to the fallback scheme.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.di.module

import android.app.Activity
import android.content.Context

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.HandlebarSchemeVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.network.response.ActionHandler
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.module.HandleBarProvider
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.Checkout
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.ProductDetailHandlebar
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.findSupportFragmentManager

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
interface HandleBarActivityModule {

    @Binds
    @ActivityScoped
    fun bindsCheckoutOperation(checkout: Checkout): ICheckout

    companion object {

        /**
         * Does nothing unless the context implements SnackBarContainer.
         */
        private fun showAddCartErrorSnackbar(context: Context, schemeHandler: SchemeHandler) {
            if (context is SnackBarContainer) {
                context.showSnackBar2(SnackbarVO(context.getString(R.string.coupang_detail_text_add_cart_popup_error)))
            }
        }

        /**
         * Not scoped, so each injection creates a new anonymous provider. That provider keeps the
         * activity context, handleBar and schemeHandler for later openHandleBar calls.
         */
        @Provides
        fun provideHandleBarProvider(
            @ActivityContext
            activityContext: Context,
            handleBar: HandleBar,
            schemeHandler: SchemeHandler
        ): HandleBarProvider {
            return object : HandleBarProvider {
                override fun openHandleBar(handlebarScheme: HandlebarSchemeVO) {
                    val handlebarUrl = handlebarScheme.url
                    val fallbackUrl = handlebarScheme.fallbackScheme
                    val pageName = handlebarScheme.page

                    // The fallback is used only when the URL is null or empty and a fallback
                    // exists. If both are missing, the code goes on to show the handlebar with
                    // that null or empty URL.
                    if ((handlebarUrl.isNullOrEmpty()) && !fallbackUrl.isNullOrEmpty()) {
                        schemeHandler.handleUrl(activityContext, fallbackUrl)
                        return
                    }

                    // If no support fragment manager can be found from this context, nothing is
                    // shown and the fallback is not tried.
                    activityContext.findSupportFragmentManager()?.let { manager ->
                        ProductDetailHandlebar
                            .newInstance(
                                handlebarUrl,
                                pageName.orEmpty(),
                                handleBar,
                                { response ->
                                    if (response.isEventNetworkFailed(HandleBarEvent.EVENT_CART_ADD)) {
                                        showAddCartErrorSnackbar(activityContext, schemeHandler)
                                    } else if (response.isEventNetworkFailed(HandleBarEvent.EVENT_LANDING)) {
                                        // A landing failure redirects only when a fallback scheme
                                        // exists. Any other response leads to no action.
                                        if (!fallbackUrl.isNullOrEmpty()) {
                                            schemeHandler.handleUrl(activityContext, fallbackUrl)
                                        }
                                    }
                                },
                                null,
                                jsonParams = handlebarScheme.params,
                            ).show(manager, pageName)
                    }
                }
            }
        }

        /**
         * Each injection creates a new CommonActionHandler for the current Activity.
         */
        @Provides
        fun provideActionHandler(activity: Activity): ActionHandler {
            return CommonActionHandler(activity)
        }
    }
}
