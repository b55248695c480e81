/*
 * Lets a web page get images from the gallery or the camera, optionally cropped, and returns their
 * URIs as this activity's result. onCreate reads the launch extras and takes one of two paths. The
 * camera path checks the permission, then captures into a MediaStore entry on Android 10+ or a
 * file from the shared camera helper on older versions. The picker path tries the system photo
 * picker, then the Google Play services picker, then ACTION_OPEN_DOCUMENT. Each launched screen
 * reports back through onActivityResult by request code, and a single image goes on to the crop
 * screen when cropping is enabled. Every exit passes through finishWithResult.
 */
package com.telvilia.mobile.domain.webview.common.view.picker

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.commonui.device.CameraIntentUtil
import com.telvilia.mobile.domain.webview.common.R
import com.telvilia.mobile.domain.webview.common.view.picker.crop.SimpleCropActivity
import com.telvilia.mobile.rds.openplatform.adapter.buildRichText
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.File

@AndroidEntryPoint
class WebImagePickerActivity : Hilt_WebImagePickerActivity() {

    /**
     * Extra keys are read in onCreate. The request codes route onActivityResult and
     * onRequestPermissionsResult, so each code must stay distinct.
     */
    companion object {
        const val EXTRA_ACCEPT_TYPES = "extra_accept_types"
        const val EXTRA_CAPTURE = "extra_capture"
        const val EXTRA_ALLOW_MULTIPLE = "extra_allow_multiple"
        const val EXTRA_MAX_SELECTION = "extra_max_selection"
        const val EXTRA_ENABLE_CROP = "extra_enable_crop"

        private const val REQ_PICK = 10001
        private const val REQ_CAMERA = 10002
        private const val REQ_CROP = 10003
        private const val REQ_CAMERA_PERMISSION = 30001
    }

    /**
     * Capture target on the Android 10+ path. It is set only once the MediaStore insert succeeds
     * and is read back in handleCameraResult.
     */
    private var cameraUri: Uri? = null
    /**
     * Capture target on the legacy path. When it is non-null, handleCameraResult takes the
     * FileProvider branch before it looks at cameraUri.
     */
    private var cameraFile: File? = null
    /**
     * Set by finishWithResult so that onDestroy does not set a cancelled result a second time.
     */
    private var resultDelivered = false
    private var cropEnabled = true
    private var maxSelection = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val acceptTypes = intent.getStringArrayExtra(EXTRA_ACCEPT_TYPES)
        val capture = intent.getBooleanExtra(EXTRA_CAPTURE, false)
        val allowMultiple = intent.getBooleanExtra(EXTRA_ALLOW_MULTIPLE, false)
        cropEnabled = intent.getBooleanExtra(EXTRA_ENABLE_CROP, true)
        // Clamped so the picker limit and the clip trimming in handlePickerResult never work with
        // zero or a negative count; for example, a passed 0 becomes 1.
        maxSelection = intent.getIntExtra(EXTRA_MAX_SELECTION, 10).coerceAtLeast(1)

        // Capture mode skips the gallery completely, and the accept types and multiple selection
        // are ignored on this path.
        if (capture) {
            requestCameraPermission()
        } else {
            launchFilePicker(acceptTypes, allowMultiple)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers exits that bypass finishWithResult, so the caller still gets a cancelled result.
        if (isFinishing && !resultDelivered) {
            finishWithResult(null)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Records a cancelled result and marks it delivered, so onDestroy does nothing more.
        finishWithResult(null)
    }

    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            launchCamera()
        } else {
            // The answer arrives in onRequestPermissionsResult under REQ_CAMERA_PERMISSION.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                REQ_CAMERA_PERMISSION
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQ_CAMERA_PERMISSION) {
            // An empty grantResults array counts as a denial and also leads to the settings
            // dialog.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                showCameraPermissionDialog()
            }
        }
    }

    private fun launchFilePicker(acceptTypes: Array<String>?, allowMultiple: Boolean) {
        val mimeType = if (!acceptTypes.isNullOrEmpty() && acceptTypes.size == 1) {
            acceptTypes[0]
        } else {
            "image/*"
        }

        // The document picker below is the last fallback and is used only when neither photo
        // picker resolves.
        if (tryLaunchPhotoPicker(mimeType, acceptTypes, allowMultiple)) return

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = mimeType
            if (!acceptTypes.isNullOrEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
            }
            if (allowMultiple) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Lets handlePickerResult take a persistable read grant on the returned documents.
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        }
        startActivityForResult(intent, REQ_PICK)
    }

    // Tries the system photo picker first, then the Google Play services one
    private fun tryLaunchPhotoPicker(
        mimeType: String,
        acceptTypes: Array<String>?,
        allowMultiple: Boolean
    ): Boolean {
        val photoIntent = Intent(MediaStore.ACTION_PICK_IMAGES).apply {
            type = mimeType
            if (!acceptTypes.isNullOrEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
            }
            if (allowMultiple) {
                // The maximum is set only for multiple selection. Without it the picker returns a
                // single item.
                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxSelection)
            }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Checking resolution first avoids an ActivityNotFoundException on devices without this
        // picker and falls through to the next option.
        if (packageManager.resolveActivity(photoIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivityForResult(photoIntent, REQ_PICK)
            return true
        }

        val gmsIntent = Intent("com.google.android.gms.provider.action.PICK_IMAGES").apply {
            type = mimeType
            if (!acceptTypes.isNullOrEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
            }
            if (allowMultiple) {
                putExtra("com.google.android.gms.provider.extra.PICK_IMAGES_MAX", maxSelection)
            }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (packageManager.resolveActivity(gmsIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivityForResult(gmsIntent, REQ_PICK)
            return true
        }

        // Tells launchFilePicker to use ACTION_OPEN_DOCUMENT.
        return false
    }

    private fun launchCamera() {
        // On Android 10+ the photo is written straight into a shared MediaStore entry. A failed
        // insert, or an older version, falls through to the legacy file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val imageDetails = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/SampleShop")
                // The entry is created as not pending, so it is visible as soon as the camera
                // writes it.
                put(MediaStore.Images.Media.IS_PENDING, 0)
            }
            val uri = try {
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageDetails)
            } catch (e: Exception) { null }

            if (uri != null) {
                cameraUri = uri
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Setting ClipData lets the write and read grant flags apply to the output URI
                    // for the camera app.
                    clipData = ClipData.newUri(contentResolver, "image", uri)
                }
                try {
                    startActivityForResult(cameraIntent, REQ_CAMERA)
                } catch (e: Exception) {
                    // Removes the empty MediaStore row created above, because no camera will fill
                    // it.
                    try { contentResolver.delete(uri, null, null) } catch (_: Exception) {}
                    finishWithResult(null)
                }
                return
            }
        }

        // Also reached on Android 10+ when the MediaStore insert returned null or threw.
        initLegacyCameraFile()
    }

    // Launches the camera through the shared helper and remembers the target file
    private fun initLegacyCameraFile() {
        // The helper is assumed to start the camera under REQ_CAMERA. Only the path of its
        // returned URI is kept, so an empty path cancels the whole pick.
        val file = CameraIntentUtil.callCamera(this, REQ_CAMERA, "media").let { uri ->
            val path = uri.path
            if (!path.isNullOrEmpty()) File(path) else null
        }
        if (file == null) {
            finishWithResult(null)
            return
        }
        cameraFile = file
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_PICK -> handlePickerResult(resultCode, data)
            REQ_CAMERA -> handleCameraResult(resultCode)
            // Success needs both RESULT_OK and a URI in the returned data. Anything else is a
            // cancel.
            REQ_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    val out = data?.data
                    if (out != null) {
                        finishWithResult(arrayOf(out))
                    } else {
                        finishWithResult(null)
                    }
                } else {
                    finishWithResult(null)
                }
            }
        }
    }

    private fun handlePickerResult(resultCode: Int, data: Intent?) {
        // A cancelled picker, or one that returns no intent, ends with a cancelled result.
        if (resultCode != Activity.RESULT_OK || data == null) {
            finishWithResult(null)
            return
        }

        val uris = mutableListOf<Uri>()

        val clipData = data.clipData
        // ClipData holds multi-selection results and takes priority over data. Items beyond
        // maxSelection are dropped; for example, 15 items with a limit of 10 keep the first 10,
        // and items without a URI are skipped.
        if (clipData != null) {
            val limit = minOf(clipData.itemCount, maxSelection)
            for (i in 0 until limit) {
                clipData.getItemAt(i).uri?.let { uris.add(it) }
            }
        } else {
            data.data?.let { uris.add(it) }
        }

        if (uris.isEmpty()) {
            finishWithResult(null)
            return
        }

        try {
            // Persistable permission is asked for only when the picker granted read access.
            // Failures are swallowed, so the selection is still returned either way.
            val takeFlags = data.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (takeFlags != 0) {
                for (uri in uris) {
                    try {
                        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } catch (_: SecurityException) {
                    }
                }
            }
        } catch (_: Exception) {
        }

        // Only a single image can be cropped. Multiple selections are returned as-is even when
        // cropping is enabled.
        if (uris.size == 1) {
            if (cropEnabled) {
                launchCrop(uris[0])
            } else {
                finishWithResult(arrayOf(uris[0]))
            }
        } else {
            finishWithResult(uris.toTypedArray())
        }
    }

    private fun handleCameraResult(resultCode: Int) {
        val file = cameraFile
        // Legacy capture path. The file is turned into a content URI through the app's
        // FileProvider authority, and any failure there cancels.
        if (resultCode == Activity.RESULT_OK && file != null) {
            try {
                val authority = EntryPointAccessors.fromApplication(
                    applicationContext,
                    CommonModuleEntryPoint::class.java
                ).getAppConstants().getFileProviderId()
                val resultUri = FileProvider.getUriForFile(this, authority, file)
                if (cropEnabled) {
                    launchCrop(resultUri)
                } else {
                    finishWithResult(arrayOf(resultUri))
                }
            } catch (ex: Exception) {
                finishWithResult(null)
            }
            return
        }

        // Android 10+ path. On success the MediaStore URI is used directly; otherwise the pending
        // row is deleted so no empty image stays in the gallery.
        val uri = cameraUri
        if (uri != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (cropEnabled) {
                    launchCrop(uri)
                } else {
                    finishWithResult(arrayOf(uri))
                }
                return
            }
            try { contentResolver.delete(uri, null, null) } catch (_: Exception) {}
        }
        // Also reached when the legacy file exists but capture was cancelled, because cameraUri is
        // null on that path.
        finishWithResult(null)
    }

    private fun launchCrop(uri: Uri) {
        // The URI goes to the crop screen both as data with ClipData, which carries the read
        // grant, and as a string extra. Its result returns under REQ_CROP.
        val cropIntent = Intent(this, SimpleCropActivity::class.java).apply {
            setData(uri)
            clipData = ClipData.newUri(contentResolver, "image", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra("extra_source_uri", uri.toString())
        }
        startActivityForResult(cropIntent, REQ_CROP)
    }

    /**
     * Single exit point. The result must be set before finish() so the caller receives it.
     */
    private fun finishWithResult(uris: Array<Uri>?) {
        setPickerResult(uris)
        resultDelivered = true
        finish()
    }

    private fun setPickerResult(uris: Array<Uri>?) {
        // A null or empty array is reported as RESULT_CANCELED with no data.
        if (uris == null || uris.isEmpty()) {
            setResult(RESULT_CANCELED)
            return
        }

        val result = Intent().apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // A single URI goes in data. Several URIs go in ClipData, created from the first URI and
        // extended with the rest, and EXTRA_ALLOW_MULTIPLE is also set.
        if (uris.size == 1) {
            result.data = uris[0]
        } else {
            var clip: ClipData? = null
            uris.forEachIndexed { index, uri ->
                if (index == 0) {
                    clip = ClipData.newUri(contentResolver, "selected", uri)
                } else {
                    clip?.addItem(ClipData.Item(uri))
                }
            }
            clip?.let { result.clipData = it }
            result.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        setResult(RESULT_OK, result)
    }

    private fun showCameraPermissionDialog() {
        val builder = RdsPopup.DefaultBuilder().apply {
            setTitle(getString(R.string.camera_permission_title))
            setMessage(buildRichText(
                richTextItemVOList = buildPermissionMessages(),
                context = applicationContext
            ))
            setPositiveButtonText(getString(R.string.camera_permission_button))
            // Opens this app's details page in system settings so the user can grant the camera
            // permission, then ends this pick as cancelled.
            setPositiveButtonClickListener { _, popup ->
                popup.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
                finishWithResult(null)
            }
            setCloseIconType(CloseIconType.BLACK)
            // Closing the dialog any other way also ends the pick as cancelled.
            setDismissListener { _, _ -> finishWithResult(null) }
        }
        RdsFixDialogFragment.show(builder.build(), this)
    }

    /**
     * Three 14-size text items, with the middle one in bold, rendered together as the dialog
     * message.
     */
    private fun buildPermissionMessages(): List<RdsTextRichTextItemVO> = listOf(
        RdsTextRichTextItemVO(
            type = "RDS_TEXT",
            textVO = TextVO(
                text = getString(R.string.camera_permission_message_1),
                fontSize = 14
            )
        ),
        RdsTextRichTextItemVO(
            type = "RDS_TEXT",
            textVO = TextVO(
                text = getString(R.string.camera_permission_message_2),
                fontSize = 14,
                fontWeight = "BOLD"
            )
        ),
        RdsTextRichTextItemVO(
            type = "RDS_TEXT",
            textVO = TextVO(
                text = getString(R.string.camera_permission_message_3),
                fontSize = 14
            )
        )
    )
}
