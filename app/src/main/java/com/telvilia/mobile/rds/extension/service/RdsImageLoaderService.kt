/*
 * Defines an image-loading service. Its default methods turn an ImageLoaderInputData into calls on
 * the abstract URL-based overloads, and implementations do the loading through callbacks.
 */
package com.telvilia.mobile.rds.extension.service

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

interface RdsImageLoaderService: Service {

    /**
     * Only the URL is passed on; the size, animation and tracking fields of inputData are ignored
     * and onLoad is null.
     */
    fun loadDrawable(view: ImageView, inputData: ImageLoaderInputData, listener: (Drawable?) -> Unit) {
        loadDrawable(
            url = inputData.url,
            view = view,
            onLoad = null,
            callback = listener
        )
    }
    fun loadDrawable(
        url: String?,
        view: ImageView?,
        onLoad: ((Any) -> Unit)?,
        callback: (Drawable?) -> Unit)

    fun load(
        url: String?,
        view: ImageView,
        animation: Boolean,
        fallbackResourceId: Int?,
        onLoad: ((Any) -> Unit)?,
        onError: (() -> Unit)?)

    /**
     * hasAnimation is forced to false whatever inputData says, while width and height are passed
     * through.
     */
    fun preLoadBitmap(inputData: ImageLoaderInputData) {
        // 결과 bitmap은 사용하지 않고 미리 로드만 한다.
        loadBitmap(
            url = inputData.url,
            width = inputData.width,
            height = inputData.height,
            hasAnimation = false
        ) { }
    }

    /**
     * hasAnimation defaults to false, so callers may leave it out.
     */
    fun loadBitmap(url: String?, width: Int?, height: Int?, hasAnimation: Boolean = false, callback: ((Bitmap?) -> Unit))
    fun loadBitmap(url: String?, callback: (Bitmap?) -> Unit)
}
