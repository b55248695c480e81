package com.telvilia.mobile.ads.dco.core.contract

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.telvilia.mobile.ads.dco.core.model.DcoImagePreload

/**
 * 이미지 바인딩 정의
 */
interface DcoImageBinder {

    /**
     * The default ignores the list, so a binder need not support preloading.
     */
    fun preloadImage(list: List<DcoImagePreload>) {

    }

    /**
     * 해당 url 이미지를 로드한다.
     */
    fun loadDrawable(url: String?, listener: (drawable: Drawable) -> Unit)

    /**
     * 해당 url 이미지를 해당 뷰에 바인딩한다.
     */
    fun bindImage(
        imageView: ImageView,
        url: String,
        ttiKey: String?,
        isProductImage: Boolean = false
    )
}
