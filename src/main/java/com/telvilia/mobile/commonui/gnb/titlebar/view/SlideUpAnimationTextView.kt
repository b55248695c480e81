/*
 * Draws a text view's string one character at a time, sliding each character up into place.
 * setAnimationText stores the string. animateText builds per-character state with a downward
 * offset, sets x positions and starts one ValueAnimator per character. onDraw paints from that
 * state instead of the normal text. resetAnimation empties the state, which returns onDraw to
 * standard TextView drawing, and copies the stored string into text.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.telvilia.mobile.foundation.util.view.Dp

class SlideUpAnimationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Must be set through setAnimationText before animateText; if it is empty, no characters are
     * built and normal drawing stays.
     */
    private var animationText: String = ""

    private val paint = Paint().apply {
        isAntiAlias = true
    }

    private val characters = mutableListOf<CharacterAnimation>()

    private fun animateCharacter(
        character: CharacterAnimation,
        duration: Long,
    ) {
        // Runs from the current offset down to 0 and redraws on each frame; the argument is the
        // whole length, and all animators start at once.
        ValueAnimator.ofFloat(character.translationY, 0f).apply {
            this.duration = duration
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                character.translationY = progress
                invalidate()
            }
            start()
        }
    }

    private fun layoutCharacters() {
        // 각 문자의 위치 계산
        paint.textSize = textSize
        paint.typeface = typeface

        // Each character is measured alone and placed right after the previous one, starting at
        // the left padding.
        var x = paddingLeft.toFloat()  // 패딩 고려

        characters.forEach { charAnim ->
            charAnim.x = x
            x += paint.measureText(charAnim.char.toString())
        }
    }

    /**
     * @param duration 글자 순서마다 더해지는 애니메이션 시간 (milliseconds)
     * @param startDelay 첫 글자의 애니메이션 시간 (milliseconds)
     */
    fun animateText(
        duration: Long,
        startDelay: Long
    ) {
        characters.clear()

        // 마진(간격) 설정
        val margin = Dp.toFloatPixels(3f, context)

        // 문자 애니메이션 객체 생성
        animationText.forEachIndexed { index, char ->
            val initialX = index * margin
            // Each character starts 3 dp lower than the one before it: at density 2 that is 6 px,
            // so index 2 starts 12 px down.
            characters.add(
                CharacterAnimation(
                    char = char,
                    translationY = initialX,
                    alpha = 1f
                )
            )
        }

        layoutCharacters()

        // 각 문자 순차적으로 애니메이션
        characters.forEachIndexed { index, char ->
            val charDelay = startDelay + (index * duration)
            // The length grows with the index. With startDelay 300 and duration 50, the first
            // character takes 300 ms and the third 400 ms. Spaces get a zero-length animation.
            if (char.char == ' ') {
                animateCharacter(char, 0)
            } else {
                animateCharacter(char, charDelay)
            }
        }

        invalidate()
    }

    /**
     * 애니메이션 초기화
     * 텍스트를 원래 상태로 되돌립니다.
     */
    fun resetAnimation() {
        characters.clear()
        text = animationText
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The characters list stays filled after the animators finish, so this drawing goes on
        // until resetAnimation clears it.
        if (characters.isEmpty()) {
            super.onDraw(canvas)
            return
        }

        paint.apply {
            color = currentTextColor
            textSize = this@SlideUpAnimationTextView.textSize
            typeface = this@SlideUpAnimationTextView.typeface
        }

        val fontMetrics = paint.fontMetrics
        val baseline = height - paddingBottom - fontMetrics.bottom

        characters.forEach { char ->
            // 애니메이션 변환 적용
            val saveCount = canvas.save()
            canvas.translate(0f, char.translationY)

            try {
                // 각 문자 그리기
                canvas.drawText(
                    char.char.toString(),
                    char.x,
                    baseline,
                    paint
                )
            } finally {
                // Restoring after each character keeps one translation from adding to the next.
                canvas.restoreToCount(saveCount)
            }
        }
    }

    /**
     * 애니메이션에 사용할 텍스트를 저장한다
     */
    fun setAnimationText(text: String) {
        animationText = text
    }

    private data class CharacterAnimation(
        val char: Char,
        var translationY: Float = 100f,  // 시작 위치 (아래쪽)
        var alpha: Float = 0f,           // 시작 투명도
        var x: Float = 0f                // X 위치
    )
}
