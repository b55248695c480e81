/*
 * Animates a number inside a TextView's text, such as ${price}, by rewriting that character range
 * on each frame. The first placeholder's name selects an animation VO. For price-digit animations,
 * a 0-to-1 ValueAnimator's fraction is mapped onto the VO's from/to range. The start text, every
 * frame and the final text all go through replaceTextRange. That function reports the new end
 * index, so later replacements cover the text actually written rather than the original
 * placeholder span.
 */
package com.telvilia.mobile.commonui.rds.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.business.animation.text.AnimatedTextViewVO
import com.telvilia.front.datamodel.common.definition.business.animation.text.PriceDigitAnimationDataVO
import com.telvilia.front.datamodel.common.definition.business.animation.text.PriceDigitAnimationVO
import com.telvilia.mobile.rds.animation.OnDemandAnimationConfig
import java.text.NumberFormat
import java.util.Locale

private fun createValueAnimator(
    from: Long,
    target: Long,
    duration: Long,
    delay: Long,
    listener: (value: Long) -> Unit
): Animator {
    // Animates a fraction rather than the Long range itself; the update listener maps each
    // fraction onto from..target.
    val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        this.duration = duration
        this.startDelay = delay
    }

    val diff = target.minus(from)
    valueAnimator.addUpdateListener { dispatchAnimatedValue(from, diff, listener, it) }
    return valueAnimator
}

private fun dispatchAnimatedValue(
    from: Long,
    diff: Long,
    listener: (value: Long) -> Unit,
    it: ValueAnimator
) {
    val value = it.animatedValue as? Float
    // Example: from 1000, target 2000 and fraction 0.25 give 1000 + 1000 * 0.25 = 1250. A
    // non-Float animated value is treated as 1.0, which yields the target.
    listener((from + diff * (value ?: 1.0f)).toLong())
}

/**
 * VO 객체에 정의된 대로 텍스트의 애니메이션을 셋팅한다.
 */
internal fun AnimatedTextView.bindAnimations(animatedTextViewVO: AnimatedTextViewVO?, onDemandAnimationConfig: OnDemandAnimationConfig?) {
    animatedTextViewVO ?: return

    // Text animation is set up first; view animations are bound only when the VO lists any.
    applyPlaceholderAnimation(this, animatedTextViewVO)
    animatedTextViewVO.viewAnimations?.let {
        bindAnimations(it, onDemandAnimationConfig)
    }
}

private fun TextView.applyTextAnimation(
    animatedTextViewVO: AnimatedTextViewVO,
    placeholderText: String,
    startDigitIndex: Int,
    endDigitIndex: Int
) {
    val textAnimations = animatedTextViewVO.textAnimations
    if (textAnimations == null || placeholderText.isEmpty()) {
        return
    }

    // The placeholder name is the key into the VO's text animations. Only PriceDigitAnimationVO
    // entries are acted on; other types leave the text unchanged.
    val rdslTextAnimationVO = textAnimations[placeholderText] ?: return
    @Suppress("IfThenToElvis")
    if (rdslTextAnimationVO is PriceDigitAnimationVO) {
        // VO 에 설정된 값 검사
        applyPriceDigitAnimation(rdslTextAnimationVO, startDigitIndex, endDigitIndex)
    }
}

/**
 * VO에 설정된 filter대로 애니메이션 적용
 */
private fun TextView.applyPriceDigitAnimation(priceDigitAnimationVO: PriceDigitAnimationVO, startDigitIndex: Int, _endDigitIndex: Int) {
    // Mutable end index, captured by reference by the listener and the per-frame lambda. Each
    // replacement therefore uses the span written by the previous one.
    var endDigitIndex = _endDigitIndex
    val priceDigitAnimationData = priceDigitAnimationVO.data ?: return

    val start = priceDigitAnimationData.from
    val end = priceDigitAnimationData.to

    val animationEndListener: (Int, Int) -> Unit = { _startDigitIndex, updatedLength ->
        // updatedLength 의 변화만큼 endDigitIndex 를 업데이트 한다.
        endDigitIndex = _startDigitIndex
    }

    // 범위가 동일한 경우 - 애니메이션이 필요없는 case이기 때문에 바로 Target 반영
    if (end == start) {
        // 처음 가격과 끝 가격이 같기 때문에, targetText 를 바로 셋팅해줌으로써 animation 은 수행하지 않도록 한다.
        showTargetText(priceDigitAnimationData, end, startDigitIndex, endDigitIndex, animationEndListener)
        return
    }

    // 애니메이션이 필요한 경우, 에니메이션 실행하여 업데이트
    val digits = priceDigitAnimationData.fromText ?: formatNumber(start)
    // Example: a placeholder spanning 4..12 replaced by "1,000" now ends at 9. The listener moves
    // endDigitIndex to 9, and the next frame replaces 4..9.
    replaceTextRange(digits, startDigitIndex, endDigitIndex, animationEndListener)
    val durationTime = priceDigitAnimationData.duration
    val delayTime = priceDigitAnimationData.delay

    // 증가하는 애니메이션인지 감소하는 애니메이션인지 여부 체크
    val isDecreaseAnimation = end < start
    val finishValue = end

    val animator = createValueAnimator(start, end, durationTime, delayTime) {
        animateStep(isDecreaseAnimation, finishValue, startDigitIndex, endDigitIndex, animationEndListener, it)
    }

    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            // noop
        }

        // Writes the VO's toText when present, otherwise the US-formatted end value, over the
        // current span.
        override fun onAnimationEnd(animation: Animator) {
            // Targat Text 로 row 텍스트를 업데이트 한다. ( 정책 내 Target Text 가 있으면 Target Text 반영, 없으면 Format 을 활용하여 반영 )
            showTargetText(priceDigitAnimationData, end, startDigitIndex, endDigitIndex, animationEndListener)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })
    animator.start()
}

private fun TextView.animateStep(
    isDecreaseAnimation: Boolean,
    finishValue: Long,
    startDigitIndex: Int,
    endDigitIndex: Int,
    indexListener: (startDigitIndex: Int, updatedLength: Int) -> Unit,
    value: Long
) {
    showIntermediateValue(isDecreaseAnimation, value, finishValue, startDigitIndex, endDigitIndex, indexListener)
}

private fun applyPlaceholderAnimation(textView: AnimatedTextView, animatedTextViewVO: AnimatedTextViewVO) {
    // 플레이스홀더 문자열 검색
    val startPosition: Int = textView.text.indexOf("\${")
    // Both searches start at the beginning of the text, so a "}" before "${" stops the binding.
    val endPosition: Int = textView.text.indexOf("}")

    if (startPosition < 0 || endPosition < 0 || startPosition >= endPosition) {
        return
    }

    // trim ${} leaving the field
    val placeholderText: String = textView.text.subSequence(startPosition + 2, endPosition).toString()
    // Example: in "Now ${price} only", "${" is at 4 and "}" at 11. That gives the key "price" and
    // the exclusive range 4..12, which covers the closing brace.
    textView.applyTextAnimation(animatedTextViewVO, placeholderText, startPosition, endPosition + 1)
}

/***
 * locale: en_US
 *
 * @param number number
 * @return format string
 */
private fun formatNumber(number: Number): String {
    // Groups with US separators; for example, 1250000 becomes "1,250,000".
    val format = NumberFormat.getNumberInstance(Locale.US)
    return format.format(number)
}

private fun TextView.showTargetText(
    it: PriceDigitAnimationDataVO,
    currentValue: Long,
    startIndex: Int,
    finishIndex: Int,
    endListener: ((startIndex: Int, updatedLength: Int) -> Unit)?
) {
    val toText = it.toText ?: formatNumber(currentValue)
    replaceTextRange(toText, startIndex, finishIndex, endListener)
}

private fun TextView.showIntermediateValue(
    isDecreaseAnimation: Boolean,
    currentValue: Long,
    finishValue: Long,
    startIndex: Int,
    finishIndex: Int,
    endListener: ((startIndex: Int, updatedLength: Int) -> Unit)
) {
    // Clamps to finishValue once the frame value has passed it. For example, decreasing from 2000
    // to 1000, a value of 990 shows "1,000".
    val nextValue = if (((isDecreaseAnimation && currentValue >= finishValue) || ((currentValue <= finishValue) && !isDecreaseAnimation))) {
        currentValue
    } else {
        finishValue
    }

    replaceTextRange(formatNumber(nextValue), startIndex, finishIndex, endListener)
}

private fun TextView.replaceTextRange(
    newText: String,
    startIndex: Int,
    finishIndex: Int, // finishIndex is exclude char
    endListener: ((startIndex: Int, updatedLength: Int) -> Unit)?
) {
    this.text = SpannableStringBuilder(this.text).replace(startIndex, finishIndex, newText)
    val finishDigitIndex = startIndex + newText.length
    // Positive when the new text is longer than the replaced span, negative when it is shorter.
    val updatedIndexLength = finishDigitIndex - finishIndex
    // The listener fires only when the end index moves, so an equal-length replacement keeps the
    // current span.
    if (finishIndex != finishDigitIndex) {
        endListener?.invoke(finishDigitIndex, updatedIndexLength)
    }
}
