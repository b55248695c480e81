/*
 * Hosts the card OCR screen: createIntent stores the RocketPayCardOcrParams under the params key,
 * and onCreate reads them back from that same key and hands them to RocketPayCardOcrFragment. The
 * activity keeps the screen on until onDestroy and turns off window transition animations when it
 * opens and when it pauses.
 */
package com.telvilia.mobile.payment.internal.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.vo.data.RocketPayCardOcrParams

internal class RocketPayCardOcrActivity : ActionBarMvvmActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        overridePendingTransition(0, 0)
        setContentView(R.layout.lib_rocketpay_card_ocr_activity)

        // Android 13 (TIRAMISU) and later use the typed getParcelableExtra; older versions use the
        // untyped call with a nullable cast. A missing extra therefore gives null on both paths
        // and reaches the exception below.
        val params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                PARAM_ROCKET_PAY_CARD_OCR_PARAMS,
                RocketPayCardOcrParams::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(PARAM_ROCKET_PAY_CARD_OCR_PARAMS) as RocketPayCardOcrParams?
        } ?: throw IllegalArgumentException("PARAM_ROCKET_PAY_CARD_OCR_MODEL is empty")

        // This runs on every onCreate, including after recreation, so the fragment in
        // fragment_container is always replaced with a new one built from the intent's params.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, RocketPayCardOcrFragment.newInstance(params))
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        // Turns off the transition animation as this screen pauses, as onCreate does when it
        // opens.
        overridePendingTransition(0, 0)
    }

    companion object {
        /**
         * The same key is written by createIntent and read in onCreate; the result and callback
         * keys are not read anywhere in this class.
         */
        const val PARAM_ROCKET_PAY_CARD_OCR_PARAMS = "param_rocket_pay_card_ocr_params"
        const val PARAM_ROCKET_PAY_CARD_OCR_RESULT = "param_rocket_pay_card_ocr_result"
        const val PARAM_ROCKET_PAY_CARD_OCR_CALLBACK = "param_rocket_pay_card_ocr_callback"

        fun createIntent(context: Context, params: RocketPayCardOcrParams): Intent {
            val intent = Intent(context, RocketPayCardOcrActivity::class.java)
            intent.putExtra(PARAM_ROCKET_PAY_CARD_OCR_PARAMS, params)
            return intent
        }
    }

}
