/*
 * Drives the checkout confirm-button row. It binds a CheckoutContainerButtonVO to a button whose
 * text and start icon depend on whether the button is enabled, and it turns clicks into a confirm
 * event on the activity-scoped LiveDataBus. The delegate keeps the last bound holder and data in
 * viewHolder and boundData. bindViewHolder sets both before VH.bind because updateButtonState
 * reads titles and images from boundData. The two-argument constructor also observes an
 * activity-scoped status event that can enable the button later. A click is dropped while any
 * citizen info flag is false; otherwise the click is logged, and the confirm event is posted 500
 * ms later.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemContainerButtonBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutContainerButtonVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.model.CheckoutExtModel
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.CheckoutActivityViewModel
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.image.loader.ImageLoader

class CheckoutContainerButtonAdapterDelegate: StyleAdapterDelegate<List<Data>> {
    /**
     * Holds only the most recently bound holder. The status observer acts on this holder alone and
     * does nothing while it is null.
     */
    private var viewHolder : VH? = null
    /**
     * updateButtonState reads this through the outer class, so every holder this delegate creates
     * shares it. It can be read publicly but is written only here.
     */
    var boundData : CheckoutContainerButtonVO? = null
        private set

    /**
     * Set only in the two-argument constructor; onConfirmClick reads it from here.
     */
    private lateinit var viewModel: CheckoutActivityViewModel

    constructor() : super()

    constructor(context: Context, viewModel: CheckoutActivityViewModel) : this() {
        this.viewModel = viewModel

        // The observer is tied to the activity's lifecycle, so it is registered only when the
        // context resolves to an activity that is a LifecycleOwner. Otherwise no status event ever
        // reaches the button.
        val activity = ActivityUtil.findActivity(context)
        if(activity != null && activity is LifecycleOwner) {
            // On a status update, enable the confirm button unless it is already enabled
            (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java,
                com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityKey(context)) as CheckoutExtBizEvent).
            updateEZWayConfirmButtonStatus().observe(activity) {
                 val confirmButton = viewHolder?.confirmButton
                // When no holder is bound yet, viewHolder?. makes the call a no-op. A button that
                // is already enabled is not redrawn.
                if(viewHolder == null || confirmButton == null || !confirmButton.isEnabled){
                    viewHolder?.updateButtonState(true)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VH(CheckoutViewItemContainerButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        // Positions beyond the list give null from getOrNull and therefore false.
        return items.getOrNull(position) is CheckoutContainerButtonVO
    }

    override fun bindViewHolder(
        items: List<Data>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        if (holder is VH) {
            (items.getOrNull(position) as? CheckoutContainerButtonVO)?.let {
                // Both fields are assigned before bind, so updateButtonState, reached from bind,
                // sees this item's titles and images.
                viewHolder = holder
                boundData = it
                holder.bind(it)
            }
        }
    }

    inner class VH(
        private val binding: CheckoutViewItemContainerButtonBinding
    ) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        override fun getViewHolderRootView(): View = binding.root

        val confirmButton = binding.confirmButton

        fun bind(data: CheckoutContainerButtonVO) {
            // enabled is nullable; only true enables the button, while null or false disables it.
            updateButtonState(data.enabled == true)
            // The listener captures this item's data and this holder, so a click acts on the
            // values from the latest bind.
            ClickHookDispatcher.setOnClickListener(confirmButton) { view ->
                onConfirmClick(this@CheckoutContainerButtonAdapterDelegate, data, this, view)
            }
        }

        private fun onConfirmClick(
            delegate: CheckoutContainerButtonAdapterDelegate,
            vo: CheckoutContainerButtonVO,
            vh: VH,
            view: View
        ) {
            val vm = delegate.viewModel
            var eventModel : EventModel? = null
            val checkoutExtModel: CheckoutExtModel? = vm.checkoutExtModel
            // Ignore the click while any citizen info entry is invalid
            if(checkoutExtModel?.citizenInfo?.citizenInfoValidMap?.values?.isNotEmpty() == true) {
                checkoutExtModel.citizenInfo?.citizenInfoValidMap?.values?.forEach {
                    // forEach is inline, so this return exits onConfirmClick itself and skips both
                    // logging and the confirm event. For example, values [true, false] stop at the
                    // second entry. A null or empty map lets the click through.
                    if(!it) {
                        return
                    }
                }
            }

            // When the item has no logging info, eventModel stays null and is passed to
            // logEventModel as null.
            if(vo?.clickableInfo?.logging != null) {
                eventModel = vo.clickableInfo?.logging
            }
            CheckoutUtils.logEventModel(eventModel)
            // Logging happens immediately, but the confirm event is posted through the view 500 ms
            // after the click.
            view.postDelayed({
                confirmCitizenInfo2(vh)
            }, 500)
        }

        /**
         * The activity key comes from the holder's context, so the event goes to the same
         * activity-scoped bus entry that the constructor observes. postValue delivers the value on
         * the main thread.
         */
        private fun confirmCitizenInfo2(vh: VH) {
            (LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java,
                com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityKey(vh.itemView.context)) as CheckoutExtBizEvent).confirmCitizenInfo().postValue("")
        }

        /**
         * Chooses the normal or the disabled block of boundData for both the text and the icon.
         * When the chosen block has no image, the start icon is cleared right away; when it has
         * one, the icon arrives later from an asynchronous load. For example, enabled=false with a
         * null disabled.image shows disabled.title with no icon.
         */
        fun updateButtonState(enabled: Boolean) {
            confirmButton.isEnabled = enabled

            if (enabled) {
                confirmButton.text = SpannedUtil.buildSpannableList(confirmButton.context, boundData?.normal?.title)
                boundData?.normal?.image?.let {
                    loadStartIcon(it.url)
                } ?: confirmButton.setStartIcon(null)
            } else {
                confirmButton.text = SpannedUtil.buildSpannableList(confirmButton.context, boundData?.disabled?.title)
                boundData?.disabled?.image?.let {
                    loadStartIcon(it.url)
                } ?: confirmButton.setStartIcon(null)
            }
        }

        /**
         * The loaded bitmap is applied to this holder through applyStartIcon, even if the holder
         * has been rebound since the request started.
         */
        fun loadStartIcon(imageUrl: String?) {
            ImageLoader.newRequester()
                .load(imageUrl)
                .allowOriginalSize(true)
                .asBitmap()
                .into { bitmap -> applyStartIcon(this, bitmap) }
        }
    }

    private fun applyStartIcon(holder: VH, bitmap: Bitmap?) {
        // A null bitmap leaves the current start icon unchanged.
        bitmap?.let {
            val drawable = BitmapDrawable(holder.itemView.context.resources, it)
            // The bounds match the bitmap's pixel size, so the icon is drawn at that size with no
            // scaling to the button.
            drawable.setBounds(0, 0, it.width, it.height)
            holder.confirmButton.setStartIcon(drawable)
        }
    }
}
