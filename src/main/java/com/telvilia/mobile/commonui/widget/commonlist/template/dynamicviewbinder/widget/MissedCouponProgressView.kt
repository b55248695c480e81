package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import com.telvilia.mobile.rds.extension.bindTextBadge
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.business.MissedCouponProgressViewUiStateVO
import com.telvilia.front.datamodel.common.definition.business.MissedCouponProgressViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.commonui.databinding.CommonMissedCouponProgressViewBinding
import com.telvilia.mobile.rds.extension.util.renderRichText

/**
 * 미사용 쿠폰 진행 상태를 표시하는 커스텀 뷰
 *
 * 주요 기능:
 * - 쿠폰 타이틀 및 할인 금액 표시
 * - 선택된 상품 금액 대비 진행률 프로그레스 바
 * - 설명 텍스트 및 임계값 달성 여부 표시
 *
 * @param context 뷰 생성에 필요한 Android 컨텍스트
 * @param attrs XML 속성 뷰 스타일링
 */
class MissedCouponProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** 뷰 바인딩 인스턴스 */
    private val binding = CommonMissedCouponProgressViewBinding.inflate(
            LayoutInflater.from(context),
            this
    )

    /**
     * The binding property is initialized before this block, so the children are already inflated
     * when orientation is set.
     */
    init {
        orientation = HORIZONTAL
    }

    /**
     * 전체 UI 데이터 바인딩
     * 초기 데이터로 전체 UI 상태를 구성
     *
     * @param data 쿠폰 진행 상태 초기 데이터
     */
    fun bindData(data: MissedCouponProgressViewVO) {
        // 3. 할인 금액 텍스트 설정
        binding.couponValueTextView.renderRichText(data.value)
        // The value is rendered before the title. Both go through the default rich-text renderer.
        binding.titleTextView.renderRichText(data.title)

        // Top Text Badge
        data.topTextBadge?.textExpression?.takeIf { it.isNotEmpty() }?.let {
            // The badge shows only for a non-empty text expression. The title then drops to one
            // line to leave room, and otherwise allows two.
            binding.topTextBadge.visibility = VISIBLE
            bindTextBadge(binding.topTextBadge, data.topTextBadge)
            binding.titleTextView.maxLines = 1
        } ?: run {
            binding.topTextBadge.visibility = GONE
            binding.titleTextView.maxLines = 2
        }

        // 4. 프로그레스 바 계산
        val progress = calculateProgress(data.threshold, data.selectedItemsValue)
        // The progress is derived from data.threshold and data.selectedItemsValue, with no
        // UI-state override here.
        binding.thresholdProgressBar.progress = progress

        // 5. 설명 상태 업데이트
        updateThresholdState(data.threshold, data.selectedItemsValue, data.desc)
    }

    /**
     * 부분 상태 업데이트
     * 선택된 상품 값과 설명만 갱신
     *
     * @param uiStateVO UI 상태 변경 정보
     * @param data 원본 데이터
     */
    fun updateUiState(uiStateVO: MissedCouponProgressViewUiStateVO?, data: MissedCouponProgressViewVO) {
        // 변경된 상품 값과 설명으로 상태 업데이트
        val value = uiStateVO?.selectedItemsValue ?: data.selectedItemsValue
        // Each field falls back to the original data on its own when the UI state or that field is
        // null. The threshold always comes from the original data.
        val desc = uiStateVO?.desc ?: data.desc
        val progress = calculateProgress(data.threshold, value)

        // UI 업데이트
        binding.thresholdProgressBar.progress = progress

        updateThresholdState(data.threshold, value, desc)
    }

    /**
     * 프로그레스 바 진행률 계산
     *
     * @param threshold 임계 금액
     * @param selectedValue 선택된 상품 금액
     * @return 진행률 백분율
     */
    private fun calculateProgress(threshold: Long, selectedValue: Long): Int {
        // Float division truncated to Int. For example, 1000 / 3000 * 100 = 33.3 gives 33, and
        // 4500 / 3000 gives 150, above the percent range.
        return (selectedValue.toFloat() / threshold * PROGRESS_SCALE).toInt()
    }

    /**
     * 임계값 달성 상태에 따른 UI 업데이트
     *
     * @param threshold 임계 금액
     * @param selectedValue 선택된 상품 금액
     * @param desc 설명 텍스트
     */
    private fun updateThresholdState(threshold: Long, selectedValue: Long, desc: List<RichTextItemVO<*>>?) {
        // 시작 아이콘 가시성 조정
        binding.descStartIcon.visibility = if (selectedValue >= threshold) VISIBLE else GONE

        // 설명 텍스트 업데이트
        binding.descContentTextView.renderRichText(desc)
    }

    /**
     * Progress is expressed on a 0–100 scale through PROGRESS_SCALE.
     */
    companion object {
        /** 프로그레스 바 기본 임계값 */
        const val DEFAULT_THRESHOLD = 3000L

        /** 프로그레스 스케일 (백분율 계산용) */
        const val PROGRESS_SCALE = 100
    }
}
