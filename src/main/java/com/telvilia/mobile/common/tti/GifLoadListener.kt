/*
 * Builds an image download listener that forwards each completion to an optional LatencyManager
 * wrapper and then sets a loaded GIF's loop count to 0 on the view's message queue. createListener
 * picks the delegate: none when isReuse is false, a page-less wrapper when page is null, otherwise
 * a page-scoped one. Each completion overload passes on the richest callback the delegate supports
 * and falls back to the two-argument form.
 */
package com.telvilia.mobile.common.tti

import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageDownLoadListener2
import com.telvilia.mobile.image.util.ImageMetricsOption

private fun createListener(page: String?, key: String?, imageView: ImageView?, isReuse: Boolean): ImageDownLoadListener? = when {
    !isReuse -> null
    page == null -> LatencyManager.create().wrapListenerWithoutPage(key, imageView)
    else -> LatencyManager.create().wrapListenerForImage(page, key, imageView)
}


/**
 * 다운로드 완료 후 gif의 반복 횟수를 0으로 변경함
 */
fun wrapWithGifReset(page: String?, key: String?, imageView: ImageView?, isReuse: Boolean): ImageDownLoadListener {
    val listener = createListener(page, key, imageView, isReuse)
    return object : ImageDownLoadListener2 {
        private fun resetGifLoop(view: ImageView) {
            // Returns without change when the drawable is not a GifDrawable, so static images are
            // left alone.
            val gifDrawable: GifDrawable = view.drawable as? GifDrawable ?: return
            gifDrawable.setLoopCount(0)
        }

        private fun postGifReset() {
            if (imageView != null) {
                // Posting runs the reset later on the view's queue rather than inside the download
                // callback.
                imageView.post {
                    resetGifLoop(imageView)
                }
            }
        }

        override fun onDownloadCompleted(isSucceed: Boolean, dataSource: DataSource?) {
            listener?.onDownloadCompleted(isSucceed, dataSource)
            postGifReset()
        }

        override fun onDownloadCompleted(isSucceed: Boolean, dataSource: DataSource?, responseTimeMillis: Long) {
            // The smart cast works because listener is a local val; a delegate that is not an
            // ImageDownLoadListener2 never receives responseTimeMillis.
            if (listener is ImageDownLoadListener2) {
                listener.onDownloadCompleted(isSucceed, dataSource, responseTimeMillis)
            } else {
                listener?.onDownloadCompleted(isSucceed, dataSource)
            }
            postGifReset()
        }

        override fun onDownloadCompleted(isSucceed: Boolean, dataSource: DataSource?, metricsOption: ImageMetricsOption) {
            if (listener is ImageDownLoadListener2) {
                listener.onDownloadCompleted(isSucceed, dataSource, metricsOption)
            } else {
                listener?.onDownloadCompleted(isSucceed, dataSource)
            }
            postGifReset()
        }
    }

}
