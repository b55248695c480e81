/*
 * Shows one saved repeat-purchase item as a row in a bottom sheet. The view inflates its own
 * binding. setData fills the title, the price or an error message, the images, the coupon badge
 * and the brand section from the entity. Taps on the two buttons go to callbacks the host
 * registers, and each tap also sends that button's click log. The listener fields are read when a
 * tap happens, so a listener set after setData still takes effect.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.cart.databinding.SaveRepeatlyBottomSheetItemViewBinding
import com.telvilia.mobile.domain.cart.dto.SaveRepeatlyPurchaseItemEntity
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.visible
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.loadImageWithDefaults
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

class SaveRepeatlyBottomSheetItemView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<SaveRepeatlyPurchaseItemEntity> {

    /**
     * With attachToParent true, the inflated layout is added as a child of this view.
     */
    private val binding : SaveRepeatlyBottomSheetItemViewBinding = SaveRepeatlyBottomSheetItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until the host sets it, so a tap before then only sends the click log.
     */
    private var addToCartClickListener: ((productId : String?, itemId : String?, vendorItemId : String?) -> Unit)? = null
    private var deleteClickListener: ((deleteEntity: ActionVO<*>) -> Unit)? = null

    init {
        // Fills the parent's width, and the height wraps the content.
        layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    /**
     * Invisible keeps the divider's space, unlike gone. setData makes it visible again, so call
     * this after setData.
     */
    fun hideDivider() {
        binding.dividerBottom.setInvisible()
    }

    fun setAddToCartClickListener(onAddToCartClick: (productId: String?, itemId: String?, vendorItemId: String?) -> Unit) {
        addToCartClickListener = onAddToCartClick
    }

    fun setDeleteClickListener(onDeleteClick: (deleteEntity: ActionVO<*>) -> Unit) {
        deleteClickListener = onDeleteClick
    }

    override fun setData(entity: SaveRepeatlyPurchaseItemEntity?) {
        // A null entity leaves whatever was bound before unchanged.
        if (entity == null) return
        binding.run {
            title.renderRichTextWithFlag(entity.title)
            // Whether there is a price chooses the layout. With a price, the error message is
            // hidden and the delivery badge is loaded. Without one, the error message is shown and
            // the price and badge are hidden.
            if (entity.price != null) {
                price.renderRichTextWithFlag(entity.price)
                errorMessage.visible = false
                deliveryBadge.loadImageWithDefaults(entity.deliveryBadge)
            } else {
                errorMessage.renderRichTextWithFlag(entity.errorMessage)
                price.visible = false
                deliveryBadge.visible = false
            }
            productImage.loadImageWithDefaults(entity.productImage)
            deleteButton.bindContainerButton(entity.deleteButton)
            addToCartButton.bindContainerButton(entity.addToCartButton)
            // The click handler captures this entity's ids and logging data.
            CartUtil.bindClick(addToCartButton) {
                addToCartClickListener?.invoke(entity.productId, entity.itemId, entity.vendorItemId)
                ComponentLogFacade.sendClickLogsForObject(entity.addToCartButton.logging)
            }
            CartUtil.bindClick(deleteButton) {
                deleteClickListener?.invoke(entity.deleteButton.action)
                ComponentLogFacade.sendClickLogsForObject(entity.deleteButton.logging)
            }
            dividerBottom.visible = true
            // A server-driven discount badge is used when present; otherwise the plain pricing
            // badge model is applied.
            if (entity.sduiPricingDiscountBadgeInfo != null) {
                couponMetaphor.bindFlexLayoutSized(
                    entity.sduiPricingDiscountBadgeInfo,
                    DependenciesProviderImpl.createCommonProvider(context),
                )
            } else {
                couponMetaphor.applyDataModel(entity.pricingDiscountBadgeInfo)
            }
            setBrandAuthenticity(entity)
        }
    }

    /**
     * A null brandInfoFlexBox hides the section as gone, so it takes no space.
     */
    private fun setBrandAuthenticity(entity: SaveRepeatlyPurchaseItemEntity){
        entity.brandInfoFlexBox?.let {
            binding.brandAuthenticity.applyDataModel(it)
            binding.brandAuthenticity.setVisible()
        } ?: binding.brandAuthenticity.setGone()

    }

    /**
     * This item has no style changes to apply.
     */
    override fun adjustStyle(entity: SaveRepeatlyPurchaseItemEntity?) {
        /* no-op */
    }
}
