/*
 * A ConstraintLayout item that shows one host chat reply. bindReply turns the HostChatDto's
 * creation time into a relative-time string and writes it, along with the chat message, into two
 * text views through setTextOrHide. The binding is inflated lazily on first use.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.livestream.databinding.ViewVendorReplyBinding
import com.telvilia.mobile.domain.livestream.player.model.HostChatDto
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.domain.livestream.util.setTextOrHide

class VendorReplyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewVendorReplyBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        ViewVendorReplyBinding.inflate(layoutInflater, viewGroup).also { inflated ->
            // An owner that is itself a callback receives the inflated binding
            (this as? Function1<ViewVendorReplyBinding, Unit>)?.invoke(inflated)
        }
    }

    /**
     * A null dto makes this a no-op, so the views keep whatever an earlier bind wrote.
     */
    fun bindReply(dto: HostChatDto?) {
        dto?.apply {
            val currentTime = System.currentTimeMillis()
            // Elapsed time is computed once, at bind time, and is not refreshed afterwards.
            // createdAt is treated as epoch milliseconds: a reply created 90,000 ms ago passes
            // 90000 to formatTimeAgo.
            val timeAgo = TimeFormatter.formatTimeAgo(currentTime - createdAt)

            binding.tvTime.setTextOrHide(timeAgo)
            binding.tvTitle.setTextOrHide(chatMessage)
        }
    }
}
