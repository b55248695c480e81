/*
 * Shows one editable row of the recently viewed list: a horizontal LinearLayout that holds an item
 * view and a delete button. bind fills the item view and sends exposure logs. It also sets click
 * handlers that read the lazily supplied navigator and edit controller only when a click happens.
 * setEditButtonVisible switches the delete button between visible and gone.
 */
package com.telvilia.mobile.domain.recentlyviewed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.domain.recentlyviewed.databinding.RecentlyViewedItemEditableBinding

class EditableRecentlyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: RecentlyViewedItemEditableBinding

    /**
     * Both are read inside click handlers rather than in bind, so they can be assigned after bind;
     * while either is null, its action is skipped.
     */
    var lazyNavigator: Lazy<ListItemEntityNavigator>? = null
    var lazyEditDealUIController: Lazy<EditDealUIController>? = null

    init {
        binding = RecentlyViewedItemEditableBinding.inflate(LayoutInflater.from(context), this)
        // The row fills the parent's width and wraps its content's height, set here so callers
        // don't have to.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * Only a ProductVitaminEntity with a non-null displayItemVO is bound. For any other entity,
     * the row keeps whatever content and click listeners it already had.
     */
    fun bind(entity: ProductBaseEntity?, position: Int) {
        (entity as? ProductVitaminEntity)?.displayItemVO?.let { displayItemVO ->
            binding.recentlyItemView.bind(displayItemVO, (entity as? ProductVitaminEntity)?.sduiDeliveryBadge, entity)
            ComponentLogFacade.sendExposureLogs(displayItemVO.logging)

            // If the navigator is missing, landing is skipped, but the click logs below are still
            // sent.
            ClickHookDispatcher.setOnClickListener(binding.recentlyItemView) { view ->
                lazyNavigator?.value?.landing(entity, binding.recentlyItemView)
                ComponentLogFacade.sendClickLogs(displayItemVO.logging)
            }

            // position is captured when bind runs, so onClickCancel gets the position from the
            // latest bind call, not the row's current one.
            ClickHookDispatcher.setOnClickListener(binding.deleteButton) { view ->
                lazyEditDealUIController?.value?.onClickCancel(entity, position)
            }
        }
    }

    fun setEditButtonVisible(isVisible: Boolean) {
        if(isVisible) {
            binding.deleteButton.visibility = View.VISIBLE
        } else {
            binding.deleteButton.visibility = View.GONE
        }
    }
}
