/*
 * Renders one chat message as a single styled text inside a padded ConstraintLayout. setMessage
 * applies the item background, then uses message.styledText as it is when that has content.
 * Otherwise it picks a formatter by messageType ("hostChat", "chat" or "chatReply"); any other
 * type leaves the previous text in place. Each formatter sets a text color and builds a
 * SpannableStringBuilder whose leading label is styled before the rest is appended, so the span
 * covers only the label.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.im

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewPlayerMaskCommonItemMessageBinding
import com.telvilia.mobile.domain.livestream.player.model.Message
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx

class MessageItemView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated lazily into this view group on first access through LazyViewBindingProperty.
     */
    val binding: ViewPlayerMaskCommonItemMessageBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewPlayerMaskCommonItemMessageBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    init {
        // 6 horizontally and 4 vertically, converted with numberToPx.
        setPadding(6.numberToPx(context), 4.numberToPx(context), 6.numberToPx(context), 4.numberToPx(context))
    }

    /**
     * The label is the localized creator string when nickname equals "CREATOR_CHAT", otherwise the
     * seller string. It is bolded, followed by a space and userId, which is empty when null.
     */
    private fun bindHostChat(message: Message) {
        val tag: String = if ("CREATOR_CHAT" == message.nickname) getLocalizedString(R.string.creator_pure)
        else getLocalizedString(R.string.str_seller)

        binding.content.setTextColor(ContextCompat.getColor(context, R.color.rds_yellow_100))
        binding.content.text = SpannableStringBuilder.valueOf(tag).apply {
            val start = 0
            val end = length
            // INCLUSIVE_EXCLUSIVE does not extend the span over text appended at its end, so the
            // appended part stays unbolded.
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.append(" ").append(message.userId ?: "")
    }

    private fun bindChat(message: Message) {
        binding.content.setTextColor(ContextCompat.getColor(context, R.color.rds_white))

        // A null or blank userName shows only the content, with no leading space.
        if (message.userName.isNullOrBlank()) {
            binding.content.text = message.content
            return
        }

        // The userName gets the highlight color and normal style; the content follows after one
        // space in the view's white color.
        binding.content.text = SpannableStringBuilder.valueOf(message.userName).also { spannable ->
            // 닉네임 하이라이트 컬러 표시
            var start = 0
            var end = spannable.length
            spannable.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.NORMAL), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.append(" ").append(message.content)

    }

    /**
     * Here the creator check reads imageUrl, and the text is the label, the localized answer
     * string, profileUrl and iconUrl joined by spaces, with empty strings for null fields.
     */
    private fun bindChatReply(message: Message) {
        val tag = if ("CREATOR_CHAT" == message.imageUrl) getLocalizedString(R.string.creator_pure)
        else getLocalizedString(R.string.str_seller)

        binding.content.setTextColor(ContextCompat.getColor(context, R.color.rds_teal_100))
        binding.content.text = SpannableStringBuilder.valueOf(tag).also { spannable ->
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.append(" " + getLocalizedString(R.string.answer) + " " + (message.profileUrl ?: "") + " " + (message.iconUrl ?: ""))
    }

    fun setMessage(message: Message) {
        setBackgroundResource(R.drawable.shape_chat_item_background)
        // styledText takes priority over messageType and keeps whatever text color the view had
        // before, since this path sets none.
        if (message.styledText.isNullOrBlank().not()) {
            binding.content.text = message.styledText
            return
        }
        when (message.messageType) {
            "hostChat" -> bindHostChat(message)
            "chat" -> bindChat(message)
            "chatReply" -> bindChatReply(message)
        }
    }

    companion object {
        /**
         * Parsed once for the class and shared by every item.
         */
        private val highlightColor = WidgetUtil.parseColor("#99FFFFFF")
    }
}
