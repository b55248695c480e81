/*
 * Preloads a product image stored under a key. The action reads the saved URL and view size from
 * UI preferences and passes them to the preloader.
 */
package com.telvilia.mobile.business.ecommerce.image

import com.telvilia.mobile.business.ecommerce.view.ImagePreLoader
import com.telvilia.mobile.common.data.sharedpref.UISharedPreferences
import com.telvilia.mobile.common.dto.widget.SizeVO
import com.telvilia.mobile.common.util.ImagePreloadTask
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable

class ImagePreloadTaskImpl(private val imagePreLoader: ImagePreLoader,
                           private val uiSharedPreferences: Lazy<UISharedPreferences>) : ImagePreloadTask {

    override fun preload(key: String): Completable {
        // Nothing runs until the Completable is subscribed, so the preferences are only resolved
        // at that point.
        return Completable.fromAction {
            val prefs: UISharedPreferences = uiSharedPreferences.get()
            val url = prefs.getProductImageUrl(key)

            // A null or empty URL completes without loading anything.
            if (!url.isNullOrEmpty()) {
                val size: SizeVO? = prefs.getProductImageViewSize(key)

                // If no size was saved, the image is requested at 1 by 1.
                imagePreLoader.preLoad(
                    url,
                    size?.width ?: 1,
                    size?.height ?: 1
                )
            }
        }
    }
}
