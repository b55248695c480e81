package com.alvotia.internal

import kotlin.jvm.internal.Lambda

internal object DefaultEntriesProvider : Lambda<List<DefaultEntry>>(0), Function0<List<DefaultEntry>> {

  override fun invoke(): List<DefaultEntry> = listOf(
    DefaultKeyType.INSTANCE,
    NamedDescriptor2.INSTANCE,
    DefaultKey.INSTANCE
  )
}
