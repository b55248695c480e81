/*
 * Hosts a PayBoxFragment built from the launch intent's extras, and marks the window secure while
 * the activity is started. onCreate finishes the activity when there are no extras. A new intent
 * refreshes the existing fragment's list rather than replacing it. Back presses go to the fragment
 * first. IntentBuilder writes the deletable flag and request model into those extras.
 */
package com.telvilia.mobile.payment.internal.view

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.vo.PayboxRequestModel

class PayBoxActivity : ActionBarMvvmActivity() {
    override fun onStart() {
        super.onStart()
        // Set in onStart and cleared in onStop, so FLAG_SECURE is active only while the screen is
        // started.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onStop() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_activity_fragment_container)

        // The early return stops a fragment from being built with no data.
        val data: Bundle = intent?.extras ?: run {
            finish()
            return
        }
        val payBoxFragment: PayBoxFragment = PayBoxFragment.newInstance(data)
        // On recreation, onCreate runs again and this replace swaps any restored fragment for a
        // new one.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContent, payBoxFragment).commit()
    }

    override fun onNewIntent(intent: Intent?) {
        // The extras of the new intent are not read. Only refreshList is called.
        super.onNewIntent(intent)
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContent)

        if (fragment is PayBoxFragment) {
            fragment.refreshList()
        }
    }

    override fun onBackPressed() {
        val frag = supportFragmentManager.findFragmentById(R.id.fragmentContent)
        // A BackPressable fragment returns true to consume the press. Otherwise the default back
        // handling runs.
        if (frag is BackPressable && frag.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    class IntentBuilder : ActivityIntentBuilder<IntentBuilder>() {
        private var deletable: Boolean = false
        private var payboxRequest: PayboxRequestModel? = null

        override fun getTargetClass(): Class<*> = PayBoxActivity::class.java

        override fun configureIntent(intent: Intent) {
            val bundle = Bundle()
            with(bundle) {
                // These are the extras keys the fragment receives. request_data is null unless
                // setPayboxRequest was called.
                putBoolean("deletable", deletable)
                putParcelable("request_data", payboxRequest)
            }
            intent.putExtras(bundle)
        }

        /**
         * There is no way to reset the flag, so deletable is false unless this is called.
         */
        fun setDeletable(): IntentBuilder {
            deletable = true
            return this
        }

        fun setPayboxRequest(payboxRequestModel: PayboxRequestModel) = apply {
            payboxRequest = payboxRequestModel
        }
    }
}
