/*
 * Supplies AnimatedTextView holders for the BUSINESS_ANIM_TEXT_VIEW view type, with all ViewHolder
 * behaviour delegated to ViewHolderImpl wrapping that text view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.rds.animation.AnimatedTextView
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

class LegoAnimatedTextViewHolder(
    animatedTextView: AnimatedTextView
) : ViewHolder<AnimatedTextView> by ViewHolderImpl(ViewType.BUSINESS_ANIM_TEXT_VIEW, animatedTextView) {

    companion object : ViewHolderFactory<AnimatedTextView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            dataKey: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<AnimatedTextView> {
            // The data key is stored as the view's tag, and the view is left visible; the viewType
            // and config arguments are not used.
            val textView = AnimatedTextView(context)
            textView.tag = dataKey

            return LegoAnimatedTextViewHolder(textView)
        }
    }
}
