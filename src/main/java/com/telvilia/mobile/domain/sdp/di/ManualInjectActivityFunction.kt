/*
 * Defers the Hilt lookup: each invoke fetches ProductDetailEntryPoint from the host activity's
 * component and returns whatever the producer builds from it.
 */
package com.telvilia.mobile.domain.sdp.di

import android.app.Activity
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailEntryPoint
import dagger.hilt.android.EntryPointAccessors

internal class ManualInjectActivityFunction(
   private val host: Activity,
   private val producer: (ProductDetailEntryPoint) -> Any
) : () -> Any {
   override fun invoke(): Any {
      val entryPoint = EntryPointAccessors.fromActivity(
         host,
         ProductDetailEntryPoint::class.java
      )
      return producer(entryPoint)
   }
}
