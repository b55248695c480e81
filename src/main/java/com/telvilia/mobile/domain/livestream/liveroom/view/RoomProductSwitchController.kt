/*
 * Rotates a live room's product carousel in a RoomProductItemSwitchView by posting delayed
 * runnables on the given Handler. updateProductPage sorts each page's products by clip offset and
 * picks the product to show. On its first call it registers the controller with the host
 * fragment's lifecycle and with the DataRepository switch LiveData. Resume and pause, manual
 * selection, highlighting and switch open or close events set flags that canAutoSwitch checks
 * before transactSwitch posts the next step. When that step fires, trySwitchToNextProduct moves to
 * the product after the current one. It reschedules itself only when there is no next product or
 * the widget's updateProduct returns false.
 */
package com.telvilia.mobile.domain.livestream.liveroom.view

import android.os.Build
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.domain.livestream.internal.SwitchAction
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.log.tracker.ExposeReason
import com.telvilia.mobile.domain.livestream.log.tracker.ProductRecyclerViewLogger
import com.telvilia.mobile.domain.livestream.log.tracker.RecyclerViewTracker
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.ProductPage
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.foundation.util.view.setVisible
import java.util.Collections

class RoomProductSwitchController(
    private val handler: Handler,
    private val widget: RoomProductItemSwitchView
) : LifecycleEventObserver {

    companion object {
        /**
         * Both values are seconds converted to milliseconds; for example, a batchSize of 5 gives a
         * 5000 ms rotation interval.
         */
        private val interval by lazy { MemLiveStore.batchSize * 1000L }
        private val restartDelayMillis = MemLiveStore.timeout * 1000L
    }

    var products: List<Product>? = null
        private set

    var tracker: RecyclerViewTracker? = null

    private var total = 0
    private var switchOpened = false
    private var resumed = false
    private var userSelected = false
    private var productHighlighted = false

    /**
     * Runs restartDelayMillis after a manual selection and clears userSelected. For example, an
     * interval of 5000 and a restart delay of 3000 give a diff of 2000, so the next switch is
     * scheduled 2000 ms later. When diff is 0 or less, the controller is resumed and the switch is
     * closed, it advances at once.
     */
    private val autoTriggerRunnable = Runnable {
        userSelected = false
        val diff = interval - restartDelayMillis
        if (resumed && !switchOpened && diff <= 0L) {
            trySwitchToNextProduct()
        } else {
            transactSwitch(diff.coerceAtMost(interval))
        }
    }
    /**
     * This is the single pending rotation step; transactSwitch and cancelScheduledSwitch post and
     * remove only this runnable.
     */
    private val autoTriggerRunnable2 = Runnable { trySwitchToNextProduct() }

    private val actionObserver = Observer<SwitchAction> { action ->
        when (action) {
            is SwitchAction.Opened -> {
                onSwitchOpened()
            }
            is SwitchAction.Closed -> {
                onSwitchClosed()
            }
        }
    }

    /**
     * Removing the runnable before posting it again keeps a single countdown even when several
     * selections arrive quickly.
     */
    private fun restartTimer() {
        handler.removeCallbacks(autoTriggerRunnable)
        handler.postDelayed(autoTriggerRunnable, restartDelayMillis)
    }

    /**
     * Rotation needs the room to be resumed, with no pending manual selection, no highlight, the
     * switch closed and at least two products.
     */
    private fun canAutoSwitch(): Boolean {
        if (!resumed || userSelected || productHighlighted || switchOpened) return false
        val products = products
        val size = products?.size ?: 0
        return size > 1
    }

    private fun transactSwitch(delay: Long = interval) {
        if (!canAutoSwitch()) return
        if (interval <= 0L) return
        // On API 29 and later, Handler.hasCallbacks lets a pending step stay in place instead of
        // being pushed back. Below that level, the step is removed and posted again with the new
        // delay, so each call restarts the countdown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !handler.hasCallbacks(autoTriggerRunnable2)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                handler.removeCallbacks(autoTriggerRunnable2)
            }
            handler.postDelayed(autoTriggerRunnable2, delay)
        }
    }

    // Walks the clips from last to first and shortens a clip that runs past the start of the following one.
    private fun clampClipDurations(list: ArrayList<Product>) {
        // The starting limit is large enough that the last clip is never shortened. Example: clips
        // at offsets 10000 and 12000, each 5000 long. The last clip stays as it is and the limit
        // becomes 11000; the first clip ends at 15000, so its duration becomes min(1000, 5000) =
        // 1000.
        var nextStartLimit = 1024L * 1024L * 1024L
        for (i in list.indices.reversed()) {
            val clip = list[i].clipInfo ?: continue
            val endTime = clip.offset + clip.duration
            if (endTime > nextStartLimit) {
                clip.duration = (nextStartLimit - clip.offset).coerceAtMost(5000L)
            }
            nextStartLimit = clip.offset - 1000L
        }
    }

    private fun compareByOffset(product: Product, product1: Product): Int {
        // A product without clipInfo sorts as offset 0.
        val l1 = product.clipInfo?.offset ?: 0L
        val l2 = product1.clipInfo?.offset ?: 0L
        return l1.compareTo(l2)
    }

    /**
     * Products with a positive offset are inserted in offset order. Products without clipInfo are
     * then appended in their input order, after durations are clamped. Products whose clipInfo
     * offset is 0 or less are left out of the result.
     */
    private fun sortByOffset(
        list: List<Product>?
    ): ArrayList<Product> {
        val arrayList = ArrayList<Product>()
        val comparator = Comparator<Product> { product1, product2 -> compareByOffset(product1, product2) }
        list?.forEach {
            if ((it.clipInfo?.offset ?: 0L) > 0L) {
                if (arrayList.isEmpty()) {
                    arrayList.add(it)
                } else {
                    val idx = Collections.binarySearch(arrayList, it, comparator)
                    val insertPoint =
                        if (idx >= 0) {
                            idx + 1
                        } else {
                            // Converts binarySearch's negative result into the insertion point;
                            // for example, -3 gives index 2.
                            idx * -1 - 1
                        }
                    arrayList.add(insertPoint, it)
                }
            }
        }
        clampClipDurations(arrayList)

        list?.forEach {
            if (it.clipInfo?.offset == null) {
                arrayList.add(it)
            }
        }
        return arrayList
    }

    /**
     * In store mode, the first product marked isExplaining wins. Otherwise, the short video
     * playback position for the repository's objectId picks a product, and only a positive
     * position is used. findDefaultProduct is the last fallback.
     */
    private fun resolveProduct(page: ProductPage, store: Boolean): Product? {
        var product: Product? = if (store) {
            page.entityList?.firstOrNull {
                it.isExplaining
            }
        } else null
        if (product == null) {
            val owner = widget.findLifecycleOwner()
            val parent = owner as? Fragment
            val activity = widget.findActivity() as? LiveRoomActivity
            val shortVideoViewModel = activity?.getShortVideoViewModel()
            if (parent != null && shortVideoViewModel != null) {
                val positionMs: Long = ViewModelProvider(parent).get(DataRepository::class.java).run {
                    shortVideoViewModel.getRoomPosition(objectId)
                }
                if (positionMs > 0) product = page.findProductByVid(positionMs)
            }
        }
        return product ?: page.findDefaultProduct()
    }

    /**
     * The current product matches by equality or by the same vendorItemId. If it is not found,
     * index stays -1 and the first product is returned. If it is the last of three (index 2), the
     * range check fails and the last product is returned again, so the list does not wrap.
     */
    private fun findNextProduct(): Product? {
        val products = products
        val currentProduct: Product? = widget.getCurrentProduct()
        val size = products?.size ?: 0
        var index = -1
        if (currentProduct != null && products != null) {
            for ((i, product) in products.withIndex()) {
                if (product != currentProduct && product.vendorItemId != currentProduct.vendorItemId) {
                    continue
                }
                index = i
                break
            }
        }
        return if (index in -1 until (size - 1)) {
            products?.get(index + 1)
        } else {
            products?.last()
        }
    }

    private fun observeRepository() {
        val parent = widget.findLifecycleOwner()
        // Observers are attached only to a fragment that is added and not detached.
        if (parent !is Fragment || !parent.isAdded || parent.isDetached) return
        ViewModelProvider(parent).get(DataRepository::class.java).run {
            // Removing before adding keeps the controller registered once even if this runs again.
            parent.lifecycle.removeObserver(this@RoomProductSwitchController)
            parent.lifecycle.addObserver(this@RoomProductSwitchController)
            switchLiveData.observe(parent, actionObserver)
        }
    }

    private fun cancelScheduledSwitch() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || handler.hasCallbacks(autoTriggerRunnable2)) {
            handler.removeCallbacks(autoTriggerRunnable2)
        }
    }

    /**
     * If updateProduct returns true, nothing is rescheduled here.
     */
    private fun trySwitchToNextProduct() {
        findNextProduct()?.let { nextProduct ->
            if (widget.updateProduct(nextProduct)) return
        }
        transactSwitch(interval)
    }

    /**
     * Sends a carousel click for the shown product and returns it, or null when nothing is shown.
     */
    fun logCurrentProduct(): Product? {
        val product = widget.getCurrentProduct()
        if (product != null) {
            (tracker?.logger as? ProductRecyclerViewLogger)?.sendCarouselClick(product)
        }
        return product
    }

    fun clearSelection() {
        widget.setProductCount(-1)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Resuming logs a VISIBLE exposure for the shown product and restarts rotation;
            // pausing drops the pending step.
            Lifecycle.Event.ON_RESUME -> {
                resumed = true
                widget.getCurrentProduct()?.let {
                    logExposure(it, null)
                }
                transactSwitch(interval)
            }
            Lifecycle.Event.ON_PAUSE -> {
                resumed = false
                cancelScheduledSwitch()
            }
            else -> {}
        }
    }

    fun updateProductPage(page: ProductPage?, store: Boolean) {
        // A null page hides the widget and leaves all state unchanged.
        if (page == null) {
            widget.setVisible(false)
            return
        }
        // Read before products is assigned below, so observers are registered only on the first
        // page.
        val firstSet = products == null
        val previousTotal = total
        // A product already on screen is kept, but it is swapped for the matching instance from
        // the new page when one is found.
        var selected: Product? = widget.getCurrentProduct()
        if (selected == null) {
            selected = resolveProduct(page, store)
        } else {
            page.findProductByVid(selected.vendorItemId)?.let {
                selected = it
            }
        }

        // The page total wins when it is positive; otherwise the list size is used. For example, a
        // total of 0 with 4 entities gives 4.
        val total = page.total.takeIf { it > 0 } ?: page.entityList?.size ?: 0

        products = sortByOffset(page.entityList)

        if (firstSet) {
            if (widget.isAttachedToWindow) {
                observeRepository()
            } else {
                // Deferred until the view is attached, when findLifecycleOwner can reach the host
                // fragment.
                widget.post {
                    observeRepository()
                }
            }
        }
        if (previousTotal != total) {
            widget.setProductCount(total)
        }
        selected?.let { widget.updateProduct(it) }
        widget.setVisible(total > 0)
    }

    /**
     * A manual choice suspends rotation until restartTimer's runnable clears userSelected.
     */
    fun onProductSelected(product: Product) {
        widget.updateProduct(product)
        userSelected = true
        cancelScheduledSwitch()
        restartTimer()
    }

    fun onProductChanged(product: Product, switched: Product?) {
        // Reselecting the same product does nothing. Any other change logs an exposure and
        // schedules the next step.
        if (product == switched && switched != null && product.vendorItemId == switched.vendorItemId) {
        } else {
            logExposure(product, switched)
            transactSwitch(interval)
        }
    }

    fun onSwitchOpened() {
        switchOpened = true
        cancelScheduledSwitch()
    }

    fun onSwitchClosed() {
        switchOpened = false
        transactSwitch(interval)
    }

    /**
     * A null product ends the highlight and resumes rotation. A non-null product is shown and
     * holds rotation until it is cleared.
     */
    fun setHighlighted(product: Product?) {
        if (product == null) {
            productHighlighted = false
            transactSwitch(interval)
        } else {
            widget.updateProduct(product)
            productHighlighted = true
            cancelScheduledSwitch()
        }
    }

    private fun logExposure(product: Product, switched: Product?) {
        // Exposures are sent only while resumed. The reason is SCROLL when the change came from a
        // switch and VISIBLE otherwise.
        if (!resumed) return
        (tracker?.logger as? ProductRecyclerViewLogger)?.sendImpression(
            product,
            if (switched != null) ExposeReason.SCROLL else ExposeReason.VISIBLE,
            switched != null
        )
    }
}
