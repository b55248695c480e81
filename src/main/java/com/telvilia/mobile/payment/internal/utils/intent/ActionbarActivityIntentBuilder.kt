/*
 * Abstract ContributionIntentBuilder for action-bar activities. It holds action-bar settings in
 * private fields, and configureIntent writes them into the Intent as extras under the actionbar_*
 * and logo_show keys.
 */
package com.telvilia.mobile.payment.internal.utils.intent

import android.content.Intent

/**
 * 결제 API 에서 사용하되 액션바가 있는 액티비티  IntentBuilder
 */
internal abstract class ActionbarActivityIntentBuilder : ContributionIntentBuilder<ActionbarActivityIntentBuilder>() {
    private var leftButtonShow = false
    private var logoShow = false
    private var leftButtonVisible = false
    private var rightButtonShow = false
    private var title: String? = null
    private var titleMarginStart: Int? = null
    private var titleGoneMarginStart: Int? = null

    /**
     * Every extra is written on each call, so the receiver also gets the values of settings still
     * at their defaults.
     */
    override fun configureIntent(intent: Intent) {
        intent.putExtra("actionbar_left_button_show", leftButtonShow)
        intent.putExtra("logo_show", logoShow)
        intent.putExtra("actionbar_left_button_show", leftButtonVisible)
        intent.putExtra("actionbar_right_button_show", rightButtonShow)
        intent.putExtra("actionbar_title_margin_start", titleMarginStart)
        intent.putExtra("actionbar_title_gone_margin_start", titleGoneMarginStart)
        intent.putExtra("actionbar_title", title)
    }
}
