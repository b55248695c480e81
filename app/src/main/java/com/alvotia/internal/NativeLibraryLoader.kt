package com.alvotia.internal

import kotlin.jvm.internal.Lambda

internal object NativeLibraryLoader : Lambda<Boolean>(0), Function0<Boolean> {

  override fun invoke(): Boolean {
    var result = false
    if (DeviceInfo.isApiLevelInRange(23)) {
      val loadResult = runCatching {
        System.loadLibrary(
          NativeLibraryKeys.libName.value
        )
      }
      loadResult.exceptionOrNull()
      result = loadResult.isSuccess
    }
    return result
  }
}
