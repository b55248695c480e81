/*
 * Decides whether a list item should keep other nudges from showing. shouldBlockNudge returns true
 * for an MLP nudge route scheme, a bottom-sheet widget, a roulette popup, a floating plugin
 * aligned to the bottom, or any style message box. isMlpNudgeRoute parses the scheme and treats
 * any exception as false.
 */
package com.telvilia.mobile.domain.mlp.utils

import android.net.Uri
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.MlpSchemeInfoEntity
import com.telvilia.mobile.common.dto.widget.StyleMessageBoxEntity
import com.telvilia.mobile.domain.mlp.common.MlpAlignType
import com.telvilia.mobile.domain.mlp.entity.local.FloatingPluginEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpSchemeEntity
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.foundation.util.L

fun shouldBlockNudge(data: CommonListEntity): Boolean {
    val type = data.commonViewType
    return isMlpNudgeRoute(data) // mlp nudge 띄운 후에는 다른 넛지 띄우지 않기
            || type == CommonViewType.MLP_BOTTOM_SHEET_WIDGET
            || type == CommonViewType.POPUP_ROULETTE
            || data is FloatingPluginEntity && data.align == MlpAlignType.BOTTOM.value
            || data is StyleMessageBoxEntity
}

private fun isMlpNudgeRoute(data: CommonListEntity): Boolean {
    return try {
        // Only MLP_LOAD_SCHEME items that are MlpSchemeInfoEntity are inspected; every other item
        // gives false at once.
        if (data.commonViewType == CommonViewType.MLP_LOAD_SCHEME && data is MlpSchemeInfoEntity) {
            val action = MlpSchemeEntity(data.scheme).action
            val scheme = data.scheme?.let { Uri.parse(it) }
            // All three checks must hold: the parsed action is MoveToScheme, the host is mlpRoute
            // and isNudge is Y. For example, host mlpRoute with isNudge=N gives false, and a null
            // scheme fails the host check.
            action is WidgetListContract.ViewState.MoveToScheme
                    && scheme?.host == "mlpRoute"
                    && scheme.getQueryParameter("isNudge") == "Y"
        } else {
            false
        }
    } catch (e: Exception) {
        L.d("NudgeBlockConditions", e)
        false
    }
}
