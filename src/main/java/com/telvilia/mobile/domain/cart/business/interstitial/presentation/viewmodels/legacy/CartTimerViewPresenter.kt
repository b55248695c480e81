/*
 * Drives a countdown ticker for one cart interstitial product through an MVP view. Binding the
 * view, calling updateItem, or calling onVisibilityChanged(true) leads to subscribeTimer.
 * subscribeTimer either subscribes to the countdown timer held by the store owner or does a
 * one-off update from the system clock. Each tick goes through updateTimer, which prefers a fixed
 * timer text; otherwise it shows the remaining time formatted by formatTime, colored by findColor,
 * and marks the product sold out once time runs out. The model's disposables hold the
 * subscription, and a() is called on them whenever the ticker is hidden, expires, errors, or the
 * model is swapped.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.legacy

import com.telvilia.mobile.common.dto.product.CountDownColorRule
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toLocalEntity
import com.telvilia.mobile.domain.cart.util.CountDownTimerStoreOwner
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.date.DateUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class CartTimerViewPresenter constructor(
    private val countDownTimerStoreOwner: CountDownTimerStoreOwner
) : MvpBasePresenterModel<CartTimerView, CartTimerModelItem>() {
    override fun defaultModel(): CartTimerModelItem {
        return emptyItem
    }

    override fun bindView(view: CartTimerView) {
        super.bindView(view)
        subscribeTimer()
    }

    /**
     * The rules are walked in list order, keeping the color of each rule whose boundary in whole
     * seconds is at or above the remaining seconds, and returning at the first rule below it;
     * rules without a boundary are skipped. For example, with 90000 ms left and boundaries 300000
     * then 60000, the first rule matches, 90 > 60 returns its color.
     */
    private fun findColor(element: Long, colorList: List<CountDownColorRule>?): String? {
        var result: String? = null
        colorList?.forEach {
            it.colorBoundaryMillis?.let { boundary ->
                if ((element / 1000) <= (boundary / 1000)) {
                    result = it.color
                } else {
                    return result
                }
            }
        }
        return result
    }

    private fun disableBottomButtonIfExpired() {
        model.entity?.toLocalEntity()?.let {
            if (it.isVisible) {
                view.disableBottomButton()
            }
        }
    }

    private fun subscribeTimer() {
        // This is an identity check against the shared empty default, so a newly created item with
        // a null entity would still go on.
        if (model === emptyItem) {
            return
        }

        val timerStore = countDownTimerStoreOwner.countDownTimerStore
        // A new subscription is made only when a store exists and this model's container is empty;
        // otherwise updateTimer runs once with the clock time, so no second subscription is added.
        if (timerStore != null && model.disposables.size() == 0) {
            model.disposables.add(timerStore.timer.countDownTimer
                    .r0(AndroidSchedulers.mainThread())
                    .subscribe(
                            { updateTimer(it) },
                            { updateStatusText() })
            )
        } else {
            updateTimer(SystemClockProvider.currentTimeMillis())
        }
    }

    private fun updateStatusText() {
        view.hideTicker()
        model.disposables.a()
        model.entity?.let {
            it.toDisplayItem()?.promotionTimer?.let { promotionTimer ->
                if (promotionTimer.timerText.isNotEmpty()) {
                    view.showStatusText(promotionTimer.timerText)
                } else {
                    view.hideStatusText()
                }
            } ?: run { view.hideStatusText() }
        } ?: run { view.hideStatusText() }
    }

    private fun updateTimer(currentTime: Long) {
        // Example: createTime 1000000, current 1600000 and countDownMillis 3600000 give an elapsed
        // time of 600000 and a remaining time of 3000000 ms, which formatTime receives as 3000
        // seconds.
        val openedTime = currentTime - model.createTime
        val timer = model.entity?.toDisplayItem()?.promotionTimer

        timer?.let { promotionTimer ->
            if (promotionTimer.timerText.isNotEmpty()) {
                view.showStatusText(promotionTimer.timerText)
                view.hideTicker()
                model.disposables.a()
                return
            } else {
                view.hideStatusText()
            }

            promotionTimer.countDownMillis?.let {
                if (openedTime <= it) {
                    val remainedTime = it - openedTime
                    view.setTimerText(formatTime(remainedTime), findColor(remainedTime, promotionTimer.countDownColorRule))
                } else {
                    // Once the elapsed time passes the countdown, the ticker is pinned at zero
                    // with the zero color, the product is marked sold out, and the bottom button
                    // is disabled only if the local entity is visible.
                    view.setTimerText("00:00:00", findColor(0, promotionTimer.countDownColorRule))
                    model.disposables.a()
                    model.setSoldOut(true)
                    disableBottomButtonIfExpired()
                }
            } ?: run {
                view.hideTicker()
                model.disposables.a()
            }
        } ?: run {
            view.hideTicker()
            view.hideStatusText()
            model.disposables.a()
        }
    }

    fun formatTime(milliseconds: Long): String {
        // Integer division drops the leftover milliseconds before DateUtil splits the seconds.
        val seconds = milliseconds / 1000
        val dateVo = DateUtil.toDateVO(seconds)
        val output = StringBuilder()
        // The day prefix is added only when days is above 0 and a wrapper exists, and hours,
        // minutes and seconds are each padded to two digits.
        if (dateVo.days > 0) {
            model.wrapper?.let {
                output.append(String.format(it.getString(R.string.cart_timer_day), dateVo.days))
            }
        }
        output.append(String.format("%02d:", dateVo.hours))
                .append(String.format("%02d:", dateVo.minutes))
                .append(String.format("%02d", dateVo.seconds))

        return output.toString()
    }

    fun updateItem(item: CartInterstitialProductEntity?, wrapper: ResourceWrapper?) {
        // a() is called on the old model's disposables before the model is replaced, because
        // afterwards they can no longer be reached through model. The new item's empty container
        // lets subscribeTimer subscribe again.
        model.disposables.a()
        model = CartTimerModelItem(item, wrapper)
        subscribeTimer()
    }

    fun clearDisposables() {
        model.disposables.a()
    }

    fun onVisibilityChanged(visible: Boolean) {
        if (!visible) {
            model.disposables.a()
        } else {
            subscribeTimer()
        }
    }

    companion object {
        /**
         * This shared empty item is the default model, and subscribeTimer skips it by identity.
         */
        private val emptyItem = CartTimerModelItem()
    }
}
