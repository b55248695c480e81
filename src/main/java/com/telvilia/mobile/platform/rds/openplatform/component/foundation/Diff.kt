/*
 * Holds an old and a new value of the same type and answers, per property selector, whether that
 * property changed or what it reads on either side. Status names the outcomes used when style
 * lists are compared.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

public class Diff<out T> internal constructor(private val oldValue: T?, private val newValue: T?) {

  public operator fun invoke(property: T.() -> Any?): Boolean {
    return try {
      if (isTracingEnabled()) {
        Trace.beginSection("Diff#invoke")
      }

      when {
        // Both sides missing counts as no change. Exactly one side missing always counts as a
        // change, without calling the selector; for example, old null and new present gives true.
        oldValue == null && newValue == null -> false
        oldValue == null || newValue == null -> true
        else -> {
          val oldValueProperty = property(oldValue)
          val newValueProperty = property(newValue)

          oldValueProperty != newValueProperty
        }
      }
    } finally {
      if (isTracingEnabled()) {
        Trace.endSection()
      }
    }
  }

  public fun readNewValue(property: T.() -> Any?): Any? {
    return newValue?.property()
  }

  public fun readOldValue(property: T.() -> Any?): Any? {
    return oldValue?.property()
  }

  public sealed interface Status {
    public object Added : Status

    public object Removed : Status

    public object Updated : Status
  }
}
