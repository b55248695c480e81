/*
 * A popup whose content is a RankProductView bound to the given product and chronometer, with
 * clicks on that view routed to the overridable clickHandler.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.rds.productunit.getProductUnit
import com.telvilia.mobile.domain.mlp.popup.MlpCustomViewPopup
import com.telvilia.mobile.domain.mlp.widgetplatform.RankProductView

class ProductPopup(
    private val product: ProductVitaminEntity?,
    private val chronometer: Chronometer?,
) : MlpCustomViewPopup() {

    override var clickHandler: ((View?, MlpCustomViewPopup) -> Boolean)? = null

    /**
     * With a null product, the view is returned unbound and with no click listener. bindData runs
     * only when getProductUnit returns non-null, using null and -1 for its other arguments. A
     * click invokes clickHandler with a null view and this popup, and does nothing while the
     * handler is null.
     */
    override fun createContentView(context: Context): View {
        return RankProductView(context).apply {
            foreground = null
            if (product != null) {
                product.getProductUnit()?.run {
                    bindData(product, this, null, -1, chronometer)
                }
                ClickHookDispatcher.setOnClickListener(this) { clickHandler?.invoke(null, this@ProductPopup) }
            }
        }
    }
}
