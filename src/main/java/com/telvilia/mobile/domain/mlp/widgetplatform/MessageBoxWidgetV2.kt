/*
 * Renders a message box entity as one row of a left tag, content text and a right button inside a
 * full-width frame. bindData styles each child from the entity's ui block, then sets up two click
 * paths: one for the whole widget and one for the right button alone. Both paths end in
 * MlpClickActionExecutor.execute with the view's context.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpClickActionExecutor
import com.telvilia.mobile.domain.mlp.common.MlpClickActionType
import com.telvilia.mobile.domain.mlp.databinding.MessageBoxBinding
import com.telvilia.mobile.domain.mlp.entity.local.MlpMessageBoxEntity
import com.telvilia.mobile.domain.mlp.extension.alignToGravity
import com.telvilia.mobile.domain.mlp.extension.applyStyleSpacing
import com.telvilia.mobile.domain.mlp.extension.isSmallScreen
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.interfaces.entity.ShadowVO
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.common.DefaultMarginWidget
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfigDefaults
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

/**
 * MessageBox 위젯 V2
 *
 * MlpMessageBoxEntity를 사용하여 좌측 태그, 텍스트, 우측 버튼 구조를 렌더링
 *
 * 레이아웃:
 * ┌────────────────────────────────────┐
 * │ textLeft │ textContent │ btnRight  │
 * │  (태그)  │  (텍스트)   │  (버튼)   │
 * └────────────────────────────────────┘
 */
class MessageBoxWidgetV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MlpWidgetViewV3<MlpMessageBoxEntity>, DefaultMarginWidget {

    /**
     * Inflating with this as the parent attaches the layout's views directly as children of the
     * frame.
     */
    private val binding = MessageBoxBinding.inflate(LayoutInflater.from(context), this)

    /**
     * On small screens the first and third values are 8 instead of 12. The second and fourth stay
     * 0 and 9 on every screen size.
     */
    override val defaultMargin = if (context.isSmallScreen) {
        MarginVO(8, 0, 8, 9)
    } else {
        MarginVO(12, 0, 12, 9)
    }

    override val defaultShadow = ShadowVO(
        color = "#33212b36",
        radius = 4
    )

    init {
        // Set in init so the widget spans its parent's width and wraps its height, replacing any
        // params derived from attrs.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun getView(): View = this

    override fun bindData(entity: MlpMessageBoxEntity?, provider: UIControllerProvider?) {
        // A null entity returns before anything changes, so the previous texts and click listener
        // stay in place.
        if (entity == null) return

        // 좌측 태그 렌더링
        binding.textLeft.apply {
            renderRichTextWithFlag(entity.ui?.leftText)

            // 좌측 태그가 coupon일 경우 specific styling 적용
            if (entity.ui?.isCoupon == true) {
                // The coupon branch uses a fixed ticket drawable and takes only spacing from
                // leftTextStyle, not its background.
                setBackgroundResource(R.drawable.coupon_ticket_bg)
                applyStyleSpacing(entity.ui?.leftTextStyle)
                // MIN_COUPON_WIDTH is in dp and is converted to pixels here, so a coupon tag is
                // never narrower than 40 dp.
                setMinimumWidth(context.dpToPxRounded(MIN_COUPON_WIDTH))
            } else {
                setStyledBackground(entity.ui?.leftTextStyle, 0, true)
                // The minimum width is reset because a view that was earlier bound as a coupon
                // would otherwise keep the 40 dp minimum.
                setMinimumWidth(0)
            }

            (layoutParams as? LinearLayout.LayoutParams)?.apply {
                // Gravity is only applied when the parent uses LinearLayout params. A missing
                // align falls back to vertical centering.
                gravity = entity.ui?.couponStyle?.align.alignToGravity(Gravity.CENTER_VERTICAL)
            }
        }

        // 콘텐츠 텍스트 렌더링
        binding.textContent.apply {
            renderRichTextWithFlag(entity.ui?.contentText)
        }

        // 우측 버튼 렌더링
        binding.btnRight.apply {
            applyButtonConfigDefaults(
                buttonConfig = entity.ui?.rightButton,
                onClickButton = { _, buttonConfig ->
                    handleRightButtonClick(entity, this, buttonConfig)
                },
                isFullWidth = false
            )

            setStyledBackground(entity.ui?.rightButtonStyle, 0, true)

            (layoutParams as? LinearLayout.LayoutParams)?.apply {
                gravity = entity.ui?.rightButtonStyle?.align.alignToGravity(Gravity.CENTER_VERTICAL)
            }
        }

        // 클릭 액션 설정 (actionType 또는 url 바인딩)
        // actionType이 없고 rightButtonActionType이 "Close"인 경우 "None"으로 설정
        val actionType = entity.ui?.actionType ?: entity.ui?.rightButtonActionType?.let {
            // For example, with actionType null and rightButtonActionType "Close", tapping the
            // body does nothing. The button's own executor still receives the raw "Close".
            if (it == MlpClickActionType.Close.value) MlpClickActionType.None.value else it
        }
        val clickExecutor = MlpClickActionExecutor(
            entity = entity,
            actionType = actionType,
            actionVO = null,
            url = entity.url,
            logging = entity.logging
        )

        // The listener is cleared when nothing can run, so a rebind drops any stale click action
        // from an earlier entity.
        if (clickExecutor.isExecutable()) {
            ClickHookDispatcher.setOnClickListener(this) { runClickAction(clickExecutor, this) }
        } else {
            ClickHookDispatcher.setOnClickListener(this, null)
        }
    }

    companion object {
        /**
         * Measured in dp.
         */
        const val MIN_COUPON_WIDTH = 40
    }
}

private fun handleRightButtonClick(entity: MlpMessageBoxEntity, button: ButtonComponentView, vo: ActionVO?): Boolean {
    // A new executor is built on each click. Its action and logging come from the entity's right
    // button, not from the vo argument.
    val executor = MlpClickActionExecutor(
        entity = entity,
        actionType = entity.ui?.rightButtonActionType,
        actionVO = entity.ui?.rightButton?.action,
        url = null,
        logging = entity.ui?.rightButton?.logging,
    )
    executor.execute(button.context)

    return true

}

private fun runClickAction(executor: MlpClickActionExecutor, widget: MessageBoxWidgetV2) {
    // Runs the widget-wide executor that bindData built, using the widget's context.
    executor.execute(widget.context)
}
