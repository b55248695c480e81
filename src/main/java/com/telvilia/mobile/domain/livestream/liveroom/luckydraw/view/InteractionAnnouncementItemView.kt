/*
 * A ConstraintLayout item that shows one interaction announcement title. Its binding is inflated
 * lazily into the view itself, and setTitle passes a styled title list to bindAttributedText on
 * the title text view.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.livestream.databinding.ViewInteractionAnnouncementItemBinding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindAttributedText

class InteractionAnnouncementItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * LazyViewBindingProperty defers inflation until the binding is first read. The lambda
     * receives a ViewGroup, and the two-argument inflate takes that ViewGroup as the parent of the
     * item layout.
     */
    private val binding: ViewInteractionAnnouncementItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        ViewInteractionAnnouncementItemBinding.inflate(layoutInflater, viewGroup).also { inflated ->
            // An owner that is itself a callback receives the inflated binding
            (this as? Function1<ViewInteractionAnnouncementItemBinding, Unit>)?.invoke(inflated)
        }
    }

    /**
     * The first call here is what triggers the lazy inflation. The untyped list, which may be
     * null, is passed through unchanged.
     */
    fun setTitle(styledTitle: List<*>?) {
        binding.tvTitle.bindAttributedText(styledTitle)
    }
}
