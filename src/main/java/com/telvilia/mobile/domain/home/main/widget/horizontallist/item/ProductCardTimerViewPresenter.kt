/*
 * Drives a product card's countdown from a shared timer store. attachView, updateItem and becoming
 * visible call subscribeTimer, which either subscribes to the store's ticks or draws once at
 * SystemClock.elapsedRealtime. Each tick goes through updateTimer, which chooses between hiding
 * everything, a status text, a running countdown, or an expired state. The subscription lives in
 * the model item's CompositeDisposable, so clearing it stops ticks and lets a later subscribeTimer
 * subscribe again.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist.item

import android.os.SystemClock
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.CountDownColorRule
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.main.widget.horizontallist.CountDownTimerStoreOwner
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.date.DateUtil
import io.reactivex.android.schedulers.AndroidSchedulers

class ProductCardTimerViewPresenter(private val countDownTimerStoreOwner: CountDownTimerStoreOwner) : MvpBasePresenterModel<ProductCardTimerView, ProductCardTimerModelItem>() {

    private var resourceWrapper: ResourceWrapper? = null

    companion object {
        private val emptyEntity: CommonListEntity? = null

        /**
         * Shared placeholder model built from null data. createModel returns it, and
         * subscribeTimer skips it until updateItem installs a real item.
         */
        private val emptyItem = ProductCardTimerModelItem(DisplayItemData(emptyEntity as? ProductBaseEntity))
    }

    init {
        if (CommonABTest.isLocalizedTextEnabled()) {
            resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER)
        }
    }

    private fun subscribeTimer() {
        if (modelItem == emptyItem) return
        val countDownTimerStore = countDownTimerStoreOwner.countDownTimerStore
        // A non-empty composite means this item already has a subscription, so a second one is not
        // added. Without a store, the card is still drawn once at the current time.
        if (countDownTimerStore == null || modelItem.disposables.size() != 0) {
            updateTimer(SystemClock.elapsedRealtime())
            return
        }
        val disposable = countDownTimerStore.timer.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.updateTimer(it) }, { this.handleError(it) })
        modelItem.disposables.add(disposable)
    }

    // Walks the rules in order and stops at the first one whose boundary is below the remaining time
    private fun findColor(leftTime: Long, rule: List<CountDownColorRule>?): String? {
        // Rules are expected in falling boundary order, and the comparison is in whole seconds.
        // With rules 60000→A and 30000→B and leftTime 30500, 30 <= 60 gives A and 30 <= 30 gives
        // B. Rules with a null boundary are skipped.
        var prevColor: String? = null
        rule?.forEach {
            val colorBoundaryMillis = it.colorBoundaryMillis
            if (colorBoundaryMillis != null) {
                if (leftTime / 1000L <= colorBoundaryMillis.toLong() / 1000L) {
                    prevColor = it.color
                } else {
                    return prevColor
                }
            }
        }
        return prevColor
    }

    private fun updateBottomButton() {
        if (modelItem.displayItemData.getBottomButton() == null) {
            return
        }
        // Only an explicit false updates the button; a null product or a non-vitamin entity leaves
        // it unchanged.
        val needUpdate = (modelItem.entity as? ProductVitaminEntity)?.product?.isBottomButtonSelected == false
        if (needUpdate) {
            view.setBottomButton(modelItem.displayItemData.getBottomButton())
        }
    }

    /**
     * On a stream error the countdown is dropped and, as in updateTimer, a non-empty status text
     * is shown in its place.
     */
    fun handleError(e: Throwable) {
        view.hideTimer();
        modelItem.disposables.clear()
        modelItem.displayItemData.apply {
            val timerData = getPromotionTimer()
            if (timerData == null || timerData.timerText.isEmpty()) {
                view.hideStatusText()
            } else {
                view.showStatusText(timerData.timerText)
            }
        }
    }

    fun updateTimer(elapsedTime: Long) {
        // Time since the item's createTime, from which countDownMillis is measured. For example,
        // createTime 1000, elapsedTime 61000 and countDownMillis 120000 give rawTime 60000 and
        // leftTime 60000.
        val rawTime = elapsedTime - modelItem.createTime
        val timerData = modelItem.displayItemData.getPromotionTimer()
        if (timerData == null) {
            view.hideTimer()
            view.hideStatusText()
            modelItem.disposables.clear();
            return
        }
        // A status text takes precedence over the countdown and also ends the subscription.
        if (timerData.timerText.isNotEmpty()) {
            view.showStatusText(timerData.timerText)
            view.hideTimer()
            modelItem.disposables.clear()
            return
        } else {
            view.hideStatusText()
        }
        val countDownMillis = timerData.countDownMillis
        if (countDownMillis != null) {
            val endTime = countDownMillis.toLong()
            if (rawTime <= endTime) {
                val leftTime = endTime - rawTime
                view.showTimer(formatTime(leftTime), findColor(leftTime, timerData.countDownColorRule))
            } else {
                // Past the end, the card shows zeros with the color for zero time, stops ticking,
                // marks the product sold out and then updates the bottom button.
                view.showTimer("00:00:00", findColor(0, timerData.countDownColorRule))
                modelItem.disposables.clear()
                modelItem.updateSoldOut(true)
                updateBottomButton()
            }
        } else {
            view.hideTimer()
            modelItem.disposables.clear()
        }
    }

    fun logTabSelected(selectedTab: LabelVO?) {
        selectedTab ?: return
        (modelItem.entity as? ProductVitaminEntity)?.run {
            val tabName = selectedTab.logging?.loggingBypass?.clickSchemas?.let { list ->
                if (list.isNotEmpty()) {
                    // The tab name is taken from the selected tab's first click schema and falls
                    // back to "all" when any link is null or the list is empty. It is then written
                    // into the entity's first click schema extra map.
                    list[0].mandatory["tabName"] ?: "all"
                } else {
                    "all"
                }
            } ?: "all"
            loggingVO?.loggingBypass?.clickSchemas?.let { list ->
                if (list.isNotEmpty()) {
                    list[0].extra["tabName"] = tabName
                }
            }
        }
    }

    override fun attachView(view: ProductCardTimerView) {
        super.attachView(view)
        // The view must be attached first, because subscribeTimer may call updateTimer, which
        // renders on the view at once.
        subscribeTimer()
    }

    fun formatTime(leftTime: Long): String {
        // Milliseconds are cut to whole seconds. A day prefix appears only when days() is
        // positive, and hours, minutes and seconds are zero-padded, so 5, 3 and 9 give "05:03:09".
        val time = DateUtil.toDateVO(leftTime / 1000)
        return buildString {
            if (time.days() > 0) {
                if (CommonABTest.isLocalizedTextEnabled()) {
                    append("${time.days()}${resourceWrapper?.getString(R.string.home_card_timer_day_unit)}")
                } else {
                    append("${time.days()}일 ")
                }
            }
            append("%02d:".format(time.hours()))
            append("%02d:".format(time.minutes()))
            append("%02d".format(time.seconds()))
        }
    }

    override fun createModel(): ProductCardTimerModelItem {
        return emptyItem
    }

    fun updateItem(displayItemData: DisplayItemData, item: CommonListEntity?) {
        // The old item's subscription is disposed first; otherwise its stream would keep calling
        // updateTimer on the new modelItem alongside the new subscription.
        modelItem.disposables.clear()
        setModelItem(ProductCardTimerModelItem(displayItemData, item))
        subscribeTimer()
    }

    fun stopTimer() {
        modelItem.disposables.clear()
    }

    /**
     * Hidden cards stop ticking. On becoming visible the card resubscribes, or redraws once if a
     * subscription is still held.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (visible.not()) {
            modelItem.disposables.clear()
        } else {
            subscribeTimer()
        }
    }
}
