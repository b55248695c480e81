/*
 * Loads push-notification images through ImageLoader and turns them into bitmap models for three
 * layouts: carousel, full banner and plain notification. Each public entry point wraps every URL
 * in a Single from createImageSingle, which emits an empty ImageBitmap when loading is skipped or
 * fails instead of signalling an error. The entry point then zips those Singles, so the model is
 * built only after every load has emitted. The zip function rounds corners or crops the bitmaps
 * before the caller's callback receives the model, and the object keeps no state between calls.
 */
package com.telvilia.mobile.domain.notification.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.telvilia.mobile.domain.notification.interfaces.model.CarouselPushBitmapModel
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangPushVO
import com.telvilia.mobile.domain.notification.interfaces.model.NotificationBitmapModel
import com.telvilia.mobile.domain.notification.interfaces.model.NotificationFullBannerBitmapModel
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.schedulers.Schedulers

object NotificationImageDownloader {

    /**
     * Emits the loaded bitmap, or an ImageBitmap with a null bitmap when canLoad returns false or
     * the loader reports a failure, so a missing or broken image yields null rather than an error.
     */
    private fun createImageSingle(
        url: String?,
        canLoad: () -> Boolean
    ): Single<ImageBitmap> {
        return Single.create { emitter ->
            if (canLoad()) {
                ImageLoader.newRequester()
                    .load(url)
                    .failedListener  { e ->
                        emitter.onSuccess(ImageBitmap())
                        true
                    }
                    .into { bitmap ->
                        emitter.onSuccess(ImageBitmap(bitmap))
                    }
            } else {
                emitter.onSuccess(ImageBitmap())
            }
        }
    }

    /**
     * Returns a same-size ARGB_8888 copy with all four corners rounded by cornerRadius pixels, or
     * null for a null input.
     */
    private fun roundBitmapCorners(bitmap: Bitmap?, cornerRadius: Int): Bitmap? {
        if (bitmap == null) return null

        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true

        // Clearing to fully transparent leaves the area outside the rounded rect transparent in
        // the result.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = Color.WHITE
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        // SRC_IN keeps source pixels only where the white rounded rect was already drawn, so the
        // mask must be drawn before the bitmap for the bitmap to take its shape.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    // 캐러셀 푸시 이미지 요청
    @JvmStatic
    fun downloadCarouselImages(
        context: Context,
        pushInfo: CoupangPushVO,
        index: Int,
        callback: (CarouselPushBitmapModel) -> Unit
    ) {
        // A null list counts as empty, and the carousel length is the longer of the two lists, so
        // the lists need not match in size.
        val shrunkImageAttrs = pushInfo.shrunkBannerAttributes.orEmpty()
        val detailedImageAttrs = pushInfo.expandedBannerAttributes.orEmpty()
        val size = maxOf(shrunkImageAttrs.size, detailedImageAttrs.size)

        // With no entries in either list the callback gets an empty model at once, which also
        // keeps the modulo below from dividing by zero.
        if (size == 0) {
            callback(CarouselPushBitmapModel())
            return
        }

        val currentIdx = index
        // Indices wrap around: with size 3 and index 0, prevIdx is 2 and nextIdx is 1.
        val prevIdx = (currentIdx - 1 + size) % size
        val nextIdx = (currentIdx + 1) % size

        // When a list is shorter than size, or index falls outside it, getOrNull gives null and
        // the first entry's URL is used instead; with one shrunk entry and index 2, entry 0 is
        // loaded.
        val shrunkImageUrl = shrunkImageAttrs.getOrNull(currentIdx)?.imageUrl
            ?: shrunkImageAttrs.getOrNull(0)?.imageUrl
        val expandImageUrl = detailedImageAttrs.getOrNull(currentIdx)?.imageUrl
            ?: detailedImageAttrs.getOrNull(0)?.imageUrl

        // Neighbouring slides come only from the expanded list and use the same fallback to entry
        // 0.
        val preExpandImageUrl = detailedImageAttrs.getOrNull(prevIdx)?.imageUrl
            ?: detailedImageAttrs.getOrNull(0)?.imageUrl

        val nextExpandImageUrl = detailedImageAttrs.getOrNull(nextIdx)?.imageUrl
            ?: detailedImageAttrs.getOrNull(0)?.imageUrl

        // onErrorReturnItem turns any error from this Single into an empty result, so one failed
        // image does not fail the zip.
        val loadShrunkImage = createImageSingle(shrunkImageUrl) { canLoadShrunkImage() }
            .onErrorReturnItem(ImageBitmap())
            .subscribeOn(Schedulers.io())

        val loadTargetDetailImage = createImageSingle(expandImageUrl) { canLoadTargetImage() }
            .onErrorReturnItem(ImageBitmap())
            .subscribeOn(Schedulers.io())

        val loadPreDetailImage = createImageSingle(preExpandImageUrl) { canLoadPreImage() }
            .onErrorReturnItem(ImageBitmap())
            .subscribeOn(Schedulers.io())

        val loadNextDetailImage = createImageSingle(nextExpandImageUrl) { canLoadNextImage() }
            .onErrorReturnItem(ImageBitmap())
            .subscribeOn(Schedulers.io())

        // zip waits for all four loads and runs the shaping function once, with the results in
        // argument order; a null bitmap stays null in the model.
        Single.zip(
            loadShrunkImage,
            loadTargetDetailImage,
            loadPreDetailImage,
            loadNextDetailImage,
            Function4<ImageBitmap, ImageBitmap, ImageBitmap, ImageBitmap, CarouselPushBitmapModel> { shrunk, target, pre, next ->
                CarouselPushBitmapModel(
                    status = shrunk.bitmap?.let {
                        // Radii are converted from dp: 12 for the collapsed image and 10 for the
                        // expanded ones.
                        roundBitmapCorners(it, context.dpToPxRounded(12))
                    },
                    detailed = target.bitmap?.let {
                        roundBitmapCorners(it, context.dpToPxRounded(10))
                    },
                    preDetailed = pre.bitmap?.let {
                        // The previous slide is cut to its right-hand strip with right corners
                        // rounded, and the next slide to its left-hand strip with left corners
                        // rounded.
                        roundRightCorners(context, it, context.dpToPxRounded(10).toFloat())
                    },
                    nextDetailed = next.bitmap?.let {
                        roundLeftCorners(context, it, context.dpToPxRounded(10).toFloat())
                    }
                )
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { modelUrl ->
                    callback(modelUrl)
                },
                {
                    // Any error still left in the chain reaches the callback as an empty model on
                    // the main thread.
                    callback(CarouselPushBitmapModel())
                }
            )
    }

    /**
     * These gates all return true, so the carousel loads always run.
     */
    private fun canLoadShrunkImage(): Boolean = true

    private fun canLoadTargetImage(): Boolean = true

    private fun canLoadPreImage(): Boolean = true

    private fun canLoadNextImage(): Boolean = true


    // 풀배너 푸시 이미지 요청
    @JvmStatic
    fun downloadFullBannerImage(
        pushInfo: CoupangPushVO,
        callback: (NotificationFullBannerBitmapModel) -> Unit
    ) {
        // Only the first entry of each list is used; a missing list or entry leaves the URL null.
        val shrunkImageUrl = pushInfo.shrunkBannerAttributes?.getOrNull(0)?.imageUrl
        val detailedImageUrl = pushInfo.expandedBannerAttributes?.getOrNull(0)?.imageUrl

        val loadShrunkImage = createImageSingle(shrunkImageUrl) { canLoadFullBannerImage() }
            .subscribeOn(Schedulers.io())

        val loadDetailedImage = createImageSingle(detailedImageUrl) { canLoadDetailedBannerImage() }
            .subscribeOn(Schedulers.io())

        val zipFunction = object : BiFunction<ImageBitmap, ImageBitmap, NotificationFullBannerBitmapModel> {
            override fun apply(fullBannerImage: ImageBitmap, detailedBannerImage: ImageBitmap): NotificationFullBannerBitmapModel {
                // The radii 12 and 24 are passed as raw pixel values, not converted from dp, and a
                // null bitmap stays null.
                return NotificationFullBannerBitmapModel(
                    roundBitmapCorners(fullBannerImage.bitmap, 12),
                    roundBitmapCorners(detailedBannerImage.bitmap, 24)
                )
            }
        }

        Single.zip(loadShrunkImage, loadDetailedImage, zipFunction)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<NotificationFullBannerBitmapModel> {
                override fun onSubscribe(d: Disposable) {}
                // Runs on the main thread because of observeOn above.
                override fun onSuccess(data: NotificationFullBannerBitmapModel) {
                    callback(data)
                }
                // An error ends the chain without invoking the callback.
                override fun onError(e: Throwable) {}
            })
    }

    private fun canLoadFullBannerImage(): Boolean = true

    private fun canLoadDetailedBannerImage(): Boolean = true

    // 일반 푸시 이미지 요청
    @JvmStatic
    fun downloadNotificationImage(
        pushInfo: CoupangPushVO,
        callback: (NotificationBitmapModel) -> Unit
    ) {
        // No observeOn is applied here, so the callback runs on whichever thread delivers the last
        // zipped result rather than being moved to the main thread.
        val loadLargeIcon = createImageSingle(pushInfo.largeIconUrl) { canLoadLargeIcon() }
            .subscribeOn(Schedulers.io())
        val loadPushImage = createImageSingle(pushInfo.pushImageUrl) { canLoadPushImage(pushInfo) }
            .subscribeOn(Schedulers.io())

        Single.zip(
            loadLargeIcon,
            loadPushImage,
            object : BiFunction<ImageBitmap, ImageBitmap, NotificationBitmapModel> {
                override fun apply(
                    largeIcon: ImageBitmap,
                    pushImage: ImageBitmap
                ): NotificationBitmapModel {
                    // Both bitmaps are passed through unshaped and may each be null.
                    return NotificationBitmapModel(largeIcon.bitmap, pushImage.bitmap)
                }
            }
        ).subscribe(object : SingleObserver<NotificationBitmapModel> {
            override fun onSubscribe(d: Disposable) {}
            override fun onSuccess(data: NotificationBitmapModel) {
                callback(data)
            }
            override fun onError(e: Throwable) {}
        })
    }

    private fun canLoadLargeIcon(): Boolean = true

    /**
     * The push image loads only when usePushImage equals "Y", ignoring case; null or any other
     * value gives a null pushImage.
     */
    private fun canLoadPushImage(pushInfo: CoupangPushVO): Boolean =
        "Y".equals(pushInfo.usePushImage, ignoreCase = true)

    /**
     * 이미지의 왼쪽 부분을 잘라 왼쪽 코너를 둥글게 처리
     */
    fun roundLeftCorners(context: Context, originalBitmap: Bitmap, cornerRadius: Float): Bitmap {
        // The strip is 40dp converted to pixels and truncated, so at density 2.5 it is 100px wide.
        val displayWidthDp = 40
        val density = context.resources.displayMetrics.density
        val displayWidthPx = (displayWidthDp * density).toInt()

        val bitmapWidth = originalBitmap.width
        val bitmapHeight = originalBitmap.height

        // A narrow source is kept whole: an 80px-wide bitmap gives an 80px strip taken from x = 0.
        val drawWidth = minOf(displayWidthPx, bitmapWidth)
        val sourceStartX = 0
        val finalBitmap = Bitmap.createBitmap(originalBitmap, sourceStartX, 0, drawWidth, bitmapHeight)

        val outputBitmap = Bitmap.createBitmap(drawWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        // The radii array holds x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the left pair of corners is curved.
        val path = Path().apply {
            addRoundRect(
                RectF(0f, 0f, drawWidth.toFloat(), bitmapHeight.toFloat()),
                floatArrayOf(
                    cornerRadius, cornerRadius, // 좌측 상단
                    0f, 0f,                     // 우측 상단
                    0f, 0f,                     // 우측 하단
                    cornerRadius, cornerRadius  // 좌측 하단
                ),
                Path.Direction.CW
            )
        }
        // Clipping before drawing limits the copy to the rounded path, so the cut-off corners stay
        // transparent.
        canvas.clipPath(path)
        canvas.drawBitmap(finalBitmap, 0f, 0f, null)
        return outputBitmap
    }

    /**
     * 이미지의 오른쪽 부분을 잘라 오른쪽 코너를 둥글게 처리
     */
    fun roundRightCorners(context: Context, originalBitmap: Bitmap, cornerRadius: Float): Bitmap {
        val displayWidthDp = 40
        val density = context.resources.displayMetrics.density
        val displayWidthPx = (displayWidthDp * density).toInt()

        val bitmapWidth = originalBitmap.width
        val bitmapHeight = originalBitmap.height

        // The strip is taken from the right edge: width 300 with a 100px strip gives sourceStartX
        // 200 and drawWidth 100, and width 80 gives sourceStartX 0 and drawWidth 80.
        val sourceStartX = maxOf(0, bitmapWidth - displayWidthPx)
        val drawWidth = minOf(displayWidthPx, bitmapWidth - sourceStartX)
        val finalBitmap = Bitmap.createBitmap(originalBitmap, sourceStartX, 0, drawWidth, bitmapHeight)

        val outputBitmap = Bitmap.createBitmap(drawWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        val path = Path().apply {
            addRoundRect(
                RectF(0f, 0f, drawWidth.toFloat(), bitmapHeight.toFloat()),
                floatArrayOf(
                    0f, 0f,                      // 좌측 상단
                    cornerRadius, cornerRadius,  // 우측 상단
                    cornerRadius, cornerRadius,  // 우측 하단
                    0f, 0f                       // 좌측 하단
                ),
                Path.Direction.CW
            )
        }
        canvas.clipPath(path)
        canvas.drawBitmap(finalBitmap, 0f, 0f, null)
        return outputBitmap
    }

    /**
     * Wraps a nullable bitmap so a skipped or failed load can still be emitted as a value, since
     * an RxJava Single cannot emit null.
     */
    data class ImageBitmap(val bitmap: Bitmap? = null)
}
