/*
 * Opens the scheme attached to a Wow signup banner, at most once per banner item.
 */
package com.telvilia.mobile.domain.mlp.main.model.operator

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.entity.local.MlpWowSignupBannerEntity
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.model.WidgetOperator
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

class WowSignupNudgeOperator: WidgetOperator, ViewStateHolder by ViewStateHolderImpl() {
    override fun run(entity: CommonListEntity, widgetListOperator: WidgetListOperator) {
        if (entity !is MlpWowSignupBannerEntity) return
        // Nothing happens when the banner has no ui item or its scheme is null or empty.
        val item = entity.ui ?: return
        val scheme = item.attachedNudgeScheme.orEmpty()
        if (scheme.isEmpty() || item.nudgeSchemeTriggered) return
        // The flag is set before MoveToScheme is emitted, so later runs for the same item return
        // early and the scheme opens only once.
        item.nudgeSchemeTriggered = true
        mutableState.value = WidgetListContract.ViewState.MoveToScheme(scheme)
    }

    override fun clear() {
    }
}
