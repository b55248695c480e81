package com.telvilia.mobile.ads.dco.core.model

import android.view.View
import java.lang.ref.WeakReference

/**
 * DCO model for a single product.
 */
class DcoProductModel {
        /**
         * Weak references let views be collected; get() returns null once a view is gone.
         */
        val dataParts: HashMap<String, WeakReference<View>> = HashMap() // the key of dataPart head tag and View (To track which view contains which data part)
        val logging: HashMap<String, Any> = HashMap() // information recorded for debugging / logging
        val extraData: HashMap<String, Any> by lazy { HashMap() } // extra data, created on first access
}
