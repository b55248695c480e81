/*
 * Defines a ConstraintLayout item view whose content comes from the announcement item binding,
 * which a lazy delegate inflates on first access.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.livestream.databinding.ViewAnnouncementItemBinding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty

class AnnouncementItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate adds the layout's children straight into the given parent instead
     * of nesting another root.
     */
    private val binding: ViewAnnouncementItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewAnnouncementItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }
}
