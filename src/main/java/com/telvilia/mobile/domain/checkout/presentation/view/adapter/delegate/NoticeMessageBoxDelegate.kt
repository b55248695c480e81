/*
 * Renders a notice message box row in checkout. The delegate inflates the binding, claims
 * positions holding a NoticeMessageBoxVO, and binds a title image plus rich-text title and
 * content. Through StyleViewHolder the holder exposes its root ConstraintLayout.
 * StyleAdapterDelegate uses that hook to apply an item's padding and background.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.databinding.CheckoutNoticeMessageBoxBinding
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.NoticeMessageBoxVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.platform.rds.openplatform.component.label.applySamsungKoreanLocaleFix
import com.telvilia.mobile.rds.extension.util.renderRichText

@CheckoutDelegate(dataClass = NoticeMessageBoxVO::class, type = "CHECKOUT_NOTICE_MESSAGE_BOX")
class NoticeMessageBoxDelegate(context: Context) : BaseCheckoutDelegate(context) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CheckoutNoticeMessageBoxBinding.inflate(layoutInflater, parent, false)
        return NoticeMessageViewHolder(binding)
    }

    override fun isForPosition(items: List<Data?>, position: Int): Boolean {
        return items.size >= position && items[position] is NoticeMessageBoxVO
    }

    override fun bindViewHolder(
        items: List<Data?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // getOrNull makes an out-of-range position return quietly, the same as a null or
        // other-typed item.
        val data = items.getOrNull(position) as? NoticeMessageBoxVO ?: return
        val viewHolder = holder as? NoticeMessageViewHolder ?: return
        viewHolder.bind(data)
    }

    class NoticeMessageViewHolder(
        private val binding: CheckoutNoticeMessageBoxBinding
    ) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {

        /**
         * This runs once per holder in init rather than in bind, since the holder and its content
         * view are reused for every later bind.
         */
        init {
            binding.content.applySamsungKoreanLocaleFix()
        }

        /**
         * StyleAdapterDelegate reads this root to set padding and background color from the item's
         * templateStyle.
         */
        override fun getViewHolderRootView(): ConstraintLayout {
            return binding.root
        }

        fun bind(data: NoticeMessageBoxVO) {
            // The title image goes through CheckoutUIUtils. Both texts use renderRichText rather
            // than plain text setters.
            CheckoutUIUtils.setImage(binding.titleStartImage, data.titleStartImage)
            binding.titleText.renderRichText(data.titleText)
            binding.content.renderRichText(data.content)
        }
    }
}
