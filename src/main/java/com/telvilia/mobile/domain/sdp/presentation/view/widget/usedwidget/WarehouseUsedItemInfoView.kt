/*
 * Shows two optional product-detail sections: a used-item nudge (header, footer button, horizontal
 * offer list) and a header for other sellers with an end button. setData hides the whole root when
 * no data can be reached, and otherwise fills each section. Each section hides its own views when
 * its VO is null. Clicks on the footer button, the seller header and the list items dispatch the
 * VO's action and send click logs. Exposure logs are sent as each section is bound.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewUsedWidgetBinding
import com.telvilia.mobile.domain.sdp.dto.WarehouseEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.MoreLinkVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.OtherSellerInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UsedItemNudgeVO
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil.logImplicitClick
import com.telvilia.mobile.rds.extension.TextButtonUtil.bindTextButton
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemContainerAdapter
import com.telvilia.mobile.rds.extension.dynamicviewitem.createItemView
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class WarehouseUsedItemInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    IViewHolder<WarehouseEntity> {

    /**
     * Passing this as the parent attaches the inflated layout directly to this LinearLayout.
     */
    private val binding = ProductDetailViewUsedWidgetBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun adjustStyle(entity: WarehouseEntity) {
    }

    override fun setData(entity: WarehouseEntity?) {
        // A null entity, a null inner entity or null data all lead to the GONE branch.
        val data = entity?.entity?.data
        if (data == null) {
            binding.root.visibility = View.GONE
            return
        }
        // Reset to VISIBLE because an earlier call with null data may have hidden the root.
        binding.root.visibility = View.VISIBLE
        setUsedItemNudge(data.usedItemNudge)
        setOtherSellerInfo(data.otherSellerInfo)
    }

    private fun setUsedItemNudge(usedItemNudge: UsedItemNudgeVO?) {
        if (usedItemNudge == null) {
            binding.usedItemNudgeDivider.visibility = View.GONE
            binding.usedItemNudge.visibility = View.GONE
            return
        }
        binding.usedItemHeader.titleView.renderRichTextWithFlag(usedItemNudge.header?.titleExpression, textStyle = "HEADER")
        setFooterButton(usedItemNudge.footerButton)
        // A null offer list is treated as empty.
        populateOfferList(usedItemNudge.offerItemList ?: listOf(), usedItemNudge.moreLink)
        ComponentLogFacade.sendExposureLogs(usedItemNudge.logging)
    }

    private fun populateOfferList(items: List<Any>, moreLink: MoreLinkVO?) {
        binding.offerItemList.also {
            val offerItemList = items.toMutableList()
            // The more link is appended only when there are offers. For example, 3 offers plus a
            // link give 4 entries with the link at index 3, while 0 offers plus a link give an
            // empty adapter.
            if (items.isNotEmpty()) {
                moreLink?.let {
                    offerItemList.add(items.size, moreLink)
                }
            }
            // A new adapter is built on every call, and its position callback feeds
            // logListItemClick.
            it.adapter = OfferItemListAdapter(offerItemList) { position ->
                logListItemClick(position)
            }
            it.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            // items.size counts offers only. One offer plus a more link therefore gets this 16dp
            // start, end and bottom padding, although the adapter sees 2 entries.
            if (items.size == 1) {
                WidgetUtil.setPadding(it, context.dpToPxRounded(16), 0, context.dpToPxRounded(16), context.dpToPxRounded(16))
            }
        }
    }

    private fun setFooterButton(footerButton: TextButtonVO?) {
        if (footerButton == null) {
            binding.footerButton.visibility = View.GONE
            return
        }
        footerButton.run {
            binding.footerButton.bindTextButton(this)
        }
        // The listener keeps a reference to this footerButton. With no action, a click sends
        // neither a dispatch nor any logs.
        ClickHookDispatcher.setOnClickListener(binding.footerButton) { view ->
            footerButton.let {
                it.action?.let { action ->
                    CommonActionHandler.dispatchAction(context, action)
                    ComponentLogFacade.sendClickLogsForObject(footerButton.logging)
                    view.logImplicitClick(name = "footerButton")
                }
            }

        }
    }

    private fun setOtherSellerInfo(otherSellerInfo: OtherSellerInfoVO?) {
        if (otherSellerInfo == null) {
            binding.otherSellerHeaderDivider.visibility = View.GONE
            binding.otherSellerHeader.visibility = View.GONE
            return
        }
        binding.otherSellerInfo.renderRichTextWithFlag(otherSellerInfo.header?.titleExpression)
        // The container adapter returns the existing otherSellerEndButton for any item data, and
        // its clearView and setView do nothing.
        createItemView(
            context,
            otherSellerInfo.header?.endButton,
            object : DynamicViewItemContainerAdapter {
                override fun getView(data: DynamicViewItemVO): View {
                    return binding.otherSellerEndButton
                }

                override fun clearView() {
                }

                override fun setView(view: View) {
                }
            }
        )
        ClickHookDispatcher.setOnClickListener(binding.otherSellerHeader) { view ->
            otherSellerInfo.header?.let {
                it.action?.let { action ->
                    CommonActionHandler.dispatchAction(context, action)
                    ComponentLogFacade.sendClickLogsForObject(otherSellerInfo.header?.logging)
                    view.logImplicitClick(name = "otherSellerHeader")
                }
            }
        }
        ComponentLogFacade.sendExposureLogs(otherSellerInfo.logging)
    }

    /**
     * The position comes from the adapter holder's layoutPosition and is logged under the name
     * LIST_ITEM.
     */
    private fun logListItemClick(position: Int) {
        logImplicitClick(name = "LIST_ITEM", position = position)
    }
}
