/*
 * Hosts the ID card OCR screen in the same way as the card OCR activity, except that the
 * RocketPayIdOcrModel travels as a Serializable extra. createIntent, an extension on Context,
 * stores the model under the model key, and onCreate reads it back from that key and passes it to
 * RocketPayIdOcrFragment in fragment_frame. The screen stays on until onDestroy, and transition
 * animations are turned off on open and on pause.
 */
package com.telvilia.mobile.payment.internal.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.vo.data.RocketPayIdOcrModel

class RocketPayIdOcrActivity : ActionBarMvvmActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(0, 0)

        setContentView(R.layout.lib_rocketpay_id_ocr_activity)

        // Android 13 and later use the typed getSerializableExtra, which returns null when the
        // extra is absent, so that path reaches the exception below. Older versions cast the
        // untyped result straight to the non-null model type.
        val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(PARAM_ROCKET_PAY_ID_OCR_MODEL, RocketPayIdOcrModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(PARAM_ROCKET_PAY_ID_OCR_MODEL) as RocketPayIdOcrModel
        } ?: throw IllegalArgumentException("PARAM_ROCKET_PAY_ID_OCR_MODEL should be set")

        // This runs on every onCreate, so a recreated activity gets a new fragment built from the
        // same model.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_frame, RocketPayIdOcrFragment.newInstance(model))
                .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    companion object {

        /**
         * createIntent and onCreate share this key. Unlike the param_-prefixed keys below,
         * PARAM_ROCKET_PAY_CLOSE_CALLBACK_NAME and PARAM_ROCKET_PAY_FROM_PAGE hold plain names.
         */
        internal const val PARAM_ROCKET_PAY_ID_OCR_MODEL = "param_rocket_pay_id_ocr_model"
        internal const val PARAM_ROCKET_PAY_ID_DATA = "param_rocket_pay_id_data"
        internal const val PARAM_ROCKET_PAY_RESULT_TYPE = "param_rocket_pay_result_type"
        internal const val PARAM_ROCKET_PAY_CALLBACK_NAME = "param_rocket_pay_callback_name"
        internal const val PARAM_ROCKET_PAY_CLOSE_CALLBACK_NAME = "closeNativeViewCallback"
        internal const val PARAM_ROCKET_PAY_CLOSE_DATA = "param_rocket_pay_close_data"
        internal const val PARAM_ROCKET_PAY_FROM_PAGE = "idCardOCR"
        internal const val PARAM_ROCKET_PAY_NAVIGATE_BACK_CALLBACK_NAME = "param_rocket_pay_navigate_back_callback_name"

        /**
         * Because it is declared inside the companion, callers outside the class must bring it
         * into scope as a companion member before calling context.createIntent(model).
         */
        fun Context.createIntent(rocketPayIdOcrModel: RocketPayIdOcrModel): Intent {
            val intent = Intent(this, RocketPayIdOcrActivity::class.java)
            intent.putExtra(PARAM_ROCKET_PAY_ID_OCR_MODEL, rocketPayIdOcrModel)
            return intent
        }
    }
}
