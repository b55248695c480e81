/*
 * Handles the chrome events of a web view shown inside a bottom sheet dialog, covering custom
 * views and file picking. A custom view is attached full size to the dialog's decor view with
 * fullscreen flags set, and hiding it puts back the saved UI flags, orientation and scroll offset.
 * A file chooser request becomes an Intent for WebImagePickerActivity, launched through a launcher
 * registered once on the hosting ComponentActivity. The picker's result is turned into URIs,
 * images are downscaled and rewritten as JPEG files in the cache directory, and the page's
 * ValueCallback gets the final list. setBottomSheetDialog and setWebView supply the dialog and
 * view these events act on, and release unregisters the launcher.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.scale

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.webview.common.R
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView
import com.telvilia.mobile.domain.webview.common.view.picker.WebImagePickerActivity
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

import dagger.hilt.android.EntryPointAccessors

import java.io.File

import kotlin.math.max
import kotlin.math.min

class BottomSheetWebChromeClientAction : IWebChromeClientAction {

    /**
     * Registered lazily on the first file chooser request and reused after that; release()
     * unregisters it and sets it back to null.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the callback of the latest chooser request; each new request overwrites it, and the
     * result handler reads it when the picker returns.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var bottomSheetDialog: BaseBottomSheetDialog? = null
    private var webView: EcommerceWebView? = null
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * WebView scroll offset recorded when a custom view is shown and reapplied after it is hidden.
     */
    private var savedScrollY = 0
    /**
     * Orientation put back on hide: the requested orientation passed to show, else the activity's
     * current one, else 0.
     */
    private var originalOrientation = 0
    /**
     * Decor view UI flags captured when the dialog is set, so leaving fullscreen restores the
     * dialog's own flags rather than clearing them all.
     */
    private var savedSystemUiVisibility = 0

    fun setWebView(webView: EcommerceWebView?) {
        this.webView = webView
    }

    fun setBottomSheetDialog(dialog: BaseBottomSheetDialog?) {
        bottomSheetDialog = dialog
        // Read once here, so a later dialog replaces it and a null dialog stores 0.
        savedSystemUiVisibility = dialog?.window?.decorView?.systemUiVisibility ?: 0
    }

    /**
     * Returning false means no new window is created for requests to open one.
     */
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean = false

    override fun onShowCustomView(
        view: View?,
        requestedOrientation: Int?,
        callback: WebChromeClient.CustomViewCallback?,
    ) {
        // A show request while a view is already attached only hides the current one; the new view
        // and its callback are not kept.
        if (customView != null) {
            onHideCustomView()
            return
        }

        val activity: Activity? = ActivityUtil.findActivity(bottomSheetDialog?.context)
        customView = view
        originalOrientation = requestedOrientation
            ?: activity?.requestedOrientation
            ?: 0
        customViewCallback = callback

        styleCustomView(customView)

        (bottomSheetDialog?.window?.decorView as? FrameLayout)?.let { decorView ->
            setFullscreen(activity, decorView, true)
            // -1 is MATCH_PARENT on both sides, so the view covers the whole dialog window.
            decorView.addView(customView, FrameLayout.LayoutParams(-1, -1))
        }
        webView?.let { savedScrollY = it.scrollY }
    }

    override fun onHideCustomView() {
        val activity: Activity? = ActivityUtil.findActivity(bottomSheetDialog?.context)

        (bottomSheetDialog?.window?.decorView as? FrameLayout)?.let { decorView ->
            setFullscreen(activity, decorView, false)
            decorView.removeView(customView)
        }

        // Posting with a 100 ms delay runs the scroll restore on a later message of the view's
        // thread, after the removal above, not immediately.
        webView?.let { view -> view.postDelayed({ restoreScrollPosition(view) }, 100L) }

        customView = null
        // Applied even when no show preceded it, in which case the last stored value or 0 is used.
        activity?.requestedOrientation = originalOrientation
        // The WebView is told only after the view is detached; clearing the callback means a
        // repeated hide does not notify a second time.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    private fun styleCustomView(view: View?) {
        view ?: return
        // The black background and bottom padding equal to the navigation bar height keep content
        // clear of the bar, which LAYOUT_HIDE_NAVIGATION lets content sit beneath.
        val blackColor: Int = ContextCompat.getColor(view.context, R.color.rds_black)
        view.setBackgroundColor(blackColor)

        val navigationBarHeight: Int = DeviceInfoUtil.getNavigationBarHeight(view.context)
        WidgetUtil.setBottomPadding(view, navigationBarHeight)
    }

    private fun setFullscreen(activity: Activity?, decorView: View, fullscreen: Boolean) {
        @Suppress("DEPRECATION")
        if (fullscreen) {
            // These flags only let content lay out under the system bars; FLAG_FULLSCREEN on the
            // activity window is what hides the status bar.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            // Restores the value captured in setBottomSheetDialog, not whatever was set just
            // before this show.
            decorView.systemUiVisibility = savedSystemUiVisibility
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    private fun restoreScrollPosition(webView: EcommerceWebView) {
        webView.scrollTo(0, savedScrollY)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean {
        // The activity is looked up from the dialog's context first, falling back to the WebView's
        // context; without a ComponentActivity, false tells the WebView no chooser was shown.
        val sheetContext: Context? = bottomSheetDialog?.context
        val activityCandidate: Activity? = sheetContext?.let { ActivityUtil.findActivity(it) }
            ?: ActivityUtil.findActivity(webView.context)
        val activity: ComponentActivity = activityCandidate as? ComponentActivity ?: return false
        registerFileChooser(activity)
        this.filePathCallback = filePathCallback

        val acceptTypes = fileChooserParams.acceptTypes
        // Accept types with the custom prefix are control tokens rather than MIME types: they are
        // read for the selection limit and crop flag, then stripped (ignoring case) before the
        // list reaches the picker.
        val maxSelection: Int? = parseMaxSelection(acceptTypes)
        val cleanedAcceptTypes = acceptTypes?.filter { !it.startsWith("application/x-coupang", ignoreCase = true) }?.toTypedArray()

        Intent(activity, WebImagePickerActivity::class.java).apply {
            // If only control tokens were given, no accept-type extra is sent at all.
            if (!cleanedAcceptTypes.isNullOrEmpty()) {
                putExtra("extra_accept_types", cleanedAcceptTypes)
            }
            putExtra("extra_capture", fileChooserParams.isCaptureEnabled)
            putExtra("extra_allow_multiple", fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE)
            putExtra("extra_enable_crop", isCropEnabled(acceptTypes))
            maxSelection?.let { putExtra("extra_max_selection", it) }
        }.also { fileChooserLauncher?.launch(it) }

        return true
    }

    /**
     * After this, the next chooser request registers a new launcher; any pending callback is
     * dropped.
     */
    fun release() {
        fileChooserLauncher?.unregister()
        fileChooserLauncher = null
        filePathCallback = null
    }

    private fun registerFileChooser(activity: ComponentActivity) {
        if (fileChooserLauncher != null) return
        // Only the first call registers, even if a later request comes from another activity;
        // hashCode() in the key gives each instance its own entry in the registry.
        fileChooserLauncher = activity.activityResultRegistry.register(
            "bottomsheet_webview_file_chooser_${hashCode()}",
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> onFileChooserResult(this, activity, result) }
    }

    /**
     * A cancelled result, missing data or an empty selection sends null. A clip list takes
     * priority over the single data URI, and a single URI is passed on without compression.
     * Selected clip URIs are compressed, with the originals used when none survive.
     */
    private fun onFileChooserResult(
        action: BottomSheetWebChromeClientAction,
        activity: ComponentActivity,
        result: ActivityResult,
    ) {
        // Read at result time, so it answers whichever request was stored last.
        val callback: ValueCallback<Array<Uri>>? = action.filePathCallback
        if (result.resultCode != Activity.RESULT_OK) {
            callback?.onReceiveValue(null)
        } else {
            val data: Intent? = result.data
            if (data == null) {
                callback?.onReceiveValue(null)
            } else {
                val outputUris: List<Uri>? = data.clipData?.let { clip ->
                    List(clip.itemCount) { index -> clip.getItemAt(index).uri }.filterNotNull()
                }
                if (outputUris == null) {
                    val singleUri: Uri? = data.data
                    if (singleUri != null) {
                        callback?.onReceiveValue(arrayOf(singleUri))
                    } else {
                        callback?.onReceiveValue(null)
                    }
                } else if (outputUris.isEmpty()) {
                    callback?.onReceiveValue(null)
                } else {
                    // Limits the longer side to 2048 px and writes JPEG at quality 90.
                    val compressed: List<Uri> = compressImageUris(activity, outputUris, 2048, 90)
                    if (compressed.isNotEmpty()) {
                        callback?.onReceiveValue(compressed.toTypedArray())
                    } else {
                        // Reached when every image failed to decode or write, so the page still
                        // gets the picked files.
                        callback?.onReceiveValue(outputUris.toTypedArray())
                    }
                }
            }
        }
    }

    /**
     * Returns the first positive number after the max prefix; e.g. tokens ending max-0, max-abc,
     * max-3 give 3, and with none valid no limit extra is sent.
     */
    private fun parseMaxSelection(acceptTypes: Array<String>?): Int? {
        acceptTypes ?: return null
        for (type in acceptTypes) {
            if (!type.startsWith("application/x-coupang-max-")) {
                continue
            }
            val number: String = type.substringAfter("application/x-coupang-max-")
            val parsed: Int? = number.toIntOrNull()
            if (parsed != null && parsed > 0) {
                return parsed
            }
        }
        return null
    }

    // Cropping is on unless the page asks for no crop; the crop flag only states the default.
    private fun isCropEnabled(acceptTypes: Array<String>?): Boolean {
        val types: Array<String> = acceptTypes ?: emptyArray()
        return when {
            // When both tokens are present, no-crop wins; matching ignores case.
            types.any { it.equals("application/x-coupang-no-crop", ignoreCase = true) } -> false
            types.any { it.equals("application/x-coupang-crop", ignoreCase = true) } -> true
            else -> true
        }
    }

    /**
     * Each URI is decoded scaled to fit inside maxDimension, saved as a JPEG in cacheDir and
     * returned as a FileProvider URI. A URI whose decode or write throws is skipped by
     * runCatching, so the result can be shorter than the input but keeps its order.
     */
    private fun compressImageUris(
        activity: Activity,
        uris: List<Uri>,
        maxDimension: Int,
        quality: Int,
    ): List<Uri> {
        val outputUris: MutableList<Uri> = ArrayList()
        val resolver = activity.contentResolver
        val appContext = activity.applicationContext
        val entryPoint = EntryPointAccessors.fromApplication<CommonModuleEntryPoint>(
            appContext,
            CommonModuleEntryPoint::class.java,
        )
        // getUriForFile needs this authority to match a FileProvider the app declares; if it does
        // not, the call throws and that image is skipped.
        val authority = entryPoint.appConstants.fileProviderId

        uris.forEachIndexed { index, uri ->
            runCatching {
                // API 28 and up set a target size during decoding; older versions read the bounds
                // first, then decode with a power-of-two sample size.
                val bitmap: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val source = ImageDecoder.createSource(resolver, uri)
                    ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
                        applyTargetSize(maxDimension, decoder, info, source)
                    }
                } else {
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
                    var sampleSize = 1
                    // E.g. 5000×3000 with max 2048: 5000/2=2500 is still too big, 5000/4=1250
                    // fits, so the sample size is 4 and decoding gives about 1250×750; failed
                    // bounds leave it at 1.
                    while (options.outWidth / sampleSize > maxDimension || options.outHeight / sampleSize > maxDimension) {
                        sampleSize *= 2
                    }
                    val decodeOption = BitmapFactory.Options().apply { inSampleSize = sampleSize }
                    resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, decodeOption) }
                }

                val finalBitmap: Bitmap? = if (bitmap == null) {
                    null
                } else if (bitmap.width > maxDimension || bitmap.height > maxDimension) {
                    val scale = min(maxDimension.toFloat() / bitmap.width, maxDimension.toFloat() / bitmap.height)
                    val scaledWidth = max(1, (bitmap.width * scale).toInt())
                    val scaledHeight = max(1, (bitmap.height * scale).toInt())
                    val scaled = bitmap.scale(scaledWidth, scaledHeight)
                    // scale can return the same instance, so the source is recycled only when a
                    // new bitmap was made.
                    if (scaled !== bitmap) bitmap.recycle()
                    scaled
                } else {
                    bitmap
                }

                if (finalBitmap != null) {
                    // Time plus index keeps file names distinct for images written in the same
                    // call.
                    val file = File(activity.cacheDir, "upload_${System.currentTimeMillis()}_$index.jpg")
                    file.outputStream().use { output ->
                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
                    }
                    if (!finalBitmap.isRecycled) {
                        finalBitmap.recycle()
                    }
                    val outUri = FileProvider.getUriForFile(activity, authority, file)
                    outputUris.add(outUri)
                }
            }
        }

        return outputUris
    }

    /**
     * Runs as the ImageDecoder header listener with the same fit-inside rule, e.g. 4032×3024 gives
     * scale about 0.508 and a target of about 2048×1536; smaller images keep their size.
     */
    private fun applyTargetSize(
        maxDimension: Int,
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source,
    ) {
        val width = info.size.width
        val height = info.size.height
        if (width > maxDimension || height > maxDimension) {
            val scale = min(maxDimension.toFloat() / width, maxDimension.toFloat() / height)
            val targetWidth = max(1, (width * scale).toInt())
            val targetHeight = max(1, (height * scale).toInt())
            decoder.setTargetSize(targetWidth, targetHeight)
        }
    }
}
