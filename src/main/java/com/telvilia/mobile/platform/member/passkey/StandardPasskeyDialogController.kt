/*
 * Turns a passkey registration result into on-screen feedback and an impression log entry. A
 * subclass supplies the context, the container the snackbar attaches to, its location, the page
 * identity and the failure message. onResult picks a snackbar or popup for each result, then logs
 * a success or fail impression tagged with the page. The two nested enums map these choices onto
 * the snackbar library's locations and the log schemas' page names.
 */
package com.telvilia.mobile.platform.member.passkey

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.passkey.schema.BiometricPasskeyRegisterFailImpression
import com.telvilia.mobile.platform.member.passkey.schema.BiometricPasskeyRegisterSuccessImpression
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup

/**
 * Subclasses provide only the abstract values, and onResult is the single behaviour built on them.
 */
internal abstract class StandardPasskeyDialogController : PasskeyDialogController {
    protected abstract val context: Context
    protected abstract val snackBarContainer: ViewGroup?
    protected abstract val snackBarLocation: SnackBarLocation
    protected abstract val snackBarOffset: Int
    protected abstract val pageName: PageName
    /**
     * String resource shown and logged for a plain FAIL result; NO_WEB_BROWSER uses its own
     * message instead.
     */
    protected abstract val failMessageId: Int

    override fun onResult(result: PasskeyRegistrationResult) {
        // A null container suppresses everything for every result: no snackbar, no popup and no
        // log entry.
        val container = snackBarContainer ?: return
        when (result) {
            PasskeyRegistrationResult.SUCCESS -> {
                val snackBar = SnackBar.obtain(
                    container,
                    location = snackBarLocation.rdsSnackBarLocation
                ).withTextRes(snackBarOffset)

                // The green check icon is added only when Member.isParityPasskey() is true;
                // otherwise the success snackbar shows text alone.
                if (Member.isParityPasskey()) {
                    snackBar.withIcon(
                        R.drawable.rds_ic_check_circle_fill,
                        context.getColorStateListSafely(R.color.rds_green_600)
                    )
                }

                snackBar.show()

                Member.logInteractor?.log(
                    BiometricPasskeyRegisterSuccessImpression.Builder(pageName = pageName.successImpression).build()
                )
            }
            PasskeyRegistrationResult.FAIL, PasskeyRegistrationResult.NO_WEB_BROWSER -> {
                // For example, NO_WEB_BROWSER resolves to passkey_no_web_browser_message, while
                // FAIL resolves to the subclass's failMessageId.
                val messageRes = if (result == PasskeyRegistrationResult.NO_WEB_BROWSER) {
                    R.string.passkey_no_web_browser_message
                } else {
                    failMessageId
                }

                // The resolved text is needed for the log, while the snackbar takes the resource
                // id; since both use messageRes, the logged message matches what the user saw.
                val message = context.getString(messageRes)

                SnackBar.obtain(
                    container,
                    location = snackBarLocation.rdsSnackBarLocation
                ).withIcon(
                    R.drawable.rds_ic_attention_filled_red
                ).withTextRes(messageRes).show()

                Member.logInteractor?.log(
                    BiometricPasskeyRegisterFailImpression.Builder(
                        pageName = pageName.failImpression,
                        errorMessage = message
                    ).build()
                )
            }
            PasskeyRegistrationResult.SAME_PASSKEY -> {
                // Member.tcPasskey chooses between a snackbar with the newer message and a centred
                // popup whose single OK button dismisses it.
                if (Member.tcPasskey) {
                    SnackBar.obtain(
                        container,
                        location = snackBarLocation.rdsSnackBarLocation
                    ).withTextRes(R.string.passkey_same_key_message_new).show()
                } else {
                    RdsPopup.DefaultBuilder(
                        closeIconType = CloseIconType.NONE,
                        message = context.getString(R.string.passkey_same_key_message),
                        messageGravity = Gravity.CENTER,
                        positiveButtonText = context.getString(R.string.passkey_dialog_okay),
                        positiveButtonClickListener = { _, popup -> popup.dismiss() }
                    ).build().showWithDefaultTag(context)
                }

                // A repeated passkey is logged as a fail impression, and the errorMessage repeats
                // the tcPasskey check so the logged text matches whichever message was shown
                // above.
                Member.logInteractor?.log(
                    BiometricPasskeyRegisterFailImpression.Builder(
                        pageName = pageName.failImpression,
                        errorMessage = if (Member.tcPasskey) {
                            context.getString(R.string.passkey_same_key_message_new)
                        } else {
                            context.getString(R.string.passkey_same_key_message)
                        }
                    ).build()
                )
            }
            // A cancelled registration shows nothing and logs nothing.
            PasskeyRegistrationResult.CANCEL -> return
        }
    }

    /**
     * Limits callers to top or bottom placement, each entry wrapping the matching
     * SnackBar.Location.
     */
    enum class SnackBarLocation(internal val rdsSnackBarLocation: SnackBar.Location) {
        TOP(SnackBar.Location.TOP),
        BOTTOM(SnackBar.Location.BOTTOM)
    }

    /**
     * Each page pairs an entry in both impression schemas, so success and fail logs from one
     * screen name the same page.
     */
    enum class PageName(
        internal val successImpression: BiometricPasskeyRegisterSuccessImpression.PageName,
        internal val failImpression: BiometricPasskeyRegisterFailImpression.PageName,
    ) {
        PASSKEY_REGISTER(
            successImpression = BiometricPasskeyRegisterSuccessImpression.PageName.PASSKEY_REGISTER,
            failImpression = BiometricPasskeyRegisterFailImpression.PageName.PASSKEY_REGISTER,
        ),
        SECURITY_AND_LOGIN(
            successImpression = BiometricPasskeyRegisterSuccessImpression.PageName.SECURITY_AND_LOGIN,
            failImpression = BiometricPasskeyRegisterFailImpression.PageName.SECURITY_AND_LOGIN,
        )
    }
}
