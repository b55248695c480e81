/*
 * Renders a text dynamic view item as a plain TextView: the base holder creates the view, asks
 * canBind whether the item has text, then calls onBind with the item, a processor and an optional
 * TextViewConfiguration. onBind binds clickable text under a feature-control switch, then adjusts
 * font padding, then applies width limits behind an A/B switch. Action and logging data come
 * straight from the item's data block.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.lego.LegoSizeVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.bindClickableText
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.extension.disableFontPadding

open class DefaultTextViewItemHolder(context: Context)
    : DynamicViewItemViewHolder<RdsTextViewDynamicViewItemVO, TextView, DefaultTextViewItemHolder.TextViewConfiguration>(context, RdsTextViewDynamicViewItemVO::class.java, TextView::class.java, TextViewConfiguration::class.java) {

    override fun onCreateView(context: Context): TextView = TextView(context)

    /**
     * A null item or a null data block yields null, so there is no action; onGetLoggingVO follows
     * the same rule for logging data.
     */
    override fun onGetActionVO(vo: RdsTextViewDynamicViewItemVO?): ActionVO<*>? = vo?.data?.action

    override fun onGetLoggingVO(vo: RdsTextViewDynamicViewItemVO?): Any? = vo?.data?.logging

    override fun onBind(vo: RdsTextViewDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: TextViewConfiguration?) {
        // The first block passes the configuration's click and rich-text options through; the
        // second binds only the text data. bindClickableText has no expand or auto-size option.
        RdsExtensionServiceProvider.getInstance().get<RdsFeatureControlService>(RDS_SERVICE_FEATURE_CONTROL).run("RDS-5128-FLEXBOX_PASS_EXTENSION_PROVIDER_INSIDE",
            {
                view.bindClickableText(
                    vo?.data,
                    itemActionCallback = configuration?.clickListener,
                    serviceProvider = configuration?.serviceProvider ?: RdsExtensionServiceProvider.getInstance(),
                    itemClickListener = configuration?.richTextItemClickListener,
                )
            },
            {
                view.bindClickableText(vo?.data)
            }
        )

        if (configuration?.includeFontPadding == true) {
            view.disableFontPadding()
        } else {
            vo?.data?.let {
                if (it.isRemoveFontPadding) {
                    view.disableFontPadding()
                }
            }
        }

        // Width limits are set only when the A/B provider enables them and the item has a size;
        // otherwise minWidth and maxWidth are not touched here.
        if (RdsServiceProvider.getService<RdsABTestProvider>(RDS_AB_TEST_PROVIDER).applyMinMaxWidth()) {
            vo?.layoutParams?.size?.let { applySizeConstraints(it) }
        }
    }

    private fun applySizeConstraints(layoutSize: LegoSizeVO) = view.run {
        // A limit of zero or less clears the constraint: minWidth becomes 0 and maxWidth becomes
        // Int.MAX_VALUE, which means no cap. Fractions are truncated before conversion, so 12.7 dp
        // is treated as 12 dp.
        minWidth = if (layoutSize.minWidth!! > 0f) dpToPx(layoutSize.minWidth!!.toInt(), view.context) else 0
        maxWidth = if (layoutSize.maxWidth!! > 0f) dpToPx(layoutSize.maxWidth!!.toInt(), view.context) else Int.MAX_VALUE
    }

    /**
     * With a null context the dp value is returned unconverted.
     */
    private fun dpToPx(dp: Int, context: Context?): Int = context?.dpToPxRounded(dp) ?: dp

    /**
     * The item can be bound only when its text expression is non-empty; a null item, null data or
     * null expression gives false.
     */
    override fun canBind(vo: RdsTextViewDynamicViewItemVO?, configuration: TextViewConfiguration?): Boolean = vo?.data?.textExpression?.isNotEmpty() ?: false
    class TextViewConfiguration: DynamicViewItemConfiguration() {
        var richTextItemClickListener: RichTextItemClickListener? = null
        var autoSize: Boolean = true
        var expandable: Boolean? = null
        var includeFontPadding: Boolean? = null
    }

    companion object {
        /**
         * Each call returns a new configuration with default values.
         */
        fun create() = TextViewConfiguration()
    }
}
