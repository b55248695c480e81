/*
 * Shared base for biometric registration dialog controllers. Subclasses supply a container view, a
 * source case and snack bar settings, and onResult turns the registration outcome into feedback.
 * Only SUCCESS has an effect: it shows a snack bar in the container and logs a completion
 * impression tagged with the source case, while SKIP and CANCEL do nothing.
 */
package com.telvilia.mobile.platform.member.biometric.presentation

import android.view.ViewGroup
import com.telvilia.mobile.platform.member.biometric.BiometricRegistrationResult
import com.telvilia.mobile.platform.member.biometric.monitoring.schema.MemberLoginNativeBiometricRegisterCompleteImpression
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.rds.units.SnackBar

abstract class StandardBiometricDialogController : BiometricDialogController {

    protected abstract val container: ViewGroup?
    protected abstract val sourceCase: SourceCase
    protected abstract val snackBarLocation: SnackBarLocation
    protected abstract val snackBarOffset: Int

    override fun onResult(result: BiometricRegistrationResult) {
        // With no container, every result is ignored, and on SUCCESS this also skips the
        // impression log.
        val parent = container ?: return

        when (result) {
            BiometricRegistrationResult.SKIP,
            BiometricRegistrationResult.CANCEL -> Unit
            BiometricRegistrationResult.SUCCESS -> {
                val location = snackBarLocation.rdsSnackBarLocation
                SnackBar.makeWithContent(parent, location = location)
                    .withTextRes(snackBarOffset)
                    .show()

                // The impression is logged after the snack bar is shown, with sourceCase.value
                // (for example "post_login") given to the builder.
                Member.logInteractor2.log(
                    MemberLoginNativeBiometricRegisterCompleteImpression.Builder(sourceCase.value)
                        .build()
                )
            }
        }
    }

    /**
     * Each constant wraps the matching SnackBar.Location, which is read through
     * rdsSnackBarLocation when the snack bar is built.
     */
    enum class SnackBarLocation(internal val rdsSnackBarLocation: SnackBar.Location) {
        TOP(SnackBar.Location.TOP),
        BOTTOM(SnackBar.Location.BOTTOM),
    }

    /**
     * value is the string passed to the completion impression builder.
     */
    enum class SourceCase(val value: String) {
        POST_LOGIN("post_login"),
        POST_LOGOUT("post_logout")
    }
}
