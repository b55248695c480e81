/*
 * A base live-widget card that adds two behaviours: price-view merging and a waiting-room
 * countdown badge. bindData works out a countdown end time from the entity. When that time
 * changes, it shows or hides the countdown view, restarts the timer and resizes the bottom mask. A
 * one-second timer rewrites the badge text and background on each tick. Visibility changes stop
 * and resume the timer, and resuming works out the remaining time again from the stored
 * countdownEndTime, which is shared with bindData.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.domain.livestream.util.getStringResource
import com.telvilia.mobile.domain.livestream.util.isWaitingRoom
import com.telvilia.mobile.domain.livestream.util.setTextAttributes
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.sdp.common.util.CountDownTimerUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.rds.parts.util.setGone

/**
 *    description : 라이브 카드 위젯의 공통 동작을 관리하는 기본 구현 클래스
 */
abstract class LiveWidgetCardViewV1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LiveWidgetCardView(context, attrs, defStyleAttr) {

    // CountDownTimerUtil을 사용하는 countdown timer
    private var countdownTimer: CountDownTimerUtil? = null
    /**
     * A value of zero or less means no countdown, so resumeCountdown does nothing. Only bindData
     * assigns it.
     */
    private var countdownEndTime: Long = 0L // 카운트다운 종료 시간

    /**
     * 판매가 뷰가 보이고, 정가 뷰가 숨겨져 있거나 같은 가격이면 판매가를 정가 뷰로 옮기고 판매가 뷰를 숨김
     */
    private fun mergeSalePriceIntoOriginal(saleView: TextView, originView: TextView) {
        val saleTextView = saleView.visibility == View.VISIBLE
        val originTextView = originView.visibility == View.VISIBLE
        if (saleTextView) {
            val salePrice = saleView.text ?: ""
            val origText = originView.text ?: ""
            // The sale price moves into the original-price view when that view is hidden or
            // already holds the same text. For example, if both show "10,000", the original view
            // keeps "10,000" and the sale view is hidden and cleared.
            if (!originTextView || TextUtils.equals(salePrice, origText)) {
                setTextOrHide(originView, salePrice)
                setGone(saleView)
                saleView.text = ""
            }
        }
    }

    /**
     * 카운트다운 업데이트
     * @param millis: 업데이트 시간
     * @param isFinished: 종료 여부
     */
    private fun updateCountdown(millis: Long, isFinished: Boolean) {
        // 카운트다운 뷰 내용 업데이트
        if (isFinished) {
            // 카운트다운이 끝나면 live_to_end 문구로 표시
            originalData?.countDownBadge?.text?.firstOrNull()?.let { textAttribute ->
                textAttribute.text = getStringResource(R.string.live_to_end)
                // Only the first attribute is rewritten with the end text, and only that
                // one-element list is rendered.
                setTextAttributes(getCountdownView(), listOf(textAttribute))
            }
        } else {
            // 카운트다운 표시 업데이트
            originalData?.countDownBadge?.text?.let {
                // This writes the formatted time into the first attribute of the bound badge list
                // itself, then renders the whole list.
                it.firstOrNull()?.text = TimeFormatter.formatRemainingTime(millis).toString()
                setTextAttributes(getCountdownView(), it)
            }

        }
        // 카운트다운 시간에 따라 배경색 변경
        val backgroundColor = if (isFinished || millis < 600000) { // 10분 미만
            ContextCompat.getColor(context, R.color.rds_blue_600)
        } else {
            ColorUtils.setAlphaComponent(
                ContextCompat.getColor(context, R.color.rds_gray_900), 126
            )
        }

        // 배경색 적용
        getCountdownView().setBackgroundColor(backgroundColor)
    }

    /**
     * 암전 레이어 높이 업데이트
     */
    private fun updateCoverMaskHeight(show: Boolean) {
        val coverMaskView = findViewById<View>(R.id.v_cover_mask_bottom)
        // show=true gives DEFAULT_MASK_HEIGHT (100dp) and false gives COUNTDOWN_MASK_HEIGHT
        // (132dp). If the view is absent, nothing changes.
        coverMaskView?.layoutParams?.height = if (show) Dp.toPx(
            DEFAULT_MASK_HEIGHT,
            context
        ) else Dp.toPx(COUNTDOWN_MASK_HEIGHT, context)
    }

    protected abstract fun getCountdownView(): TextView

    protected abstract fun getProductOriginalPriceView(): TextView

    /**
     * 카운트다운 타이머 시작. 1초 간격으로 카운트다운.
     */
    private fun startCountdown(timeLeft: Long) {
        // A call made while a timer exists is ignored, so callers must run stopCountdown first to
        // restart it.
        if (countdownTimer == null) {
            // 1초 간격으로 카운트다운 표시
            countdownTimer = CountDownTimerUtil.create().apply {
                setMillisInFuture(timeLeft)
                setInterval(1000L)
                setTickDelegate { millisUntilFinished ->
                    updateCountdown(millisUntilFinished, false)
                }
                setFinishDelegate {
                    updateCountdown(0, true)
                }
                restart()
            }
        }
    }

    /**
     * 카운트다운 재개
     */
    private fun resumeCountdown() {
        // 종료 시간이 설정되어 있으면 남은 시간으로 카운트다운 시작
        if (countdownEndTime > 0) {
            val currentTime = System.currentTimeMillis()
            // For example, with an end time of 1,000,000 and a clock of 940,000, the timer runs
            // for 60,000 ms. A past end time shows the finished state at once.
            val timeLeft = countdownEndTime - currentTime
            if (timeLeft > 0) {
                startCountdown(timeLeft)
            } else {
                updateCountdown(0, true)
            }
        }
    }

    /**
     * 카운트다운 타이머 중지
     */
    private fun stopCountdown() {
        countdownTimer?.apply {
            // The field is cleared before release so that the next startCountdown can create a
            // fresh timer.
            this@LiveWidgetCardViewV1.countdownTimer = null
            release()
        }
    }

    override fun bindProducts(
        product: LiveProductVO?,
        productListSize: Int,
        productTotalCount: Int,
    ) {
        super.bindProducts(product, productListSize, productTotalCount)

        // 상품 가격 바인딩
        setTextAttributes(getProductOriginalPriceView(), product?.originalPrice)
        setTextOrHide(getCouponDiscountView(), product?.couponBadge?.discountDesc)
        // The merge runs last so it sees the visibility left by the price bindings above.
        mergeSalePriceIntoOriginal(
            getProductPriceView(),
            getProductOriginalPriceView()
        )
    }

    override fun bindData(data: LiveWidgetEntity, position: Int) {
        super.bindData(data, position)
        // 방송 시작 전 카운트다운이 있는 경우 처리
        var localTimeText = 0L
        if (isWaitingRoom(data.liveType)) {
            val countdownVO = data.countDownBadge
            if (countdownVO?.text?.isNullOrEmpty() == false) {
                // The end time is the entity's localTime plus the badge offset. For example,
                // 1,000,000 + 300,000 gives 1,300,000, which is then compared with
                // System.currentTimeMillis().
                localTimeText =
                    data.localTime + (data.countDownBadge?.time ?: 0)
            }


        }
        val bHaveLocalTime = localTimeText > System.currentTimeMillis()
        // Rebinding with the same end time leaves the running timer and views untouched.
        if (localTimeText != countdownEndTime) {
            // Visibility is captured before setVisibleOrGone so the mask height changes only when
            // the countdown's shown state flips.
            val showCountdownView = getCountdownView().visibility != View.GONE
            countdownEndTime = localTimeText
            setVisibleOrGone(getCountdownView(), bHaveLocalTime)
            // The stop must come before the resume, because startCountdown ignores calls while a
            // timer exists.
            stopCountdown()
            resumeCountdown()
            if (showCountdownView != bHaveLocalTime) {
                updateCoverMaskHeight(bHaveLocalTime)
            }
        }


    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        // countdownEndTime survives hiding, so becoming visible again restarts the timer with the
        // time left at that moment.
        if (isVisible) {
            resumeCountdown()
        } else {
            stopCountdown()
        }
    }

    companion object {
        private const val DEFAULT_MASK_HEIGHT = 100
        private const val COUNTDOWN_MASK_HEIGHT = 132
    }
}
