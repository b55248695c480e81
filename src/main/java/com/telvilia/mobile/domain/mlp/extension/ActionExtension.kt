/*
 * Extension functions that decide how an ActionVO is run. One passes a scheme URL to a handler
 * taken from the Hilt entry point, and one wraps an action as an MlpEventHandlerWithAction. One
 * turns review viewer and review list actions into scheme actions, and one catches an add-to-cart
 * scheme and sends the product to a proxy.
 */
package com.telvilia.mobile.domain.mlp.extension

import android.content.Context
import android.net.Uri
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.dto.action.MlpReviewListActionVO
import com.telvilia.mobile.domain.mlp.dto.action.MlpReviewViewerActionVO
import com.telvilia.mobile.domain.mlp.model.event.MlpEventHandlerWithAction
import dagger.hilt.android.EntryPointAccessors

/**
 * 스킴액션 Extension Function
 */
fun ActionVO.handleSchemeAction(context: Context): Boolean {
    var isHandled = false

    val schemeAction = this as? CoupangSchemeActionVO
    val schemeData = schemeAction?.data as? CoupangSchemeVO
    // The result is true only for a scheme action whose URL passes SchemeUtil's check; for any
    // other action false is returned and the caller must handle it.
    if (schemeAction != null && SchemeUtil.isCoupangSchemeUrl(schemeData?.scheme)) {
        isHandled = true

        // The handler is looked up through the application's Hilt entry point, so the receiver
        // does not need to be injected.
        val entryPoint = EntryPointAccessors.fromApplication(context, MlpEntryPoint::class.java)
        val schemeHandler = entryPoint.schemeHandler
        schemeHandler.handleUrl(context, schemeData?.scheme)
    }
    return isHandled
}

/**
 * ActionVO → MlpEventHandlerWithAction 변환 Extension Function
 */
fun ActionVO.toEventHandler(): MlpEventHandlerWithAction {
    return MlpEventHandlerWithAction(this)
}

/**
 * 리뷰 액션 → 스킴액션 변환 Extension Function
 */
fun ActionVO.toCoupangSchemeAction(): ActionVO {
    // Both review action types keep their data and get the fixed type string; any other action is
    // returned as the same instance.
    return when (this) {
        is MlpReviewViewerActionVO -> {
            CoupangSchemeActionVO("COUPANG_SCHEME", this.data)
        }
        is MlpReviewListActionVO -> {
            CoupangSchemeActionVO("COUPANG_SCHEME", this.data)
        }
        else -> this
    }
}

/**
 * 장바구니담기 스킴액션 Extension Function
 */
fun ActionVO.handleAddToCartAction(context: Context, productVitaminEntity: ProductVitaminEntity?, productVitaminProxy: ProductVitaminProxy?): Boolean {
    // A false result means the action was not an add-to-cart scheme and is left for other
    // handling.
    if (this !is CoupangSchemeActionVO) {
        return false
    }

    val schemeData = this.data as? CoupangSchemeVO
    val scheme = schemeData?.scheme ?: return false

    return if (scheme.startsWith("mlp-action://")) {
        val schemeAction = Uri.parse(scheme)
        if (schemeAction.host == "addToCart") {
            // True is returned even when the entity or proxy is null, so the action counts as
            // handled without adding anything.
            productVitaminEntity?.let {
                productVitaminProxy?.addToCart(it)
            }

            true
        } else {
            false
        }
    } else {
        false
    }
}
