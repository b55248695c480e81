/*
 * Shows up to three thumbnails of selected cart items plus a rich-text remainder count.
 * bindPreviewState hides the view first, so null state, a null list or an empty list all leave it
 * hidden. For a non-empty list, all three image slots are reset to hidden, and then slots and
 * items are paired in order. The whole container takes its clicks through ClickHookDispatcher.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.rds.openplatform.image.applyRemoteImageOrDefault
import com.telvilia.mobile.domain.cart.databinding.CartHandlerbarPreviewBinding
import com.telvilia.mobile.domain.cart.dto.CartPreviewItemVO
import com.telvilia.mobile.domain.cart.presentation.viewstate.PreviewImageInfoState
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class CartPreviewImageContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Public binding, inflated and attached to this layout at construction.
     */
    val binding: CartHandlerbarPreviewBinding = CartHandlerbarPreviewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bindPreviewState(array: PreviewImageInfoState?) {
        // Hiding first means the early return below leaves the view gone.
        gone()
        val selectedItemList = array?.selectedItemList ?: return
        if (selectedItemList.isNotEmpty()) {
            visible()

            val imageViews = listOf(binding.previewImageOne, binding.previewImageTwo, binding.previewImageThree)
            imageViews.forEach { it.gone() }
            // zip stops at the shorter list: five items fill three slots, while two items show two
            // slots and the third stays hidden.
            imageViews.zip(selectedItemList).forEach { 
                it.first.applyRemoteImageOrDefault((it.second as CartPreviewItemVO).url, null)
                it.first.visible()
            }
            // The quantity text is rendered as given; no count is worked out here.
            binding.handlebarPreviewRestCount.renderRichTextWithFlag(array.quantity)

        } else {
            gone()
        }
    }

    fun setClickListener(clickListener: View.OnClickListener) {
        // The listener is set on the whole container, not on single images.
        ClickHookDispatcher.setOnClickListener(this, clickListener)
    }
}
