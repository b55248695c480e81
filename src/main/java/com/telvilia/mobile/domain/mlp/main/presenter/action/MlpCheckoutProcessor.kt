/*
 * Starts checkout from a landing-page action. It posts the action's url and params as a JSON body
 * through a use case created from the Context, then reads the response on the main thread as a
 * landing request. If the response carries a url, it opens the checkout screen through the service
 * provider's intent builder with that url and params, clearing activities above it. On error it
 * redirects to the landing page with a checkout-create-fail reason.
 */
package com.telvilia.mobile.domain.mlp.main.presenter.action

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.dto.LandingRequestVO
import com.telvilia.mobile.domain.mlp.dto.MlpCheckoutLandingInfoResponse
import com.telvilia.mobile.domain.mlp.dto.action.MlpCheckoutActionVO
import com.telvilia.mobile.domain.mlp.extension.createMlpUseCaseFromContext
import com.telvilia.mobile.domain.mlp.extension.redirectToLanding
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpBaseUseCase
import com.telvilia.mobile.domain.mlp.main.view.common.MlpFragmentServiceProvider
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

class MlpCheckoutProcessor(private val serviceProvider: MlpFragmentServiceProvider?) :
    MlpCommonActionProcessor<MlpCheckoutActionVO> {
    companion object {
        const val TAG = "MlpCheckoutProcessor"
    }

    private var disposable: Disposable? = null
    /**
     * Read once, when the processor is built; if it is null, the failure redirect is skipped.
     */
    private val landingConfig: MlpLandingConfig? = MlpContext.getLandingConfig()

    override fun onProcess(context: Context?, vo: MlpCheckoutActionVO?) {
        // With no Context the method returns before disposing, so any earlier request keeps
        // running.
        context?: return

        disposable?.dispose()

        // The weak reference keeps the pending subscription from holding the Context alive.
        val self = WeakReference(context)
        // Exposure logs go out before the request is made, whether or not it later succeeds.
        ComponentLogFacade.sendExposureLogs(vo?.data?.logging)

        disposable = context.createMlpUseCaseFromContext(MlpCheckoutLandingInfoResponse::class).invoke(MlpBaseUseCase.Param(vo?.data?.url, isPost = true, isJsonBody = true, params = vo?.data?.params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // fetch success
                L.log(TAG, "fetch succeed, data:" + it.data)
                val checkoutLanding: LandingRequestVO = it.data as LandingRequestVO
                // A null or empty landing url ends the flow with no navigation and no further
                // logging.
                if (!checkoutLanding.url.isNullOrEmpty()) {
                    // If the Context was collected or no Activity can be found from it, nothing is
                    // logged or started.
                    val activity = self.get()?.let(ActivityUtil::findActivity) ?: return@subscribe
                    ComponentLogFacade.sendExposureLogs(checkoutLanding.logging)

                    // The checkout title comes from a string resource, the cart interstitial
                    // mapping is cleared, and FLAG_ACTIVITY_CLEAR_TOP is added before starting
                    // from the found Activity.
                    serviceProvider?.checkoutRemoteIntentBuilder
                            ?.setWebUrl(checkoutLanding.url)
                            ?.setAtTitle(activity.getString(R.string.title_text_14))
                            ?.setCheckoutLandingDTO(
                                CheckoutLandingDTO(
                                    checkoutLanding.url,
                                    checkoutLanding.params
                                )
                            )
                            ?.setCartInterstitialOrderMapping(null)
                            ?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            ?.start(activity)
                }
            }, {
                // fetch fail
                landingConfig?.redirectToLanding(null, RedirectReason.CHECKOUT_CREATE_FAIL)
                L.log(TAG, "fetch fail, $it")
            })
    }
}
