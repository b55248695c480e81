/*
 * Drives the countdown label for one interstitial cart product. attachView, updateItem and
 * onVisibilityChanged(true) all lead to startCountDown, which subscribes to the owner's
 * countDownTimerStore timer on the main thread or, failing that, runs a single update. Each tick
 * goes to updateTimer. From the product's promotion timer, updateTimer either shows status text,
 * shows a running timer, shows an expired 00:00:00 state that marks the product sold out, or hides
 * everything. An error from the timer stream ends in resetTimerView.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.telvilia.mobile.common.dto.product.CountDownColorRule
import com.telvilia.mobile.domain.cart.CountDownTimerStoreOwner
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.getDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.getUnionLocalEntity
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.date.DateVO
import io.reactivex.android.schedulers.AndroidSchedulers

class CartTimerViewPresenter(private val countDownTimerStoreOwner:CountDownTimerStoreOwner): MvpBasePresenterModel<CartTimerView, CartTimerModelItem>() {

    companion object {
        /**
         * An empty item used as the model until a product is set. CartTimerModelItem does not
         * override equality, so startCountDown's check compares against this exact instance.
         */
        private val defaultItem = CartTimerModelItem()

        private fun CartTimerViewPresenter.onTimerTick(l: Long) {
            updateTimer(l)
        }

        private fun CartTimerViewPresenter.onTimerError(e: Throwable) {
            resetTimerView()
        }
    }

    @SuppressLint("CheckResult")
    private fun startCountDown() {
        if (getModel() != defaultItem) {
            val countDownTimerStore = countDownTimerStoreOwner.countDownTimerStore

            // Subscribes only while the model's CompositeDisposable is empty, so a repeated attach
            // or visibility change adds no second subscription. With no store or with a
            // subscription already present, it runs one update from the elapsed-realtime clock.
            if (countDownTimerStore != null && getModel().getDisposables().size() == 0) {
                getModel().getDisposables().b(countDownTimerStore.timer.asObservable()
                        .Z(AndroidSchedulers.mainThread())
                        .q0({ l-> onTimerTick(l) }, { e-> onTimerError(e) }))
            } else {
                updateTimer(SystemClock.elapsedRealtime())
            }
        }
    }

    /**
     * Each tick value is read as elapsed time on the same clock as the model's creation time.
     */
    private fun updateTimer(elapsedTime: Long) {
        val timerText = (getModel().getEntity()?.let { it1 -> getDisplayItem(it1) })?.getPromotionTimer()
        timerText?.let {
            // Non-empty status text takes precedence: the timer stays hidden and the method
            // returns before any countdown is computed.
            if (!it.timerText.isEmpty()) {
                getView().showStatusText(it.timerText)
                getView().hideTimer()
                getModel().getDisposables().d()
                return
            } else {
                getView().hideStatusText()
            }

            it.countDownMillis?.toLong()?.let { saleEndAt ->
                val leftTime = saleEndAt - (elapsedTime - getModel().getCreateTime())

                // Exactly zero remaining still counts as running.
                if (leftTime >= 0) {
                    getView().showTimer(formatLeftTime(leftTime), colorFor(leftTime, it.countDownColorRule))
                } else {
                    // Once time runs out, the label is frozen at zero with the colour for zero
                    // time, the product is marked sold out, and the local notice may appear.
                    getView().showTimer("00:00:00", colorFor(0, timerText.countDownColorRule))
                    getModel().getDisposables().d()
                    getModel().markSoldOut(true)
                    showUnionLocal()
                }
            }

            // A promotion timer that has no countdown value hides the timer after any status text
            // has been handled.
            if (it.countDownMillis?.toLong() == null) {
                getView().hideTimer()
                getModel().getDisposables().d()
            }
        } ?: run {
            getView().hideTimer()
            getView().hideStatusText()
            getModel().getDisposables().d()
        }
    }

    /**
     * Error path: the countdown is removed, and any status text from the promotion timer stays
     * visible.
     */
    private fun resetTimerView() {
        getView().hideTimer()
        getModel().getDisposables().d()
        val timerText = (getModel().getEntity()?.let { it1 -> getDisplayItem(it1) })?.getPromotionTimer()
        timerText?.let {
            if (!it.timerText.isEmpty()) {
                getView().showStatusText(it.timerText)
            } else {
                getView().hideStatusText()
            }
        } ?: run {
            getView().hideStatusText()
        }
    }

    /**
     * Relies on the order of the rules: the loop stops at the first rule whose boundary lies below
     * the remaining time. Rules with no boundary are skipped. For example, rules [600000 → A,
     * 60000 → B] give B for 30000 ms left and A for 120000 ms left. The result is null if no rule
     * matches.
     */
    private fun colorFor(leftTime: Long, rule: List<CountDownColorRule>?): String? {
        var color: String? = null
        rule?.let {
            for (colorStatus in it) {
                val colorBoundaryMillis = colorStatus.colorBoundaryMillis
                if (colorBoundaryMillis == null) {
                    continue
                }

                // Compares whole seconds, so 59500 ms against a 59000 ms boundary is 59 ≤ 59 and
                // counts as within the boundary.
                if (leftTime.div(1000) <= colorBoundaryMillis.toLong().div(1000)) {
                    color = colorStatus.color
                } else {
                    break
                }
            }
        }
        return color
    }

    private fun formatLeftTime(leftTime: Long): String {
        // Any sub-second remainder is dropped, so 61500 ms is split as 61 seconds.
        val time: DateVO = DateUtil.splitSeconds(leftTime / 1000)
        val builder: StringBuilder = StringBuilder()

        // The day count and its suffix appear only when at least one day remains; hours, minutes
        // and seconds are always two-digit fields.
        if (time.getDays() > 0) {
            builder.append(time.getDays().toString() + "일" + " ")
        }

        return builder.append(String.format("%02d:", time.getHours()))
                .append(String.format("%02d:", time.getMinutes()))
                .append(String.format("%02d", time.getSeconds()))
                .toString()
    }

    private fun showUnionLocal() {
        val model = getModel().getEntity()
        val unionLocalModel: CartInterstitialDisplayItem.UnionLocalEntity? = model?.let { getUnionLocalEntity(it) }
        // The notice appears only when the entity has a union-local part and that part reports
        // isUnionLocal.
        if (model != null && unionLocalModel != null && unionLocalModel.isUnionLocal()) {
            getView().showUnionLocalNotice()
        }
    }





    override fun attachView(view: CartTimerView) {
        super.attachView(view)
        startCountDown()
    }

    override fun getDefaultModel(): CartTimerModelItem {
        return defaultItem
    }

    /**
     * The old model's disposables are handled first, because after setModel the old
     * CompositeDisposable can no longer be reached through getModel.
     */
    fun updateItem(item: CartInterstitialProductEntity?) {
        getModel().getDisposables().d()
        setModel(CartTimerModelItem(item))
        startCountDown()
    }

    fun stopTimer() {
        getModel().getDisposables().d()
    }

    /**
     * Becoming visible again goes through startCountDown, which subscribes again only if the
     * model's disposables are empty.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (!visible) {
            getModel().getDisposables().d()
        } else {
            startCountDown()
        }
    }
}
