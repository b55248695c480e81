/*
 * Fragment counterpart that resolves ProductDetailEntryPoint from the hosting activity's component
 * on each invoke; requireActivity throws if the fragment is not attached at that moment.
 */
package com.telvilia.mobile.domain.sdp.di

import androidx.fragment.app.Fragment
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailEntryPoint
import dagger.hilt.android.EntryPointAccessors

internal class ManualInjectFragmentFunction(
   private val host: Fragment,
   private val producer: (ProductDetailEntryPoint) -> Any
) : () -> Any {
   override fun invoke(): Any {
      val entryPoint = EntryPointAccessors.fromActivity(
         host.requireActivity(),
         ProductDetailEntryPoint::class.java
      )
      return producer(entryPoint)
   }
}
