/*
 * Binds a dynamic-view item VO onto an EllipsizeTextView. A feature-control service picks between
 * a full clickable-text binding that passes the configuration's options through and a bare binding
 * of the data alone. onBind then layers on ellipsis text, a max width from the data, font-padding
 * removal and, behind an A/B check, min/max size constraints. Because these steps run in that
 * order, later ones overwrite earlier ones; the size constraints replace the max width taken from
 * the data. canBind only admits items with a non-empty text expression, and the action and logging
 * VOs are read straight from the data.
 */
package com.telvilia.mobile.commonui.business

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.lego.LegoSizeVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessEllipsizeTextViewItemVO
import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.bindClickableText
import com.telvilia.mobile.rds.extension.disableFontPadding
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.extension.richtext.buildRichText
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

open class EllipsizeTextViewItemHolder(context: Context) : DynamicViewItemViewHolder<BusinessEllipsizeTextViewItemVO, EllipsizeTextView, EllipsizeTextViewItemHolder.TextViewConfiguration>(context, BusinessEllipsizeTextViewItemVO::class.java, EllipsizeTextView::class.java, EllipsizeTextViewItemHolder.TextViewConfiguration::class.java) {
    /**
     * Its three fields are read only through the getters below. Their defaults are no padding
     * override, no second listener and rich text off.
     */
    class TextViewConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)
    {
         /**
          * Null means no override. Only true forces padding removal in onBind; false and null both
          * defer to the VO's own flag.
          */
         fun getFontPaddingOverride2(): Boolean? {
            return fontPaddingOverride
        }

         fun getClickListener2(): RichTextItemClickListener? {
            return clickListener2
        }

         fun isRichTextEnabled(): Boolean {
            return richTextEnabled
        }

        private var fontPaddingOverride: Boolean? = null
        private var clickListener2: RichTextItemClickListener? = null
        private var richTextEnabled: Boolean = false
    }

    /**
     * The feature-control run call takes a key and two lambdas, and the service decides which
     * lambda runs.
     */
    protected override fun onBind(vo: BusinessEllipsizeTextViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: TextViewConfiguration?) {
        (RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_FEATURE_CONTROL) as RdsFeatureControlService).run(
                "RDS-5128-FLEXBOX_PASS_EXTENSION_PROVIDER_INSIDE",
                {
                    // A null configuration still gets the shared service provider and rich text
                    // enabled. A default configuration passes rich text as false instead.
                    runRichTextUpdate(this, vo, configuration)
                },
                {
                    // This path ignores the configuration entirely, so its listeners and rich-text
                    // flag have no effect here.
                    runFallbackUpdate(this, vo)
                }
        )
        val ellipsizeText = vo?.data?.getEllipsizeText()
        if (ellipsizeText != null) {
            // A null or blank result leaves the view's previous ellipsis text in place. Only a
            // visible result also sets the text colour to white.
            val charSequence: CharSequence? = ellipsizeText.buildRichText(context2)
            if (charSequence != null && charSequence.isNotBlank()) {
                view.setEllipsizeText(charSequence)
                view.setTextColor(Color.WHITE)
            }
        }
        if (vo?.data?.getMaxWidth() != null) {
            val maxWidth = vo?.data?.getMaxWidth()
            val view = this.view
            val params = view.getLayoutParams()
            if (params != null) {
                // toInt truncates, so 120.7 becomes 120 dp before it is converted. The width is
                // set only when layout params exist, and re-assigning them requests a new layout.
                view.setMaxWidth(toPixels(maxWidth!!.toInt(), context2))
                view.setLayoutParams(params)
            }
        }
        // A true override wins outright. Otherwise the VO flag decides, and neither branch ever
        // restores the padding.
        if (configuration != null && configuration.getFontPaddingOverride2() == true) {
            view.disableFontPadding()
        } else {
            if (vo?.data?.isRemoveFontPadding == true) {
                view.disableFontPadding()
            }
        }
        // This block runs only when the A/B provider allows it and the VO carries a size. Any max
        // width it sets replaces the one set above.
        if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).applyMinMaxWidth()) {
            val legoSize = vo?.layoutParams?.size
            if (legoSize != null) {
                applySizeConstraints(legoSize)
            }
        }
    }

    override fun canBind(vo: BusinessEllipsizeTextViewItemVO?, configuration: TextViewConfiguration?): Boolean {
        // Both a null and an empty text expression reject the item.
        return vo?.data?.textExpression != null
                && !vo?.data?.textExpression!!.isEmpty()
    }

    override fun onCreateView(context: Context): EllipsizeTextView {
        val textView: EllipsizeTextView = EllipsizeTextView(context)
        // Full parent width and wrapped height. Giving the view params here lets the params checks
        // in onBind pass.
        textView.setLayoutParams(ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return textView
    }

    override fun onGetActionVO(vo: BusinessEllipsizeTextViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    companion object {
        private fun runRichTextUpdate(
                holder: EllipsizeTextViewItemHolder,
                vo: BusinessEllipsizeTextViewItemVO?,
                configuration: TextViewConfiguration?
        ) {
            holder.view.bindClickableText(
                    vo?.data,
                    false,
                    false,
                    configuration?.clickListener,
                    null,
                    configuration?.serviceProvider ?: RdsExtensionServiceProvider.getInstance(),
                    configuration?.getClickListener2(),
                    null,
                    configuration?.isRichTextEnabled() ?: true,
                    null
            )
        }

        private fun runFallbackUpdate(
                holder: EllipsizeTextViewItemHolder,
                vo: BusinessEllipsizeTextViewItemVO?
        ) {
            holder.view.bindClickableText(vo?.data)
        }
    }

    override fun onGetLoggingVO(vo: BusinessEllipsizeTextViewItemVO?): Any? {
        return vo?.data?.logging
    }

    /**
     * Values of zero or less count as unset: minWidth then resets to 0 and maxWidth to
     * Int.MAX_VALUE. For example, minWidth 48 gives 48 dp in pixels, while maxWidth 0 removes any
     * earlier limit.
     */
    private fun applySizeConstraints(vo: LegoSizeVO) {
        val view: EllipsizeTextView = this.view
        view.layoutParams?.let { layoutParams ->
            view.minWidth = vo.minWidth.takeIf { value -> value > 0 }?.let { width ->
                toPixels(width.toInt(), view.context)
            } ?: 0
            view.maxWidth = vo.maxWidth.takeIf { value -> value > 0 }?.let { max ->
                toPixels(max.toInt(), view.context)
            } ?: Int.MAX_VALUE
            view.layoutParams = layoutParams
        }
    }

    /**
     * Without a context the number is returned unconverted, so 16 stays 16.
     */
    private fun toPixels(dp: Int, context: Context?): Int = context?.dpToPxRounded(dp) ?: dp
}
