/*
 * Implements IMlpFragment for a given Fragment by forwarding each cart, logger, scroll, snackbar
 * and item call to an MlpFragmentProxy supplied through setProxy. Until a proxy is set, or after
 * it is set to null, the getters return null and event calls are silently dropped.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.mlp.main.model.CartStateManager
import com.telvilia.mobile.domain.mlp.main.view.fragment.IMlpFragment
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpLogger

class MlpFragmentAdapter (override val fragment: Fragment) : IMlpFragment {

    /**
     * Nullable and replaceable. Every forwarding method reads it at call time, so swapping it
     * redirects later calls immediately.
     */
    private var proxy: MlpFragmentProxy? = null
    fun setProxy(proxy: MlpFragmentProxy?) {
        this.proxy = proxy
    }

    override fun getCartStateManager(): CartStateManager? {
        return proxy?.getCartStateManager()
    }

    /**
     * Not forwarded to the proxy; it uses the interface's own default.
     */
    override fun getCommonListAdapter(): CommonListAdapter {
        return super.getCommonListAdapter()
    }

    override fun getMlpLogger(): MlpLogger? {
        return proxy?.getMlpLogger()
    }

    override fun getScrollPositionHelper(): HorizontalSectionViewScrollPositionUIController? {
        return proxy?.getScrollPositionHelper()
    }

    override fun getSnackBarContainer(): ViewGroup? {
        return proxy?.getSnackBarContainer()
    }

    /**
     * Like the other event methods here, does nothing when no proxy is set.
     */
    override fun onAddToCart(entity: ProductVitaminEntity) {
        proxy?.onAddToCart(entity)
    }

    override fun onGoToCartClickInMessage() {
        proxy?.onGoToCartClickInMessage()
    }

    override fun onItemClick(commonListEntity: CommonListEntity, extraDTO: ExtraDTO) {
        proxy?.onItemClick(commonListEntity, extraDTO)
    }

    override fun onUpdateItem(commonListEntity: CommonListEntity, view: View) {
        proxy?.onUpdateItem(commonListEntity, view)
    }

}
