/*
 * Remembers the id of the last tooltip shown through this store, so a tooltip with a different id
 * hides the previous one before it is shown.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.view.View
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.mlp.common.MlpConfig

class TooltipStateStore {
    private var lastTooltipId: String? = null

    fun showTooltip(target: View, tooltipManager: TooltipManager?, tooltipData: TooltipNudgeDataVO?) {
        if (tooltipManager == null || tooltipData == null) {
            return
        }
        // Repeated calls with the same id skip the hide and keep the stored id.
        if (lastTooltipId != tooltipData.id) {
            tooltipManager.hideTooltip(lastTooltipId)
            lastTooltipId = tooltipData.id
        }
        // With the keep-exposed flag on, a timed tooltip whose view still exists is left as it is
        // rather than created and shown again.
        if (MlpConfig.isKeepExposedTooltipEnabled() && tooltipData.exposeDuration > 0 && tooltipManager.getTooltipView(tooltipData.id) != null) {
            return
        }

        tooltipManager.createTooltipDefaults(target.context, tooltipData, target)
        tooltipManager.show()
    }

}
