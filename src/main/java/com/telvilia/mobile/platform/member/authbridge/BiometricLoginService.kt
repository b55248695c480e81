/*
 * Opens the biometric login screen from an Activity context or from a Fragment, with or without a
 * result. Both entry points follow the same order. First they clear locally stored login info
 * unless the LoginParam opts out. Then they take a builder from the provider, copy the intent
 * flags and the LoginParam onto it, and launch it. A request code of 3000 marks the launch as
 * biometric registration by writing into the caller's LoginParam.
 */
package com.telvilia.mobile.platform.member.authbridge

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.biometric.navigation.BiometricLoginRemoteIntentBuilder
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.util.MemberLoginHelper
import javax.inject.Provider

class BiometricLoginService(
    private val memberLoginHelper: MemberLoginHelper,
    private val biometricLoginIntentBuilderProvider: Provider<BiometricLoginRemoteIntentBuilder>,
) {

    fun startLogin(context: Context, loginParam: LoginParam?, requestCode: Int?) {
        // A null LoginParam counts as opting in, so stored login info is removed by default.
        val shouldRemove = loginParam?.shouldRemoveLoginInfo ?: true
        removeLoginInfoIfNeeded(shouldRemove)

        // Login info has already been removed at this point, so a context with no resolvable
        // Activity still clears it but launches nothing.
        val activity = ActivityUtil.findActivity(context) ?: return
        val builder = biometricLoginIntentBuilderProvider.get()
        loginParam?.let {
            it.intentFlags?.let(builder::addFlags)
            // This mutates the caller's LoginParam, and any other request code, including null,
            // resets the flag to false.
            it.isRegisterBiometric = requestCode == 3000
            builder.loginParam(it)
        }

        if (requestCode != null) {
            builder.startForResult(activity, requestCode)
        } else {
            builder.start(activity)
        }
    }

    fun startLoginFromFragment(fragment: Fragment, loginParam: LoginParam?, requestCode: Int?) {
        val shouldRemove = loginParam?.shouldRemoveLoginInfo ?: true
        removeLoginInfoIfNeeded(shouldRemove)

        val builder = biometricLoginIntentBuilderProvider.get()
        loginParam?.let {
            it.intentFlags?.let(builder::addFlags)
            it.isRegisterBiometric = requestCode == 3000
            builder.loginParam(it)
        }

        if (requestCode != null) {
            builder.startFromFragmentForResult(fragment, requestCode)
        } else {
            builder.startFromFragment(fragment)
        }
    }

    private fun removeLoginInfoIfNeeded(shouldRemove: Boolean) {
        if (shouldRemove) {
            memberLoginHelper.removeLoginInfoFromLocal()
        }
    }
}
