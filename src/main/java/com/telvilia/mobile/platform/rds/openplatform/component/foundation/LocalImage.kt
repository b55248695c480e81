/*
 * An Image backed by a drawable resource id or by a drawable passed in directly. When use is
 * called, the drawable is resolved, its bounds are set to its intrinsic size, and it is handed to
 * the caller's block. The last watcher set through watch may then be notified as well. Equality
 * and hashing depend only on the id and the passed drawable.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Trace
import androidx.annotation.DrawableRes
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

public class LocalImage(
  @DrawableRes private val id: Int,
  private val drawable: Drawable?
) : Image {

  public constructor(@DrawableRes id: Int) : this(id, null)

  private var intrinsicWidth: Int = 0
  private var intrinsicHeight: Int = 0
  private var watcher: ((Drawable?) -> Unit)? = null

  override fun use(context: Context, block: (Drawable?) -> Unit) {
    try {
      if (isTracingEnabled()) {
        Trace.beginSection("LocalImage#use")
      }

      // A drawable passed in takes precedence over the resource lookup. The block still runs when
      // neither yields a drawable, and receives null.
      val resolved = drawable ?: context.getDrawableSafely(id)
      resolved?.let {
        intrinsicWidth = it.intrinsicWidth
        intrinsicHeight = it.intrinsicHeight

        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
      }
      block.invoke(resolved)

      // The watcher is notified after the block, and only when the feature control runs this step.
      RdsLibraryFeatureControlProvider.getFeatureControl().run("ECFS-71636_OPEN_PLATFORM_IMAGE_WATCHER") {
        watcher?.invoke(resolved)
      }
    } finally {
      if (isTracingEnabled()) {
        Trace.endSection()
      }
    }
  }

  override fun watch(watcher: ((Drawable?) -> Unit)?) {
    // Only one watcher is kept. Passing null removes it.
    this.watcher = watcher
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalImage) return false
    if (id != other.id) return false
    // Drawables are compared with their own equals.
    if (drawable != other.drawable) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (drawable?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "LocalImage(id=$id, drawable=$drawable)"
}
