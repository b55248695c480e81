package com.telvilia.mobile.rds.foundation

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * RDS 에서 사용할 Image Loader 정의
 */
interface RdsImageLoaderService : Service {

    /**
     * Image Loader
     * @param url image url
     * @param imageView
     */
    fun load(url: String?, imageView: ImageView)

    /**
     * Bitmap Loader
     * @param url image url
     * @param listener
     */
    fun loadBitmap(url: String?, listener: (bitmap: Bitmap?) -> Unit)
}
