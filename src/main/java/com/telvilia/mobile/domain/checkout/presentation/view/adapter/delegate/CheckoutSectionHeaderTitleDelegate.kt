/*
 * Shows a checkout section header row: a styled, span-built title that reports a help URL when
 * tapped, and an optional end button with text and a tinted image. createViewHolder inflates the
 * layout, isForPosition claims CheckoutSectionHeaderTitle items, and bindViewHolder passes each
 * row to VH.bindItem. bindItem sets the background, title, click handling and end button in that
 * order. Help taps are not handled here; they post a URL to the event bus of the hosting activity.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemHeaderTitleBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutSectionHeaderTitle
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

@CheckoutDelegate(dataClass = CheckoutSectionHeaderTitle::class, type = "CHECKOUT_SECTION_HEADER_TITLE")
class CheckoutSectionHeaderTitleDelegate : BaseCheckoutDelegate<Data> {
    constructor(context: Context) : super(context)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        // When the parent has no context, no holder is produced.
        val vh = if (parent.context != null) {
            CheckoutViewItemHeaderTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                VH(this)
            }
        } else {
            null
        }

        return vh
    }


    override fun isForPosition(items: MutableList<*>, position: Int): Boolean {
        // An out-of-range position gives null and so false. Otherwise the result is true only for
        // a CheckoutSectionHeaderTitle.
        return (items.getOrNull(position) as Data?)?.let { data ->
            data is CheckoutSectionHeaderTitle
        } ?: false
    }

    override fun bindViewHolder(items: MutableList<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<*>) {
        (holder as? VH)?.bindItem(items, position, holder)
    }

    class VH(private val binding: CheckoutViewItemHeaderTitleBinding) :
        RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        companion object {
            /**
             * Takes the helpUrl of the first title segment whose helpUrl is non-empty. For
             * example, if only the third segment has one, that URL is used; if none has one, null
             * is posted. The event is looked up by the activity hash of the holder's context, so
             * the URL goes to that activity's CheckoutExtBizEvent. The cast holds because bindItem
             * only wires this for CheckoutSectionHeaderTitle data.
             */
            private fun onHelpClick(data: Data, vh: VH, view: View) {
                val helpUrl = (data as CheckoutSectionHeaderTitle).run {
                    title?.firstOrNull { !it.helpUrl.isNullOrEmpty() }?.run {
                        helpUrl
                    }
                }

                (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(vh.itemView.context)) as CheckoutExtBizEvent).handleUrl().postValue(helpUrl)
            }
        }

        /**
         * Style handling gets the ll_root layout here, not itemView.
         */
        override fun getViewHolderRootView(): View = rootLayout
        /**
         * These are getters, so each access runs findViewById again instead of keeping the view.
         */
        val rootLayout: View get() = itemView.findViewById<View>(R.id.ll_root)
        val headerTitleView: TextView get() = itemView.findViewById<TextView>(R.id.header_title_tv)

        val detailInfoImage: ImageView get() = itemView.findViewById<ImageView>(R.id.detail_info_img)
        val detailInfoText: TextView get() = itemView.findViewById<TextView>(R.id.detail_info_text)
        val detailInfoContainer: LinearLayout get() = itemView.findViewById<LinearLayout>(R.id.detail_info_container)

        fun bindItem(items: MutableList<*>, position: Int, holder: VH) {
            // binding item call function
            val data = items.getOrNull(position) as Data?
            data?.let { data ->
                if(data is CheckoutSectionHeaderTitle?){
                    // The background is set only when the style carries one; otherwise the current
                    // background is left as it is.
                    data.templateStyle?.background?.let {
                        rootLayout.setBackgroundColor(
                            WidgetUtil.parseColor(it)
                        )
                    }

                    holder.headerTitleView.text =
                        SpannedUtil.buildSpannableList(itemView.context, data.title)

                    // The listener is set again on each bind, so a tap uses the data from the
                    // latest bind.
                    ClickHookDispatcher.setOnClickListener(holder.headerTitleView) {
                        onHelpClick(data, this, it)
                    }

                    bindEndButton(data)
                }
            }
        }

        /**
         * Container visibility is set in both branches, so a recycled holder does not carry over
         * the end-button state of its previous item.
         */
        fun bindEndButton(data : CheckoutSectionHeaderTitle) {
            data.endButton?.let {
                CheckoutUIUtils.setTextStripBang(detailInfoText, it.title)
                // The image is requested as a bitmap at its dp width and height converted to
                // pixels, and the target applies tintColor. With no image, no request is made.
                it.image?.run {
                    ImageLoader.requesterFromContext(itemView.context)
                        .load(this.url)
                        .size(Dp.toPixels(this.width, itemView.context), Dp.toPixels(this.height, itemView.context))
                        .asBitmap()
                        .into(CheckoutPaymentSelectionAdapterDelegate.ImageDownLoadAndApplyTint(detailInfoImage, this.tintColor))
                }
                detailInfoContainer.visibility = View.VISIBLE
            }?:run {
                detailInfoContainer.visibility = View.GONE
            }
        }
    }
}
