package com.telvilia.mobile.domain.mlp.entity

import android.net.Uri
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

class MlpActionEntity(
    private val item: Any,
    private val scheme: String
) : CommonListEntity {
    override fun getCommonViewType(): CommonViewType = CommonViewType.MLP_NONE

    companion object {
        private const val MLP_ACTION_URL_PREFIX = "mlp-action://"
        private fun extractUrl(item: Any): String? {
            return if (item is BannerEntity) {
                item.url
            } else if (item is CoupangSchemeActionVO) {
                item.data?.scheme
            } else {
                null
            }
        }

        private fun isMlpActionUrl(scheme: String): Boolean {
            return scheme.startsWith(MLP_ACTION_URL_PREFIX)
        }

        fun create(item: Any, schemeArg: String? = null): MlpActionEntity? {
            // An explicit schemeArg wins over the item's own URL, and create returns null if
            // neither yields a scheme.
            val scheme = schemeArg ?: extractUrl(item) ?: return null
            // Any scheme not starting with the prefix gives null, even a URL read from a banner.
            return if (isMlpActionUrl(scheme)) MlpActionEntity(item, scheme) else null
        }
    }

    fun processMlpAction(): WidgetListContract.ViewState? {
        // the scheme's host names the action
        return when(Uri.parse(scheme).host) {
            // AddToCart needs the wrapped item itself to be a ProductVitaminEntity, or no state is
            // produced.
            MlpAction.AddToCart.value -> if (item is ProductVitaminEntity) WidgetListContract.ViewState.AddToCart(item) else null
            MlpAction.ClosePopup.value -> WidgetListContract.ViewState.ClosePopup
            MlpAction.FINISH.value -> WidgetListContract.ViewState.Finish
            else -> null
        }
    }

    override fun getLoggingVO(): LoggingVO? = null
}
