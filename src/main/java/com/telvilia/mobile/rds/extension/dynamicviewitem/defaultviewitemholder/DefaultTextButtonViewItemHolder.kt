/*
 * Binds a TextButtonDynamicViewItemVO to a small TextButton view, and implements
 * HolderWithStyleReset so the view can go back to the style it was created with. Binding goes
 * through TextButtonUtil.bindTextButtonWithOptions with the click listener and service provider
 * held by a TextButtonConfiguration. When no provider is set, the shared
 * RdsExtensionServiceProvider instance is used. canBind requires a non-empty text or text
 * expression, and the action and logging objects are read straight from the item's data.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.TextButtonUtil
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.HolderWithStyleReset
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.TextButton

open class DefaultTextButtonViewItemHolder constructor(
    context: Context
) : DynamicViewItemViewHolder<TextButtonDynamicViewItemVO, TextButton, DefaultTextButtonViewItemHolder.TextButtonConfiguration>(
    context,
    TextButtonDynamicViewItemVO::class.java,
    TextButton::class.java,
    TextButtonConfiguration::class.java
), HolderWithStyleReset {

    companion object {

        /**
         * The result holds neither a listener nor a provider, so onBind passes a null click
         * listener and falls back to RdsExtensionServiceProvider.getInstance().
         */
        fun createDefaultConfiguration(): TextButtonConfiguration {
            return TextButtonConfiguration()
        }

    }

    /**
     * Hands the listener and provider to the base configuration; both may be null.
     */
    class TextButtonConfiguration
        /**
         * The base configuration takes the provider first and the listener second, the reverse of
         * this constructor's parameter order. Both default to null, so TextButtonConfiguration()
         * matches createDefaultConfiguration().
         */
        constructor(
            clickListener: OnClickListener? = null,
            serviceProvider: RdsExtensionServiceProvider? = null
        )
        : DynamicViewItemConfiguration(
            serviceProvider,
            clickListener
        )

    override fun onBind(
        viewItemVO: TextButtonDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        viewItemConfiguration: TextButtonConfiguration?
    ) {
        // A missing provider falls back to the default instance.
        TextButtonUtil.bindTextButtonWithOptions(
            view,
            viewItemVO?.data,
            false,
            viewItemConfiguration?.clickListener,
            null,
            viewItemConfiguration?.serviceProvider
                ?: RdsExtensionServiceProvider.getInstance()
        )
    }

    override fun canBind(viewItemVO: TextButtonDynamicViewItemVO?, viewItemConfiguration: TextButtonConfiguration?): Boolean {
        // Uses the same rule as DefaultTagViewItemHolder: it needs a non-empty textExpression or
        // non-empty text. The textExpression null check comes first, so the !! on its isEmpty()
        // result holds, and a null VO falls through to false.
        return (viewItemVO?.data?.textExpression != null && !viewItemVO.data?.textExpression
            ?.isEmpty()!!) || !(viewItemVO?.data?.text
            ?.isEmpty() ?: true)
    }

    override fun onCreateView(context: Context): TextButton {
        // SMALL here has to match resetStyle, which restores this same style.
        return TextButton.create(context, TextButton.Style.SMALL)
    }

    override fun onGetActionVO(viewItemVO: TextButtonDynamicViewItemVO?): ActionVO<*>? {
        return viewItemVO?.data?.action
    }

    override fun onGetLoggingVO(viewItemVO: TextButtonDynamicViewItemVO?): Any? {
        return viewItemVO?.data?.logging
    }

    override fun resetStyle() {
        // Puts the view back to SMALL, the style onCreateView gives it, which undoes any style set
        // on the view since it was created.
        view.style = TextButton.Style.SMALL
    }

}
