/*
 * Renders the global payment-selection row from a GlobalPayBox: a title, payment symbol text and
 * icon, payment method text and an end icon. The adapter matches the item type, and the inner VH,
 * built from view binding, does the filling in bind. bind sets the texts and end icon, attaches a
 * selector-area click listener and starts an async bitmap load whose ImageDownLoadAndApplyTint
 * listener tints the symbol icon when the download finishes. A tap logs the clickable info and
 * posts payboxData to openPayBoxSelector on the CheckoutExtBizEvent for the hosting activity.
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
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemPaymentSelectionBinding
import com.telvilia.mobile.domain.checkout.dto.GlobalPayBox
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.tint

@CheckoutDelegate(dataClass = GlobalPayBox::class, type = "CHECKOUT_PAYBOX_GLOBAL")
class CheckoutPaymentSelectionAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {


    /**
     * Inflates through view binding with attachToParent false, because RecyclerView attaches the
     * item root itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VH(
            CheckoutViewItemPaymentSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun isForPosition(
        items: MutableList<Any>,
        position: Int
    ): Boolean {
        return items.getOrNull(position) is GlobalPayBox
    }

    override fun bindViewHolder(
        items: MutableList<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The row is left as is when the holder or the item at the position is of another type.
        if (viewHolder is VH) {
            val vm = items.getOrNull(position)
            if (vm is GlobalPayBox) {
                viewHolder.bind(vm)
            }
        }
    }

    /**
     * Reads the views from the binding once per holder, so bind only assigns content.
     */
    inner class VH(
        private val binding: CheckoutViewItemPaymentSelectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val titleView: TextView = binding.paymentTitle
        private val symbolTextView: TextView = binding.paymentSymbolStartText
        private val symbolStartIcon: ImageView = binding.paymentSymbolStartIcon
        private val methodTextView: TextView = binding.paymentMethodTitle
        private val endIcon: ImageView = binding.paymentEndIcon
        private val selectorArea: LinearLayout = binding.selectorArea

        fun bind(vm: GlobalPayBox) {
            CheckoutUIUtils.setTextStripBang(titleView, vm.title)
            // A null paymentSymbol or paymentMethod passes null text to the helper.
            CheckoutUIUtils.setTextStripBang(symbolTextView, vm.paymentSymbol?.text)
            CheckoutUIUtils.setTextStripBang(methodTextView, vm.paymentMethod?.text)
            CheckoutUIUtils.setImage(endIcon, vm.endIcon)
            // this@VH is needed because a plain this inside the anonymous object refers to the
            // listener. Each bind installs a new listener that captures the current vm.
            ClickHookDispatcher.setOnClickListener(selectorArea, object : View.OnClickListener {
                override fun onClick(v: View) {
                    onSelectorClick(vm, this@VH, v)
                }
            })
            // With no startIcon, no image request is made.
            vm.paymentSymbol?.startIcon?.let { symbolIcon ->
                val width = if (symbolIcon.width > 0) symbolIcon.width else 13
                val height = if (symbolIcon.height > 0) symbolIcon.height else 15
                // The image is requested as a bitmap and delivered to the listener, so the tint is
                // applied only after the download finishes.
                ImageLoader.requesterFromContext(itemView.context)
                    .load(symbolIcon.url)
                    .size(Dp.toPixels(width, itemView.context), Dp.toPixels(height, itemView.context))
                    .asBitmap()
                    .into(ImageDownLoadAndApplyTint(symbolStartIcon, symbolIcon.tintColor))
            }
        }

        private fun onSelectorClick(vm: GlobalPayBox, holder: VH, view: View) {
            CheckoutUtils.logEventModel(vm.clickableInfo?.logging)
            // The event is resolved by the activity hash code of the holder's context, and the
            // cast expects a CheckoutExtBizEvent for this class.
            val checkoutBizEvent =LiveDataBus.getInstance().getEvent(
                CheckoutExtBizEvent::class.java,
                ActivityUtil.getActivityHashCode(holder.itemView.context)
            ) as CheckoutExtBizEvent
            // payboxData is posted as is, even when it is null.
            checkoutBizEvent.openPayBoxSelector().postValue(vm.payboxData)
        }
    }

    /**
     * Download listener that places the bitmap into imageView, tinted when a tint color is given.
     * VH never passes tintAlpha, so it stays 0.
     */
    class ImageDownLoadAndApplyTint(
        private val imageView: ImageView,
        private val tintColor: String?,
        private val tintAlpha: Int = 0
    ) : ImageDownLoadBitmapListener {

        override fun onDownloadCompleted(bitmap: Bitmap?) {
            // A failed load delivers null and leaves the current image unchanged.
            if (bitmap == null) return
            if (tintColor != null) {
                // The color string and tintAlpha are passed to parseColorOrDefault, and the
                // resulting color tints a BitmapDrawable built from the view's resources.
                val drawable = BitmapDrawable(imageView.resources, bitmap).tint(
                    WidgetUtil.parseColorOrDefault(tintColor, tintAlpha))
                imageView.setImageDrawable(drawable)
            } else {
                // Without a tint color, the bitmap is shown unchanged.
                imageView.setImageBitmap(bitmap)
            }
        }
    }
}
