/*
 * Builds the CRMM header from a list of promotion categories, with one CRMMHeaderPromotionView
 * each and a promotionId-to-view map for later updates. setCategories must come first: it stores
 * the list and threshold, then rebuilds the row and auto-selects the first unchecked category.
 * Clicks and selectPromotion leave at most one view selected and send that category's log. The
 * discount line is recomputed from the stored categories after each rebuild or vendor item update.
 */
package com.telvilia.mobile.domain.sdp.crmm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.crmm.model.CRMMCategoryDTO

/**
 * CRMM 헤더 영역
 * - 프로모션 목록 컨테이너 (동적 생성)
 * - 할인 금액 표시
 * - 프로모션 선택/상태 관리
 */
class CRMMHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Called only when a promotion view is clicked, and only after the header has switched the
     * selection; selectPromotion calls made from code do not reach it.
     */
    interface Listener {
        fun onPromotionSelected(promotionId: String)
    }

    private val promotionContainer: ViewGroup
    private val discountText: AppCompatTextView
    private val divider: View
    private var threshold: Long = 0
    private val categories: MutableList<CRMMCategoryDTO> = mutableListOf()
    var listener: Listener? = null
    /**
     * Keyed by promotionId, so a repeated id keeps only the last view here, even though every view
     * is added to the container.
     */
    private val promotionViewMap = HashMap<String, CRMMHeaderPromotionView>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_crmm_header, this, true)
        promotionContainer = findViewById(R.id.promotionContainer)
        discountText = findViewById(R.id.discountText)
        divider = findViewById(R.id.divider)
    }

    /**
     * 카테고리 목록과 할인 기준 금액을 설정한다.
     * 첫 번째 unchecked 아이템이 자동으로 선택(초록색)되고 로깅한다.
     */
    fun setCategories(categories: List<CRMMCategoryDTO>, threshold: Long) {
        this.categories.clear()
        this.categories.addAll(categories)
        this.threshold = threshold
        rebuildPromotionViews()
    }

    /**
     * 특정 프로모션을 선택(초록색 표시)한다
     */
    fun selectPromotion(promotionId: String) {
        // Every mapped view is visited, so an unknown id leaves none selected, and re-selecting
        // the current promotion logs again.
        promotionViewMap.forEach { (id, view) ->
            if (id == promotionId) {
                val category = categories.firstOrNull { it.promotionId == promotionId }
                selectAndLog(view, category?.logging)
            } else {
                view.deselect()
            }
        }
    }

    /**
     * 특정 프로모션에 vendorItem 선택을 반영한다.
     * 할인 금액을 재계산한다.
     */
    fun updateVendorItem(promotionId: String, vendorItemId: String, thumbnailUrl: String) {
        // An unknown promotionId changes no view, but the discount is still recomputed.
        val view = promotionViewMap[promotionId]
        view?.setVendorItem(vendorItemId, thumbnailUrl)
        updateDiscount()
    }

    private fun rebuildPromotionViews() {
        // Clearing first lets setCategories run repeatedly without leaving stale views or map
        // entries.
        promotionViewMap.clear()
        promotionContainer.removeAllViews()

        categories.mapIndexed { index, promotion ->
            val view = CRMMHeaderPromotionView(context)
            view.bind(promotion.promotionId, promotion.thumbnail, promotion.name)
            view.setOnClickListener {
                selectPromotion(promotion.promotionId)
                listener?.onPromotionSelected(view.promotionId)
            }
            promotionViewMap[promotion.promotionId] = view
            // Only the last view loses its plus icon; with a single category, that one view hides
            // it.
            if (index == categories.size - 1) {
                view.hidePlusButton()
            }
            if (promotion.isChecked) {
                view.setVendorItem(promotion.vendorItemId, promotion.thumbnail.url)
            }
            promotion to view
        }.forEachIndexed { index, (promotion, view) ->
            promotionContainer.addView(view, index)
            promotionViewMap[promotion.promotionId] = view
        }

        // If every category is checked, nothing is auto-selected.
        categories.firstOrNull { !it.isChecked }?.let { initialCategory ->
            val initialView = promotionViewMap[initialCategory.promotionId]
            if (initialView != null) {
                val category = categories.firstOrNull { it.promotionId == initialCategory.promotionId }
                selectAndLog(initialView, category?.logging)
            }
        }

        updateDiscount()
    }

    private fun updateDiscount() {
        // Sums every category's discountAmount as Int, checked or not. For example, 1,500 and
        // 2,500 give 4,000, which is hidden at a threshold of 5,000 and shown at 3,000.
        val totalDiscount = categories.sumOf { it.discountAmount.toInt() }
        // An empty list with threshold 0 gives a total of 0, which is not below 0, so the line
        // shows.
        if (totalDiscount < threshold) {
            discountText.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            discountText.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            // %,d groups thousands using the device's default locale.
            discountText.text = resources.getString(R.string.crmm_discount_text_format, String.format("%,d", totalDiscount))
            // all is true for an empty list, so that case is colored green.
            val allChecked = categories.all { it.isChecked }
            discountText.setTextColor(
                ContextCompat.getColor(context, if (allChecked) R.color.rds_green_600 else R.color.rds_bluegray_600),
            )
        }
    }

    private fun selectAndLog(view: CRMMHeaderPromotionView, logging: LoggingVO?) {
        view.select()
        logging?.let { ComponentLogFacade.sendLog(it) }
    }
}
