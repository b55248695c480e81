/*
 * Creates the review module's helpers from injected dependencies: a legacy product-id request, one
 * shared image summary view logger, and new ReviewActivityNavigator instances. Each
 * newReviewNavigator overload builds a navigator from the same ten dependencies and then attaches
 * whatever host it can resolve from its argument. The Provider-typed intent builders are passed on
 * unresolved, so the navigator decides when to call get() on them. No call order is needed; every
 * method can be called at any time after construction.
 */
package com.telvilia.mobile.domain.review.di.provider

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.domain.review.common.module.ReviewImageSummaryViewLogger
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.data.legacy.requeststep.ReviewNetworkRequests
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewImageSummaryViewLoggerImpl
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewActivityNavigator
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.NetworkProcess

import javax.inject.Provider

class ReviewModelProviderImpl(
    private val referrerStore: ReferrerStore,
    private val deviceUser: DeviceUser,
    private val network: CoupangNetwork,
    private val networkUtilProvider: NetworkUtilProvider,
    private val globalDispatcher: GlobalDispatcher,
    private val reviewListRemoteIntentBuilderProvider: @JvmSuppressWildcards Provider<ReviewListRemoteIntentBuilder>,
    private val imageDetailRemoteIntentBuilderProvider: @JvmSuppressWildcards Provider<ImageDetailRemoteIntentBuilder>,
    private val productDetailPageDispatcher: ProductDetailPageDispatcher,
    private val sdpRemoteIntentBuilder: @JvmSuppressWildcards Provider<SdpRemoteIntentBuilderV2>,
    private val purchaseRemoteIntentBuilder: @JvmSuppressWildcards Provider<CartRemoteIntentBuilder>,
    private val memberManager: MemberManager
) : ReviewModelProvider {
    /**
     * Created once, eagerly, and returned by every getReviewImageSummaryViewLogger call, so all
     * callers share one logger instance. This works because Kotlin assigns constructor properties
     * such as referrerStore before it runs property initializers.
     */
    private val imageSummaryViewLogger: ReviewImageSummaryViewLogger =
        ReviewImageSummaryViewLoggerImpl(this.referrerStore)

    /**
     * Passes the product id and process callback to ReviewNetworkRequests.requestProductIdInfo,
     * along with networkUtilProvider, and returns the HttpRequestVO that call builds.
     */
    override fun getReviewCategoryRequestVOByLegacy(productId: String, process: NetworkProcess): HttpRequestVO {
        return ReviewNetworkRequests.requestProductIdInfo(networkUtilProvider, productId, process)
    }

    override fun getReviewImageSummaryViewLogger(): ReviewImageSummaryViewLogger {
        return this.imageSummaryViewLogger
    }

    /**
     * The context may not be an Activity itself, so ActivityUtil.findActivity resolves one. When
     * it returns null, the navigator is returned with no activity set rather than failing.
     */
    override fun newReviewNavigator(context: Context?): ReviewNavigator {
        val reviewNavigator = ReviewActivityNavigator(
            this.deviceUser,
            this.network,
            this.globalDispatcher,
            this.referrerStore,
            this.reviewListRemoteIntentBuilderProvider,
            this.imageDetailRemoteIntentBuilderProvider,
            this.productDetailPageDispatcher,
            this.sdpRemoteIntentBuilder,
            this.purchaseRemoteIntentBuilder,
            this.memberManager
        )
        ActivityUtil.findActivity(context)?.let {
            reviewNavigator.setActivity(it)
        }

        return reviewNavigator
    }

    /**
     * A null activity still yields a usable navigator object, only without a host activity
     * attached.
     */
    override fun newReviewNavigator(activity: Activity?): ReviewNavigator {
        val reviewNavigator = ReviewActivityNavigator(
            this.deviceUser,
            this.network,
            this.globalDispatcher,
            this.referrerStore,
            this.reviewListRemoteIntentBuilderProvider,
            this.imageDetailRemoteIntentBuilderProvider,
            this.productDetailPageDispatcher,
            this.sdpRemoteIntentBuilder,
            this.purchaseRemoteIntentBuilder,
            this.memberManager
        )
        activity?.let {
            reviewNavigator.setActivity(it)
        }

        return reviewNavigator
    }

    /**
     * The fragment is set before its host activity. fragment.activity is null for a fragment that
     * is not attached, and that null is passed straight to setActivity. A null fragment leaves
     * both unset.
     */
    override fun newReviewNavigator(fragment: Fragment?): ReviewNavigator {
        val reviewNavigator = ReviewActivityNavigator(
            this.deviceUser,
            this.network,
            this.globalDispatcher,
            this.referrerStore,
            this.reviewListRemoteIntentBuilderProvider,
            this.imageDetailRemoteIntentBuilderProvider,
            this.productDetailPageDispatcher,
            this.sdpRemoteIntentBuilder,
            this.purchaseRemoteIntentBuilder,
            this.memberManager
        )
        fragment?.let {
            reviewNavigator.setFragment(it)
            reviewNavigator.setActivity(it.activity)
        }

        return reviewNavigator
    }
}
