/*
 * An image identified by a URI string and loaded through ImageLoader on each use call. When a
 * drawable arrives, its bounds are set to its intrinsic size and the caller's block receives it.
 * After that, inside the feature-control run call with the given key, the listener set by watch
 * gets the same drawable. Equality and hash depend only on the URI, so instances with different
 * listeners still compare equal.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.platform.rds.openplatform.internal.util.ImageLoader
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider

class RemoteImage(
    private val uri: String
) : Image {

    private var intrinsicWidth: Int = 0
    private var intrinsicHeight: Int = 0

    private var listener: ((Drawable?) -> Unit)? = null

    override fun use(context: Context, block: (Drawable?) -> Unit) {
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("RemoteImage#use")
            }
            // The trace section ends as soon as loadImage returns, whenever the callback runs.
            ImageLoader.loadImage(context, Uri.parse(uri)) { drawable ->
                if (drawable != null) {
                    intrinsicWidth = drawable.intrinsicWidth
                    intrinsicHeight = drawable.intrinsicHeight
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }
                block(drawable)
                RdsLibraryFeatureControlProvider.getFeatureControl().run("ECFS-71636_OPEN_PLATFORM_IMAGE_WATCHER") {
                    listener?.invoke(drawable)
                }
            }
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    override fun watch(listener: ((Drawable?) -> Unit)?) {
        // Replaces any earlier listener; null stops further notifications.
        this.listener = listener
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteImage) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return "RemoteImage(uri=$uri)"
    }
}
