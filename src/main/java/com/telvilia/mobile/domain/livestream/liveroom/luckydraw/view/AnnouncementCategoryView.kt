/*
 * Custom ConstraintLayout that shows a single announcement category title. Its layout comes from a
 * binding property delegate, and setTitle writes through that binding, so the layout is in place
 * before the title is set.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.livestream.databinding.ViewAnnouncementCategoryBinding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.ViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.setTextOrHide

class AnnouncementCategoryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Factory for the delegate: it inflates ViewAnnouncementCategoryBinding with this view group
     * as the parent, so the layout's views become children of this ConstraintLayout.
     */
    @Suppress("UNCHECKED_CAST")
    private val bindingProperty: ViewBindingProperty<ViewGroup, ViewAnnouncementCategoryBinding> =
            LazyViewBindingProperty { viewGroup: ViewGroup ->
                val binding = ViewAnnouncementCategoryBinding.inflate(
                        LayoutInflater.from(viewGroup.context), viewGroup)
                // Hands the inflated binding to the view when it also acts as a callback
                (this as? Function1<ViewAnnouncementCategoryBinding, Any?>)?.invoke(binding)
                binding
            }

    private val binding: ViewAnnouncementCategoryBinding by bindingProperty

    fun setTitle(title: String) {
        // How the title is shown, including for an empty string, is left to setTextOrHide.
        binding.tvTitle.setTextOrHide(title)
    }
}
