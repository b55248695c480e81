/*
 * Binds one used-item row in a RecyclerView. A null item hides the row; otherwise the row shows
 * status, price and delivery rich text, and behind an A/B flag it can also show a server-driven
 * price widget. When the item has an action, a click first appends extra parameters from the
 * activity-scoped shared view model to a scheme action's URL, then dispatches the action and sends
 * click logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem.viewholder

import android.content.Context
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.domain.sdp.databinding.ItemSingleUsedItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UsedItem
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SingleUsedItemViewHolder(
    private val binding: ItemSingleUsedItemBinding
) : RecyclerView.ViewHolder(binding.root), ContextEventHelper {

    override fun provideContext(): Context = binding.root.context

    /**
     * A null item hides the whole row rather than leaving old content; the visible call below is
     * needed because a recycled holder may have been hidden by an earlier bind.
     */
    fun bind(vo: UsedItem.SingleUsedItemVO?) {
        if (vo == null) {
            binding.root.setGone()
            return
        }

        binding.root.setVisible()

        binding.usedItemStatus.renderRichTextWithFlag(vo.usedStatus)
        binding.priceInfo.renderRichTextWithFlag(vo.priceInfo)
        binding.deliveryInfo.renderRichTextWithFlag(vo.deliveryInfo)
        // SDUI 가격 위젯이 그려져 보이면 기존 가격/배송 텍스트는 숨긴다.
        if (CommonABTest.isSduiUsedItemEnabled()) {
            binding.sduiPriceInfo.bindWidget(ActivityUtil.findActivity(binding.sduiPriceInfo.context), vo.sduiPrice)
            // Whether the widget is visible after binding decides the layout: the plain price and
            // delivery texts are hidden only when the widget is showing.
            if (binding.sduiPriceInfo.visibility == View.VISIBLE) {
                binding.priceInfo.setGone()
                binding.deliveryInfo.setGone()
            }
        }

        vo.action?.let { action ->
            ClickHookDispatcher.setOnClickListener(binding.root) {
                val activity = ActivityUtil.findActivity(it.context)
                // The shared view model is looked up only when the hosting activity is a
                // ViewModelStoreOwner; otherwise the action is dispatched unchanged.
                if (activity is ViewModelStoreOwner) {
                    val viewModel = ViewModelProvider(activity).get(
                        ProductDetailSharedViewModel::class.java
                    )

                    // Parameters are appended only when the map is non-empty and the action is a
                    // scheme action, whose scheme is rewritten in place on the action object.
                    viewModel.extraParams.takeIf { it.orEmpty().isNotEmpty() }?.let{

                        (action as? CoupangSchemeActionVO)?.data?.scheme = UrlUtil.appendMapParams((action as? CoupangSchemeActionVO)?.data?.scheme,
                            viewModel.extraParams)
                    }

                }

                CommonActionHandler.dispatchAction(binding.root.context, action)
                ComponentLogFacade.sendClickLogs(vo.logging)
                // layoutPosition is read at click time, so the logged position is the row's
                // current place in the list.
                it.logImplicitClick(emptyArray(), "LIST_ITEM", layoutPosition)
            }
        }
    }
}
