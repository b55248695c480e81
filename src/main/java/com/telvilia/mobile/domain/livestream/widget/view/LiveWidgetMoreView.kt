/*
 * Builds a vertical, centered view-more tile. It sets a minimum size, inflates the item layout
 * into the tile through a binding delegate, and then makes the tile's moreImage wrap its content
 * with no background or foreground.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.databinding.ItemHorizontalItemDcViewMoreBinding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.ViewBindingProperty
import com.telvilia.mobile.foundation.util.view.Dp

internal class LiveWidgetMoreView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The lambda receives the group to inflate into and attaches the layout to it with the attach
     * flag set to true. The tile's content therefore comes from this lambda rather than from the
     * constructor.
     */
    private val bindingProperty: ViewBindingProperty<ViewGroup, ItemHorizontalItemDcViewMoreBinding> =
        LazyViewBindingProperty { viewGroup: ViewGroup ->
            val binding = ItemHorizontalItemDcViewMoreBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, true)
            // Hands the inflated binding to the owner when it accepts one
            val owner: ViewGroup = this
            val callback = owner as? (ItemHorizontalItemDcViewMoreBinding) -> Unit
            callback?.invoke(binding)
            binding
        }
    private val binding: ItemHorizontalItemDcViewMoreBinding by bindingProperty

    var data: CommonListEntity? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // LinearLayout measures at least its suggested minimum, so the tile keeps this size even
        // when the inflated content is smaller.
        minimumWidth = Dp.dpToPx(120, context)
        minimumHeight = Dp.dpToPx(210, context)

        // Binding is read inside init, so the inflation lambda must already work during
        // construction. The layoutParams edits below need no requestLayout because no layout pass
        // has run yet.
        binding.run {
            moreImage.run {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                background = null
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                foreground = null
            }
        }
    }
}
