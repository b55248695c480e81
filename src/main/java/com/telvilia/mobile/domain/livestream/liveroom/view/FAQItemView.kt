/*
 * Shows one FAQ entry as a question and its first answer, each with an owner name and content,
 * through a lazily created view binding. setData fills the four text views and appends a colon to
 * each non-empty owner name.
 */
package com.telvilia.mobile.domain.livestream.liveroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.livestream.databinding.ViewFaqItemBinding
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.FAQItem
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.setTextOrHide

class FAQItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewFaqItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflated = ViewFaqItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        // a host that is itself a callback gets the freshly inflated binding
        val host: ViewGroup = this@FAQItemView
        if (host is Function1<*, *>) {
            @Suppress("UNCHECKED_CAST")
            (host as? (ViewFaqItemBinding) -> Any?)?.invoke(inflated)
        }
        inflated
    }

    fun setData(faqItem: FAQItem) {
        val question = faqItem.question
        // Only the first answer is shown; with no answers, the answer name becomes empty and its
        // content null.
        val answer = faqItem.answers.firstOrNull()
        val questionName = question.owner
        val answerName = answer?.owner ?: ""
        binding.tvQuestionName.setTextOrHide(questionName)
        binding.tvQuestionContent.setTextOrHide(question.content)
        binding.tvAnswerName.setTextOrHide(answerName)
        binding.tvAnswerContent.setTextOrHide(answer?.content)
        // Colons are appended after setTextOrHide: owner Host shows as Host:, Host: stays
        // unchanged, and empty names get no colon.
        if (questionName.isNotEmpty() && questionName.last() != ':') {
            binding.tvQuestionName.append(":")
        }
        if (answerName.isNotEmpty() && answerName.last() != ':') {
            binding.tvAnswerName.append(":")
        }
    }

}
