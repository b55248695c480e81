/*
 * Reports to the incentive nudge view, under key "text_length", whether the typed text reaches
 * limit without counting whitespace.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.text.Editable
import android.text.TextWatcher

class TextLengthTrackingWatcher(private val limit: Int, private val view: ProductFeedbackTemplateView) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Whitespace does not count towards the required length
        val textLength = s?.toString()?.filterNot { it.isWhitespace() }?.length ?: 0
        // A null Editable counts as 0. For example, with limit 3, "a b c" has length 3 and meets
        // the condition.
        ProductFeedbackTemplateView.peekIncentiveNudgeView(view).setConditionMet("text_length", textLength >= limit)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
