/*
 * Renders a checkout list row with a styled title and one child view for each guest-info entry.
 * The CheckoutDelegate annotation registers it for its data class and type key. The adapter calls
 * isForPosition to match a CheckoutTravelAccommodationGuestInfo, createViewHolder to inflate the
 * shared travel layout, then bindViewHolder to fill it. Binding logs the item, paints an optional
 * rounded border and background, rebuilds the child container, applies the RLUX white background
 * last and attaches a click handler to the container. A click posts the item's link on the
 * activity-scoped CheckoutBizEvent and logs an availability event when clickable info or its link
 * is null.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger
import com.telvilia.mobile.domain.checkout.dto.CheckoutTravelAccommodationGuestInfo
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutPDDTravelAccommodationGuestInfoItemView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.resolveBackground
import com.telvilia.mobile.platform.rds.theme.Theme

@CheckoutDelegate(dataClass = CheckoutTravelAccommodationGuestInfo::class, type = "CHECKOUT_PDD_TRAVEL_GUEST_INFO")
class CheckoutPDDTravelAccommodationGuestInfoAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {

    companion object {
        /**
         * Corner radius given to createTwoLayerDrawable when both the background and border colors
         * pass the hex check.
         */
        const val BACKGROUND_ROUND: Float = 2.0f
    }

    /**
     * Caches the title view and the container that child item views are added to; the IDs come
     * from the item_checkout_pdd_travel layout, which the property-info delegate also inflates.
     */
    class CheckoutPDDTravelAccommodationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_travel_title)
        val containerLayout: LinearLayout = itemView.findViewById(R.id.travel_item_container)
    }

    override fun isForPosition(items: MutableList<Any>, position: Int): Boolean {
        // getOrNull makes an out-of-range position return false instead of throwing.
        return items.getOrNull(position) is CheckoutTravelAccommodationGuestInfo
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_checkout_pdd_travel, parent, false)
        return CheckoutPDDTravelAccommodationHolder(view)
    }

    override fun bindViewHolder(items: MutableList<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // A holder of another type is ignored, so nothing in it is bound.
        if (viewHolder !is CheckoutPDDTravelAccommodationHolder) return

        // The row is left unbound when the position is out of range or holds another type.
        val vm = items.getOrNull(position) as? CheckoutTravelAccommodationGuestInfo ?: return
        CheckoutLogInteractor.sendDataLog(vm)

        applyBorderAndBackground(viewHolder, vm)
        CheckoutUIUtils.setTextAttributes(viewHolder.titleView, vm.title)

        // Holders are recycled, so children from an earlier bind must be cleared first, or the
        // rows would pile up on each rebind.
        viewHolder.containerLayout.removeAllViews()

        // A null or empty list leaves the container empty, and each entry gets a newly created
        // item view.
        vm.guestInfoItems?.takeIf { it.isNotEmpty() }?.forEach { data ->
            val itemView = CheckoutPDDTravelAccommodationGuestInfoItemView(context)
            itemView.bind(data)
            viewHolder.containerLayout.addView(itemView)
        }

        // Runs after applyBorderAndBackground, so under RLUX the plain white color replaces any
        // border drawable set above.
        applyRluxBackground(viewHolder)

        viewHolder.containerLayout.isClickable = true
        // The lambda captures this bind's vm, so each rebind replaces the listener and a tap
        // always reports the current item.
        ClickHookDispatcher.setOnClickListener(viewHolder.containerLayout) { view ->
            onRootClick(vm, this, view)
        }
    }

    private fun applyBorderAndBackground(holder: CheckoutPDDTravelAccommodationHolder, vm: CheckoutTravelAccommodationGuestInfo) {
        // Styling runs only when at least one of borderColor or backgroundColor is non-empty.
        if (!TextUtils.isEmpty(vm.borderColor) || !TextUtils.isEmpty(vm.backgroundColor)) {
            // resolveBackground derives the color from backgroundColor and templateStyle, and a
            // result that fails the hex check falls back to white. For example, borderColor
            // "#ff0000" with an empty backgroundColor still enters this block and uses "#ffffff"
            // if the resolved value is not hex.
            var bgColor = resolveBackground(vm.backgroundColor, vm.templateStyle)
            if (!CheckoutUtils.isHexColor(bgColor)) {
                bgColor = "#ffffff"
            }
            // A missing or non-hex border color falls back to "#cccccc".
            val borderColor = if (CheckoutUtils.isHexColor(vm.borderColor)) vm.borderColor else "#cccccc"
            val drawable = when {
                CheckoutUtils.isHexColor(bgColor) && CheckoutUtils.isHexColor(borderColor) -> {
                    CheckoutUIUtils.createTwoLayerDrawable(borderColor, bgColor, BACKGROUND_ROUND)
                }
                CheckoutUtils.isHexColor(borderColor) -> {
                    CheckoutUIUtils.createRoundedGradientDrawable(borderColor, "#ffffff", "#ecebf0", 1f)
                }
                else -> null
            }
            // A null drawable leaves the view's current background in place.
            drawable?.let { CheckoutUIUtils.setBackgroundDrawable(holder.itemView, it) }
        }
    }

    private fun onRootClick(vm: CheckoutTravelAccommodationGuestInfo, adapterDelegate: CheckoutPDDTravelAccommodationGuestInfoAdapterDelegate, view: View) {
        // With clickableInfo present, a non-empty link is posted. The logging model is sent even
        // when the link is empty.
        vm.clickableInfo?.let { clickableInfo ->
            if (!TextUtils.isEmpty(clickableInfo.link)) {
                // The event object is looked up by the hash code of the activity behind the
                // delegate's context, so only observers in that activity get it. The cast expects
                // the bus to return a CheckoutBizEvent for this class.
                val checkoutBizEvent = LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(adapterDelegate.context)) as CheckoutBizEvent
                checkoutBizEvent.checkoutBtnTemplateClick().postValue(clickableInfo.link)
            }
            CheckoutUtils.logEventModel(clickableInfo.logging)
        }

        // Counts as available when clickableInfo and its link are both non-null. An empty link
        // therefore counts as available here, while the post above needs a non-empty one.
        var checkoutIsAvailable = !(vm.clickableInfo == null || vm.clickableInfo?.link == null)
        val attributes = HashMap<String, String>()
        if (!checkoutIsAvailable) {
            // Sent with an empty attributes map and null as the sixth argument.
            CheckoutAvailabilityLogger.logWithContext(
                CspUnavailableEvent.EventType.ACTIONABLE,
                "checkoutWidgets",
                "noWidgetClickableInfo",
                "CheckoutPDDTravelAccommodationGuestInfoAdapterDelegate root view click info is null",
                CspUnavailableEvent.Source.NATIVE,
                null,
                attributes,
                adapterDelegate.context
            )
        }
    }

    private fun applyRluxBackground(holder: CheckoutPDDTravelAccommodationHolder) {
        // No theme other than RLUX changes the background here.
        if (theme == Theme.RLUX) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
        }
    }
}
