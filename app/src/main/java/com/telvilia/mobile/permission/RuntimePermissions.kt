/*
 * Runs an Android runtime-permission request for either an Activity or a Fragment through a
 * builder chain. A Caller holds the host, withPermissions makes a Request that stores the
 * permissions and callbacks, and start creates a RuntimePermissions whose first check runs on the
 * main looper. If every permission is already held, the granted callback fires; otherwise the host
 * is asked, and the host must forward its permission results to onResult and its resumes to
 * onResume. onResult picks the granted, denied or permanently denied callback, and onResume checks
 * again when the grant state changed without a result arriving.
 */
package com.telvilia.mobile.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.telvilia.mobile.foundation.util.permission.PermissionUtil

/**
 * One instance is made per start call; it keeps the flags below and reads everything else from the
 * Request it wraps.
 */
class RuntimePermissions private constructor(private val request: Request) {
    /**
     * True from scheduleCheck or requestNow until completeWithCallback runs; exposed as
     * isRequesting.
     */
    private var requesting = false
    /**
     * Result of the last scheduled check; onResume compares it with currentlyGranted to spot a
     * change made while the host was away.
     */
    private var granted = false
    private var currentlyGranted = false
    /**
     * Set by a matching onResult so that the resume following the system dialog does not start a
     * second check; cleared by that resume and by scheduleCheck.
     */
    private var resultReceived = false

    /**
     * When both an Activity and a Fragment are set, the Activity wins in every branch because
     * hasActivity is tested first.
     */
    class Caller {
        private var activity: Activity? = null
        private var fragment: Fragment? = null

        fun getActivity(): Activity? {
            return this.activity
        }

        /**
         * Activity callers yield the application context and fragment callers the fragment's own
         * context, which is null while the fragment is not attached; openAppSettings, onResume,
         * requestNow and scheduleCheck return without effect on null.
         */
        fun getContext(): Context? {
            return if (hasActivity() &&
                this.activity != null
            ) this.activity!!.getApplicationContext() else if (this.fragment != null) this.fragment!!.getContext() else null
        }

        fun getFragment(): Fragment? {
            return this.fragment
        }

        fun hasActivity(): Boolean {
            return this.activity != null
        }

        fun setActivity(activity: Activity?): Caller {
            this.activity = activity
            return this
        }

        fun setFragment(fragment: Fragment?): Caller {
            this.fragment = fragment
            return this
        }

        fun withPermissions(vararg permission: String): Request {
            return Request(this, *permission)
        }
    }

    fun interface Callback {
        fun invoke()
    }

    /**
     * The permissions are copied into a new array at construction, so later changes to the array
     * the caller spread do not reach the request.
     */
    class Request(private val caller: Caller, vararg permission: String) {
        fun getCaller(): Caller {
            return this.caller
        }

        fun getRequestCode(): Int {
            return this.requestCode
        }

        private var onAlreadyGranted: Callback? = null
        private var onDenied: Callback? = null
        private var onGranted: Callback? = null
        private var onPermanentDenied: Callback? = null
        fun getOnDenied(): Callback? {
            return this.onDenied
        }

        fun getOnGranted(): Callback? {
            return this.onGranted
        }

        fun getOnPermanentDenied(): Callback? {
            return this.onPermanentDenied
        }

        private val permissions: Array<String> = arrayOf(*permission)
        fun getPermissions(): Array<String> {
            return this.permissions
        }

        fun getOnAlreadyGranted(): Callback? {
            return this.onAlreadyGranted
        }

        val isRationaleShown: Boolean
            get() = this.rationaleShown

        fun setOnDenied(onDenied: Callback?): Request {
            this.onDenied = onDenied
            return this
        }

        fun setOnGranted(onGranted: Callback?): Request {
            this.onGranted = onGranted
            return this
        }

        fun setOnPermanentDenied(onPermanentDenied: Callback?): Request {
            this.onPermanentDenied = onPermanentDenied
            return this
        }

        fun setOnAlreadyGranted(onAlreadyGranted: Callback?): Request {
            this.onAlreadyGranted = onAlreadyGranted
            return this
        }

        /**
         * Set by start and used both for the system request and to filter onResult.
         */
        private var requestCode = 0

        private var rationaleShown = false

        /**
         * The code is stored before the check is scheduled because the posted task reads it when
         * it asks the host; keep the returned object so onResult and onResume can be forwarded to
         * it.
         */
        fun start(requestCode: Int): RuntimePermissions {
            this.requestCode = requestCode
            val runtimePermissions: RuntimePermissions = RuntimePermissions(this)
            runtimePermissions.scheduleCheck()
            return runtimePermissions
        }
    }

    /**
     * Finishes through the denied callback without any check, clearing the requesting flag.
     */
    fun deny() {
        completeWithCallback(this, this.request.getOnDenied())
    }

    val isRequesting: Boolean
        get() = this.requesting

    /**
     * Opens the system app-details screen for this package, started from the context that
     * getContext returns.
     */
    fun openAppSettings() {
        val context: Context? = this.request.getCaller().getContext()
        if (context == null) return

        val intent: Intent =
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.packageName, null))
        intent.addFlags(268435456)
        context.startActivity(intent)
    }

    fun onResult(requestCode: Int, permissions: Array<String>, results: IntArray) {
        // Results for another code are ignored; for example, after start(7), a call with code 8
        // leaves every flag unchanged.
        if (this.request.getRequestCode() != requestCode) return
        this.resultReceived = true

        // A single non-granted entry sends the flow to the denied handlers, which decide by the
        // host's rationale state and the request flag, not by the arrays passed here.
        if (PermissionUtil.allGranted(*results)) completeWithCallback(
            this,
            this.request.getOnGranted()
        )
        else if (this.request.getCaller().hasActivity()) {
            val activity: Activity? = this.request.getCaller().getActivity()
            if (activity == null) return

            handleDeniedActivity(activity, this, permissions, results)
        } else {
            val fragment = this.request.getCaller().getFragment()
            if (fragment == null) return

            handleDeniedFragment(fragment, this, permissions, results)
        }
    }

    // Checks again when the grant state changed while away, unless a permission result just came in.
    fun onResume() {
        val context: Context? = this.request.getCaller().getContext()
        if (context == null) return

        // Stored before the resultReceived test, so the latest state is kept even on the resume
        // that is skipped.
        this.currentlyGranted = PermissionUtil.hasAllPermissions(
            context,
            *this.request.getPermissions()
        )

        if (this.resultReceived) {
            this.resultReceived = false
            return
        }

        // Example: the check found granted false, the user enables the permission in settings and
        // returns, so currentlyGranted is true, the two differ and a new check fires the granted
        // callback.
        if (this.granted != this.currentlyGranted) scheduleCheck()
    }

    /**
     * Asks the host directly with needChk false, so the rationale shortcut to onAlreadyGranted is
     * skipped and the system request is made whenever a context and host exist.
     */
    fun requestNow() {
        val context: Context? = this.request.getCaller().getContext()
        if (context == null) return

        this.requesting = true
        if (this.request.getCaller().hasActivity()) {
            val activity: Activity? = this.request.getCaller().getActivity()
            if (activity == null) return

            requestFromActivity(activity, this.request, false, this)
        } else {
            val fragment = this.request.getCaller().getFragment()
            if (fragment == null) return

            requestFromFragment(fragment, this.request, false, this)
        }
    }

    /**
     * A rationale reported by the host, or the request's rationaleShown flag, means a plain
     * denial; if neither holds, the permanent-denial callback runs.
     */
    private fun handleDeniedActivity(
        activity: Activity,
        runtimePermissions: RuntimePermissions,
        permissions: Array<String>,
        results: IntArray
    ) {
        if (PermissionUtil.shouldShowRationale(
                activity,
                *this.request.getPermissions()
            ) || this.request.isRationaleShown
        ) completeWithCallback(
            runtimePermissions,
            this.request.getOnDenied()
        )
        else completeWithCallback(
            runtimePermissions,
            this.request.getOnPermanentDenied()
        )
    }

    /**
     * Makes the same decision as handleDeniedActivity, with the rationale read through the
     * Fragment.
     */
    private fun handleDeniedFragment(
        fragment: Fragment,
        runtimePermissions: RuntimePermissions,
        permissions: Array<String>,
        results: IntArray
    ) {
        if (PermissionUtil.shouldShowRationaleFromFragment(
                fragment,
                *this.request.getPermissions()
            ) || this.request.isRationaleShown
        ) completeWithCallback(
            runtimePermissions,
            this.request.getOnDenied()
        )
        else completeWithCallback(
            runtimePermissions,
            this.request.getOnPermanentDenied()
        )
    }

    companion object {
        /**
         * Clears requesting before invoking, so a callback sees isRequesting as false.
         */
        private fun completeWithCallback(runtimePermissions: RuntimePermissions, callback: Callback?) {
            runtimePermissions.requesting = false
            if (callback != null) callback.invoke()
        }

        @JvmStatic
        fun fromActivity(activity: Activity?): Caller {
            return Caller().setActivity(activity)
        }

        @JvmStatic
        fun fromFragment(fragment: Fragment?): Caller {
            return Caller().setFragment(fragment)
        }

        private fun requestFromActivity(
            activity: Activity,
            request: Request,
            needChk: Boolean,
            runtimePermissions: RuntimePermissions
        ) {
            // With needChk set and a rationale reported, this completes through the
            // onAlreadyGranted callback instead of prompting; otherwise the system request goes
            // out with the stored request code.
            if (needChk &&
                PermissionUtil.shouldShowRationale(
                    activity,
                    *request.getPermissions()
                )
            ) completeWithCallback(
                runtimePermissions,
                request.getOnAlreadyGranted()
            )
            else PermissionUtil.requestPermissions(
                activity,
                request.getPermissions(),
                request.getRequestCode()
            )
        }

        private fun requestFromFragment(
            fragment: Fragment,
            request: Request,
            needChk: Boolean,
            runtimePermissions: RuntimePermissions
        ) {
            if (needChk &&
                PermissionUtil.shouldShowRationaleFromFragment(
                    fragment,
                    *request.getPermissions()
                )
            ) completeWithCallback(
                runtimePermissions,
                request.getOnAlreadyGranted()
            )
            else PermissionUtil.requestPermissionsFromFragment(
                fragment, request.getPermissions(),
                request.getRequestCode()
            )
        }

        /**
         * Shared by every instance; each scheduled check runs as a posted task on the main thread.
         */
        private val mainHandler: Handler = Handler(Looper.getMainLooper())
    }

    private fun scheduleCheck() {
        val context: Context? = this.request.getCaller().getContext()
        if (context == null) return

        // Marks the request as in flight and clears resultReceived before posting, so a stale
        // result flag cannot suppress the next resume check.
        this.requesting = true
        this.resultReceived = false
        mainHandler.post(Runnable {
            // granted is written only here, inside the posted task on the main thread.
            this.granted = PermissionUtil.hasAllPermissions(
                context,
                *this.request.getPermissions()
            )

            if (this.granted) {
                completeWithCallback(this, this.request.getOnGranted())
                return@Runnable
            }

            if (this.request.getCaller().hasActivity()) {
                val activity: Activity? = this.request.getCaller().getActivity()
                if (activity == null) return@Runnable

                requestFromActivity(activity, this.request, true, this)
            } else {
                val fragment = this.request.getCaller().getFragment()
                if (fragment == null) return@Runnable

                requestFromFragment(fragment, this.request, true, this)
            }
        })
    }
}
