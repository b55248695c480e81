/*
 * Builds ShareViewModel by hand, wiring a data source, repository and use case around the injected
 * ShareModelProvider and the progress handler set on the factory. shareFeatureProvider and
 * progressHandler must both be assigned before create is called.
 */
package com.telvilia.mobile.domain.sdp.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.sdp.data.datasource.ShareDataSourceImpl
import com.telvilia.mobile.domain.sdp.data.repository.ShareRepositoryImpl
import com.telvilia.mobile.domain.sdp.domain.ShareViewUseCaseImpl
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ShareViewModel
import com.telvilia.mobile.domain.share.common.featureflag.ShareFeatureProvider
import com.telvilia.mobile.domain.share.common.module.ShareModelProvider
import com.telvilia.mobile.domain.share.common.url.ProductSharePageUrlParamsBuilder

class ShareViewModelFactory internal constructor(
   private val shareModelProvider: ShareModelProvider
) : ViewModelProvider.Factory {

   /**
    * Reading this before it is assigned throws UninitializedPropertyAccessException inside create.
    */
   lateinit var shareFeatureProvider: ShareFeatureProvider
   var urlParamsBuilder: ProductSharePageUrlParamsBuilder? = null
   var progressHandler: NetworkProgressHandler<*>? = null

   override fun <T : ViewModel?> create(modelClass: Class<T>): T {
      // Copied to a local so the null check below can smart-cast; a null handler makes create
      // throw IllegalArgumentException even when ShareViewModel is requested.
      val progressHandler = this.progressHandler
      return if (modelClass.isAssignableFrom(ShareViewModel::class.java)
         && progressHandler != null
      ) {
         ShareViewModel(
            urlParamsBuilder,
            ShareViewUseCaseImpl(ShareRepositoryImpl(ShareDataSourceImpl(progressHandler, shareModelProvider))),
            shareFeatureProvider
         ) as T
      } else {
         throw IllegalArgumentException("Unknown ViewModel class")
      }
   }
}
