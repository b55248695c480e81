/*
 * Shows a white vertical panel with an optional header above a row-limited set of keyword chips,
 * built from a KeywordLinkEntity. setViewData ignores any other entity, then resets its own layout
 * params, rebuilds the header and rebuilds the chip box, in that order. Chips are measured one at
 * a time against the screen width to predict line breaks, and adding stops once the predicted line
 * count reaches the flexbox's maxLine. A chip click goes first to the inner-item click listener
 * and then to the navigator given through setScopedModule; either may be unset, and then that step
 * is skipped.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.KeywordLinkVO
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.commonui.rds.RectangleChipUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeywordLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.RectangleChip
import com.google.android.flexbox.FlexboxLayout

class SimilarBrandKeywordRecChipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), KeywordLinkView.KeywordLinkItemViewWrapper, KeywordLinkView.KeywordLinkItemViewEvent {

    private val headerContainer : FrameLayout
    private val keywordFlexBox : FlexboxLayout

    private var innerItemClickListener : ViewInnerItemListener.ClickListener? = null
    /**
     * Held lazily and read only when a chip is clicked, so the navigator is resolved at first
     * click rather than at binding.
     */
    private var scopedModule: Lazy<KeywordLinkNavigator>? = null

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.rds_white)
        LayoutInflater.from(context).inflate(R.layout.view_similar_brand_keyword_rec_chip, this)
        headerContainer = findViewById(R.id.headerContainerLayout)
        keywordFlexBox = findViewById(R.id.keywordFlexBoxLayout)
    }

    /**
     * Only the navigator is kept; the event handler argument is not stored.
     */
    override fun setScopedModule(scopedModule: Lazy<KeywordLinkNavigator>?, eventHandler: Lazy<KeywordLinkView.KeywordLinkItemViewEvent>?) {
        this.scopedModule = scopedModule
    }

    override fun setViewData(dataEntity: ListItemEntity?) {
        // Null or any other entity type leaves the current header and chips untouched.
        if (dataEntity !is KeywordLinkEntity) {
            return
        }
        applyLayoutParams()
        bindHeader(dataEntity)
        bindLinks(dataEntity)
    }

    override fun setViewInnerItemClickListener(innerItemClickListener: ViewInnerItemListener.ClickListener?) {
        this.innerItemClickListener = innerItemClickListener
    }

    private fun applyLayoutParams() {
        layoutParams?.apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assumes the parent hands out MarginLayoutParams; the cast throws otherwise, and
            // nothing runs while layoutParams is still null.
            with(this as ViewGroup.MarginLayoutParams) {
                topMargin = Dp.viewToPixels(this@SimilarBrandKeywordRecChipView, 4)
                bottomMargin = Dp.viewToPixels(this@SimilarBrandKeywordRecChipView, 4)
            }
        }
    }

    private fun bindHeader(entity: KeywordLinkEntity) {
        // Cleared first so a reused view drops the previous header; it stays GONE when the entity
        // has no header or the factory returns null.
        headerContainer.visibility = View.GONE
        headerContainer.removeAllViews()
        entity.header?.let {
            CommonHeaderViewFactory().createdHeaderView(context, it, null)
                    ?.let { headerView ->
                        headerContainer.visibility = View.VISIBLE
                        headerContainer.addView(headerView)
                    }
        }
    }

    private fun bindLinks(entity: KeywordLinkEntity) {
        keywordFlexBox.removeAllViews()
        keywordFlexBox.maxLine = entity.rowCount

        // The budget is the screen width less the flexbox's horizontal padding; the flexbox's own
        // laid-out width is not used.
        val availableWidth = DeviceInfoUtil.getScreenWidth(context) - keywordFlexBox.paddingLeft - keywordFlexBox.paddingRight
        var currentWidth = 0
        var currentLine = 0

        entity.links?.forEachIndexed { index, vo ->
            val chipView = createChip(entity, vo, index)
            // UNSPECIFIED gives each chip its natural width before it has a parent.
            chipView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            val chipWidth = chipView.measuredWidth

            if (currentWidth + chipWidth > availableWidth) {
                currentLine += 1
                if (currentLine >= keywordFlexBox.maxLine) {
                    // forEachIndexed is inline, so this leaves bindLinks and every later link is
                    // dropped.
                    return
                }
                currentWidth = 0
            }

            // The vertical divider's intrinsic width stands in for the gap between chips, 0 when
            // no divider is set.
            currentWidth += chipWidth + keywordFlexBox.dividerDrawableVertical.let { it?.intrinsicWidth ?: 0 }
            keywordFlexBox.addView(chipView)
        }
    }

    private fun createChip(entity: KeywordLinkEntity, vo: KeywordLinkVO, index: Int): RectangleChip {
        val style = RectangleChip.create(context, RectangleChip.Style.BASE_MEDIUM)
        RectangleChipUtil.applyKeywordLink(style, vo)

        style.defaultPaddingStart = Dp.viewToPixels(style, 4)
        // Keeps the start icon square and 8dp shorter than the chip, so 4dp is left above and
        // below it.
        style.startIconHeight = style.layoutHeight - Dp.viewToPixels(style, 8)
        style.startIconWidth = style.startIconHeight

        // The click builds a KeywordLinkDTO from the entity's query and request id plus this
        // chip's keyword and scheme; the navigator gets the entity and this chip's position in the
        // links list instead.
        ClickHookDispatcher.setOnClickListener(style) {
            val linkData = KeywordLinkDTO.Builder()
                    .query(entity.query)
                    .requestId(entity.requestId)
                    .keyword(vo.keyword)
                    .customScheme(vo.customScheme)
                    .build()
            innerItemClickListener?.onInnerItemClick(linkData, it)
            scopedModule?.value?.landing(it, entity, index)
        }
        return style
    }

    /**
     * Counts the chips actually added, which can be fewer than the links once the line cap is hit.
     */
    fun getVisibleChipView() = keywordFlexBox.childCount
}
