/*
 * Renders AI unique selling points in one of two arrangements chosen on each bind. The horizontal
 * arrangement builds one LinearLayout per description inside a container whose first child is
 * kept. The flexbox arrangement binds a single description field. bind hides the whole view for
 * null data; otherwise it applies the margin, shows one arrangement, hides the other, and fills
 * the start image, descriptions, info text and info icon for the visible one. Both arrangements
 * enlarge the info icon's touch target by 12 dp through a TouchDelegate set on its parent.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ViewAiUniqueSellingPointBinding
import com.telvilia.mobile.domain.sdp.dto.AIUniqueSalesPointsVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyMargin
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.applyComponentStyle
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * AI 고유 셀링 포인트 컴포넌트
 *
 * <p>
 * 기능:
 * - ConstraintLayout / FlexboxLayout 듀얼 레이아웃 전환
 * - 개별 요소별 margin 적용
 * - 스타일 커스터마이징 지원
 */
class AiUniqueSellingPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewAiUniqueSellingPointBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // These are default params of full width and wrap-content height; a parent that adds this
        // view with its own params replaces them.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * 데이터 바인딩
     *
     * @param aiUniqueSalesPoints AI 고유 셀링 포인트 VO
     * @param rdsExtensionServiceProvider RDS 익스텐션 서비스 프로바이더
     */
    fun bind(aiUniqueSalesPoints: AIUniqueSalesPointsVO?, rdsExtensionServiceProvider: RdsExtensionServiceProvider) {
        // Null hides the whole component and leaves both inner arrangements as they were last
        // bound.
        if (aiUniqueSalesPoints == null) {
            setGone()
            return
        }

        setVisible()
        applyMargin(aiUniqueSalesPoints.margin)

        // 레이아웃 타입에 따라 분기
        if (aiUniqueSalesPoints.isHorizontalScrollLayout) {
            // Only one arrangement is visible at a time, and the hidden one keeps whatever content
            // it was last bound with.
            binding.flexboxLayout.setGone()
            binding.constraintLayout.setVisible()
            bindHorizontalLayout(aiUniqueSalesPoints, rdsExtensionServiceProvider)
        } else {
            binding.constraintLayout.setGone()
            binding.flexboxLayout.setVisible()
            bindFlexboxLayout(aiUniqueSalesPoints, rdsExtensionServiceProvider)
        }
    }

    /**
     * ConstraintLayout 레이아웃 바인딩
     * - descriptions 배열을 LinearLayout에 동적 추가
     * - 아이템 간 itemSpacing 적용
     */
    private fun bindHorizontalLayout(
        vo: AIUniqueSalesPointsVO,
        serviceProvider: RdsExtensionServiceProvider
    ) {
        // 시작 이미지
        if (vo.startImage != null) {
            binding.constraintStartImage.setVisible()
            ImageViewUtil.loadImage(binding.constraintStartImage, vo.startImage)
            binding.constraintStartImage.applyMargin(vo.startImageMargin)
        } else {
            binding.constraintStartImage.setGone()
        }

        // descriptions 배열을 LinearLayout에 동적 추가
        // 기존 동적 아이템 제거 (첫 번째 자식은 유지)
        while (binding.constraintHorizontalScrollContainer.childCount > 1) {
            // Repeatedly removing index 1 clears every item and separator added by an earlier
            // bind, so rebinding does not stack duplicates; for example, 5 children shrink to 1
            // after four removals.
            binding.constraintHorizontalScrollContainer.removeViewAt(1)
        }

        // Spacing is in dp and is converted to pixels per item; without a layout value it falls
        // back to 8 dp.
        val itemSpacing = vo.layout?.itemSpacing ?: 8

        // With no description style, a "|" separator goes before every item except the first; with
        // a style, items follow each other without separators. For example, three unstyled
        // descriptions produce item, |, item, |, item after the kept first child.
        val hasDescriptionStyle = vo.descriptionStyle != null
        vo.descriptions?.forEachIndexed { index, description ->
            if (!hasDescriptionStyle && index > 0) {
                addSeparator(binding.constraintHorizontalScrollContainer)
            }
            addDescriptionItem(
                container = binding.constraintHorizontalScrollContainer,
                description = description,
                descriptionStyle = vo.descriptionStyle,
                itemSpacing = itemSpacing,
                isLast = index == vo.descriptions.size - 1,
                serviceProvider = serviceProvider
            )
        }

        // 보조 텍스트
        if (vo.infoText != null) {
            binding.constraintInfoText.setVisible()
            TextViewUtil.bindTextView(binding.constraintInfoText, vo.infoText)
            binding.constraintInfoText.applyMargin(vo.infoTextMargin)
        } else {
            binding.constraintInfoText.setGone()
        }

        // 정보 아이콘
        if (vo.infoIcon != null) {
            binding.constraintInfoIcon.setVisible()
            ImageViewUtil.loadImage(binding.constraintInfoIcon, vo.infoIcon)
            // The delegate uses the icon's hit rect at the moment of binding and is set again on
            // every bind that has an icon.
            expandTouchArea(binding.constraintInfoIcon)
        } else {
            binding.constraintInfoIcon.setGone()
        }
    }

    /**
     * 개별 설명 아이템을 컨테이너에 추가
     *
     * @param container 동적 아이템을 추가할 LinearLayout
     * @param description 설명 텍스트 VO
     * @param descriptionStyle description 컴포넌트 스타일
     * @param itemSpacing 아이템 간 간격 (dp)
     * @param isLast 마지막 아이템 여부
     * @param serviceProvider RDS 익스텐션 서비스 프로바이더
     */
    private fun addDescriptionItem(
        container: LinearLayout,
        description: RdsTextViewVO,
        descriptionStyle: ComponentStyleVO?,
        itemSpacing: Int,
        isLast: Boolean,
        serviceProvider: RdsExtensionServiceProvider
    ) {
        // LinearLayout 생성
        val flexboxLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // 마지막 아이템이 아닌 경우에만 오른쪽 여백 추가
                if (!isLast) {
                    // The gap is an end margin on each wrapper except the last, so there is no
                    // trailing space; for example, three items with spacing 8 get two 8 dp gaps.
                    marginEnd = itemSpacing.dpToPixels(context)
                }
            }
        }

        // TextView 생성 및 바인딩
        val textView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            includeFontPadding = false
            // The float setter interprets 14 as scaled pixels, so the size follows the user's font
            // scale.
            textSize = 14f  // 크기 고정
            setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
        }

        // TextView에 텍스트 바인딩
        TextViewUtil.bindTextView(
            textView = textView,
            textViewVO = description,
            serviceProvider = serviceProvider
        )

        flexboxLayout.addView(textView)

        // description 컴포넌트 스타일 적용
        flexboxLayout.applyComponentStyle(descriptionStyle)

        // The component style is applied to the wrapper LinearLayout, not to the TextView inside
        // it.
        container.addView(flexboxLayout)
    }


    /**
     * 구분자(|) TextView를 컨테이너에 추가
     */
    private fun addSeparator(container: LinearLayout) {
        val separator = TextView(context).apply {
            text = "|"
            textSize = 14f
            setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_400))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The separator has only an end margin because the gap before it comes from the
                // preceding item's end margin, which is always set since that item is not last.
                marginEnd = 8.dpToPixels(context)
            }
        }
        container.addView(separator)
    }

    /**
     * FlexboxLayout 레이아웃 바인딩
     */
    private fun bindFlexboxLayout(
        vo: AIUniqueSalesPointsVO,
        serviceProvider: RdsExtensionServiceProvider
    ) {
        // 시작 이미지 - flexbox 레이아웃
        if (vo.startImage != null) {
            binding.flexboxStartImage.setVisible()
            ImageViewUtil.loadImage(binding.flexboxStartImage, vo.startImage)
            binding.flexboxStartImage.applyMargin(vo.startImageMargin)
        } else {
            binding.flexboxStartImage.setGone()
        }

        // 주요 설명 텍스트 (flexbox 레이아웃)
        TextViewUtil.bindTextView(
            binding.flexboxDescription,
            vo.description,
            serviceProvider = serviceProvider
        )

        // description 컴포넌트 마진 적용
        binding.flexboxDescriptionBackgroundView.applyMargin(vo.descriptionMargin)

        // description 컴포넌트 스타일 적용
        binding.flexboxDescriptionBackgroundView.applyComponentStyle(vo.descriptionStyle)

        // 보조 텍스트 (flexbox 레이아웃)
        if (vo.infoText != null) {
            binding.flexboxInfoText.setVisible()
            TextViewUtil.bindTextView(binding.flexboxInfoText, vo.infoText)
            binding.flexboxInfoText.applyMargin(vo.infoTextMargin)
        } else {
            binding.flexboxInfoText.setGone()
        }

        // 정보 아이콘 - flexbox 레이아웃
        if (vo.infoIcon != null) {
            binding.flexboxInfoIcon.setVisible()
            ImageViewUtil.loadImage(binding.flexboxInfoIcon, vo.infoIcon)
            expandTouchArea(binding.flexboxInfoIcon)
        } else {
            binding.flexboxInfoIcon.setGone()
        }
    }

    /**
     * infoIcon 클릭 영역 확장 (상하좌우 12dp 여백)
     */
    private fun expandTouchArea(view: View) {
        // Without a parent View there is nothing to host the delegate, so the icon keeps its
        // normal touch area.
        val parent = view.parent as? View ?: return
        val extraPx = 12.dpToPixels(view.context)
        val hitRect = Rect()
        // getHitRect returns the icon's bounds in its parent's coordinates, which TouchDelegate
        // expects; each side then grows by 12 dp, so a 24 dp icon gets a 48 dp square target.
        view.getHitRect(hitRect)
        hitRect.top -= extraPx
        hitRect.bottom += extraPx
        hitRect.left -= extraPx
        hitRect.right += extraPx
        // A parent holds only one TouchDelegate, so this replaces any delegate already set on that
        // parent.
        parent.touchDelegate = TouchDelegate(hitRect, view)
    }

    companion object
}
