/*
 * Renders an add-to-cart button whose quantity label and enabled state follow a cart state, with
 * logging support handled by a LogSupportedGroupImpl delegate. The layout is inflated into this
 * view at construction. The owner calls bindClickListener to wire taps and bindCartUiState to
 * refresh the display. onBindData passes binding data to the delegate, which also supplies
 * getScopedModuleHelper.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.rds.business.QatcViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupQatcBinding
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroupImpl
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.rds.extension.util.trackClick
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class QatcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LogSupportedGroup {
    private val binding: ProductUnitGroupQatcBinding

    private val logSupportDelegate = LogSupportedGroupImpl()

    init {
        // Inflates the layout with this view as its parent.
        binding = ProductUnitGroupQatcBinding.inflate(LayoutInflater.from(context), this@QatcView)
    }

    override fun getScopedModuleHelper(): ProductUnitScopedModuleHelper? = logSupportDelegate.scopedModuleHelper

    fun bindClickListener(vo: QatcViewItemVO?, onClickListener: OnClickListener) {
        // Taps are throttled by WidgetUtil; the caller's listener runs first, and the click is
        // then tracked with the item's logging data, which may be null.
        WidgetUtil.setThrottledClickListener(this) {
            onClickListener.onClick(this@QatcView)

            trackClick(vo?.logging)
        }
    }

    fun bindCartUiState(cartUiState: ProductUnitCartUiStateVO?) {
        if (cartUiState != null) {
            // The count label appears only for a positive quantity while the feature flag is on;
            // for example, quantity 3 shows "3", while quantity 0 or a disabled flag hides the
            // label with GONE.
            if (cartUiState.currentQuantity > 0 && FeatureFlagMap.getValue(CommonFeatureFlag.qatcViewShowQuantityKey)) {
                binding.labelOfAddToCartQuantity.text = cartUiState.currentQuantity.toString()
                binding.labelOfAddToCartQuantity.setVisible()
            } else {
                binding.labelOfAddToCartQuantity.setGone()
            }

            // The disabled flag switches the image, the label and this view off and on together.
            binding.addToCartImage.isEnabled = !cartUiState.disabled
            binding.labelOfAddToCartQuantity.isEnabled = !cartUiState.disabled
            isEnabled = !cartUiState.disabled
        } else {
            // With no cart state the label is INVISIBLE rather than GONE, so it still takes up
            // layout space, and everything is enabled again.
            binding.labelOfAddToCartQuantity.visibility = View.INVISIBLE
            binding.labelOfAddToCartQuantity.isEnabled = true
            binding.addToCartImage.isEnabled = true
            isEnabled = true
        }
    }

    override fun onBindData(entity: ProductBaseEntity?, scopedModuleStore: ProductScopedModuleStore?, position: Int) {
        // Binding data goes only to the log delegate; the view's content is not changed here.
        logSupportDelegate.onBindData(entity, scopedModuleStore, position)
    }
}
