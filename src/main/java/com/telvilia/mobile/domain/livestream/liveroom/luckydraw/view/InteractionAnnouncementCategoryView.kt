/*
 * Shows a title built from a list of attributed content items. The layout is inflated lazily the
 * first time setTitles touches the binding, and bindAttributedText on the title view turns the
 * items into text.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.telvilia.mobile.domain.livestream.databinding.ViewInteractionAnnouncementCategoryBinding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindAttributedText

class InteractionAnnouncementCategoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewInteractionAnnouncementCategoryBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflater = LayoutInflater.from(viewGroup.context)
        val inflated = ViewInteractionAnnouncementCategoryBinding.inflate(inflater, viewGroup)
        // Hands the inflated binding to the host view when it accepts one
        (this as? (ViewBinding) -> Unit)?.invoke(inflated)
        inflated
    }

    /**
     * Both the list and its entries may be null. They are passed through unchanged, so
     * bindAttributedText decides how nulls are shown.
     */
    fun setTitles(list:List<AttributeContentItem?>?) {
        binding.tvTitle.bindAttributedText(list)
    }
}
