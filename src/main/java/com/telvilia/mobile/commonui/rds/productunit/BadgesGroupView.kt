package com.telvilia.mobile.commonui.rds.productunit

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.commonui.databinding.BadgesGroupBinding
import com.telvilia.mobile.commonui.rds.productunit.extension.getBenefitText
import com.telvilia.mobile.commonui.rds.productunit.extension.getStockRemainingTopText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBenefitBadgeText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasStockRemainingTop
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * 관심 정보, 재고 잔여 배지, 현금 혜택 배지를 묶어 보여주는 컴포넌트
 *
 * ## 동작
 * - 데이터가 없는 경우: view.gone
 * - 데이터가 있는 경우: view.visible
 */
class BadgesGroupView(
    context: Context
) : LinearLayout(context) {
    private val binding = BadgesGroupBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        // This key is looked up in the displayItem map by extractMultiBadge.
        const val DATA_KEY = "MLP_DI_multiBadge"
    }

    // 즉시 색상 초기화
    init {
        // All three badges share one red for icon tint and text, set once at construction rather
        // than on each bind.
        val redColor = ContextCompat.getColor(context, R.color.rds_red_700)
        binding.stockRemainingBadge.apply {
            setStartIcon(ContextCompat.getDrawable(context, R.drawable.rds_ic_clock_filled))
            setStartIconTintColor(redColor)
            setTextColor(redColor)
        }
        binding.cashbackBadge.apply {
            setStartIcon(ContextCompat.getDrawable(context, R.drawable.rds_ic_cash_filled))
            setStartIconTintColor(redColor)
            setTextColor(redColor)
        }
        binding.cashbackBadgeSecond.apply {
            setStartIcon(ContextCompat.getDrawable(context, R.drawable.rds_ic_cash_filled))
            setStartIconTintColor(redColor)
            setTextColor(redColor)
        }
        // The orientation is vertical, so children added by the binding stack top to bottom.
        orientation = VERTICAL
    }

    /**
     * 주어진 뷰의 기본 태그를 제거합니다.
     */
    private fun View.clearViewTag() {
        setTag(null)
    }

    /**
     * 현금 혜택 배지를 숨기고 태그를 제거합니다.
     */
    private fun hideCashbackBadge() {
        binding.cashbackBadge.apply {
            setGone()
            clearViewTag()
        }
    }

    /**
     * 재고 잔여 배지를 숨기고 태그를 제거합니다.
     */
    private fun hideStockRemainingBadge() {
        binding.stockRemainingBadge.apply {
            setGone()
            clearViewTag()
        }
    }

    /**
     * 두 번째 현금 혜택 배지를 바인딩합니다.
     *
     * 텍스트가 줄임표(...)로 잘린 경우에만 두 번째 뱃지를 활성화합니다.
     *
     * @param badgeText 캐시백 텍스트
     * @param badge 레이아웃 완료 후 줄 수를 확인할 TextBadge
     */
    private fun bindSecondaryCashbackBadge(view: BadgesGroupView, badgeText: CharSequence?, badge: TextBadge) {
        // This runs after layout, so the measured ellipsis is real. On truncation, the separator
        // and first badge are hidden and the same text moves to cashbackBadgeSecond.
        if (badge.isEllipsized()) {
            // 첫 번째 Badge와 구분자는 숨기고 두 번째 Badge를 활성화
            view.binding.separator.setGone()
            badge.setGone()
            view.binding.cashbackBadgeSecond.apply {
                applyCashbackBadge(badgeText)
            }
        }
    }

    /**
     * 지정된 현금 혜택 배지를 표시하고, 텍스트와 로깅 태그를 설정합니다.
     */
    private fun TextBadge.applyCashbackBadge(badgeText: CharSequence?) {
        this.setVisible()
        this.text = badgeText
        // Logging tags use keyed ids, so they are separate from the plain tag cleared by
        // clearViewTag.
        setTag(com.telvilia.mobile.commonui.R.id.logging_key, "badges")
        setTag(com.telvilia.mobile.commonui.R.id.logging_value, "CASH_AMASSMENT")
    }

    /**
     * 현금 혜택 데이터를 기반으로 뱃지 표시 여부와 텍스트를 설정합니다.
     */
    private fun updateBenefitBadge(vo: DisplayItemVO) {
        // 혜택 텍스트가 있고 품절이 아닐 때만 표시, 그 외에는 숨김
        if (vo.hasBenefitBadgeText() && !vo.isImprovedSoldOut()) {
            // The cashback badge shows only when benefit text exists and the item is not sold out.
            // Otherwise it is hidden.
            setBenefitBadge(vo.getBenefitText())
        } else {
            hideCashbackBadge()
        }
    }

    /**
     * 관심 정보 텍스트를 갱신합니다.
     *
     * @param vo 표시할 ProductUnit 데이터 VO
     */
    private fun updateInterestInfo(vo: ProductUnitDataVO) {
        //품절일 경우에는 제거
        val targetView = binding.interestInfo
        // A sold-out item hides the interest info regardless of whether a multi-badge value
        // exists.
        if (vo.displayItem.isImprovedSoldOut()) {
            targetView.setGone()
        } else {
            targetView.setVisible()
            val badge = vo.extractMultiBadge()
            // A missing multi-badge value passes null instead of an empty list.
            targetView.renderRichTextWithFlag(badge?.let { listOf(it) })
        }
    }


    /**
     * 재고 잔여 배지를 업데이트합니다.
     */
    private fun updateStockRemainingBadge(vo: DisplayItemVO) {
        // A sold-out item hides the stock badge even when stock data is present.
        if (!vo.hasStockRemainingTop() || vo.isImprovedSoldOut()) {
            hideStockRemainingBadge()
            return
        }

        val stockTopText = vo.getStockRemainingTopText(context)

        // If no text can be produced, the badge is hidden rather than shown empty.
        if (stockTopText != null) {
            setStockRemainingBadge(stockTopText)
        } else {
            hideStockRemainingBadge()
        }
    }

    /**
     * 현금 혜택 배지를 표시하고 구분선을 조정합니다.
     *
     * CashbackBadge, 구분선, 두 번째 배지 로직을 하나로 묶어 레이아웃 측정 후
     * 오버플로우 여부를 확인해 줄 넘김 처리를 수행합니다.
     */
    private fun setBenefitBadge(badgeText: CharSequence?) {
        val badge = binding.cashbackBadge
        val stockBadge = binding.stockRemainingBadge

        // 구분선은 형제 배지가 보일 때만 노출
        if (stockBadge.visibility == View.VISIBLE) {
            binding.separator.setVisible()
        } else {
            binding.separator.setGone()
        }

        badge.applyCashbackBadge(badgeText)

        // Ellipsis is checked after layout because before that lineCount is 0 and isEllipsized
        // would always report false.
        badge.whenLaidOut {
            bindSecondaryCashbackBadge(this, badgeText, it)
        }
    }

    /**
     * 재고 잔여 배지의 텍스트와 로깅 태그를 설정합니다.
     */
    private fun setStockRemainingBadge(text: CharSequence?) {
        binding.stockRemainingBadge.apply {
            this.text = text
            setTag(com.telvilia.mobile.commonui.R.id.logging_key, "badges")
            setTag(com.telvilia.mobile.commonui.R.id.logging_value, "stockRemainingInfo")
        }
    }

    /**
     * ProductUnitDataVO로부터 필요한 데이터를 추출하여 UI 업데이트
     *
     * 각 섹션을 필터링 플래그에 따라 표시/숨김 처리하고 레이아웃을 업데이트합니다.
     *
     *
     * @param vo 표시할 ProductUnit 데이터 VO
     * @param hideStockRemaining 재고 잔여 뱃지를 숨길지 여부
     * @param hideCashback 현금 혜택 뱃지를 숨길지 여부
     */
    fun bindData(vo: ProductUnitDataVO?, hideStockRemaining: Boolean, hideCashback: Boolean) {
        // Gravity is set on every bind, including when the data is null.
        this.gravity = Gravity.CENTER_VERTICAL
        // Null data hides the whole group, and none of the badges are touched.
        if (vo == null) {
            this.setGone()
            return
        }
        this.setVisible()

        // 섹션 업데이트
        updateInterestInfo(vo)

        if (hideStockRemaining) {
            hideStockRemainingBadge()
        } else vo.displayItem?.apply { updateStockRemainingBadge(this) } // 재고 잔여 배지

        // The separator is reset on every bind. It only reappears through setBenefitBadge when the
        // stock badge is visible.
        binding.separator.setGone()

        if (hideCashback) {
            hideCashbackBadge()
        } else vo.displayItem?.apply { updateBenefitBadge(this) } // 현금 혜택 배지

    }
}
