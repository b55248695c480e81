/*
 * Binds an animated text item. Logging is attached only behind a feature flag, and then the same
 * component VO drives both the clickable text and its animations.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.business.animation.text.AnimatedTextViewVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessAnimatedTextViewDynamicViewItemVO
import com.telvilia.mobile.commonui.rds.animation.bindAnimations
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoAnimatedTextViewHolder
import com.telvilia.mobile.rds.animation.DynamicViewOnDemandAnimationConfig
import com.telvilia.mobile.rds.extension.bindClickableText
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class LegoAnimatedTextViewDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<BusinessAnimatedTextViewDynamicViewItemVO, LegoAnimatedTextViewHolder>() {

    override fun bindViewContent(data: BusinessAnimatedTextViewDynamicViewItemVO, viewHolder: LegoAnimatedTextViewHolder) {
        val textView = viewHolder.view
        val uiComponentVO = data.data
        if (dependenciesProvider.legoFeatures?.isCommonMapFlagF() == true) {
            // Logging is skipped when legoFeatures is null, when the flag is false, or when the
            // data is not an AnimatedTextViewVO.
            bindLog(viewHolder.view, (data.data as? AnimatedTextViewVO)?.logging)
        }
        // Falls back to the shared RdsExtensionServiceProvider instance when the dependencies
        // provide none.
        textView.bindClickableText(uiComponentVO, false, false, null, serviceProvider = dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance())
        // The on-demand animation config is passed only when startAnimationAfterBinder is false,
        // and otherwise null is passed.
        textView.bindAnimations(uiComponentVO, if (!dependenciesProvider.startAnimationAfterBinder) DynamicViewOnDemandAnimationConfig.instance else null)
    }
}
