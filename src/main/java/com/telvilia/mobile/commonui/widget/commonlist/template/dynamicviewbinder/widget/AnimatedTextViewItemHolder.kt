/*
 * Binds an item's animated-text data to an AnimatedTextView that this holder creates itself.
 * onBind takes the item's data, plus an optional click listener and service provider from the
 * configuration, and passes them to the clickable-text binding. It then binds the animations,
 * using the on-demand config only when styling is off. canBind accepts only items whose text
 * expression has content, and the action and logging getters read the same data object.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import com.telvilia.mobile.commonui.rds.animation.bindAnimations
import android.content.Context

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.business.animation.text.AnimatedTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.animation.text.AnimatedTextViewVO
import com.telvilia.mobile.commonui.rds.animation.AnimatedTextView
import com.telvilia.mobile.rds.animation.DynamicViewOnDemandAnimationConfig
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bindClickableText
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

/**
 * The three class tokens passed to the base match the type arguments in order: item, view and
 * configuration.
 */
open class AnimatedTextViewItemHolder(context: Context): DynamicViewItemViewHolder<AnimatedTextViewDynamicViewItemVO, AnimatedTextView, AnimatedTextViewItemHolder.TextViewConfiguration>(context, AnimatedTextViewDynamicViewItemVO::class.java, AnimatedTextView::class.java, AnimatedTextViewItemHolder.TextViewConfiguration::class.java) {

    override fun onBind(
        item: AnimatedTextViewDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: TextViewConfiguration?
    ) {
        val value: AnimatedTextViewVO? = item?.data
        // With no configuration, the text is bound with no item action callback.
        val block: OnClickListener? = if (configuration != null) {
            configuration.clickListener
        } else {
            null
        }
        // Falls back to the shared instance when the configuration is null or its serviceProvider
        // is null.
        val globalDSL: RdsExtensionServiceProvider = configuration?.serviceProvider ?: RdsExtensionServiceProvider.getInstance()
        view.bindClickableText(value, itemActionCallback = block, serviceProvider = globalDSL)
        // Without styling, animations start on demand
        view.bindAnimations(
            value, if (!styleEnabled) DynamicViewOnDemandAnimationConfig.instance else null
        )
    }

    public override fun canBind(item: AnimatedTextViewDynamicViewItemVO?, configuration: TextViewConfiguration?): Boolean {
        // Yields false if the item, its data or textExpression is null, or if textExpression is
        // empty.
        return !item?.data?.textExpression.isNullOrEmpty()
    }

    public override fun onCreateView(context: Context): AnimatedTextView {
        return AnimatedTextView(context)
    }

    public override fun onGetActionVO(item: AnimatedTextViewDynamicViewItemVO?): ActionVO<*>? {
        // Null item or data yields null, and otherwise the data's action is returned, which may
        // itself be null.
        val value: AnimatedTextViewVO = item?.data ?: return null
        return value.action
    }

    public override fun onGetLoggingVO(item: AnimatedTextViewDynamicViewItemVO?): Any? {
        val value: AnimatedTextViewVO = item?.data ?: return null
        return value.logging
    }

    companion object

    /**
     * The constructor is protected and passes null for both base-class arguments.
     */
    class TextViewConfiguration protected constructor() : DynamicViewItemConfiguration(null, null) {
    }
}
