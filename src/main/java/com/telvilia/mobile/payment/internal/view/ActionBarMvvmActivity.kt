/*
 * MVVM counterpart of ActionBarActivity, built on LocaleMvvmActivity with the same lifecycle
 * behaviour. onCreate and finish take transition animations from Intent extras or fall back to
 * built-in slide pairs. onPause registers a KillReceiver once if the payment configuration
 * supplies a kill filter, and onDestroy unregisters it. A matching broadcast closes the activity
 * through finish(), so the closing animation still plays.
 */
package com.telvilia.mobile.payment.internal.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.internal.util.L
import com.telvilia.mobile.payment.internal.utils.intent.ContributionIntentBuilder

/**
 * 결제 API 에서 사용하되 액션바가 있는 액티비티 내부구현용mvvm
 */
internal abstract class ActionBarMvvmActivity : LocaleMvvmActivity() {

    /**
     * Also acts as the registered flag, and is cleared in onDestroy after unregistering.
     */
    private var killReceiver: KillReceiver? = null

    override fun finish() {
        super.finish()
        // Both extras read as -1 when absent, and only values above -1 count as supplied.
        val finishEnterAnim = intent.getIntExtra("finish_enter_anim", -1)
        val finishExitAnim = intent.getIntExtra("finish_exit_anim", -1)
        // If either finish extra is missing, the right-side default pair is used. The caller's
        // pair applies only when both values are 0 or more.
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
        val enterAnim = intent.getIntExtra("enter_anim", -1)
        val exitAnim = intent.getIntExtra("exit_anim", -1)
        // Same test as finish() but for enter_anim/exit_anim, falling back to the left-side pair.
        // The returns leave onCreate after super.onCreate has already run.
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
            // Registered at the first pause, not at creation. Exceptions are logged rather than
            // passed up to the lifecycle.
            val killIntentFilter = CoupangPayment.getInstance().etcConfigProvider.killIntentFilter
            if (killReceiver == null && killIntentFilter != null) {
                killReceiver = KillReceiver()
                registerReceiver(killReceiver, killIntentFilter)
            }
        } catch (e: Exception) {
            L.error(this::class.java.simpleName, e)
        }
    }

    /**
     * 종료 브로드캐스트를 받으면 액티비티를 닫는다.
     */
    private inner class KillReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    /**
     * Unlike ActionBarActivity.IntentBuilder, its left-button visibility and right-button flags
     * default to false. configureIntent writes them, the title and the inherited transition pair
     * on every call.
     */
    abstract class IntentBuilder : ContributionIntentBuilder<IntentBuilder>() {
        private var leftButtonShow = false
        private var logoShow = false
        private var leftButtonVisible = false
        private var rightButtonShow = false
        private var title: String? = null

        override fun configureIntent(intent: Intent) {
            intent.putExtra("actionbar_left_button_show", leftButtonShow)
            intent.putExtra("logo_show", logoShow)
            intent.putExtra("actionbar_left_button_show", leftButtonVisible)
            intent.putExtra("actionbar_right_button_show", rightButtonShow)
            intent.putExtra("actionbar_title", title)
            intent.putExtra("enter_anim", transitionEnterAnim)
            intent.putExtra("exit_anim", transitionExitAnim)
        }
    }
}
