/*
 * Holds the last strategy assigned to it through a weak reference, so the shortcut does not keep
 * it alive.
 */
package com.telvilia.mobile.common.exposurestrategy

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

internal class ExposureShortcut {
    private var voRef: WeakReference<ExposureStrategyVO?> = WeakReference(null)

    /**
     * Each assignment replaces the reference, and assigning null clears it.
     */
    operator fun setValue(o: Any?, property: KProperty<*>, vo: ExposureStrategyVO?) {
        voRef = WeakReference(vo)
    }
}
