/*
 * Custom ConstraintLayout that renders one Announce as a title line and a content line. The layout
 * comes from a delegated binding that inflates into this view. setAnnouncement copies the
 * announcement's title and desc into the binding's two text views.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.livestream.databinding.ViewAnnouncementItemNewBinding
import com.telvilia.mobile.domain.livestream.player.model.Announce
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.ViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.setTextOrHide

class AnnouncementItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Factory for the delegate: it inflates ViewAnnouncementItemNewBinding with this view group as
     * the parent and returns the binding for the delegated property below.
     */
    @Suppress("UNCHECKED_CAST")
    private val bindingProperty: ViewBindingProperty<ViewGroup, ViewAnnouncementItemNewBinding> =
            LazyViewBindingProperty { viewGroup: ViewGroup ->
                val binding = ViewAnnouncementItemNewBinding.inflate(
                        LayoutInflater.from(viewGroup.context), viewGroup)
                // Hands the inflated binding to the view when it also acts as a callback
                (this as? Function1<ViewAnnouncementItemNewBinding, Any?>)?.invoke(binding)
                binding
            }

    private val binding by bindingProperty

    fun setAnnouncement(announce: Announce?) {
        // A null announcement is ignored, so whatever the view showed before stays on screen and
        // nothing is cleared.
        if (announce != null) {
            binding.tvTitle.setTextOrHide(announce.title)
            binding.tvContent.setTextOrHide(announce.desc)
        }
    }
}
