/*
 * Shows a horizontally scrolling list of used items under a header, and hides the whole view when
 * the data cannot be shown. bindWidget does the work, and setData calls it with selection turned
 * off. It records logging, checks the data, binds the header and one of two flex headers, then
 * builds a fresh adapter, sets the list's bottom margin and may scroll to the selected item. The
 * adapter takes whatever provider was set beforehand, so setRdsExtensionServiceProvider must be
 * called first. logImpression reads the logging from the latest bind call, while logClick reads
 * widgetData, which changes only when a bind succeeds.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayout
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.CarouselItemDecoration
import com.telvilia.mobile.domain.sdp.abtest.SdpABTest
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewUsedItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UsedItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UsedItemWidgetVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.getActionServiceProvider
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.HeaderUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithClick
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class UsedItemView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributes, defStyle), IViewHolder<UsedItemWidgetVO>, ContextEventHelper {

    /**
     * Passing this as parent attaches the inflated layout directly to this ConstraintLayout.
     */
    private val binding = ProductDetailViewUsedItemBinding.inflate(LayoutInflater.from(context), this)
    private var listAdapter: UsedItemListAdapter? = null
    private var widgetData: UsedItemWidgetVO? = null
    private var logging: LoggingVO? = null

    private var rdsExtensionServiceProvider: RdsExtensionServiceProvider? = null

    /**
     * The carousel spacing is 16dp at the start, 16dp between items and 8dp at the tail, all
     * converted to pixels once here.
     */
    init {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        binding.usedItemList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.usedItemList.addItemDecoration(
            CarouselItemDecoration(
                context = context,
                padding = 16.dpToPixels(context),
                itemPadding = 16.dpToPixels(context),
                tailingPadding = 8.dpToPixels(context)
            )
        )
    }

    /**
     * Has no effect on an adapter that already exists; only adapters built by later bindWidget
     * calls receive the new provider.
     */
    fun setRdsExtensionServiceProvider(sdpRdsConfig: RdsExtensionServiceProvider) {
        rdsExtensionServiceProvider = sdpRdsConfig
    }

    override fun adjustStyle(vo: UsedItemWidgetVO?) {
        // no additional style
    }

    private fun bindHeader(vo: HeaderVO?) {
        HeaderUtil.bindHeader(binding.usedItemHeader, vo)
    }

    /**
     * A null list returns before anything changes, so the previous adapter and margin stay in
     * place.
     */
    private fun bindUsedItems(data: List<UsedItem>?, styleVo: StyleVO?, selectable: Boolean) {
        data ?: return

        listAdapter = UsedItemListAdapter(
            data = data,
            rdsExtensionServiceProvider = rdsExtensionServiceProvider,
            selectable = selectable
        )
        binding.usedItemList.adapter = listAdapter

        // goneBottomMargin is the margin ConstraintLayout applies when the bottom constraint
        // target is gone. A style without a bottom margin gives 0, while no style at all gives
        // 16dp.
        styleVo?.let {
            (binding.usedItemList.layoutParams as? LayoutParams)?.let { layoutParams ->
                layoutParams.goneBottomMargin = context.dpToPxRounded(it.margin?.bottom ?: 0)
                binding.usedItemList.layoutParams = layoutParams
            }
        } ?: run {
            (binding.usedItemList.layoutParams as? LayoutParams)?.let { layoutParams ->
                layoutParams.goneBottomMargin = context.dpToPxRounded(16)
                binding.usedItemList.layoutParams = layoutParams
            }
        }

        // Scrolling happens only for three or more items that include a selected
        // SelectableUsedItem. For example, on a 1080px-wide screen at density 3, 130dp is 390px,
        // so the offset is (1080 - 390) / 2 = 345px.
        data.takeIf { it.size > 2 }?.let { list ->
            val selectedIndex = list.indexOfFirst { item -> item is UsedItem.SelectableUsedItem && item.isSelected }
            if (selectedIndex == -1) return@let
            // offset that centers a 130dp item on the screen
            val paddingLeft = (DeviceInfoUtil.getScreenWidth(context) - context.dpToPxRounded(130)) / 2
            (binding.usedItemList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(selectedIndex, paddingLeft)
        }
    }

    /**
     * setData always binds as non-selectable.
     */
    override fun setData(vo: UsedItemWidgetVO?) {
        this.bindWidget(vo = vo, selectable = false)
    }

    fun logImpression() {
        ComponentLogFacade.sendExposureLogs(logging)
    }

    fun logClick() {
        ComponentLogFacade.sendAbTrackings(widgetData?.logging)
    }

    /**
     * logging is assigned before the null check, so a null vo clears the impression logging.
     * widgetData keeps its old value in that case.
     */
    fun bindWidget(vo: UsedItemWidgetVO?, selectable: Boolean) {
        logging = vo?.logging
        vo ?: run {
            this.setGone()
            return
        }
        // The view is hidden if there are no items, or if none of the three header sources is
        // present.
        if (vo.usedItems.isNullOrEmpty() || (
                vo.header == null &&
                    vo.headerFlexbox == null &&
                    vo.sduiHeaderFlexbox == null
            )
        ) {
            this.setGone()
            return
        }
        widgetData = vo
        this.setVisible()
        bindHeader(vo.header)
        val sduiHeaderFlexbox = vo.sduiHeaderFlexbox
        // When the server-driven header is present it takes precedence, and headerFlexbox is
        // ignored.
        if (sduiHeaderFlexbox != null) {
            binding.headerFlexbox.bindFlexLayout(
                layout = sduiHeaderFlexbox,
                dependenciesProvider = DependenciesProviderImpl(
                    commonGsonProvider = EntryPointAccessors.fromApplication(
                        context,
                        CommonUiModuleEntryPoint::class.java
                    ).commonGsonProvider,
                    actionServiceProvider = getActionServiceProvider(),
                    rdsProtocol = Protocol.UNIFIED_PROTOCOL
                )
            )
        } else {
            binding.headerFlexbox.bindDataModelWithClick(vo.headerFlexbox)
        }
        bindUsedItems(vo.usedItems, vo.usedItemStyle, selectable)
        // Impressions are sent on bind only while this test flag is off. Otherwise logImpression
        // has to be called from outside.
        if (!SdpABTest.isSdpUpdateWarehouseWebLogging()) {
            logImpression()
        }
    }
}
