/*
 * Renders a cart widget of intended-to-buy items: a header with a title and an optional
 * total-count button, above a list driven by CartIntendedToBuyHorizontalViewAdapter. setup stores
 * the proxy and config that later clicks depend on, and until it runs, add-to-cart and delete do
 * nothing. bind fills the header and list from an entity, or collapses the view when there is
 * nothing to show. The adapter is given three of this view's methods as callbacks, so a delete
 * goes from a list click through the proxy and back into the adapter.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.itemview

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartWidgetIntendedToBuyHorizontalBinding
import com.telvilia.mobile.domain.cart.dto.CartIntendedToBuyWidgetEntity
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyAddToCartClickArea
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartIntendedToBuyProxy
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.adapter.CartIntendedToBuyHorizontalViewAdapter
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.decoration.CartIntendedToBuyHorizontalWidgetDecoration
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CartIntendedToBuyHorizontalView(context: Context) : ConstraintLayout(context) {
    /**
     * The two-argument inflate attaches the layout directly to this view, so the layout's views
     * become this view's children.
     */
    private val binding = CartWidgetIntendedToBuyHorizontalBinding.inflate(LayoutInflater.from(context), this)

    private var rdsConfig: CartRdsConfig? = null
    private var proxy: CartIntendedToBuyProxy? = null
    /**
     * The adapter is built at construction, before setup runs, so its config arrives later through
     * setRdsConfig.
     */
    private val adapter: CartIntendedToBuyHorizontalViewAdapter = CartIntendedToBuyHorizontalViewAdapter(
        this::onDeleteButtonClicked, this::onAddToCartButtonClicked, this::onItemDeleted
    )

    init {
        // The view is full width and wraps its content; hideView and showView switch this height
        // between 0 and WRAP_CONTENT.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        binding.itemList.adapter = adapter
        binding.itemList.addItemDecoration(CartIntendedToBuyHorizontalWidgetDecoration.create(context))
    }

    /**
     * A null count hides the whole end-button group instead of showing empty text.
     */
    private fun updateHeaderEndButton(totalCount: RdsTextViewVO?) {
        if (totalCount != null) {
            binding.headerEndButtonGroup.setVisible()
            binding.headerEndButtonText.renderRichTextWithFlag(totalCount.textExpression)
        } else {
            binding.headerEndButtonGroup.setGone()
        }
    }

    private fun onAddToCartButtonClicked(item: IntendedToBuyItemVO) {
        proxy?.addToCart(item, IntendedToBuyAddToCartClickArea.CART)
    }

    private fun onDeleteButtonClicked(item: IntendedToBuyItemVO) {
        // If there is no delete request, setup has not supplied a proxy, or the view has no
        // lifecycle owner in its tree, the click is silently dropped.
        val deleteRequest = item.deleteRequest ?: return
        val proxy = proxy ?: return
        val lifecycleOwner = ViewTreeLifecycleOwner.get(this) ?: return

        // The request runs in the lifecycle owner's scope, so it is cancelled with that owner; the
        // delete itself runs on IO and its result is handled back on the main thread.
        lifecycleOwner.lifecycleScope.launch {
            ComponentLogFacade.sendClickLogs(item.deleteButtonLogging)

            val result = withContext(Dispatchers.IO) {
                proxy.deleteIntendedItem(deleteRequest)
            }

            // The item leaves the list only after the delete succeeds; on failure it stays and a
            // short toast appears.
            if (result.isSuccess) {
                adapter.onItemRemoved(item)
            } else {
                Toast.makeText(context, context.getString(R.string.request_fail), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * At zero remaining items the widget collapses; for example, deleting the only item gives
     * remainItemCount 0 and hides the view.
     */
    private fun onItemDeleted(totalCount: RdsTextViewVO?, remainItemCount: Int) {
        updateHeaderEndButton(totalCount)
        if (remainItemCount <= 0) {
            hideView()
        }
    }

    private fun hideView() {
        setGone()
        // Reassigning layoutParams makes the view lay out again with the new zero height, on top
        // of being marked gone.
        layoutParams?.apply {
            height = 0
            this@CartIntendedToBuyHorizontalView.layoutParams = this
        }
    }

    private fun showView() {
        setVisible()
        layoutParams?.apply {
            height = LayoutParams.WRAP_CONTENT
            this@CartIntendedToBuyHorizontalView.layoutParams = this
        }
    }

    fun bind(entity: CartIntendedToBuyWidgetEntity?) {
        val itemList = entity?.itemList

        // A null entity, a null list or an empty list all collapse the widget.
        if (entity != null && !itemList.isNullOrEmpty()) {
            showView()

            // bind header
            binding.headerTitle.renderRichTextWithFlag(entity.header?.titleExpression)
            binding.headerEndButtonIcon.loadImage(entity.totalCountEndIcon)

            // The listener captures this entity, and each bind replaces it, so a click uses the
            // action and logging from the latest bind.
            ClickHookDispatcher.setOnClickListener(binding.headerEndClickArea) {
                val deeplink = entity.totalCountAction ?: return@setOnClickListener
                ComponentLogFacade.sendClickLogs(entity.totalCountLogging)
                // The config is read when the click happens, so a null config or a missing action
                // handler turns the click into a no-op once the click log is sent.
                rdsConfig?.extensionServiceProvider?.get(RDS_SERVICE_ACTION_HANDLE)?.handleAction(context, deeplink)
            }

            // set list
            adapter.submit(entity.entityState)
            updateHeaderEndButton(entity.entityState.getFormattedTotalCount())

            // sendLog
            ComponentLogFacade.sendExposureLogs(entity.logging)
        } else {
            hideView()
        }
    }

    /**
     * Passing null for either value leaves the related clicks inactive.
     */
    fun setup(proxy: CartIntendedToBuyProxy?, config: CartRdsConfig?) {
        this.proxy = proxy
        this.rdsConfig = config
        adapter.setRdsConfig(config)
    }
}
