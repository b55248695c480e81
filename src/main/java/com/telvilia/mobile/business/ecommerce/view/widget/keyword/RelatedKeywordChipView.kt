/*
 * Lays out related keywords as chips in a FlexboxLayout, capped at what fits in four rows, with an
 * optional header from CommonHeaderViewFactory above. setViewData rebuilds the header and the
 * chips. Each chip is measured as it is created, and a running row width decides whether it is
 * added. A chip click reports its KeywordLinkDTO tag to the inner-item listener, then passes the
 * entity and chip position to the navigator stored by setScopedModule. getVisibleItemNum returns
 * how many chips the last rebuild added.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.commonui.rds.ChipUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeywordLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Chip
import com.google.android.flexbox.FlexboxLayout

/**
 * 1X4 연관검색어
 */
class RelatedKeywordChipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), KeywordLinkView.KeywordLinkItemViewWrapper, KeywordLinkView.KeywordLinkItemViewEvent {

    companion object

    private val headerContainer: FrameLayout
    private val flexboxLayout: FlexboxLayout
    /**
     * Number of chips added by the last setCategoryLayout; reset to 0 at the start of each
     * rebuild.
     */
    private var visibleItemCount: Int = 0
    /*horizontal item spacing*/
    private val horizontalSpacing: Int
    /*vertical item spacing*/
    private val verticalSpacing: Int
    /**
     * Screen width minus 16dp padding on each side, e.g. a 360dp screen gives 328dp; used both as
     * each chip's max width and as the row width limit.
     */
    private val maxChipWidth: Int
    /**
     * One instance is shared by every chip, giving each an 8dp right margin and a 12dp bottom
     * margin.
     */
    private val chipLayoutParams: FlexboxLayout.LayoutParams //레이아웃 파라미터 재활용

    private var innerItemClickListener: ViewInnerItemListener.ClickListener? = null
    private var lazyKeywordLinkNavigator: Lazy<*>? = null

    init {
        val view = View.inflate(getContext(), R.layout.search_view_chip_category_link, this)
        headerContainer = view.findViewById(R.id.headerContainer)
        flexboxLayout = view.findViewById(R.id.flexboxLayout)
        horizontalSpacing = Dp.viewToPixels(this, 8)
        verticalSpacing = Dp.viewToPixels(this, 12)
        val pagePadding = Dp.viewToPixels(this, 16)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        flexboxLayout.setPadding(pagePadding, 0, pagePadding, 0)
        maxChipWidth = DeviceInfoUtil.getScreenWidth(context) - pagePadding * 2

        val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        params.rightMargin = horizontalSpacing
        params.bottomMargin = verticalSpacing
        chipLayoutParams = params
    }

    fun getVisibleItemNum(): Int {
        return visibleItemCount
    }

    private fun handleChipClick(chip: Chip, data: KeywordLinkEntity, position: Int) {
        innerItemClickListener?.onInnerItemClick(chip.tag, chip)

        // The cast assumes the stored lazy holds a KeywordLinkNavigator; any other value makes it
        // throw ClassCastException.
        lazyKeywordLinkNavigator?.value?.let {
            (it as KeywordLinkNavigator).landing(chip, data, position)
        }
    }

    private fun createChip(data: KeywordLinkEntity, position: Int): Chip {
        val chip = Chip.create(context, Chip.Style.TINT_BLUE_MEDIUM)
        // position indexes relatedKeywordList directly, so it must be below the list size.
        val keyword = data.relatedKeywordList[position]

        ChipUtil.bindKeyword(chip, keyword)

        chip.maxWidth = maxChipWidth

        val keywordDTO = KeywordLinkDTO.Builder()
                .setQuery(data.getQuery())
                .setRequestId(data.requestId)
                .setKeyword(keyword.keyword)
                .setCustomScheme(keyword.customScheme)
                .build()

        chip.tag = keywordDTO

        ClickHookDispatcher.setOnClickListener(chip) {
            handleChipClick(chip, data, position)
        }

        return chip
    }

    private fun setCategoryLayout(data: KeywordLinkEntity) {
        flexboxLayout.removeAllViews()
        visibleItemCount = 0

        var totalChipWidth = 0
        val count = data.relatedKeywordList.size
        var currentRow = 1

        for(i in 0 until count) {
            val chip = createChip(data, i)

            // measure(0, 0) passes UNSPECIFIED specs, which yields the chip's natural width for
            // the row estimate.
            chip.measure(0, 0)
            val chipWidth = chip.measuredWidth
            // Example: with maxChipWidth 1000px, spacing 24px and 300px chips, the totals run 324,
            // 648, 972, then 1296 overflows; row 2 then starts at 300, leaving out that chip's
            // spacing.
            totalChipWidth += chipWidth + horizontalSpacing

            if(totalChipWidth > maxChipWidth) {
                currentRow += 1
                // The chip that would open a fifth row is created but dropped, and no later
                // keyword is tried.
                if(currentRow > 4) break
                totalChipWidth = chipWidth
            }

            //현재 rowIndex가 4를 넘으면 condition에서 걸러지기 때문에 else문 생략
            if(currentRow <= 4) {
                flexboxLayout.addView(chip, chipLayoutParams)
                visibleItemCount += 1
            }
        }
    }

    private fun setHeader(item: KeywordLinkEntity) {
        val header = item.header
        if(header != null) {
            val headerView = CommonHeaderViewFactory().createdHeaderView(context, header, null)
            if (headerView != null) {
                headerContainer.setVisibility(View.VISIBLE)
                // With no header, or a null view from the factory, the container keeps its current
                // children and visibility.
                headerContainer.removeAllViews()
                headerContainer.addView(headerView)
            }
        }
    }

    override fun setScopedModule(productBaseModuleLazy: Lazy<*>?, keywordLinkModuleLazy: Lazy<*>?) {
        // Only the first lazy is kept, and it is read on click as the navigator.
        lazyKeywordLinkNavigator = productBaseModuleLazy
    }

    override fun setViewData(item: ListItemEntity?) {
        if(item !is KeywordLinkEntity) return

        setHeader(item)
        setCategoryLayout(item)
    }

    override fun setViewInnerItemClickListener(innerItemClickListener: ViewInnerItemListener.ClickListener?) {
        this.innerItemClickListener = innerItemClickListener
    }

}
