/*
 * Runs a crop screen. onCreate resolves the source image Uri, takes a persistable read grant when
 * one is offered, and hands the Uri to SimpleCropView once the view is laid out. The close button
 * cancels. The done button asks the view for a cropped bitmap, writes it as a JPEG into the cache
 * directory and returns a FileProvider content Uri. A missing source, a null crop or any failure
 * while saving ends the activity with RESULT_CANCELED.
 */
package com.telvilia.mobile.domain.webview.common.view.picker.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.domain.webview.common.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.io.FileOutputStream

/**
 * 자유 비율 크롭 화면.
 * - 입력: Intent.data (image Uri), 또는 EXTRA_SOURCE_URI 로 전달.
 * - 결과: FileProvider content Uri 를 Intent.data 로 담아 RESULT_OK 반환.
 */
@AndroidEntryPoint
class SimpleCropActivity : Hilt_SimpleCropActivity() {

    private lateinit var cropView: SimpleCropView
    private var sourceUri: Uri? = null

    companion object {
        const val RESULT_URI = "result_uri"
        const val EXTRA_SOURCE_URI = "extra_source_uri"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }

        setContentView(R.layout.activity_simple_crop)

        cropView = findViewById(R.id.simpleCropView)
        ClickHookDispatcher.setOnClickListener(findViewById<ImageButton>(R.id.btnClose)) {
            setResult(RESULT_CANCELED)
            finish()
        }
        ClickHookDispatcher.setOnClickListener(findViewById<AppCompatButton>(R.id.btnDone)) {
            saveCroppedImage()
        }

        // Intent.data wins; the string extra is parsed only when data is null.
        val src = intent.data
            ?: intent.getStringExtra(EXTRA_SOURCE_URI)?.let(Uri::parse)

        if (src == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        sourceUri = src
        try {
            // The grant is taken only when the caller offered a persistable one, and a refusal is
            // ignored so loading still goes ahead.
            if (intent.flags and Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION != 0) {
                contentResolver.takePersistableUriPermission(
                    src,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        } catch (_: SecurityException) {}

        // Posting defers the decode until after the view is laid out, capped at 4096 pixels per
        // side.
        cropView.post { cropView.loadImage(src, maxDecodeDim = 4096) }
    }

    private fun saveCroppedImage() {
        val cropped: Bitmap? = cropView.getCroppedBitmap(maxOutputDim = 2048)
        if (cropped == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        runCatching {
            // The timestamp name gives each save its own file in cacheDir.
            val outFile = File(cacheDir, "crop_${System.currentTimeMillis()}.jpg")
            FileOutputStream(outFile).use { os ->
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os)
            }

            // If this authority does not match a declared provider, getUriForFile throws, and
            // runCatching turns that into RESULT_CANCELED.
            val fileProviderId = EntryPointAccessors
                .fromApplication(applicationContext, CommonModuleEntryPoint::class.java)
                .appConstants.fileProviderId

            val contentUri: Uri = FileProvider.getUriForFile(
                this,
                fileProviderId,
                outFile
            )
            val data = Intent().apply {
                this.data = contentUri
                // The read grant lets the caller open the returned content Uri.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            setResult(Activity.RESULT_OK, data)
        }.onFailure {
            setResult(RESULT_CANCELED)
        }
        // Finishes on both success and failure, after the result is set.
        finish()
    }
}
