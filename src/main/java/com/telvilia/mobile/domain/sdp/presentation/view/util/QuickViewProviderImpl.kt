/*
 * Opens the quick view in one of two ways. When a ProductDetail is already at hand, it adds a
 * QuickViewFragment to the hosting FragmentActivity. When only a URL and ids are known, it starts
 * an activity for result through a QuickViewRemoteIntentBuilder taken from the Provider. Only the
 * fragment path receives the injected network.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.QuickViewRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewLandingParam
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.interfaces.module.QuickViewProvider
import com.telvilia.mobile.domain.sdp.presentation.view.QuickViewFragment
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import javax.inject.Provider

class QuickViewProviderImpl(
    private val quickViewRemoteIntentBuilderProvider: Provider<QuickViewRemoteIntentBuilder>,
    private val network: CoupangNetwork
) : QuickViewProvider {
    override fun openQuickView(
        context: Context,
        productDetail: ProductDetail,
        param: QuickViewLandingParam?,
        hideBtfToolBar: Boolean?
    ) {
        // If the context does not lead to a FragmentActivity, the fragment is created but never
        // added, so nothing is shown.
        val fragmentManager = (ActivityUtil.findActivity(context) as? FragmentActivity)?.supportFragmentManager
        val transaction = QuickViewFragment.newInstance(network, productDetail, param, hideBtfToolBar)
        val tag = "PAGE_QUICK_VIEW"

        fragmentManager?.apply {
            beginTransaction()?.add(transaction, tag)?.run {
                // Once state is saved, a plain commit would throw IllegalStateException, so the
                // commit allows state loss instead; otherwise a normal commit is used.
                if (isStateSaved) {
                    commitAllowingStateLoss()
                } else {
                    commit()
                }
            }
        }
    }

    override fun openQuickView(
        context: Context,
        url: String?,
        bottomButtonType: String?,
        sourceType: String?,
        itemId: String?,
        vendorItemId: String?,
        layoutScenario: String?,
        hideBtfToolBar: Boolean?
    ) {
        // Each call gets a builder from the Provider and copies all fields onto it. The activity
        // starts for result with request code 111, which the receiving result handling has to
        // match.
        quickViewRemoteIntentBuilderProvider.get()
            .url(url)
            .itemId(itemId)
            .vendorItemId(vendorItemId)
            .bottomButtonType(bottomButtonType)
            .sourceType(sourceType)
            .hideBtfToolBar(hideBtfToolBar)
            .layoutScenario(layoutScenario)
            .startForResult(ActivityUtil.findActivity(context), 111)
    }
}
