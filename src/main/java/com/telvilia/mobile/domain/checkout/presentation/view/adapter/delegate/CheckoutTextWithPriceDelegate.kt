/*
 * Renders a checkout line with a title and price, an optional subtitle, an optional leading icon,
 * and optional trailing images after the title and subtitle. The delegate only builds the
 * view-binding holder and routes CheckoutTextWithPrice items to VH.bind, where all drawing and
 * click handling happen. bindText builds the text spans at once and later appends an image that is
 * loaded asynchronously. Taps on the title or subtitle post a link or an alert to the
 * CheckoutExtBizEvent that LiveDataBus keys by the hosting activity's hash code.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemTextWithPriceBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutTextWithPrice
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.image.loader.ImageLoader

@CheckoutDelegate(dataClass = CheckoutTextWithPrice::class, type = "CHECKOUT_TEXT_WITH_PRICE")
class CheckoutTextWithPriceDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(CheckoutViewItemTextWithPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun isForPosition(items: List<*>, position: Int): Boolean {
        // getOrNull yields null for an out-of-range position, so the check returns false instead
        // of throwing; a non-null item that is not Data would still fail the cast.
        val viewModel = items.getOrNull(position) as Data?
        return viewModel is CheckoutTextWithPrice
    }

    override fun bindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        // Holders from other delegates are ignored.
        if (holder !is VH) return

        val viewModel = items.getOrNull(position) as Data?

        if (viewModel is CheckoutTextWithPrice) {
            holder.bind(viewModel)
        }
    }

    /**
     * StyleViewHolder requires getViewHolderRootView, which returns the binding root below.
     */
    inner class VH(private val binding: CheckoutViewItemTextWithPriceBinding) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        private val contentLayout: LinearLayout = binding.llContent
        private val titleView: TextView = binding.tvTitle
        private val iconView: ImageView = binding.ivImage
        private val priceView: TextView = binding.tvPrice

        fun bind(data: CheckoutTextWithPrice) {
            bindText(titleView, data.title, data.endButton?.image)
            CheckoutUIUtils.setTextStripBang(priceView, data.price)
            bindText(binding.tvSubTitle, data.subTitle, data.subEndButton?.image)

            // With a start icon the icon is shown and the row gets a 32dp minimum height; without
            // one the icon is hidden and the minimum drops to 18dp.
            data.startIcon?.also { image ->
                CheckoutUIUtils.setImage(iconView, image)
                iconView.visibility = View.VISIBLE
                contentLayout.minimumHeight = 32.dpToPixels(contentLayout.context)
            } ?: run {
                iconView.visibility = View.GONE
                contentLayout.minimumHeight = 18.dpToPixels(contentLayout.context)
            }
            // Listeners are replaced on every bind, so a recycled holder acts on the current data;
            // a tap does nothing when the item has neither clickable info nor an alert for that
            // line.
            ClickHookDispatcher.setOnClickListener(binding.tvTitle) { view -> handleEndButtonClick(data, this, view) }
            ClickHookDispatcher.setOnClickListener(binding.tvSubTitle) { view -> handleSubEndButtonClick(data, this, view) }
        }

        /**
         * A null text list hides the view. The builder stays captured by the image callback, so
         * when the bitmap arrives a space and the drawable are appended after the text, and the
         * view's text is set again.
         */
        fun bindText(textView: TextView?, text: List<TextAttributeVO>?, imageVO: ImageVO?) {
            val builder = SpannedUtil.SpannableBuilder(this.getItemContext())
            text?.also {
                builder.appendList(text)
                textView?.let {
                    it.text = builder.build()
                }
                textView?.visibility = View.VISIBLE
            } ?: run {
                textView?.visibility = View.GONE
            }
            // An image is requested only when the ImageVO has a URL; a null bitmap leaves the text
            // as already set.
            imageVO?.url?.also { url ->
                ImageLoader.newRequester()
                    .load(url)
                    .allowOriginalSize(true)
                    .asBitmap()
                    .into { bitmap: Bitmap? ->
                        bitmap?.run {
                            val drawable = BitmapDrawable(textView?.context?.resources, this).apply {
                                // The bounds come from the ImageVO's width and height in dp,
                                // converted to pixels, so the drawable is drawn at the declared
                                // size whatever the bitmap's own size is.
                                setBounds(0, 0, imageVO.width.dpToPixels(this@VH.getItemContext()), imageVO.height.dpToPixels(this@VH.getItemContext()))
                                setTint(WidgetUtil.parseColor(imageVO.tintColor))
                            }
                            builder.appendSpace()
                            builder.appendDrawable(drawable, 1)
                            textView?.let {
                                it.text = builder.build()
                            }
                        }
                    }
            }
        }
        /**
         * The link is posted and its logging sent when the end button has clickable info, and the
         * alert is posted when businessAlert is set; both can happen on a single tap. postValue
         * delivers to observers on the main thread, whatever thread calls it.
         */
        private fun handleEndButtonClick(vo: CheckoutTextWithPrice, holder: VH, view: View) {
            vo.endButton?.clickableInfo?.also {
                (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(holder.itemView.context)) as CheckoutExtBizEvent).handleUrl()
                    .postValue(it.link)
                CheckoutUtils.logEventModel(it.logging); }
            vo.businessAlert?.let {
                (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(holder.itemView.context)) as CheckoutExtBizEvent)
                    .showPopupDialog().postValue(it) }
        }
        /**
         * Same flow as the title handler, but it reads the subtitle's button and subBusinessAlert.
         */
        private fun handleSubEndButtonClick(vo: CheckoutTextWithPrice, holder: VH, view: View) {
            vo.subEndButton?.clickableInfo?.also {
                (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(holder.itemView.context)) as CheckoutExtBizEvent).handleUrl()
                    .postValue(it.link)
                CheckoutUtils.logEventModel(it.logging); }
            vo.subBusinessAlert?.let {
                (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(holder.itemView.context)) as CheckoutExtBizEvent).showPopupDialog().postValue(it) }
        }

        override fun getViewHolderRootView(): View {
            return binding.root
        }
    }
}
