/*
 * Shows a TextEntity in a plain TextView through bindAttributedText, with 16 dp of padding on the
 * left, right and bottom and none on top.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.TextEntity
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.foundation.util.view.Dp

internal class SimpleTextDesVHFactory : CommonViewHolderFactory<TextEntity> {

    internal class VH(
        private val view: TextView
    ) : CommonViewHolder<TextEntity>(view) {
        override fun bindItem(entity: TextEntity?) {
            // A null entity passes null text to bindAttributedText.
            view.bindAttributedText(entity?.text)
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        val context = parent.context
        val text = TextView(context).apply {
            // The same value is reused as the bottom padding, while the top stays 0.
            val horizontalSpace = Dp.dp(this, 16)
            setPadding(horizontalSpace, 0, horizontalSpace, horizontalSpace)
        }
        return VH(text)
    }
}
