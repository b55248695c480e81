/*
 * Hilt module installed in the fragment component for product detail fragments. Coupon, item,
 * product detail, nudge bar and login-handler interfaces are bound to their implementations once
 * per fragment through @FragmentScoped. The companion builds the interaction logger and its
 * JavaScript bridge anew on every injection. The image-load decorator is added to a multibound map
 * rather than bound as a single type.
 */
package com.telvilia.mobile.domain.sdp.di.module

import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecorator
import com.telvilia.mobile.domain.sdp.business.coupon.domain.GetAllCouponUseCase
import com.telvilia.mobile.domain.sdp.business.coupon.domain.GetAllCouponUseCaseImpl
import com.telvilia.mobile.domain.sdp.business.coupon.domain.GetCouponInfoUseCase
import com.telvilia.mobile.domain.sdp.business.coupon.domain.GetCouponInfoUseCaseImpl
import com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.SdpInteractionLoggingJsInterface
import com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.SdpInteractionLoggingJsInterfaceImpl
import com.telvilia.mobile.domain.sdp.domain.GetIntegratedItemsUseCase
import com.telvilia.mobile.domain.sdp.domain.GetIntegratedItemsUseCaseImpl
import com.telvilia.mobile.domain.sdp.domain.GetNudgeBarsUseCase
import com.telvilia.mobile.domain.sdp.domain.GetNudgeBarsUseCaseImpl
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCaseImpl
import com.telvilia.mobile.domain.sdp.monitoring.log.SdpImageRequestMetadata
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.SdpImageLoadPerfLogDecorator
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.SdpInteractionLogger
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.SdpInteractionLoggerImpl
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpLoginPromptV2EasyLoginHandler
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpLoginPromptV2EasyLoginHandlerImpl
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpSimplifiedOtpLoginHandler
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpSimplifiedOtpLoginHandlerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
@InstallIn(FragmentComponent::class)
internal interface ProductDetailFragmentModule {

   @Binds
   @FragmentScoped
   fun bindsGetCouponInfoUseCase(getCouponInfoUseCaseImpl: GetCouponInfoUseCaseImpl): GetCouponInfoUseCase

   @Binds
   @FragmentScoped
   fun bindsGetAllCouponUseCase(getAllCouponUseCaseImpl: GetAllCouponUseCaseImpl): GetAllCouponUseCase

   @Binds
   @FragmentScoped
   fun bindsGetIntegratedItemsUseCase(getIntegratedItemsUseCaseImpl: GetIntegratedItemsUseCaseImpl): GetIntegratedItemsUseCase

   @Binds
   @FragmentScoped
   fun bindsGetProductDetailUseCase(getProductDetailUseCaseImpl: GetProductDetailUseCaseImpl): GetProductDetailUseCase

   @Binds
   @FragmentScoped
   fun bindsGetNudgeBarsUseCase(getNudgeBarsUseCaseImpl: GetNudgeBarsUseCaseImpl): GetNudgeBarsUseCase

   @Binds
   @FragmentScoped
   fun bindSdpSimplifiedOtpLoginHandler(component: SdpSimplifiedOtpLoginHandlerImpl): SdpSimplifiedOtpLoginHandler

   @Binds
   @FragmentScoped
   fun bindsSdpLoginPromptV2EasyLoginHandler(component: SdpLoginPromptV2EasyLoginHandlerImpl): SdpLoginPromptV2EasyLoginHandler

   /**
    * Contributes to a Map<Class<*>, ImageLoadsPerfLogDecorator<*>> under the
    * SdpImageRequestMetadata key, so a consumer can pick this decorator by metadata class; a
    * second contribution with the same key fails when the graph is built.
    */
   @Binds
   @FragmentScoped
   @IntoMap
   @ClassKey(SdpImageRequestMetadata::class)
   fun bindsSdpImageLoadPerfLogDecorator(decorator: SdpImageLoadPerfLogDecorator): ImageLoadsPerfLogDecorator<*>

   companion object {

      // Unscoped, so each injection point gets its own SdpInteractionLoggerImpl for the fragment
      // rather than one instance shared per fragment.
      @Provides
      fun createInteractionLogger(fragment: Fragment): SdpInteractionLogger = SdpInteractionLoggerImpl(fragment)

      @Provides
      fun createInteractionLoggingJsInterface(fragment: Fragment, sdpInteractionLogger: SdpInteractionLogger): SdpInteractionLoggingJsInterface {
         // fragment.activity is nullable and is passed on as is; it is null if the fragment is not
         // attached when this runs.
         return SdpInteractionLoggingJsInterfaceImpl(fragment.activity, sdpInteractionLogger)
      }
   }
}
