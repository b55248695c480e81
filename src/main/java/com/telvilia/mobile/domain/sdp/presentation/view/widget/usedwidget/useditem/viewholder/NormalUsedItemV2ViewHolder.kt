/*
 * Binds one used-item card in a RecyclerView row. A null item hides the row; otherwise the card
 * gets its texts, a background chosen by the highlight flag, and a width taken from the column
 * count. It then picks one of three ways to show delivery information, and moves the SDUI price
 * widget to match. Because updateDeliveryConstraints reads the delivery views' visibility, it has
 * to run after those views are shown or hidden. Row clicks go through ClickHookDispatcher to the
 * companion handler, which runs the item's action through the RDS action service and sends click
 * logs tagged with the row position.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem.viewholder

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ItemNormalUsedItemV2Binding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UsedItem.UsedItemV2VO
import com.telvilia.mobile.domain.sdp.presentation.view.util.actionServiceProvider
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelFull
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import dagger.hilt.android.EntryPointAccessors

/**
 * When rdsServiceProvider is null, or it has no action-handle service, a click still sends its
 * logs but runs no action.
 */
class NormalUsedItemV2ViewHolder(
    private val binding: ItemNormalUsedItemV2Binding,
    private val rdsServiceProvider: RdsExtensionServiceProvider?
) : RecyclerView.ViewHolder(binding.root), ContextEventHelper {
    companion object {
        private fun onItemClick(vo: UsedItemV2VO, holder: NormalUsedItemV2ViewHolder, view: View) {
            // A missing action skips only the action step; click logs are sent in every case.
            vo.action?.let { action ->
                holder.rdsServiceProvider?.get<ActionHandleService>(RDS_SERVICE_ACTION_HANDLE)?.handleAction(holder.binding.root.context, action)
            }
            ComponentLogFacade.sendClickLogs(vo.logging)
            // layoutPosition is the row's current adapter position, so the implicit log records
            // where the item sat when it was clicked.
            view.logImplicitClick(arrayOf(), "LIST_ITEM", holder.layoutPosition)
        }
    }
    private fun updateDeliveryConstraints() {
        // Center vertically only when neither the plain delivery text nor the delivery flexbox is
        // showing.
        val shouldCenterY = binding.deliveryInfo.visibility == View.GONE && binding.deliveryInfoFlexbox.visibility == View.GONE


        val constraintSet = ConstraintSet()
        // Cloning copies the root's current constraints, so applyTo below changes only the one
        // connection made here.
        constraintSet.clone(binding.root)

        if (shouldCenterY) {

            // With no delivery line, the price widget's bottom is pinned to the card's bottom.
            constraintSet.connect(
                binding.sduiPriceInfo.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        } else {

            // With a delivery line, the price widget sits above priceInfo by anchoring its bottom
            // to priceInfo's top.
            constraintSet.connect(
                binding.sduiPriceInfo.id,
                ConstraintSet.BOTTOM,
                binding.priceInfo.id,
                ConstraintSet.TOP
            )
        }

        constraintSet.applyTo(binding.root)
    }

    fun bind(vo: UsedItemV2VO?, columnCount: Int, isHighlightItem: Boolean) {
        binding.run {
            if (vo == null) {
                root.gone()
                return
            }
            root.visible()
            // Highlighted items use the r8 variant of the selector background.
            val bgRes = if(isHighlightItem) R.drawable.selector_returned_item_normal_v2_r8 else R.drawable.selector_returned_item_normal_v2
            root.background = root.context.getDrawableSafely(bgRes)
            usedItemStatus.renderRichTextWithFlag(vo.usedStatus)
            priceInfo.renderRichTextWithFlag(vo.priceInfo)
            deliveryInfo.renderRichTextWithFlag(vo.deliveryInfo)
            // The SDUI price widget is bound only when the A/B flag is on; otherwise it keeps
            // whatever state it already had.
            if(CommonABTest.isSduiPriceInfoEnabled()) {
                sduiPriceInfo.bindWidget(ActivityUtil.findActivity(binding.root.context), vo.sduiPrice)
            }
            root.isSelected = vo.isSelected

            // Default card width is 130dp; it is also used below to cap the delivery flexbox
            // width.
            var resizeItemWidth = binding.root.context.dpToPxRounded(130)

            // Only 1 or 2 columns resize the card: (screen width − 40dp) / columnCount. For
            // example, a 1080px screen at density 3 gives (1080 − 120) / 2 = 480px. Any other
            // count, or null layout params, keeps 130dp.
            if (columnCount >= 1 && columnCount < 3) {
                val grids = columnCount
                val width = DeviceInfoUtil.getScreenWidth(this.root.context) - root.context.dpToPxRounded(40)
                val param = root.layoutParams

                if (param != null) {
                    resizeItemWidth = width / grids
                    param.width = resizeItemWidth
                    root.layoutParams = param
                }
            }

            root.visible()
            usedItemStatus.renderRichTextWithFlag(vo.usedStatus)
            priceInfo.renderRichTextWithFlag(vo.priceInfo)

            // Delivery precedence is SDUI flexbox first, then the data-model flexbox, then plain
            // text. The local val allows a smart cast.
            val sduiDeliveryInfoFlexBox = vo.sduiDeliveryInfoFlexBox
            if (sduiDeliveryInfoFlexBox != null) {
                deliveryInfoFlexbox.visible()
                deliveryInfo.gone()

                // The Gson provider comes from the Hilt application entry point; position is -1
                // and the content wraps.
                deliveryInfoFlexbox.bindFlexLayoutSized(
                    sduiDeliveryInfoFlexBox = sduiDeliveryInfoFlexBox,
                    dependenciesProvider = DependenciesProviderImpl(
                        gsonProvider = EntryPointAccessors.fromApplication(
                            binding.deliveryInfoFlexbox.context,
                            CommonUiModuleEntryPoint::class.java
                        ).getCommonGsonProvider(),
                        actionServiceProvider = actionServiceProvider,
                        protocol = Protocol.UNIFIED_PROTOCOL
                    ),
                    position = -1,
                    wrapContent = true
                )

                binding.deliveryInfoFlexbox.layoutParams?.let {
                    // The width becomes the smaller of the card width and the flexbox's last
                    // laid-out width, e.g. min(480, 300) = 300px.
                    it.width = resizeItemWidth.coerceAtMost(deliveryInfoFlexbox.width)
                    binding.deliveryInfoFlexbox.layoutParams = it
                }

            } else if (vo.deliveryInfoFlexBox != null) {
                deliveryInfoFlexbox.visible()
                deliveryInfo.gone()

                deliveryInfoFlexbox.bindDataModelFull(dataModel = vo.deliveryInfoFlexBox)

                binding.deliveryInfoFlexbox.layoutParams?.let {
                    it.width = resizeItemWidth.coerceAtMost(deliveryInfoFlexbox.width)
                    binding.deliveryInfoFlexbox.layoutParams = it
                }
            } else {
                // The text fallback hides the flexbox, so a recycled row does not keep a flexbox
                // from an earlier item.
                deliveryInfo.visible()
                deliveryInfo.renderRichTextWithFlag(vo.deliveryInfo)
                deliveryInfoFlexbox.gone()
            }

            // This runs after all delivery visibilities are final, which the constraint choice
            // depends on.
            updateDeliveryConstraints()
            binding.root.isSelected = vo.isSelected

            // A click listener is installed only for unselected items.
            if(!vo.isSelected) {
                ClickHookDispatcher.setOnClickListener(root) { onItemClick(vo, this@NormalUsedItemV2ViewHolder, it) }
            }
        }
    }

    /**
     * Supplies the root view's context to ContextEventHelper.
     */
    override fun provideContext(): Context {
        return binding.root.context
    }
}
