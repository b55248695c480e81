/*
 * Serves a web page's file upload request. It holds the page's ValueCallback, asks for gallery
 * read permission through RuntimePermissions, opens the system document picker once access is
 * granted, and hands the picked URIs back to the callback. The host screen must forward
 * onRequestPermissionsResult, onResume and onActivityResult, which route to the stored request and
 * the pending callback. A Fragment- or Activity-backed executor hides where requests and launches
 * come from. Companion functions receive the handler explicitly to react to each permission
 * outcome.
 */
package com.telvilia.mobile.platform.member.webview

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.telvilia.mobile.permission.RuntimePermissions
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.view.widget.RuntimePermissionDialogV2

class WebViewGalleryChooserHandler : WebViewGalleryChooser {

    private var executor: RuntimePermissionExecutorV2? = null

    /**
     * The request started by the latest openChooser call; results and resumes are forwarded to it,
     * and it is cleared after a successful pick.
     */
    private var permissions: RuntimePermissions? = null

    /**
     * Pending page callbacks; a replaced or abandoned callback is first answered with null so the
     * page is not left waiting.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var openFileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Set after a permanent denial and cleared when the rationale callback next runs.
     */
    private var rationaleShown = false

    /**
     * openRequestCode tags the permission request and resultRequestCode the picker launch;
     * onActivityResult ignores any other code.
     */
    private var openRequestCode = 32194
    private var resultRequestCode = 33218


    private constructor(fragment: Fragment) {
        this.executor = FragmentExecutorV2(fragment)
    }

    private constructor(activity: Activity) {
        this.executor = ActivityExecutorV2(activity)
    }

    /**
     * Inside these SAM lambdas, this is the enclosing handler, which is passed to the matching
     * companion function.
     */
    private fun createDeniedCallback(): RuntimePermissions.Callback {
        return RuntimePermissions.Callback {
            onPermissionDenied(this)
        }
    }
    private fun createRationaleCallback(): RuntimePermissions.Callback {
        return RuntimePermissions.Callback {
            onPermissionRationale(this)
        }
    }
    private fun createPermanentDenyCallback(): RuntimePermissions.Callback {
        return RuntimePermissions.Callback {
            onPermanentDenied(this)
        }
    }
    private fun createOpenCallback(acceptTypes: Array<String?>?): RuntimePermissions.Callback {
        return RuntimePermissions.Callback {
            onPermissionGranted(acceptTypes, this)
        }
    }
    private fun openChooser(acceptTypes: Array<String?>?) {
        Member.unusedChecking("MSV-848/com.telvilia.mobile.platform.member.webview.WebViewGalleryChooserHandler/openChooser", "acceptTypes" to (acceptTypes ?: emptyArray()).joinToString())
        executor?.apply {
            // From API 33, media reads need READ_MEDIA_IMAGES and READ_MEDIA_VIDEO instead of
            // READ_EXTERNAL_STORAGE, so the set requested depends on the OS level.
            val permissions = if (Build.VERSION.SDK_INT < 33) {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            }

            // Each call replaces the stored request, so only the newest request receives forwarded
            // results.
            this@WebViewGalleryChooserHandler.permissions = getCaller()
                .withPermissions(*permissions)
                .setOnGranted(createOpenCallback(acceptTypes))
                .setOnDenied(createDeniedCallback())
                // A check that finds a rationale due ends through the request's onAlreadyGranted.
                .setOnAlreadyGranted(createRationaleCallback())
                .setOnPermanentDenied(createPermanentDenyCallback())
                .start(openRequestCode)
        }
    }

    /**
     * Returns true to report that the callback has been taken and will be answered later.
     */
    override fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        acceptTypes: Array<String?>?
    ): Boolean {
        Member.unusedChecking("MSV-848/com.telvilia.mobile.platform.member.webview.WebViewGalleryChooserHandler/onShowFileChooser")

        // An earlier callback that is still waiting is answered with null, meaning no files,
        // before it is replaced.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        openChooser(acceptTypes)
        return true
    }

    override fun openFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, acceptTypes: Array<String?>?) {
        Member.unusedChecking("MSV-848/com.telvilia.mobile.platform.member.webview.WebViewGalleryChooserHandler/openFileChooser")

        this.openFileCallback?.onReceiveValue(null)
        this.openFileCallback = filePathCallback
        openChooser(acceptTypes)
    }

    /**
     * Answers both pending callbacks with no files and drops them; used on denial and on a
     * cancelled or empty pick.
     */
    override fun resetUploadPath() {
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = null
        this.openFileCallback?.onReceiveValue(null)
        this.openFileCallback = null
    }

    /**
     * Builder.build calls this only when at least one code was set.
     */
    override fun setRequestCode(openRequestCode: Int, resultRequestCode: Int) {
        this.openRequestCode = openRequestCode
        this.resultRequestCode = resultRequestCode
    }

    /**
     * A successful result with data is parsed by FileChooserParams.parseResult into URIs for
     * filePathCallback. A cancelled or empty result with the matching code releases both callbacks
     * with null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == resultRequestCode) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
                filePathCallback = null
                permissions = null
            } else {
                resetUploadPath()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        this.permissions?.onResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        this.permissions?.onResume()
    }

    /**
     * Lets the handler request permissions, get a Context and launch for a result the same way
     * whether it was built on a Fragment or an Activity.
     */
    private interface RuntimePermissionExecutorV2 {
        fun getCaller(): RuntimePermissions.Caller
        fun getContext(): Context?
        fun startActivityForResult(intent: Intent?, requestCode: Int)
    }

    private class FragmentExecutorV2(private val fragment: Fragment) : RuntimePermissionExecutorV2 {
        override fun getCaller(): RuntimePermissions.Caller = RuntimePermissions.fromFragment(fragment)
        /**
         * Falls back to the hosting activity when the fragment's context is null; both are null
         * once the fragment is detached.
         */
        override fun getContext(): Context? = fragment.context ?: fragment.activity
        override fun startActivityForResult(intent: Intent?, requestCode: Int) {
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    private class ActivityExecutorV2(private val activity: Activity) : RuntimePermissionExecutorV2 {
        override fun getCaller(): RuntimePermissions.Caller = RuntimePermissions.fromActivity(activity)
        override fun getContext(): Context? = activity
        override fun startActivityForResult(intent: Intent?, requestCode: Int) {
            activity.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        /**
         * Shows the toast only while a Context is available, but always resets the pending
         * callbacks.
         */
        private fun onPermissionDenied(handler: WebViewGalleryChooserHandler) {
            val ctx = handler.executor?.getContext()
            if (ctx != null) {
                val message = ctx.getString(R.string.member_permission_denied)
                Toast.makeText(ctx, message, Toast.LENGTH_LONG).show()
            }
            handler.resetUploadPath()
        }

        /**
         * Shows the intro popup bound to the stored request, letting the user deny or open app
         * settings; nothing is shown without a Context or a stored request.
         */
        private fun onPermissionRationale(handler: WebViewGalleryChooserHandler) {
            if (handler.rationaleShown) handler.rationaleShown = false
            val ctx = handler.executor?.getContext() ?: return
            handler.permissions?.run {
                RuntimePermissionDialogV2.createIntroDialog(ctx, this).showWithDefaultTag(ctx)
            }
        }

        /**
         * Shows the notice popup, whose button calls requestNow() on the stored request, then
         * marks rationaleShown.
         */
        private fun onPermanentDenied(handler: WebViewGalleryChooserHandler) {
            val ctx = handler.executor?.getContext()
            if (ctx != null) {
                handler.permissions?.run {
                    RuntimePermissionDialogV2.createNoticeDialog(ctx, this).showWithDefaultTag(ctx)
                }
            }
            handler.rationaleShown = true
        }

        private fun onPermissionGranted(acceptTypes: Array<String?>?, handler: WebViewGalleryChooserHandler) {
            val intent = Intent().apply {
                action = Intent.ACTION_OPEN_DOCUMENT
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            val executor = handler.executor
            val ctx = executor?.getContext() ?: return
            // When no activity handles ACTION_OPEN_DOCUMENT, only a toast is shown.
            try {
                executor.startActivityForResult(intent, handler.resultRequestCode)
            } catch (anf: ActivityNotFoundException) {
                val toastMessage = ctx.getString(R.string.member_device_non_gallery_support)
                Toast.makeText(ctx, toastMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    class Builder {

        private var fragment: Fragment? = null
        private var activity: Activity? = null

        /**
         * Int.MAX_VALUE marks a code as not set.
         */
        private var openRequestCode = Int.MAX_VALUE
        private var resultRequestCode = Int.MAX_VALUE

        private constructor(fragment: Fragment?) {
            this.fragment = fragment
        }

        fun build(): WebViewGalleryChooser {
            // Throws IllegalStateException when no Fragment or Activity was bound; a fragment
            // takes precedence.
            val ret = when {
                fragment != null -> WebViewGalleryChooserHandler(fragment!!)
                activity != null -> WebViewGalleryChooserHandler(activity!!)
                else -> throw IllegalStateException("No bound a fragment or activity!!")
            }
            // If either code was changed, both are passed on. For example, setRequestCodes(100,
            // Int.MAX_VALUE) gives the handler open code 100 and result code Int.MAX_VALUE,
            // replacing its defaults 32194 and 33218.
            if (openRequestCode != Int.MAX_VALUE || resultRequestCode != Int.MAX_VALUE) {
                ret.setRequestCode(openRequestCode, resultRequestCode)
            }
            return ret
        }

        fun setRequestCodes(openRequestCode: Int, resultRequestCode: Int): Builder {
            this.openRequestCode = openRequestCode
            this.resultRequestCode = resultRequestCode
            return this
        }

        companion object {
            fun fromFragment(fragment: Fragment): Builder {
                return Builder(fragment)
            }
        }
    }
}
