/*
 * Defines how a view manager forwards commands and property updates to a view. The
 * nullable-parameter overloads all funnel into two abstract non-null methods that each delegate
 * implements. The JvmName annotations give the Kotlin-facing methods their own JVM names, so they
 * do not clash with the overloads that Java callers see.
 */
package com.facebook.react.uimanager

import android.view.View
import com.facebook.react.bridge.ReadableArray

@Suppress("INAPPLICABLE_JVM_NAME")
public interface ViewManagerDelegate<T : View> {
  @Deprecated(
      message = "args is not nullable, please update your method signature",
      replaceWith = ReplaceWith("receiveCommand(view: T, commandName: String, args: ReadableArray)"),
  )
  @JvmName("kotlinCompat\$receiveCommandNullableArgs")
  public fun kotlinCompatReceiveCommandNullableArgs(view: View, commandName: String, args: ReadableArray?) {
    // checkNotNull throws IllegalStateException on a null args before the implementation runs, so
    // implementations can treat args as non-null.
    kotlinCompatReceiveCommand(view, commandName, checkNotNull(args))
  }

  @Deprecated(
      message = "commandName is not nullable, please update your method signature",
      replaceWith = ReplaceWith("receiveCommand(view, commandName, args)"),
  )
  public fun receiveCommand(view: T, commandName: String?, args: ReadableArray?) {
    kotlinCompatReceiveCommand(view, checkNotNull(commandName), checkNotNull(args))
  }

  @JvmName("kotlinCompat\$receiveCommand")
  public fun kotlinCompatReceiveCommand(view: View, commandName: String, args: ReadableArray)

  @Deprecated(
      message = "propName is not nullable, please update your method signature",
      replaceWith = ReplaceWith("setProperty(view, propName, value)"),
  )
  public fun setProperty(view: T, propName: String?, value: Any?) {
    kotlinCompatSetProperty(view, checkNotNull(propName), value)
  }

  @JvmName("kotlinCompat\$setProperty")
  public fun kotlinCompatSetProperty(view: View, propName: String, value: Any?)
}
