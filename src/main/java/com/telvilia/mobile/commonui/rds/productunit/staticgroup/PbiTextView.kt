/*
 * Shows a product's pbi text as rich text, but only when the unit's pbiInfo has text and its
 * position string matches the slot this view was declared for in XML. The init block reads the
 * styleable position attribute once. bindData compares that attribute with the data's position. On
 * a match it builds rich text items and renders them; otherwise it hides the view. Logging binds
 * go separately through onBindData to a LogSupportedGroupImpl instance, which also supplies the
 * scoped module helper.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CompositeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroupImpl
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class PbiTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ProductUnitGroup, LogSupportedGroup {

    override fun getScopedModuleHelper(): ProductUnitScopedModuleHelper? =
        logSupport.scopedModuleHelper

    /**
     * Only forwards to logSupport; content rendering happens in bindData, which callers invoke on
     * their own.
     */
    override fun onBindData(entity: ProductBaseEntity?, store: ProductScopedModuleStore?, position: Int) {
        logSupport.onBindData(entity, store, position)
    }

    /**
     * Holds the state from onBindData that getScopedModuleHelper later reads, so the helper is
     * only meaningful after a logging bind.
     */
    private val logSupport = LogSupportedGroupImpl()
    /**
     * True when the XML position attribute is 0 or missing, because the default passed to
     * getInteger is 0; any other integer means bottom. It is set only in init, so it never changes
     * after construction.
     */
    private val topPosition: Boolean

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PbiTextView)
        // The read sits in try and recycle in finally, so the TypedArray is returned even if
        // reading the attribute throws.
        try {
            topPosition =
                typedArray.getInteger(R.styleable.PbiTextView_position, 0) == 0
        } finally {
            typedArray.recycle()
        }
    }

    override fun bindData(
        entity: ProductBaseEntity,
        productUnitVO: ProductUnitVO?,
        moduleStore: ProductScopedModuleStore?,
        position: Int,
        tabTime: Chronometer?
    ) {
        // Every step is null-tolerant: a missing unit, data, displayItem or pbiInfo leaves
        // pbiInfoList null, which leads to the gone branch.
        val pbiInfo = productUnitVO?.data?.displayItem?.pbiInfo
        val pbiInfoList = pbiInfo?.pbiText
        val pbiIconUrl = pbiInfo?.pbiInfoIconUrl
        pbiInfo?.pbiCount

        // Check position
        val isPositionMatched = if (topPosition) {
            "top".equals(pbiInfo?.position, ignoreCase = true)
        } else {
            "bottom".equals(pbiInfo?.position, ignoreCase = true)
        }

        // 텍스트가 있고 position이 일치하면 동적으로 composite rich text 구성
        if (!pbiInfoList.isNullOrEmpty() && isPositionMatched) {
            // Visibility is set on every bind because the other branch sets the view gone, so a
            // view hidden by an earlier bind must be shown again.
            this.setVisible()
            val richTextItems = buildRichTextItems(pbiInfoList, pbiIconUrl)
            this.renderRichTextWithFlag(richTextItems)
        } else {
            // Also taken when the data position is null or matches neither word; for example, a
            // bottom view that receives "Top" is hidden, because ignoreCase matches it only to
            // "top".
            this.setGone()
        }
    }

    /**
     * Maps each TextAttributeVO one to one, in order, onto a TextVO with the same styling flags,
     * wrapped as an RDS_TEXT item.
     */
    private fun buildRichTextItems(pbiInfoList: List<TextAttributeVO>, pbiIconUrl: String?): List<RichTextItemVO<*>> {
        val textItems = ArrayList<RichTextItemVO<*>>(pbiInfoList.size)
        pbiInfoList.forEach {
            val textVO = TextVO(
                text = it.text,
                textColor = it.color,
                size = it.size,
                fontWeight = it.fontWeight,
                strikethrough = it.isStrikethrough,
                underline = it.isUnderline,
                italic = it.isItalic,
                useDp = it.isDip,
                applySystemFontSize = it.applySystemFontSize,
            )
            textItems.add(RdsTextRichTextItemVO("RDS_TEXT", textVO))
        }
        // With an icon the result is a single RDS_COMPOSITE item whose list holds the image first
        // and then all text items. For example, 3 texts plus an icon give 1 composite holding 4
        // items. Without an icon the 3 text items are returned directly.
        if (!pbiIconUrl.isNullOrEmpty()) {
            val items = ArrayList<RichTextItemVO<*>>()
            // The icon always gets a fixed 14 by 14 size, whatever the url points to.
            val imageVO = ImageVO(url = pbiIconUrl, width = 14F, height = 14F)
            items.add(RdsImageRichTextItemVO(type = "RDS_IMAGE", data = imageVO))
            items.addAll(textItems)
            val compositeRichTextItemVO = CompositeRichTextItemVO(type = "RDS_COMPOSITE", data = items)
            return listOf(compositeRichTextItemVO)
        } else {
            return textItems
        }
    }
}
