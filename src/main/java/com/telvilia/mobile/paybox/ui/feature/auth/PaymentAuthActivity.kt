/*
 * Hosts the payment authentication flow as an activity, reading its setup from intent extras and
 * showing PaymentAuthScreen in Compose. onCreate first reads every extra, then runs the biometric
 * key migration and the open transition, and only after that sets the content. The screen reports
 * back through two callbacks: onAuthResult goes to deliverAuthResult, which sets the activity
 * result and finishes, and onDismissRequest finishes with no result set. Callers build the
 * launching intent with newBiometricIntent or newPinIntent, and the EXTRA_RESULT_ keys name the
 * extras in the returned data.
 */
package com.telvilia.mobile.paybox.ui.feature.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.ui.extension.applyCloseTransition
import com.telvilia.mobile.paybox.ui.extension.applyOpenTransition
import com.telvilia.mobile.paybox.ui.feature.auth.model.AuthResult
import com.telvilia.mobile.paybox.ui.theme.PayboxTheme
import com.telvilia.mobile.paybox.ui.util.VersionUtil
import java.util.HashMap

class PaymentAuthActivity : ComponentActivity() {
    /**
     * The font-scaled factory is looked up before the null check, so the client is read even when
     * newBase is null; a null base goes to super unwrapped, and any other base is wrapped by the
     * factory first.
     */
    override fun attachBaseContext(newBase: Context?) {
        val factory = PayboxClient.getOrNull().fontScaledContextFactory
        if (newBase == null) {
            super.attachBaseContext(newBase)
            return
        }
        super.attachBaseContext(factory.create(newBase))
    }

    /**
     * The close transition is applied after super.finish(), so every exit path gets it, including
     * the dismiss callback and deliverAuthResult.
     */
    override fun finish() {
        super.finish()
        applyCloseTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked only on non-tablet devices, and tablets keep their free rotation.
        if (!VersionUtil.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // If the extra is missing the flow starts on the PIN screen; the screen treats any value
        // other than "BIOMETRIC" the same way.
        val type = intent.getStringExtra(EXTRA_AUTH_TYPE) ?: "PIN"
        val memberSrl = intent.getStringExtra(EXTRA_MEMBER_SRL)
        val biometricStoreKey = intent.getStringExtra(EXTRA_BIOMETRIC_STORE_KEY)
        val payAuthTempKey = intent.getStringExtra(EXTRA_PAY_AUTH_TEMP_KEY)
        val payTransactionId = intent.getStringExtra(EXTRA_PAY_TRANSACTION_ID)
        // API 33 and above use the typed getSerializableExtra overload, and older versions use the
        // deprecated one. The safe cast makes loggingInfo null when the extra is absent or is not
        // a HashMap.
        val loggingInfo: Map<*, *>? =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra(EXTRA_LOGGING_INFO, HashMap::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_LOGGING_INFO)
            } as? HashMap<*, *>
        // Defaults to false, which draws a black scrim at 50% alpha; true gives a fully
        // transparent one.
        val isTransparentScrim = intent.getBooleanExtra(EXTRA_TRANSPARENT_SCRIM, false)

        // This runs before setContent, so any migration for this member and store key happens
        // before the screen is first composed.
        PayboxClient.getOrNull().biometricAuthProvider.migrateBiometricKeyIfNeeded(
            memberSrl = memberSrl,
            biometricStoreKey = biometricStoreKey,
        )

        applyOpenTransition()

        setContent {
            PayboxTheme {
                PaymentAuthScreen(
                    initialAuthType = type,
                    biometricStoreKey = biometricStoreKey,
                    payAuthTempKey = payAuthTempKey,
                    payTransactionId = payTransactionId,
                    loggingInfo = loggingInfo,
                    onAuthResult = { result -> deliverAuthResult(result) },
                    onDismissRequest = { finish() },
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .windowInsetsPadding(WindowInsets.navigationBars),
                    scrimColor = if (isTransparentScrim) Color.Transparent else Color.Black.copy(alpha = 0.5f),
                )
            }
        }
    }

    /**
     * A null or empty nextUrl yields RESULT_CANCELED with no data. For example, an AuthResult with
     * nextUrl "" cancels, and one with a non-empty URL returns RESULT_OK carrying that URL and
     * result.type. Either way the activity then finishes.
     */
    private fun deliverAuthResult(result: AuthResult) {
        val nextUrl = result.nextUrl
        if (nextUrl.isNullOrEmpty()) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            val data =
                Intent().apply {
                    putExtra(EXTRA_RESULT_NEXT_URL, nextUrl)
                    putExtra(EXTRA_RESULT_AUTH_TYPE, result.type)
                }
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }

    companion object {
        const val EXTRA_AUTH_TYPE = "extra_auth_type"
        const val EXTRA_MEMBER_SRL = "extra_member_srl"
        const val EXTRA_BIOMETRIC_STORE_KEY = "extra_biometric_store_key"
        const val EXTRA_PAY_AUTH_TEMP_KEY = "extra_pay_auth_temp_key"
        const val EXTRA_PAY_TRANSACTION_ID = "extra_pay_transaction_id"
        const val EXTRA_LOGGING_INFO = "extra_logging_info"
        const val EXTRA_TRANSPARENT_SCRIM = "extra_transparent_scrim"
        const val EXTRA_RESULT_NEXT_URL = "extra_result_next_url"
        const val EXTRA_RESULT_AUTH_TYPE = "extra_result_auth_type"

        /**
         * Both builders set only the auth type, so callers must add the member, key, transaction
         * and logging extras themselves.
         */
        fun newBiometricIntent(context: Context): Intent =
            Intent(context, PaymentAuthActivity::class.java).apply {
                putExtra(EXTRA_AUTH_TYPE, "BIOMETRIC")
            }

        fun newPinIntent(context: Context): Intent =
            Intent(context, PaymentAuthActivity::class.java).apply {
                putExtra(EXTRA_AUTH_TYPE, "PIN")
            }
    }
}
