package com.alvotia.internal

import java.io.File

internal class CachedFileNameFilter : (File) -> String? {
  // Returns the name without its suffix when a matching file exists under the base path.
  override fun invoke(file: File): String? {
    val fileName = file.name
    if (
      fileName.startsWith(LazySingletonRegistry.filePrefix.value) &&
      fileName.endsWith(LazySingletonRegistry.fileSuffix.value)
    ) {
      val truncatedName =
        fileName.removeSuffix(LazySingletonRegistry.fileSuffix.value)
      val resolvedFile = File(LazySingletonRegistry.basePath.value + truncatedName)
      if (resolvedFile.exists()) {
        return truncatedName
      }
    }
    return null
  }
}
