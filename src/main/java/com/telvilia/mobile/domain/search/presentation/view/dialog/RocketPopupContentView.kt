/*
 * Builds the body of a popup whose message comes from a string resource where text between pairs
 * of '*' markers is shown in bold. The layout binding is inflated straight into this view. The
 * init block then makes the view full width, sizes its height to its content, and sets the styled
 * message.
 */
package com.telvilia.mobile.domain.search.presentation.view.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.ViewRocketEducationPopupBinding

/**
 * 로켓 통합형 서치 교육 팝업 컨텐츠 뷰
 */
class RocketPopupContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRocketEducationPopupBinding = ViewRocketEducationPopupBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The view applies its own layout parameters here, so the popup that hosts it does not
        // need to supply them.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.message.text = buildBoldMessage()
    }

    /**
     * Example: "a*bc*d" has stars at raw indices 1 and 4. Subtracting the number of earlier stars
     * gives 1 and 3. The clean text is "abcd", and the bold range 1 to 3 covers "bc".
     */
    private fun buildBoldMessage(): CharSequence {
        val fullMessage = context.getString(R.string.search_rocket_popup_message)
        // '*'를 제거한 문자열 기준의 위치
        val starIndices = fullMessage.mapIndexedNotNull { index, char -> if (char == '*') index else null }
            .mapIndexed { starCount, index -> index - starCount }
        val cleanMessage = SpannableString(fullMessage.replace("*", ""))

        // Consecutive entries (0,1), (2,3) and so on are the start and end of each bold range.
        // EXCLUSIVE_INCLUSIVE means text inserted at a range's end would also be bold.
        for (i in starIndices.indices step 2) {
            cleanMessage.setSpan(
                StyleSpan(Typeface.BOLD), starIndices[i], starIndices[i + 1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return cleanMessage
    }
}
