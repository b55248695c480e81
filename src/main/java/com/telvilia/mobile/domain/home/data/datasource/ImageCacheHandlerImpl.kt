/*
 * Saves remote images into the app cache directory under a file name the caller picks, and deletes
 * them by that name. saveFileByUrl has Glide fetch the url as a file and copies it into place,
 * while saveImageFile loads a bitmap through ImageLoader and writes it out as PNG. Both writes run
 * in a new coroutine on ioDispatcher. In that coroutine IOExceptions are swallowed, and any other
 * throwable reaches exceptionHandler, which logs it to crashlyticsWrapper. Every path resolves
 * against context.cacheDir, so clearFile and both save methods point at the same file for a given
 * name.
 */
package com.telvilia.mobile.domain.home.data.datasource

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.LoggerRequestListener
import java.io.File
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.io.copyTo
import kotlin.io.use
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImageCacheHandlerImpl(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : ImageCacheHandler {

    /**
     * Added to each launch context, so failures other than IOException in the write coroutines are
     * logged and do not reach the thread's default handler.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            crashlyticsWrapper.logException(exception)
        }
    }

    override fun clearFile(fileName: String) {
        val file = File(context.cacheDir, fileName)
        // Deleting a name that does not exist does nothing, and the delete result is ignored.
        if (file.exists()) file.delete()
    }

    override fun saveFileByUrl(url: String, fileName: String) {
        Glide.with(context)
            .i()
            .load(url)
            .r0(LoggerRequestListener(url, context))
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    // The copy runs on ioDispatcher, off the thread that delivers the callback, in
                    // a fresh scope that is not tied to any lifecycle.
                    CoroutineScope(ioDispatcher + exceptionHandler).launch {
                        try {
                            val file = File(context.cacheDir, fileName)
                            // Overwrite is true, so an earlier file with the same name is
                            // replaced.
                            resource.copyTo(file, true)
                        } catch (_: IOException) {
                        }
                    }
                }

                // Nothing is held here to release, since the file is copied out as soon as it is
                // ready.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // NO-OP
                }
            })
    }

    override fun saveImageFile(url: String, fileName: String) {
        ImageLoader.requesterFromContext(context)
            .load(url)
            .asBitmap()
            .into(object : ImageDownLoadBitmapListener() {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    // A null bitmap writes nothing and leaves any existing file in place.
                    if (bitmap == null) return

                    CoroutineScope(ioDispatcher + exceptionHandler).launch {
                        try{
                            val file = File(context.cacheDir, fileName)
                            // use closes the stream even if compress throws; PNG is lossless, so
                            // the quality of 100 does not change the output.
                            file.outputStream().use { outputStream ->
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                            }
                        } catch (_: IOException) {
                        }
                    }
                }
            })
    }

}
