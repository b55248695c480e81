/*
 * Shows an app-rating prompt after checkout. onCreate reads the order id, price and pay type from
 * the launching intent, then posts a task to the main looper that opens the rating dialog one
 * second later and logs an impression. Each of the three dialog buttons logs a click tagged with
 * its label and ends the activity: No and Later finish at once, while Yes finishes only when the
 * rating flow reports completion. The impression and click events both carry the stored order
 * fields.
 */
package com.telvilia.mobile.domain.checkout.presentation.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.util.CheckoutFontScaledActivity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.checkout.mornitoring.schema.AppReviewNudgeClick
import com.telvilia.mobile.domain.checkout.mornitoring.schema.AppReviewNudgeImpression
import com.telvilia.mobile.domain.checkout.presentation.view.pupup.CheckoutPopupUtil
import com.telvilia.mobile.domain.checkout.presentation.view.pupup.IRatingCompleteListener
import com.telvilia.mobile.domain.checkout.presentation.view.pupup.RatingAppRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RatingAppActivity : Hilt_RatingAppActivity(), CheckoutFontScaledActivity {
    /**
     * These fields are read once in onCreate. Logging sends an empty string in place of a null
     * order id and 0 in place of a null price.
     */
    private var orderId: String? = null
    private var price: Long? = null
    private var payType: String? = null
    private val ratingRouter = RatingAppRouter()

    /**
     * Runs on the main thread after the one-second delay. The dialog is shown before the
     * impression is logged.
     */
    private fun runDelayedActions(activity: RatingAppActivity) {
        activity.showRatingPopup()
        activity.logImpression()
    }

    private fun logClick(clickType: String?) {
        val logInfo = AppReviewNudgeClick.builder().setOrderId(this.orderId ?: "").setPrice(this.price ?: 0L).setPayType(this.payType).setClickType(clickType).build()
        FluentLogger.createEventBuilder().withModel(logInfo!!).send()
    }

    private fun logImpression() {
        val logInfo = AppReviewNudgeImpression.builder().setOrderId(this.orderId ?: "").setPrice(this.price ?: 0L).setPayType(this.payType).setBusinessType("unknown").build()
        FluentLogger.createEventBuilder().withModel(logInfo!!).send()
    }

    private fun showRatingPopup() {
        val self = this
        CheckoutPopupUtil.showRatingDialog(this, { view -> onYesClicked(self, view) }, { view -> onNoClicked(self, view) }, { view -> onLaterClicked(self, view) })
    }

    private fun onYesClicked(activity: RatingAppActivity, v: View?) {
        activity.logClick("Yes")
        // The activity stays open until the rating flow calls onComplete, so whether it finishes
        // depends on the router reporting back.
        activity.ratingRouter.launchRatingFlow(activity, object : IRatingCompleteListener {
            override fun onComplete() {
                activity.finish()
            }
        })
    }

    /**
     * No sends the user to the customer center before logging the click and finishing.
     */
    private fun onNoClicked(activity: RatingAppActivity, v: View?) {
        activity.ratingRouter.openCustomerCenter(activity)
        activity.logClick("No")
        activity.finish()
    }

    private fun onLaterClicked(activity: RatingAppActivity, v: View?) {
        activity.logClick("Later")
        activity.finish()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.orderId = getIntent()?.getStringExtra("orderid")
        // A missing price extra reads as 0 rather than null.
        this.price = getIntent()?.getLongExtra("price", 0L)
        this.payType = getIntent()?.getStringExtra("payType")
        val activity = this
        Handler(Looper.getMainLooper()).postDelayed({ runDelayedActions(activity) }, 1000L)
        FontScaleInfoProvider.applyFontScale(this)
    }
}
