/*
 * Shows a dialog that offers two product lists, retail and oversea, each in its own recycler view
 * with its own purchase button. onCreate sets the content, wires the close button and both
 * adapters, binds the VO, then shares the screen height between the lists when both are present
 * and too tall together. A purchase button passes its list from the VO to the callback and closes
 * the dialog. The close button logs and closes. Exposure is logged on show.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.vo.ProductItemInfo
import com.telvilia.mobile.domain.cart.dto.vo.ProductPopupVO
import com.telvilia.mobile.domain.cart.presentation.view.adapter.CheckoutProductAdapter
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.ContainerButtonUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.getScreenLongSide

/**
 * The caller's context is wrapped in the AppCompat light dialog theme. The callback receives the
 * product list of whichever purchase button is pressed, which may be null.
 */
class CheckoutProductPopup(context: Context, private val data: ProductPopupVO, private val callback: ((List<ProductItemInfo>?) -> Unit)?): AlertDialog(ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_Dialog)), View.OnClickListener {
    /**
     * Each view is looked up on first use. In this class that first use is in onCreate after
     * setContentView, when the dialog's content exists.
     */
    private val titleView: TextView? by lazy { findViewById(R.id.dialog_title) }
    private val closeButton: ImageView? by lazy { findViewById(R.id.button_close) }
    private val messageView: TextView? by lazy { findViewById(R.id.dialog_message) }
    private val retailRecyclerView: RecyclerView? by lazy { findViewById(R.id.retail_rv) }
    private val retailPurchaseButton: ContainerButton? by lazy { findViewById(R.id.retail_purchase) }
    private val overseaRecyclerView: RecyclerView? by lazy { findViewById(R.id.oversea_rv) }
    private val overseaPurchaseButton: ContainerButton? by lazy { findViewById(R.id.oversea_purchase) }
    private val retailAdapter: CheckoutProductAdapter = CheckoutProductAdapter()
    private val overseaAdapter: CheckoutProductAdapter = CheckoutProductAdapter()


    /**
     * Only the close button is registered with this listener, so every click here is a close: it
     * logs the click and then dismisses.
     */
    override fun onClick(view: View?) {
        ComponentLogFacade.sendClickLogs(data.closeLogging)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cart_dialog_retail_and_oversea)

        closeButton?.let { ClickHookDispatcher.setOnClickListener(it, this) }

        retailRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@CheckoutProductPopup.context)
            adapter = retailAdapter
        }

        overseaRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@CheckoutProductPopup.context)
            adapter = overseaAdapter
        }

        val overseaBtn = overseaPurchaseButton

        // Heights are adjusted after binding and after the layout managers are set.
        // adjustRecyclerHeights reads the lists from data, not from the adapters.
        bindData(data, callback)
        adjustRecyclerHeights()
    }

    // When both lists don't fit on screen, splits the available height between them
    private fun adjustRecyclerHeights() {
        val overseaProducts = data.overseaProducts.orEmpty()
        val retailProducts = data.retailProducts.orEmpty()
        // When either list is empty there is nothing to split, and the remaining list keeps its
        // layout height.
        if (overseaProducts.isEmpty() || retailProducts.isEmpty()) return

        val productHeight = 68
        val retailHeight = retailProducts.size * productHeight.dpToPixels(context)
        val overseaHeight = overseaProducts.size * productHeight.dpToPixels(context)
        // The space for both lists is 80% of the screen's long side minus 296dp. For example, with
        // 1dp = 2px on a 2000px screen this is 1600 - 592 = 1008px; then 3 retail items take 408px
        // and 10 oversea items take 1360px.
        val containerHeightByDevices = (0.8 * getScreenLongSide(context)) - 296.dpToPixels(context)

        // A result of zero or less leaves the heights unchanged. A total that already fits does
        // the same.
        if (containerHeightByDevices <= 0) return
        if (retailHeight + overseaHeight < containerHeightByDevices) return

        val retail: Int
        val oversea: Int

        // A list shorter than half the space keeps its full height and the other list takes the
        // rest; otherwise each gets half. In the example, 408 < 504, so retail stays 408px and
        // oversea gets 1008 - 408 = 600px.
        when {
            retailHeight < containerHeightByDevices / 2 -> {
                retail = retailHeight
                oversea = containerHeightByDevices.toInt() - retailHeight
            }
            overseaHeight < containerHeightByDevices / 2 -> {
                oversea = overseaHeight
                retail = containerHeightByDevices.toInt() - overseaHeight
            }
            else -> {
                retail = containerHeightByDevices.toInt() / 2
                oversea = retail
            }
        }

        retailRecyclerView.setRecyclerHeight(retail)
        overseaRecyclerView.setRecyclerHeight(oversea)
    }

    /**
     * Reassigning the layout params, rather than only mutating them, makes the view request a new
     * layout with the new height.
     */
    private fun RecyclerView?.setRecyclerHeight(heightPx: Int) {
        this?.layoutParams = this?.layoutParams?.apply {
            height = heightPx
        }
    }

    private fun bindData(vo: ProductPopupVO, callback: ((List<ProductItemInfo>?) -> Unit)?) {
        vo.run {
            // Title and description are rendered through the rich-text extension on views that may
            // be null.
            titleView.renderRichTextWithFlag(vo.title)
            messageView.renderRichTextWithFlag(vo.description)
            // A null product list leaves that adapter without items set here.
            vo.retailProducts?.let {
                retailAdapter.setProductItems(it)
            }
            vo.overseaProducts?.let {
                overseaAdapter.setProductItems(it)
            }
            ContainerButtonUtil.bindContainerButton(retailPurchaseButton, vo.retailPurchaseButton)
            ContainerButtonUtil.bindContainerButton(overseaPurchaseButton, vo.overseaPurchaseButton)

            // Each purchase button hands its own list from the VO, not the adapter contents, to
            // the callback and then closes the dialog. A null callback just closes it.
            retailPurchaseButton?.let { button ->
                ClickHookDispatcher.setOnClickListener(button) {
                    callback?.invoke(vo.retailProducts)
                    dismiss()
                }
            }
            overseaPurchaseButton?.let { button ->
                ClickHookDispatcher.setOnClickListener(button) {
                    callback?.invoke(vo.overseaProducts)
                    dismiss()
                }
            }
        }
    }

    /**
     * The exposure log is sent after the dialog is shown, once per call to show.
     */
    override fun show() {
        super.show()
        ComponentLogFacade.sendExposureLogs(data.logging)
    }
}
