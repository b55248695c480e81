/*
 * Shows products as a vertical RecyclerView and forwards user actions to a ViewCallback. Each row
 * is a ProductListItemView whose subscribe button, body and star rating get click handlers on
 * bind. The button asks the callback to subscribe or unsubscribe, the body opens the live room and
 * the rating opens the review list. The view keeps its own product list: setListData replaces it,
 * while updateSubscribedState and unsubscribeAll change the subscribed flag in place and redraw
 * every row.
 */
package com.telvilia.mobile.domain.livestream.livehome.productlist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.ProductListItemView
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.ContainerButton

class ProductPushListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    class VH(target: ProductListItemView) : RecyclerView.ViewHolder(target) {
        private val listItemView = target

        private fun onSubscribeClick(callback: ViewCallback?, product: Product, vh: VH, view: View) {
            val subscribeButton = view as? ContainerButton
            subscribeButton?.let {
                // A toggled-on button means the product is already subscribed, so a click
                // unsubscribes directly. Turning it on first runs the asynchronous enabled check,
                // and only a true result reaches the callback.
                if(it.isToggledOn()) {
                    callback?.onSubscribe(false, product.vendorItemId, product.productId)
                } else {
                    SubscribeUtil.checkSubscribeEnabled(vh.listItemView.context) { result -> onSubscribeResult(callback, product, result) }
                }
            }
        }

        private fun onSubscribeResult(callback: ViewCallback?, product: Product, status: Boolean) {
            if (status) {
                callback?.onSubscribe(true, product.vendorItemId, product.productId)
            }
        }

        private fun onItemClick(product: Product, view: View) {
            val activity = view.context.findActivity() ?: return
            LiveRoomLauncher.openLiveRoom(activity, product, false)
        }

        private fun onRatingClick(product: Product, view: View) {
            val activity = view.context.findActivity() ?: return
            // The review list uses the RLUX theme only for products that carry an rluxFlexBox;
            // otherwise no theme is passed.
            LiveRoomLauncher.openReviewList(activity, product.productId.toString(), product.vendorItemId.toString(), false, storeTheme = if (product.rluxFlexBox == null) null else Theme.RLUX)
        }

        fun bind(item: Product, callback: ViewCallback?, i: Int) {
            listItemView.bind(item, i)
            listItemView.hideActions()
            // Listeners are set again on every bind so they capture the item now shown, since
            // recycled holders move between positions.
            ClickHookDispatcher.setOnClickListener(listItemView.findViewById<View>(R.id.subscribe_button)) { onSubscribeClick(callback, item, this, it) }
            ClickHookDispatcher.setOnClickListener(listItemView) { onItemClick(item, it) }
            ClickHookDispatcher.setOnClickListener(listItemView.findViewById<View>(R.id.star_rating_view)) { onRatingClick(item, it) }
        }
    }
    interface ViewCallback {
        fun onBindItem(position: Int, product: Product)
        fun onSubscribe(subscribe: Boolean, vendorItemId: Long, productId: Long)
    }

    var callback: ViewCallback? = null

    private val items = ArrayList<Product>()

    val listAdapter: RecyclerView.Adapter<VH> = object : RecyclerView.Adapter<VH>(){

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: VH, i: Int) {
            holder.bind(items[i], this@ProductPushListView.callback, i)
            // Reports every bound position to the callback, which lets it react as rows appear,
            // for example by loading more data near the end.
            callback?.onBindItem(i, items[i])
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): VH {
            return VH(ProductListItemView(parent.context, isClippingInside = true))
        }
    }

    fun unsubscribeAll() {
        // Only the local flag changes; this method sends nothing to the server.
        items.forEach{ product -> product.vodProductSubscribedState = false }
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Runs after listAdapter is initialised, because Kotlin runs property initialisers and init
     * blocks in declaration order. If it were placed above the property, the adapter set here
     * would be null.
     */
    init {
        layoutManager = LinearLayoutManager(context)
        setAdapter(listAdapter)
    }

    fun setCallBack(callback: ViewCallback) {
        this.callback = callback
    }

    /**
     * 전체 리스트를 등록함.
     */
    fun setListData(list: List<Product>?) {
        items.clear()
        list?.let{
            items.addAll(it)
            listAdapter.notifyDataSetChanged()
        }
    }

    fun updateSubscribedState(productId: Long, subscribed: Boolean) {
        items.forEach {
            // Every item with a matching id is updated, and afterwards the whole list is redrawn
            // rather than only the changed rows.
            if (it.productId == productId) {
                it.vodProductSubscribedState = subscribed
            }
        }
        listAdapter.notifyDataSetChanged()
    }
}
