/*
 * Turns a link scheme into a view state for the widget list. The scheme comes from the constructor
 * or from a banner, scheme action or widget. Schemes of the mlp-action form map to add-to-cart,
 * close-popup or finish states, and any other non-empty scheme becomes a move-to-scheme state.
 * Logging uses the explicit value or the data object's value while local entity logging is
 * enabled.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import android.net.Uri
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.MlpWidget
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.entity.MlpAction
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

class MlpSchemeEntity(scheme: String?, private val data: Any? = null, private val logging: LoggingVO? = null) : MlpLocalEntity() {
    /**
     * This is resolved once at construction, and data is consulted only when the scheme argument
     * is null.
     */
    val scheme = scheme ?: data?.let { extGetScheme(it) }

    private fun extGetScheme(data: Any): String? {
        return when (data) {
            is BannerEntity -> data.url
            is CoupangSchemeActionVO -> data.data?.scheme
            is MlpWidget -> data.url
            else -> null
        }
    }

    private fun getMlpAction(scheme: String): WidgetListContract.ViewState? {
        val uri = Uri.parse(scheme)
        if (uri.scheme != "mlp-action") return null
        return when (uri.host) {
            MlpAction.AddToCart.value -> {
                // Without a product as data this returns null, so action falls back to
                // MoveToScheme with the raw mlp-action scheme.
                if (data is ProductVitaminEntity) {
                    return WidgetListContract.ViewState.AddToCart(data)
                } else {
                    return null
                }
            }
            MlpAction.ClosePopup.value -> WidgetListContract.ViewState.ClosePopup
            MlpAction.FINISH.value -> WidgetListContract.ViewState.Finish
            else -> null
        }
    }

    val action: WidgetListContract.ViewState?
        get() {
            val scheme = scheme
            if (scheme.isNullOrEmpty()) return null
            return getMlpAction(scheme) ?: WidgetListContract.ViewState.MoveToScheme(scheme)
        }

    override fun getLoggingVO(): LoggingVO? {
        return if (MlpConfig.useLocalEntityLogging()) {
            logging ?: (data as? ILogging)?.loggingVO
        } else {
            super.getLoggingVO()
        }
    }
}
