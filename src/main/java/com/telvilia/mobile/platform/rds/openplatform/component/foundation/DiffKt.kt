@file:JvmName("DiffKt")

package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

/**
 * New styles are marked Added, styles whose value changed Updated, and old-only styles Removed;
 * unchanged styles are left out. Example: new [A(1), B(2)] and old [A(1), B(3), C] give {B(2):
 * Updated, C: Removed}.
 */
public fun <S : ComponentState> Diff<S>.changes(
  block: S.() -> List<ComponentStyle<*>>?
): Map<ComponentStyle<*>, Diff.Status> {
  try {
    if (isTracingEnabled()) {
      Trace.beginSection("Diff#changes")
    }
    val diffItems = hashMapOf<Class<*>, ComponentStyle<*>>()
    val changes = hashMapOf<ComponentStyle<*>, Diff.Status>()

    val newValue = readNewValue(block) as List<ComponentStyle<*>>?
    if (!newValue.isNullOrEmpty()) {
      // Iterate in reverse so that only the last style of each class is kept
      for (i in newValue.lastIndex.downTo(0)) {
        val style = newValue[i]
        val styleClass = style::class.java
        if (diffItems[styleClass] == null) {
          diffItems[styleClass] = style
          changes[style] = Diff.Status.Added
        }
      }
    }

    val oldValue = readOldValue(block) as List<ComponentStyle<*>>?
    oldValue?.forEach { style ->
      val diffItem = diffItems[style::class.java]
      when {
        // Removed entries are keyed by the old style object, because the new list has no style of
        // that class.
        diffItem == null -> changes[style] = Diff.Status.Removed
        // Same value means no change, so the Added entry is dropped. Every old style of a class is
        // checked against the one kept new style.
        diffItem.value == style.value -> changes.remove(diffItem)
        else -> changes[diffItem] = Diff.Status.Updated
      }
    }

    return changes
  } finally {
    if (isTracingEnabled()) {
      Trace.endSection()
    }
  }
}

/**
 * The same change map as [changes], for callers that name it computeChanges.
 */
public fun <S : ComponentState> Diff<S>.computeChanges(
  block: S.() -> List<ComponentStyle<*>>?
): Map<ComponentStyle<*>, Diff.Status> = changes(block)

/**
 * True when the property differs between the old and the new value (see [Diff.invoke]).
 */
public fun <T> Diff<T>.hasChanged(property: T.() -> Any?): Boolean = this(property)

/**
 * The property read from the new value, typed as the property is; null when there is no new value.
 */
@Suppress("UNCHECKED_CAST")
public fun <T, R> Diff<T>.newValue(property: T.() -> R): R? = readNewValue(property) as R?
