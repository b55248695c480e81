/*
 * Binds a grouped category grid with an optional title, a see-more footer button, and coloured top
 * and bottom spacer strips. bind first passes the category to the base class's inner adapter. It
 * then sets the title, footer and strips from the category's resource, footer and margin, and
 * finally reports an EXPOSURE_CATEGORY_GROUP event, so exposure is sent on every bind. Footer taps
 * go to the footer click listener with the button's data. The impress listener reaches the inner
 * adapter only through the FeatureControl call for the seller ingress feature.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryFooterDataSeeMoreButtonVO
import com.telvilia.mobile.common.dto.category.CategoryFooterType
import com.telvilia.mobile.common.dto.category.CategoryFooterVO
import com.telvilia.mobile.common.dto.category.CategoryMarginVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager
import com.telvilia.mobile.domain.category.abtest.CategoryFeatureControl
import com.telvilia.mobile.domain.category.databinding.ItemCategoryGroupGridWithFooterBinding
import com.telvilia.mobile.domain.category.view.adapter.CategoryViewItemInnerEventListener
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridFooterClickListener
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemImpressListener
import com.telvilia.mobile.foundation.util.view.holderToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.ContainerButton

/**
 * Footer를 포함한 GridView 타입 RecyclerView ViewHolder.
 * 더보기 버튼 등의 기능을 담당한다.
 */
class GridWithFooterViewHolder(binding: ItemCategoryGroupGridWithFooterBinding,
                               iconManager: CategoryIconManager?,
                               listener: OnCategoryGridItemClickListener?,
                               private val footerClickListener: OnCategoryGridFooterClickListener?,
                               private val innerEventListener: CategoryViewItemInnerEventListener?,
                               private val impressListener: OnCategoryGridItemImpressListener?): CategoryViewHolder(binding.root, iconManager, listener) {
    private val groupTitleView: TextView = binding.groupTitleTextView
    private val moreMenuButton: ContainerButton = binding.moreMenuButton
    private val topBackgroundView: View = binding.topBackgroundView
    private val bottomBackgroundView: View = binding.bottomBackgroundView

    init {
        initGridList(binding.grid)
    }

    override fun bind(vo: CategoryVO?) {
        innerAdapter.submitCategory(vo)
        // FeatureControl receives the seller ingress feature id, with notifySellerImpression and
        // the no-op emptyAction as its two actions.
        FeatureControl.featureOn(CategoryFeatureControl.INGRESS_POINT_FOR_SELLER.featureId, ::notifySellerImpression, ::emptyAction)
        bindGroupTitle(vo?.resource?.groupTitle)
        bindFooter(vo?.footer)
        applyBackgroundMargins(vo?.margin)
        notifyExposure(vo)
    }

    private fun notifySellerImpression() {
        innerAdapter.attachImpressListener(impressListener)
    }

    private fun emptyAction() {}

    /**
     * 그룹 타이틀을 노출한다.
     */
    private fun bindGroupTitle(groupTitle: String?) {
        // Visibility is set in both branches because the holder is reused across categories; a
        // null or empty title hides the view.
        if (groupTitle.isNullOrEmpty()) {
            setVisible(groupTitleView, false)
        } else {
            setVisible(groupTitleView, true)
            groupTitleView.text = groupTitle
        }
    }

    /**
     * 백그라운드 색상과 margin 설정하는 함수
     */
    private fun applyBackgroundMargins(margin: CategoryMarginVO?) {
        // A missing or unparseable colour leaves both strips' current backgrounds as they are; a
        // valid colour paints both strips the same.
        margin?.let { margin ->
            val backgroundColor = margin.backgroundColor?.parseColorOrNull()
            backgroundColor?.let {
                topBackgroundView.setBackgroundColor(it)
                bottomBackgroundView.setBackgroundColor(it)
            }
        }

        // The margin values set the strips' heights rather than real margins, converted with toInt
        // and then holderToPixels. A null side, or params that are not LinearLayout params, leaves
        // that strip's height unchanged.
        margin?.top?.toInt()?.let {
            val params = topBackgroundView.layoutParams as? LinearLayout.LayoutParams
            if (params != null) {
                params.height = holderToPixels(it)
                topBackgroundView.layoutParams = params
            }
        }

        margin?.bottom?.toInt()?.let {
            val params = bottomBackgroundView.layoutParams as? LinearLayout.LayoutParams
            if (params != null) {
                params.height = holderToPixels(it)
                bottomBackgroundView.layoutParams = params
            }
        }
    }

    /**
     * CategoryFooterType이 SEE_MORE_BUTTON일 경우만 처리
     */
    private fun bindFooter(footer: CategoryFooterVO?) {
        // Any footer type other than SEE_MORE_BUTTON, including a null footer, returns before the
        // button is touched.
        if (footer?.type != CategoryFooterType.SEE_MORE_BUTTON) {
            return
        }
        val buttonVO = footer.data ?: return
        val text = buttonVO.text

        text?.let {
            // Because let is inline, this return leaves bindFooter itself, so a null rich-text
            // result keeps the button as it was.
            val textData = RichTextUtil.buildRichTextWithDefaults(it, moreMenuButton.context) ?: return

            if (textData.isEmpty()) {
                setVisible(moreMenuButton, false)
            } else {
                setVisible(moreMenuButton, true)
                moreMenuButton.text = textData
                // The click goes through ClickHookDispatcher, and the lambda captures this bind's
                // buttonVO, so a recycled holder reports the current footer's data.
                ClickHookDispatcher.setOnClickListener(moreMenuButton) {
                    onSeeMoreClick(this, buttonVO, it)
                }

                // Each side of the button's margin is converted with holderToPixels. With no
                // margin in the data, or params that are not LinearLayout params, the previous
                // margins stay.
                buttonVO.margin?.let { mar ->
                    (moreMenuButton.layoutParams as? LinearLayout.LayoutParams)?.let { buttonParams ->
                        buttonParams.leftMargin = holderToPixels(mar.left)
                        buttonParams.topMargin = holderToPixels(mar.top)
                        buttonParams.rightMargin = holderToPixels(mar.right)
                        buttonParams.bottomMargin = holderToPixels(mar.bottom)
                        moreMenuButton.layoutParams = buttonParams
                    }
                }
            }
        }
    }

    private fun onSeeMoreClick(holder: GridWithFooterViewHolder, data: CategoryFooterDataSeeMoreButtonVO, v: View) {
        holder.footerClickListener?.setOnMenuMoreClick(data)
    }

    /**
     * Reported with the category as passed to bind, which may be null, on every bind.
     */
    private fun notifyExposure(vo: CategoryVO?) {
        innerEventListener?.onInnerEvent(vo, CategoryViewItemInnerEventListener.TargetType.EXPOSURE_CATEGORY_GROUP)
    }
}
