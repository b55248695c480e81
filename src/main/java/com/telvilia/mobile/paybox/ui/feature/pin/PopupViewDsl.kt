/*
 * Runs the block on a fresh PopupViewScope for the given templateId and returns what build()
 * produces.
 */
package com.telvilia.mobile.paybox.ui.feature.pin

import com.telvilia.mobile.paybox.foundation.domain.model.PopupView

/** PopupView 빌더 생성 */
fun buildPopupView(templateId: String, block: PopupViewScope.() -> Unit): PopupView {
    val builder = PopupViewScope(templateId = templateId)
    builder.block()
    return builder.build()
}
