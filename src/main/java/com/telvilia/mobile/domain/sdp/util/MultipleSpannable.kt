/*
 * Builds one styled text from a list of image descriptions. Each image is loaded off the main
 * thread and becomes an image span followed by its description text, and the parts are joined in
 * list order. createSpannable starts one deferred load per description on the io scheduler and
 * zips them, so the result waits for every load. It then delivers the combined SpannableString, or
 * the first error, to the Callback on the main thread. TargetResponse carries each description
 * with its bitmap and pixel sizes from the load step to the build step, and images with a helpUrl
 * also get a ClickableSpan.
 */
package com.telvilia.mobile.domain.sdp.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import com.bumptech.glide.Glide
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO
import com.telvilia.mobile.foundation.util.view.toPx
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MultipleSpannable {
    companion object {

        /**
         * defer holds back the blocking fetch until subscription, and subscribeOn runs it on the
         * io scheduler instead of the caller's thread.
         */
        private fun loadTarget(context: Context, data : SdpImageDescription) : Observable<TargetResponse> {
            return Observable.defer({
                buildTargetResponse(data, context)
            }).subscribeOn(Schedulers.io())
        }

        /**
         * Blocks on Glide's submit().get() until the bitmap is ready. Any exception becomes an
         * error Observable, which fails the whole zip. A description without an image yields a
         * null bitmap and zero sizes, so only its text is rendered. Sizes go through context.toPx,
         * and the margin is always toPx(4).
         */
        private fun buildTargetResponse(data: SdpImageDescription, context: Context) : Observable<TargetResponse> {
            return try {
                val target = TargetResponse(data, null)
                data.image?.let {
                    target.setBitmap(Glide.with(context).asBitmap().load(it.url).submit()
                            .get())
                    target.setWidth(context.toPx(it.width))
                    target.setHeight(context.toPx(it.height))
                    target.setMargin(context.toPx(4))
                }
                Observable.just(target)
            } catch (e: Exception) {
                Observable.error(e)
            }
        }

        private fun buildSpannable(data: TargetResponse, listener: Callback?): SpannableString {
            val builder = SpannableStringBuilder()
            // The image comes first, then the description text parsed by SpannedUtil. Each part is
            // skipped when null, so a target with neither adds nothing.
            data.getBitmap()?.let {
                builder.append(buildImageSpannable(it, data, listener))
            }

            data.getDescription().description?.let {
                builder.append(SpannedUtil.getSpannedString(it))
            }

            return SpannableString.valueOf(builder)
        }

        /**
         * zip passes results as an untyped array in source order, and any entry that is not a
         * TargetResponse is ignored.
         */
        private fun combineSpannables(listener: Callback?, array: Array<Any?>):SpannableString {

            val builder = SpannableStringBuilder()

            array.forEach {
                if (it is TargetResponse) {
                    builder.append(buildSpannable(it, listener))
                }
            }

            return SpannableString.valueOf(builder)
        }

        private fun notifySuccess(listener: Callback?, spannable: SpannableString) {
            listener?.onSuccess(spannable)
        }

        private fun notifyFailure(listener: Callback?, error: Throwable) {
            listener?.onFail(error)
        }

        /**
         * A click goes to onLinkClick only when both logging data and a listener exist. Otherwise
         * it goes to onSchemeClick, which does nothing when there is no listener.
         */
        private fun makeClickSpan(url: String, logging : LoggingVO?, listener: Callback?) :  ClickableSpan {
            return object : ClickableSpan() {
                override fun onClick(view: View) {
                    if (logging != null && listener != null) {
                        listener.onLinkClick(url, logging)
                    } else {
                        listener?.onSchemeClick(url)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
        }

        private fun buildImageSpannable(bitmap: Bitmap,
                                        target: TargetResponse, listener: Callback?): SpannableString {
            // A single space is the placeholder character the image span draws over, so every span
            // here covers the range 0 to 1.
            val builder = SpannableStringBuilder(" ")
            builder.setSpan(createBoundaryImageSpan(bitmap, target.getWidth(), target.getHeight(),
                    target.getMargin(), target.getDescription().image),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The click span shares that same character, which makes the image itself tappable
            // when a helpUrl is set.
            target.getDescription().image?.helpUrl?.let {
                builder.setSpan(
                    makeClickSpan(it, target.getDescription().logging, listener)
                        , 0, 1
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return SpannableString.valueOf(builder)
        }

        private fun createBoundaryImageSpan(bitmap: Bitmap, width: Int, height: Int, margin: Int, res: SdpResourceVO?): BoundaryImageSpan {
            val drawable = BitmapDrawable(bitmap)
            drawable.setBounds(0, 0, width, height)
            val imageSpan = BoundaryImageSpan(drawable,
                    if (res?.isAlignBottom == true) ImageSpan.ALIGN_BOTTOM else ImageSpan.ALIGN_CENTER)
            imageSpan.setHorizontalMargin(margin)
            return imageSpan
        }

        /**
         * Returns the subscription so the caller can dispose it, which stops further callbacks. An
         * empty descriptions list gives zip no sources, so it completes without emitting and
         * neither onSuccess nor onFail is called.
         */
        @JvmStatic fun createSpannable(context: Context, descriptions: List<SdpImageDescription>, listener: Callback?): Disposable {
            val sources = mutableListOf<Observable<TargetResponse>>()

            descriptions.forEach {
                sources.add(loadTarget(context, it))
            }

            // zip emits once, after every source has emitted its single target. An error in any
            // source ends the stream and goes to notifyFailure.
            return Observable.zip(sources, {combineSpannables(listener, it)} ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        notifySuccess(listener, it)
                    }, {
                        notifyFailure(listener, it)
                    })
        }
    }

    /**
     * Mutable holder filled in by buildTargetResponse. The bitmap and sizes start as null and
     * zero, and are set only when the description has an image.
     */
    class TargetResponse constructor(private val description: SdpImageDescription, private var bitmap: Bitmap?, private var width: Int = 0, private var height: Int = 0, private var margin: Int = 0) {
        fun getBitmap(): Bitmap? {
            return bitmap
        }

        fun getDescription(): SdpImageDescription {
            return description
        }

        fun getHeight(): Int {
            return height
        }

        fun getMargin(): Int {
            return margin
        }

        fun getWidth(): Int {
            return width
        }

        fun setBitmap(bitmap: Bitmap?) {
            this.bitmap = bitmap
        }

        fun setHeight(height: Int) {
            this.height = height
        }

        fun setMargin(margin: Int) {
            this.margin = margin
        }

        fun setWidth(width: Int) {
            this.width = width
        }

        /**
         * Compares all five fields, the same ones hashCode combines.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is TargetResponse) return false

            if (description != other.description) return false
            if (bitmap != other.bitmap) return false
            if (width != other.width) return false
            if (height != other.height) return false
            if (margin != other.margin) return false

            return true
        }

        override fun hashCode(): Int {
            var result = description.hashCode()
            // On a nullable receiver this calls Kotlin's Any?.hashCode(), which gives 0 when
            // bitmap is null.
            result = 31 * result + bitmap.hashCode()
            result = 31 * result + width
            result = 31 * result + height
            result = 31 * result + margin
            return result
        }

        override fun toString(): String {
            return "TargetResponse(description=$description, bitmap=$bitmap, width=$width, height=$height, margin=$margin)"
        }
    }

    /**
     * Receives the combined text, the error, or an image click. Every call MultipleSpannable makes
     * to it is skipped when the listener is null.
     */
    interface Callback {
        fun onFail(throwable: Throwable)
        fun onSuccess(spannable: SpannableString)
        fun onSchemeClick(scheme: String)
        fun onLinkClick(url: String? ,logging: LoggingVO )
    }
}
