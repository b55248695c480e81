/*
 * Shows a vertical list of intended-to-buy items with a header and a total-count footer, or
 * collapses itself when there is nothing to show. `initialize` hands over the proxy and RDS
 * config, and `bind` then fills the header, footer and adapter from a widget entity. The adapter
 * calls back into the delete, add-to-cart and item-deleted handlers. Calling `bind` before
 * `initialize` still renders, but taps that need the proxy or config do nothing.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.itemview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartWidgetIntendedToBuyVerticalBinding
import com.telvilia.mobile.domain.cart.dto.CartIntendedToBuyWidgetEntity
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyAddToCartClickArea
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartIntendedToBuyProxy
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.adapter.CartIntendedToBuyVerticalViewAdapter
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.decoration.CartIntendedToBuyVerticalDecoration
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.extension.loadImageWithOptions
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CartIntendedToBuyVerticalView(context: Context) : ConstraintLayout(context) {
    private val binding: CartWidgetIntendedToBuyVerticalBinding
    private var proxy: CartIntendedToBuyProxy? = null
    /**
     * The adapter holds references to the three handlers below as its callbacks; it is built
     * before the init block runs.
     */
    private val adapter = CartIntendedToBuyVerticalViewAdapter(::onDeleteButtonClicked, ::onAddToCartButtonClicked, ::onItemDeleted)
    private var rdsConfig: CartRdsConfig? = null

    private fun onDeleteButtonClicked(itemVO: IntendedToBuyItemVO) {
        // Items without a delete request ignore the tap entirely, so no click log is sent.
        val requestBody = itemVO.deleteRequest ?: return
        // If the view has no lifecycle owner in its tree, for example when it is detached, nothing
        // is launched and the click is dropped.
        ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.launch {
            ComponentLogFacade.sendClickLogs(itemVO.deleteButtonLogging)
            // The request runs off the main thread; with a null proxy the response is null and the
            // failure toast is shown.
            val response = withContext(Dispatchers.IO) { proxy?.deleteIntendedItem(requestBody) }
            if (response?.isSuccess == true) {
                adapter.onItemRemoved(itemVO)
            } else {
                val message = context.getString(R.string.request_fail)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onAddToCartButtonClicked(itemVO: IntendedToBuyItemVO) {
        proxy?.addToCart(itemVO, IntendedToBuyAddToCartClickArea.CART)
    }

    /**
     * The group header becomes the footer text, and once the remaining count reaches zero or below
     * the whole widget collapses.
     */
    private fun onItemDeleted(groupHeader: RdsTextViewVO?, itemCount: Int) {
        bindFooter(groupHeader)
        if (itemCount <= 0) {
            hideView()
        }
    }

    private fun bindFooter(footerText: RdsTextViewVO?) {
        if (footerText != null) {
            binding.footerGroup.setVisible()
            binding.footerText.bindTextView(footerText)
        } else {
            binding.footerGroup.setGone()
        }
    }

    private fun hideView() {
        setGone()
        (layoutParams as? ViewGroup.LayoutParams)?.apply {
            // Besides being gone, the height is forced to zero, and reassigning `layoutParams`
            // makes the parent lay out again.
            height = 0
            layoutParams = this
        }
    }

    private fun onTotalCountClicked(widgetEntity: CartIntendedToBuyWidgetEntity, view: View) {
        // Without an action, neither a log nor navigation happens.
        val totalCountAction = widgetEntity.totalCountAction ?: return
        ComponentLogFacade.sendClickLogs(widgetEntity.totalCountLogging)
        // Does nothing until `initialize` has supplied a config whose service provider has an
        // action handler.
        rdsConfig?.extensionServiceProvider?.get(RDS_SERVICE_ACTION_HANDLE)?.handleAction(context, totalCountAction)
    }

    private fun showView() {
        setVisible()
        (layoutParams as? ViewGroup.LayoutParams)?.apply {
            // Undoes the zero height set by `hideView`.
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = this
        }
    }

    init {
        binding = CartWidgetIntendedToBuyVerticalBinding.inflate(LayoutInflater.from(context), this)
        // Removing the animator turns off item change animations in the list.
        binding.itemList.itemAnimator = null
        binding.itemList.adapter = adapter

        // `create` may return null, in which case no decoration is added.
        CartIntendedToBuyVerticalDecoration
            .create(context, hasVisitButton = true, hasCloseButton = true)
            ?.let(binding.itemList::addItemDecoration)
    }

    fun initialize(proxy: CartIntendedToBuyProxy?, rdsConfig: CartRdsConfig?) {
        this.proxy = proxy
        this.rdsConfig = rdsConfig
        adapter.setRdsConfig(rdsConfig)
    }

    fun bind(widget: CartIntendedToBuyWidgetEntity?) {
        // A null widget or an empty item list collapses the view, so earlier content is not left
        // showing.
        val entity = widget ?: run { hideView(); return }
        val itemList = entity.itemList
        if (itemList.isNullOrEmpty()) {
            hideView()
            return
        }

        showView()
        binding.header.bindHeader(entity.header)

        binding.footerIcon.loadImageWithOptions(entity.totalCountEndIcon)
        // The listener is replaced on each bind and captures the latest entity.
        ClickHookDispatcher.setOnClickListener(binding.footerClickArea) {
            onTotalCountClicked(entity, it)
        }

        adapter.submit(entity.entityState)

        // A null formatted count hides the footer group.
        bindFooter(entity.entityState.formattedTotalCount)

        // An exposure log is sent on every bind that has items.
        ComponentLogFacade.sendExposureLogs(entity.logging)
    }

}
