/*
 * Shows one bottom-sheet option row with its own background colour and turns the row's
 * replace-cart action into a cart call and a click log. The factory creates one
 * OptionTableV3ItemView per holder. Each bind maps the entity's fields into an
 * OptionTableOptionItemVO and hands the view a callback. When the view fires that callback, the
 * holder passes the OptionTableReplaceCartVO to the proxy taken from the module container, then
 * sends the entity's replace-cart logs.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.action.OptionTableOptionItemVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableReplaceCartVO
import com.telvilia.mobile.common.dto.widget.BottomSheetItemOptionWithBackgroundEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableAddToCartProxy
import com.telvilia.mobile.commonui.widget.parts.optiontable.OptionTableV3ItemView
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

object BottomSheetItemOptionWithBackgroundVHFactory: CommonViewHolderFactory<BottomSheetItemOptionWithBackgroundEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BottomSheetItemOptionWithBackgroundEntity> {
        val view = OptionTableV3ItemView(parent.context)
        return VH(itemView = view)
    }

    /**
     * Holder for one option row. The cart proxy is looked up only when a replace-cart action first
     * needs it.
     */
    private class VH(private val itemView: OptionTableV3ItemView) : CommonViewHolder<BottomSheetItemOptionWithBackgroundEntity>(itemView) {
        // Resolved lazily from the view holder's module container
        private val addToCartProxy by lazy {
            // Accessed through value, which can be null. In that case the cart call is skipped but
            // the click log is still sent.
            createLazy(OptionTableAddToCartProxy::class, null, null, { findModuleContainer() }, null)
        }
        override fun bindItem(item: BottomSheetItemOptionWithBackgroundEntity?) {
            // A null item hides the whole row. The other branch calls setVisible because a
            // recycled view may have been hidden by an earlier null bind.
            if (item == null) itemView.setGone() else itemView.apply {
                setVisible()
                // The lambda captures the item from this bind, so the log sent later belongs to
                // the entity currently shown.
                bindItem(item.createOptionItem()) { handleReplaceCart(item, replaceCart = it) }
            }
        }

        /**
         * Renames fields between the entity and the view model: optionTitle becomes title,
         * selectedOptionText becomes subtitle, savingInfo becomes saveInfo.
         */
        private fun BottomSheetItemOptionWithBackgroundEntity.createOptionItem(): OptionTableOptionItemVO {
            return OptionTableOptionItemVO(
                backgroundColor = backgroundColor,
                title = optionTitle,
                price = optionPrice,
                subtitle = selectedOptionText,
                saveInfo = savingInfo,
                replaceCartInfo = replaceCartInfo,
            )
        }

        private fun handleReplaceCart(
            item: BottomSheetItemOptionWithBackgroundEntity,
            replaceCart: OptionTableReplaceCartVO
        ) {
            addToCartProxy.value?.replaceCart(replaceCart)
            // Logging comes from the entity's replaceCartInfo, not from the replaceCart argument
            // the view passed in.
            ComponentLogFacade.sendClickLogsForObject(item.replaceCartInfo?.logging)
        }
    }
}
