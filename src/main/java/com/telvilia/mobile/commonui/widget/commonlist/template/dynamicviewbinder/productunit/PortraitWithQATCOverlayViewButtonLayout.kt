/*
 * FrameLayout that inflates the QATC product image layout into itself and wraps that binding in an
 * overlay bridge. It forwards logging-group binding to a LogSupportedGroupImpl.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupProductImageQatcBinding
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroupImpl
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore

class PortraitWithQATCOverlayViewButtonLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), LogSupportedGroup {

    private val logSupportedGroupImpl = LogSupportedGroupImpl()

    override fun getScopedModuleHelper(): ProductUnitScopedModuleHelper? {
        return logSupportedGroupImpl.scopedModuleHelper
    }

    /**
     * attachToParent is true, so the inflated layout's views become children of this FrameLayout.
     */
    val binding: ProductUnitGroupProductImageQatcBinding = ProductUnitGroupProductImageQatcBinding.inflate(LayoutInflater.from(context), this,true)

    /**
     * This must stay after binding, because property initializers run in declaration order and the
     * bridge needs the inflated binding.
     */
    val bridge: QatcOverlayViewBindingBridge = QatcViewOverlayViewBindingBridgeImpl(binding)

    /**
     * Bound data goes to the delegate, which also supplies the result of getScopedModuleHelper.
     */
    override fun onBindData(entity: ProductBaseEntity?, store: ProductScopedModuleStore?, i: Int) {
        logSupportedGroupImpl.onBindData(entity, store, i)
    }
}
