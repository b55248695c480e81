/*
 * Delivers the login result of a request fragment already registered in the FragmentManager to the
 * caller's CoupangLoginCallback. execute finds the fragment by tag and installs a callback on it.
 * When the fragment reports an activity result, IntentResolver turns the result code and intent
 * into a CoupangLoginResponse, deliverResponse dispatches it, and the fragment is then removed.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.TrackingLog

class CoupangLoginResumeRequest(
    private val fragmentManager: FragmentManager,
    private val intentResolver: IntentResolver,
    private val callback: CoupangLoginCallback,
) : RequestClient {

    private fun findRequestFragment(fragmentManager: FragmentManager): CoupangLoginRequestFragment? {
        // The tag is the fragment class's fully qualified name. A missing fragment, or one of
        // another type under that tag, gives null through the safe cast.
        return fragmentManager.findFragmentByTag("com.telvilia.mobile.platform.coupanglogin.internal.CoupangLoginRequestFragment") as? CoupangLoginRequestFragment
    }

    private fun requireRequestFragment(fragmentManager: FragmentManager): CoupangLoginRequestFragment? {
        // A miss is logged as an exception with category OTHER, but null is still returned for
        // execute to handle.
        return findRequestFragment(fragmentManager).also {
            if (it == null) {
                Logger.logException(RuntimeException("Not Found CoupangLoginRequestFragment"), TrackingLog.ErrorCategory.OTHER)
            }
        }
    }

    private fun handleActivityResult(resultCode: Int, data: Intent?) {
        val response = intentResolver.fromIntent(resultCode, data)
        deliverResponse(response)
    }

    override fun deliverResponse(response: CoupangLoginResponse) {
        // Success and Error throw IllegalArgumentException if their payload is null; Cancel passes
        // its reason on unchanged.
        when (response) {
            is CoupangLoginResponse.Success -> callback.onSuccess(
                requireNotNull(response.authorizationInfo) { "Argument has null value but is not nullable." }
            )
            is CoupangLoginResponse.Error -> callback.onError(
                requireNotNull(response.exception) { "Argument has null value but is not nullable." }
            )
            is CoupangLoginResponse.Cancel -> callback.onCancel(response.reason)
        }
    }

    override fun execute(): Boolean {
        // When the fragment is absent, this returns false and no callback is ever invoked.
        val fragment = requireRequestFragment(fragmentManager) ?: return false
        fragment.setCallback(
            object : CoupangLoginRequestFragment.Callback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    handleActivityResult(resultCode, data)
                    fragmentManager.beginTransaction().remove(fragment).commit()
                }
            }
        )
        return true
    }
}
