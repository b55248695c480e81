/*
 * Builds a full-width FrameLayout row for DummyEntity and fills it by placeholder type: the
 * carousel-with-message-box-header type inflates its matching layout into the frame, and any other
 * type hides the frame.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.PlaceHolderType
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.rds.parts.util.setGone

class PlaceholderVHFactory : CommonViewHolderFactory<DummyEntity> {

    private class VH(private val container: FrameLayout) :
        CommonViewHolder<DummyEntity>(container) {

        override fun bindItem(entity: DummyEntity?) {
            // A null entity or placeholder changes nothing.
            entity?.placeholder?.let { placeholder ->
                when (placeholder.type) {
                    PlaceHolderType.PLACEHOLDER_PRODUCT_LIST_CAROUSEL_WITH_MESSAGE_BOX_HEADER -> {
                        // Inflated with the frame as parent but not attached, so layout params
                        // come from the frame type; addView attaches it next.
                        val view = LayoutInflater.from(container.context).inflate(
                            R.layout.placeholder_product_list_carousel_with_message_box_header,
                            container,
                            false
                        )
                        container.addView(view)
                    }
                    else -> container.setGone()
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<DummyEntity> {
        return VH(
            FrameLayout(parent.context).apply {
                // Width matches the parent and height wraps content, so the row is as tall as what
                // gets inflated.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
    }
}
