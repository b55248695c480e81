/*
 * Supplies the trailing "more" cell for a horizontal common list: createViewHolder inflates a
 * fixed-width layout, and each VH's bindItem fills it from the factory's optional HeaderVO. The
 * click listener, width and header are fixed per factory, so every holder it creates behaves the
 * same and ignores the bound entity. Text and icon each fall back to built-in resources when the
 * header or its moreLink fields are null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.image.loader.ImageLoader

class CommonHorizontalFooterVHFactory(
    private val clickListener: View.OnClickListener?,
    private val width: Int = DEFAULT_WIDTH,
    private val header: HeaderVO? = null
) : CommonViewHolderFactory<CommonListEntity> {

    companion object {
        const val DEFAULT_WIDTH = 120
    }

    inner class VH(view: View) : CommonViewHolder<CommonListEntity>(view) {
        /**
         * Lookup is deferred until the first bind and then cached for the life of this holder, so
         * rebinding does not search the view tree again.
         */
        private val iconView by lazy { findIconView(view) }
        private val textView by lazy { findTextView(view) }
        override fun bindItem(entity: CommonListEntity?) {
            ClickHookDispatcher.setOnClickListener(
                itemView,
                clickListener
            )
            header ?.let { vo ->
                textView.text = vo.moreLink?.styledTitle?.let { SpannedUtil.toSpannableFromAttribute(getItemContext(), it) }
                        ?: vo.moreLink?.title ?: itemView.resources.getString(R.string.str_more_keyword)

                vo.moreLink?.iconUrl?.let { iconUrl ->
                    ImageLoader.requesterFromContext(itemView.context)
                                .load(iconUrl)
                                .into(iconView)
                    // This returns from bindItem itself, not only from the let lambda, so the
                    // default icon below is skipped when a URL is loaded.
                    return
                }

                // Reached only when a header exists but its moreLink or iconUrl is null.
                iconView.setImageResource(R.drawable.dc_iconbtn_back_right_blue)

            } ?: run {
                textView.text = itemView.resources.getString(R.string.str_more_keyword)
                iconView.setImageResource(R.drawable.dc_iconbtn_back_right_blue)
            }
        }

        private fun findIconView(view: View) =
            view.findViewById<ImageView>(R.id.more_image)

        private fun findTextView(view: View) =
            view.findViewById<TextView>(R.id.more_text)
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_item_dc_view_more, parent, false)
        // Width is given in dp and converted to pixels, so the default of 120 becomes 120 dp on
        // any screen density.
        view.layoutParams.width = Dp.viewToPixels(view, width) //dp로 받기
        return VH(view)
    }

}
