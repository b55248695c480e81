/*
 * Wires region-specific implementations into the application-wide Dagger graph. Each @Disparity
 * binding marked @IntoMap adds one entry, keyed by that annotation, to a map for its return type.
 * A type can therefore carry a default entry (no region) beside TW or KR entries. The unqualified
 * @Binds then expose a DisparityComponentProvider for a type through
 * DisparityComponentProviderImpl. The companion object holds plain factory functions that return
 * fixed per-region variants of several types, such as string resource ids, locale labels, shortcut
 * bar views and review banners.
 */
package com.telvilia.mobile.di

import android.content.Context
import android.content.res.Resources
import com.telvilia.mobile.auth.utils.DefaultPhoneValidator
import com.telvilia.mobile.auth.utils.KRPhoneValidator
import com.telvilia.mobile.auth.utils.PhoneValidator
import com.telvilia.mobile.auth.utils.TWPhoneValidator
import com.telvilia.mobile.business.tw.TWAddToCartParamsBuilder
import com.telvilia.mobile.business.tw.payment.config.PaymentConfigProvider
import com.telvilia.mobile.common.di.provider.LanguageCheckerProvider
import com.telvilia.mobile.common.domain.share.CustomShareOption
import com.telvilia.mobile.common.domain.share.EnableAllShareOption
import com.telvilia.mobile.common.domain.share.ShareOption
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.module.region.Disparity
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.module.region.DisparityComponentProviderImpl
import com.telvilia.mobile.commonui.filter.widget.FilterShortcutBarProvider
import com.telvilia.mobile.commonui.filter.widget.shortcut.SimplifiedShortcutBarWithBlueFilterButton
import com.telvilia.mobile.commonui.filter.widget.shortcut.SimplifiedShortcutBarWithWhiteFilterButton
import com.telvilia.mobile.commonui.module.DefaultKakaoShareLazyInitializer
import com.telvilia.mobile.commonui.module.KakaoShareLazyInitializer
import com.telvilia.mobile.commonui.module.TWKakaoShareLazyInitializer
import com.telvilia.mobile.domain.address.util.resolveLocale
import com.telvilia.mobile.domain.cart.common.service.AddToCartParamsBuilder
import com.telvilia.mobile.domain.cart.domain.impl.addtocart.DefaultAddToCartParamsBuilder
import com.telvilia.mobile.domain.home.business.applink.AppLinkRuleParserPages
import com.telvilia.mobile.domain.home.business.applink.AppLinkRuleParserPlp
import com.telvilia.mobile.domain.home.business.applink.AppLinkRuleParserSDP
import com.telvilia.mobile.domain.home.business.applink.AppLinkRuleParserSearch
import com.telvilia.mobile.domain.home.common.applink.AppLinkRuleParser
import com.telvilia.mobile.domain.home.domain.usecase.ManageMainStateUseCase
import com.telvilia.mobile.domain.mycoupang.common.module.ServiceSelectionDescProvider
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.abtest.ReviewABTest
import com.telvilia.mobile.domain.review.dto.ReviewHeaderBannerVO
import com.telvilia.mobile.domain.sdp.di.wiringservice.HandleBarNotificationSnackBar
import com.telvilia.mobile.domain.sdp.di.wiringservice.HandleBarNotificationStyleService
import com.telvilia.mobile.domain.sdp.di.wiringservice.HandleBarNotificationToast
import com.telvilia.mobile.i18n.region.RegionCode
import com.telvilia.mobile.payment.configuration.IPaymentConfigProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface DisparitySingletonModule {
    @Disparity(region = RegionCode.TW)
    @Binds
    @IntoMap
    @Singleton
    fun provideTWAddToCartParamsBuilder(impl: TWAddToCartParamsBuilder): AddToCartParamsBuilder

    /**
     * PhoneValidator gets three entries (KR here, TW and default further down), the most keys of
     * any type in this module.
     */
    @Disparity(region = RegionCode.KR)
    @Binds
    @IntoMap
    @Singleton
    fun provideKRPhoneValidator(impl: KRPhoneValidator): PhoneValidator

    @Disparity
    @Binds
    @IntoMap
    @Singleton
    fun provideDefaultAddToCartParamsBuilder(
        impl: DefaultAddToCartParamsBuilder
    ): AddToCartParamsBuilder

    /**
     * The fully qualified parameter type separates this default payment config class from the
     * imported PaymentConfigProvider of the same simple name, which the TW entry below binds;
     * editing that import changes which class sits under the TW key.
     */
    @Disparity
    @Binds
    @IntoMap
    @Singleton
    fun providePaymentConfigProvider(
        impl: com.telvilia.mobile.business.ecommerce.payment.config.PaymentConfigProvider
    ): IPaymentConfigProvider

    @Disparity(region = RegionCode.TW)
    @Binds
    @IntoMap
    @Singleton
    fun provideExtPaymentConfigProvider(impl: PaymentConfigProvider): IPaymentConfigProvider

    @Disparity(region = RegionCode.TW)
    @Binds
    @IntoMap
    @Singleton
    fun provideTWPhoneValidator(impl: TWPhoneValidator): PhoneValidator

    @Disparity
    @Binds
    @IntoMap
    @Singleton
    fun provideDefaultPhoneValidator(impl: DefaultPhoneValidator): PhoneValidator

    @Disparity(region = RegionCode.TW)
    @Binds
    @IntoMap
    @Singleton
    fun provideCustomShareOption(impl: CustomShareOption): ShareOption

    // 동일 interface 키로 대만은 CustomShareOption 를 적용
    @Disparity
    @Binds
    @IntoMap
    @Singleton
    fun provideShareOptionEnableAll(impl : EnableAllShareOption): ShareOption

    @Binds
    fun bindPhoneValidatorProvider(impl : DisparityComponentProviderImpl<PhoneValidator>): DisparityComponentProvider<PhoneValidator>
    @Binds
    fun bindPaymentConfigProvider(impl : DisparityComponentProviderImpl<IPaymentConfigProvider>): DisparityComponentProvider<IPaymentConfigProvider>
    @Binds
    fun bindAddToCartParamsBuilderProvider(impl : DisparityComponentProviderImpl<AddToCartParamsBuilder>): DisparityComponentProvider<AddToCartParamsBuilder>
    @Binds
    fun bindServiceSelectionDescriptionProvider(impl : DisparityComponentProviderImpl<ServiceSelectionDescProvider>): DisparityComponentProvider<ServiceSelectionDescProvider>
    @Binds
    fun bindLanguageCheckerProvider(impl : DisparityComponentProviderImpl<LanguageCheckerProvider>): DisparityComponentProvider<LanguageCheckerProvider>
    @Binds
    fun bindSimplifiedFilterShortcutBarProvider(impl : DisparityComponentProviderImpl<FilterShortcutBarProvider>): DisparityComponentProvider<FilterShortcutBarProvider>
    @Binds
    fun bindDefaultHeaderBannerProvider(impl : DisparityComponentProviderImpl<ReviewHeaderBannerVO>): DisparityComponentProvider<ReviewHeaderBannerVO>
    @Binds
    fun bindStateUseCaseResponse(impl : DisparityComponentProviderImpl<ManageMainStateUseCase.Response>): DisparityComponentProvider<ManageMainStateUseCase.Response>
    @Binds
    fun bindKakaoShareLazyInitializerProvider(impl : DisparityComponentProviderImpl<KakaoShareLazyInitializer>): DisparityComponentProvider<KakaoShareLazyInitializer>

    @Disparity(region = RegionCode.TW)
    @Binds
    @IntoMap
    @Singleton
    fun bindTwKakaoShareLazyInitializer(impl : TWKakaoShareLazyInitializer): KakaoShareLazyInitializer

    @Disparity
    @Binds
    @IntoMap
    @Singleton
    fun bindKakaoShareLazyInitializer(impl : DefaultKakaoShareLazyInitializer): KakaoShareLazyInitializer

    /**
     * The default notification style is the toast implementation; TW is keyed to the snackbar one
     * bound next.
     */
    @Disparity
    @Binds
    @IntoMap
    @Singleton
    fun bindHandleBarNotificationToast(impl: HandleBarNotificationToast): HandleBarNotificationStyleService


    @Disparity(region = RegionCode.TW)
    @Binds
    @IntoMap
    @Singleton
    fun bindHandleBarNotificationSnackBar(impl: HandleBarNotificationSnackBar): HandleBarNotificationStyleService

    @Binds
    fun bindHandleBarNotificationStyleServiceProvider(impl : DisparityComponentProviderImpl<HandleBarNotificationStyleService>): DisparityComponentProvider<HandleBarNotificationStyleService>

    companion object {
        // Returns a fresh set of four parsers on every call; setOf keeps iteration in the listed
        // order, SDP first and Pages last.
        fun getAppLinkRuleParsers(): Set<AppLinkRuleParser> {
            return setOf(
                AppLinkRuleParserSDP(),
                AppLinkRuleParserSearch(),
                AppLinkRuleParserPlp(),
                AppLinkRuleParserPages(),
            )
        }

        // Returns StartSplash; provideLocaleSelectionState below returns StartLocaleSelection
        // instead, and these are the two main-state variants offered here.
        fun provideStartSplashState() : ManageMainStateUseCase.Response {
            return ManageMainStateUseCase.Response.StartSplash
        }

        fun provideLocaleSelectionState() : ManageMainStateUseCase.Response {
            return ManageMainStateUseCase.Response.StartLocaleSelection
        }

        // Each getter returns an Android string resource id, not text, so callers must resolve it
        // through Resources. This variant uses select_service_main_desc, select_service_sub_desc
        // and the _new home selection text.
        fun provideServiceSelectionDescription(): ServiceSelectionDescProvider {
            return object : ServiceSelectionDescProvider {
                override fun getMainDescription(): Int {
                    return com.telvilia.mobile.domain.mycoupang.R.string.select_service_main_desc
                }

                override fun getSubDescription(): Int {
                    return com.telvilia.mobile.domain.mycoupang.R.string.select_service_sub_desc
                }

                override fun getMyCoupangServiceSettingText(): Int {
                    return com.telvilia.mobile.domain.home.R.string.home_region_selection_desc_bold_new
                }
            }
        }

        // Same shape as the variant above, but it points at the select_service_tw strings and the
        // home selection text without the _new suffix.
        fun provideServiceSelectionDescriptionForOther(): ServiceSelectionDescProvider {
            return object : ServiceSelectionDescProvider {
                override fun getMainDescription(): Int {
                    return com.telvilia.mobile.domain.mycoupang.R.string.select_service_tw_main_desc
                }

                override fun getSubDescription(): Int {
                    return com.telvilia.mobile.domain.mycoupang.R.string.select_service_tw_sub_desc
                }

                override fun getMyCoupangServiceSettingText(): Int {
                    return com.telvilia.mobile.domain.home.R.string.home_region_selection_desc_bold
                }
            }
        }

        // checkDeviceLanguage returns a fixed ko_KR label while getDeviceLanguage reads the
        // device, so the two can differ on a device set to another language.
        fun provideLanguageCheckerProvider() : LanguageCheckerProvider {
            return object : LanguageCheckerProvider {
                override fun checkDeviceLanguage() = "ko_KR"

                override fun getDeviceLanguage() : String {
                    // Resources.getSystem() exposes the device-wide configuration rather than the
                    // app's own resources, so an in-app locale override is not seen here; the
                    // value is read again on every call.
                    return resolveLocale(Resources.getSystem().configuration).toString()
                }
            }
        }

        fun provideTWLanguageCheckerProvider() : LanguageCheckerProvider {
            return object : LanguageCheckerProvider {
                /**
                 * Identical to the provider above except for the fixed label zh_TW.
                 */
                override fun checkDeviceLanguage() = "zh_TW"

                override fun getDeviceLanguage() : String {
                    return resolveLocale(Resources.getSystem().configuration).toString()
                }
            }
        }


        //region FilterShortcutBarWidget Provider
        fun provideSimplifiedFilterShortcutBar() : FilterShortcutBarProvider {
            return object : FilterShortcutBarProvider {
                /**
                 * The type argument is ignored: each call builds a new white-button shortcut bar
                 * with the given context, whatever bar type is requested.
                 */
                override fun get(context: Context, type: FilterShortcutBar.Type): FilterContract.View {
                    return SimplifiedShortcutBarWithWhiteFilterButton(context)
                }
            }
        }

        // The TW variant differs only in using the blue filter button bar.
        fun provideTWSimplifiedFilterShortcutBar() : FilterShortcutBarProvider {
            return object : FilterShortcutBarProvider {
                override fun get(context: Context, type: FilterShortcutBar.Type): FilterContract.View {
                    return SimplifiedShortcutBarWithBlueFilterButton(context)
                }
            }
        }
        //endregion

        //region 리뷰
        // AB Test 에 따라 Review Header Banner 를 생성한다
        fun provideAbTestReviewHeaderBanner() : ReviewHeaderBannerVO {
            // Builds a fresh banner on each call; when the vine parity test is off, imageResId
            // keeps whatever default ReviewHeaderBannerVO gives it.
            val headerBannerVO = ReviewHeaderBannerVO()
            // The flag is checked each time this function runs, so a later change to it only
            // affects banners built afterwards.
            if(ReviewABTest.isVineParityEnabled()) {
                headerBannerVO.imageResId = R.drawable.vine_non_member_hc
            }
            return headerBannerVO
        }

        // Unlike the A/B version above, this always sets the non-member image, whatever the test
        // flag says.
        fun provideNonMemberReviewHeaderBanner() : ReviewHeaderBannerVO {
            val headerBannerVO = ReviewHeaderBannerVO()
            headerBannerVO.imageResId = R.drawable.vine_non_member_hc
            return headerBannerVO
        }
        //endregion 리뷰
    }
}
