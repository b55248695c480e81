/*
 * Shows cart items from bottom-sheet data in a RecyclerView, one row per entry of cartItemList.
 * updateBottomSheetData replaces the data but does not notify the adapter, so the caller must
 * trigger a refresh. A full bind passes each row its item, badge images, planned delivery dates,
 * listeners and the shared chronometer. Countdown ticks arrive through onCountdownItemUpdated,
 * which finds the matching item and requests a partial rebind with the "pdd" payload. That partial
 * bind refreshes only the row's price views.
 */
package com.telvilia.mobile.domain.cart.business.almostOos.presentation.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO
import com.telvilia.mobile.domain.cart.dto.vo.CartItemInfo
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper

class CartAlmostOosListAdapter(private val chronometer: LifeCycleChronometer) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), CartCountdownHelper.OnCountdownEventListener {

    /**
     * Readable from outside but set only by updateBottomSheetData, together with cartItems.
     */
    var bottomSheetData: CartBottomSheetDataVO? = null
        private set

    private var almostOosListener: CartAlmostOosListener? = null
    private var cartActionListener: CartActionListener? = null
    /**
     * Holds the same list reference as bottomSheetData.cartItemList, used for id lookup in
     * countdown callbacks.
     */
    private var cartItems: List<CartItemInfo>? = null

    fun updateBottomSheetData(info: CartBottomSheetDataVO) {
        bottomSheetData = info
        cartItems = info.cartItemList
    }

    fun setCartActionListener(cartActionListener: CartActionListener) {
        this.cartActionListener = cartActionListener
    }

    fun setAlmostOosListener(listener: CartAlmostOosListener) {
        this.almostOosListener = listener
    }

    /**
     * Returns zero when no data has been set or the list is null.
     */
    override fun getItemCount(): Int = bottomSheetData?.cartItemList?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns silently when data is missing, so a recycled row keeps its previous content.
        if (holder !is MiveLioItemListViewHolder) return
        val bottomSheetData = bottomSheetData ?: return
        // isLastItem compares position with lastIndex; with 3 items, only position 2 gets true.
        holder.bindItem(
            bottomSheetData.cartItemList?.get(position),
            bottomSheetData.badgeImages,
            bottomSheetData.plannedDeliveryDateMap,
            position,
            almostOosListener,
            chronometer,
            position == bottomSheetData.cartItemList?.lastIndex,
            cartActionListener
        )
    }

    /**
     * A linear scan matches wishId against cartItemId, skipping items without cartItemInfoVO. Only
     * the first match is refreshed before the method returns.
     */
    override fun onCountdownItemUpdated(remainingTime: Long, wishId: Long) {
        cartItems?.forEachIndexed { index, it ->
            val itemInfo = it.cartItemInfoVO ?: return@forEachIndexed
            if (itemInfo.cartItemId == wishId) {
                // The index in cartItems is used as the adapter position, since both come from the
                // same list.
                notifyItemChanged(index, "pdd")
                return
            }
        }
    }

    class MiveLioItemListViewHolder(private val oosItemView: MiveLioItemView) :
        RecyclerView.ViewHolder(oosItemView) {
        fun bindItem(
            info: CartItemInfo?,
            badgeImages: Map<String, ImageVO>?,
            plannedDeliveryDateMap: Map<String, CartPddItem>?,
            position: Int,
            listener: CartAlmostOosListener?,
            chronometer: LifeCycleChronometer,
            isLastItem: Boolean,
            cartActionListener: CartActionListener?
        ) {
            oosItemView.setData(
                info,
                badgeImages,
                plannedDeliveryDateMap,
                position,
                listener,
                chronometer,
                isLastItem,
                cartActionListener
            )
        }

        fun bindPriceInfo(
            info: CartItemInfo?,
            badgeImages: Map<String, ImageVO>?,
            plannedDeliveryDateMap: Map<String, CartPddItem>?
        ) {
            // Passes true whenever sduiPrice is present and false otherwise, including when info
            // is null.
            val isNewPrice = info?.cartItemInfoVO?.sduiPrice != null
            oosItemView.bindPrices(isNewPrice, info, badgeImages, plannedDeliveryDateMap)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses a single view type, so every row is a MiveLioItemListViewHolder.
        return MiveLioItemListViewHolder(MiveLioItemView(parent.context))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full rebind, which the RecyclerView superclass routes to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Payloads other than "pdd" are ignored, so such a change leaves the row as it was.
        if (payloads.contains("pdd")) {
            if (holder !is MiveLioItemListViewHolder) return
            val bottomSheetData = bottomSheetData ?: return
            holder.bindPriceInfo(
                bottomSheetData.cartItemList?.get(position),
                bottomSheetData.badgeImages,
                bottomSheetData.plannedDeliveryDateMap
            )
        }
    }
}
