/*
 * Base for MVP payment activities that have an action bar. onCreate and finish each play a
 * caller-supplied animation pair from Intent extras, or fall back to built-in slide pairs. onPause
 * registers a KillReceiver once if the payment configuration gives a kill filter, and onDestroy
 * unregisters it. The nested IntentBuilder writes the action-bar options and the
 * enter_anim/exit_anim pair that onCreate reads.
 */
package com.telvilia.mobile.payment.internal.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.foundation.mvp.MvpPresenter
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.internal.util.L
import com.telvilia.mobile.payment.internal.utils.intent.ContributionIntentBuilder

/**
 * 결제 API 에서 사용하되 액션바가 있는 액티비티 내부구현용
 */
internal abstract class ActionBarActivity<V : MvpView, P : MvpPresenter<V>> : LocaleMvpActivity<V, P>() {

    /**
     * Non-null only while registered. It also acts as the flag that stops onPause from registering
     * a second receiver.
     */
    private var killReceiver: KillReceiver? = null

    override fun finish() {
        super.finish()
        // A missing extra reads as -1, and any value above -1, including 0, counts as supplied.
        val finishEnterAnim = intent.getIntExtra("finish_enter_anim", -1)
        val finishExitAnim = intent.getIntExtra("finish_exit_anim", -1)
        // Both values must be supplied. If finish_enter_anim is -1, the default right-side pair is
        // used and finish_exit_anim is never checked, so (-1, x) and (x, -1) both end with the
        // defaults.
        finishEnterAnim.takeIf { it > -1 } ?: run {
            overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action)
            return
        }
        finishExitAnim.takeIf { it > -1 } ?: run {
            overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action)
            return
        }
        overridePendingTransition(finishEnterAnim, finishExitAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same rule as finish(), but with enter_anim/exit_anim and the left-side defaults. The
        // early returns only skip the rest of this method, after super.onCreate has already run.
        val enterAnim = intent.getIntExtra("enter_anim", -1)
        val exitAnim = intent.getIntExtra("exit_anim", -1)
        enterAnim.takeIf { it > -1 } ?: run {
            overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action)
            return
        }
        exitAnim.takeIf { it > -1 } ?: run {
            overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action)
            return
        }
        overridePendingTransition(enterAnim, exitAnim)
    }

    override fun onDestroy() {
        super.onDestroy()
        killReceiver?.let {
            unregisterReceiver(it)
            killReceiver = null
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Registration waits for the first pause, so no kill broadcast is received before
            // then. The null check keeps repeated pauses from adding more receivers.
            val killIntentFilter = CoupangPayment.getInstance().etcConfigProvider.killIntentFilter
            if (killReceiver == null && killIntentFilter != null) {
                killReceiver = KillReceiver()
                registerReceiver(killReceiver, killIntentFilter)
            }
        } catch (e: Exception) {
            // A failure in the configuration lookup or the registration is logged, and the
            // activity keeps running.
            L.error(this::class.java.simpleName, e)
        }
    }

    /**
     * 종료 브로드캐스트를 받으면 액티비티를 닫는다.
     */
    private inner class KillReceiver : BroadcastReceiver() {
        /**
         * Calls the activity's own finish(), so the closing-animation rules also apply here.
         */
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    /**
     * Defaults differ from ActionBarMvvmActivity.IntentBuilder: left-button visibility and the
     * right button start as true here. Each setter returns the same builder so calls can be
     * chained.
     */
    abstract class IntentBuilder : ContributionIntentBuilder<IntentBuilder>() {
        private var leftButtonShow = false
        private var logoShow = false
        private var leftButtonVisible = true
        private var rightButtonShow = true
        private var title: String? = null
        private var titleMarginStart = -1
        private var titleGoneMarginStart = -1

        override fun configureIntent(intent: Intent) {
            intent.putExtra("actionbar_left_button_show", leftButtonShow)
            intent.putExtra("logo_show", logoShow)
            intent.putExtra("actionbar_left_button_show", leftButtonVisible)
            intent.putExtra("actionbar_right_button_show", rightButtonShow)
            intent.putExtra("actionbar_title", title)
            // transitionEnterAnim and transitionExitAnim come from ContributionIntentBuilder and
            // are read back in onCreate, where a value below 0 selects the default animations.
            intent.putExtra("enter_anim", transitionEnterAnim)
            intent.putExtra("exit_anim", transitionExitAnim)
        }

        /**
         * 좌측 버튼 표시여부를 설정한다.
         *
         * @param leftButtonShow 표시여부
         * @return IntentBuilder
         */
        fun setLeftButtonShow(leftButtonShow: Boolean): IntentBuilder {
            this.leftButtonShow = leftButtonShow
            return this
        }

        /**
         * 좌측 버튼 표시여부를 설정한다.
         *
         * @param visible 표시여부
         * @return IntentBuilder
         */
        fun setLeftButtonVisible(visible: Boolean): IntentBuilder {
            leftButtonVisible = visible
            return this
        }

        /**
         * 우측 버튼 표시여부를 설정한다.
         *
         * @param rightButtonShow 표시여부
         * @return IntentBuilder
         */
        fun setRightButtonShow(rightButtonShow: Boolean): IntentBuilder {
            this.rightButtonShow = rightButtonShow
            return this
        }

        /**
         * 타이틀을 설정한다.
         *
         * @param title 타이틀
         * @return IntentBuilder
         */
        fun setTitle(title: String?): IntentBuilder {
            this.title = title
            return this
        }
    }
}
