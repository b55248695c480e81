/*
 * Turns the Intent that opens the product detail screen into a ProductDetailLandingParam.
 * buildLandingParams first cleans up nudge exposure conditions, then chains setters that copy
 * intent extras across. It adds two shared-preference flags, login and biometric state, a
 * repository flag and the encoded exposure counts, and merges any request-param map from the
 * intent last. Both private helpers are called only from inside that build: one fills the
 * auto-translate field through a subscription, the other serializes the exposure counts.
 */
package com.telvilia.mobile.domain.sdp.presentation.model

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.i18n.PriceWrapper
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.abtest.SdpABTest
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionRepository
import com.telvilia.mobile.domain.sdp.data.repository.WowTwoPriceRepository
import com.telvilia.mobile.domain.sdp.domain.GetAutoTranslateReviewUseCase
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource
import com.telvilia.mobile.platform.member.init.Member
import com.google.gson.Gson
import java.net.URLEncoder

/**
 * Every dependency is read during buildLandingParams, and the instance keeps no state of its own
 * between builds.
 */
class ProductDetailLandingParamBuilderImpl(
    private val network: CoupangNetwork,
    private val currencyBehavior: CurrencyBehaviorProvider,
    private val twoPriceRepo: WowTwoPriceRepository,
    private val getAutoTranslateReviewUseCase: GetAutoTranslateReviewUseCase,
    private val multiAccountsLocalDataSource: MultiAccountsLocalDataSource,
    private val biometricAccountRepository: BiometricAccountRepository,
    private val utNudgeExposureConditionRepository: UTNudgeExposureConditionRepository
) : ProductDetailLandingParamBuilder {

    /**
     * Returns the repository's exposure counts as URL-encoded JSON text. An empty result
     * short-circuits to the literal "[]" without encoding, while a non-empty one is
     * percent-encoded, so JSON such as [1,2] comes back as %5B1%2C2%5D.
     */
    private fun getEncodedExposureCounts(): String {
        val exposureCount = utNudgeExposureConditionRepository.getAllExposureCounts()
        return if (exposureCount.isEmpty()) {
            "[]"
        } else {
            // An exception thrown while serializing or encoding falls back to the same unencoded
            // "[]" as the empty case, so such failures never leave this method.
            try {
                val gson = Gson()
                val jsonString = gson.toJson(exposureCount)
                // URLEncoder turns spaces into + and reserved characters such as brackets, commas
                // and quotes into %XX sequences.
                URLEncoder.encode(jsonString, "UTF-8")
            } catch (e: Exception) {
                "[]"
            }
        }
    }

    /**
     * Mutates the given param in place instead of returning a value. Only a Success result writes
     * autoTranslateReview; any other result type and any error leave the field as it was. Nothing
     * here waits for the emission, so when the field gets set follows the use case's own
     * scheduling.
     */
    private fun updateAutoTranslateReviewParam(param: ProductDetailLandingParam) {
        getAutoTranslateReviewUseCase(VoidRequest)
            .subscribe(
                { result ->
                    when (result) {
                        is GetAutoTranslateReviewUseCase.Result.Success -> {
                            param.autoTranslateReview = result.autoTranslateReview
                        }
                    }
                },
                { error ->
                    // do nothing
                }
            )
    }

    /**
     * context may be null; it is used only to generate a fresh page view id when the intent has no
     * IMPLICIT_LOGGING_INTENT_PARAM_PAGE_VIEW_ID extra. Absent string extras become null, and
     * absent primitive extras take the stated defaults, so a missing KEY_RATING_AVERAGE becomes
     * "0.0". The two delivery-fee flags are read from the default shared preferences on every
     * call, defaulting to true and false. The new API convention is always switched on.
     */
    override fun buildLandingParams(context: Context?, intent: Intent): ProductDetailLandingParam {
        // Runs before the chain so the cleanup is done before getEncodedExposureCounts reads the
        // counts further down.
        utNudgeExposureConditionRepository.cleanupExpiredExposureConditions()

        return ProductDetailLandingParam.create(network)
            .setProductId(StringUtil.checkEmpty(intent.getStringExtra("KEY_PRODUCT_ID")))
            .setVendorItemId(intent.getStringExtra("KEY_VENDOR_ITEM_ID"))
            .setItemId(intent.getStringExtra("KEY_ITEM_ID"))
            .setCategoryId(intent.getStringExtra("KEY_CATEGORY_ID"))
            .setVendorId(intent.getStringExtra("KEY_VENDOR_ID"))
            .setBannerId(intent.getStringExtra("sdp.bannerId"))
            .setStoreId(intent.getStringExtra("KEY_STORE_ID"))
            .setStore(intent.getBooleanExtra("KEY_STORE", false))
            .setItemProductId(intent.getStringExtra("KEY_ITEM_PRODUCT_ID"))
            .setVendorItemPackageId(intent.getStringExtra("KEY_VENDOR_ITEM_PACKAGE_ID"))
            .setOutboundShippingPlaceId(intent.getStringExtra("KEY_OUTBOUND_SHIPPING_PLACE_ID"))
            .setSearchId(intent.getStringExtra("KEY_SEARCH_ID"))
            .setVipId(intent.getStringExtra("KEY_VIP_ID"))
            .setCampaignId(intent.getStringExtra("KEY_CAMPAIGN_ID"))
            .setPromotionId(intent.getStringExtra("KEY_PROMOTION_ID"))
            .setKeyword(intent.getStringExtra("KEY_SEARCH_KEYWORD"))
            .setRank(intent.getStringExtra("KEY_RANK"))
            .setSearchRank(intent.getStringExtra("KEY_SEARCH_RANK"))
            .setFilterKey(intent.getStringExtra("KEY_FILTER_KEY"))
            .setStyle(intent.getStringExtra("KEY_STYLE"))
            .setRatingAverage(intent.getDoubleExtra("KEY_RATING_AVERAGE", 0.0).toString())
            .setRatingCount(intent.getStringExtra("KEY_RATING_COUNT"))
            .setHighLightReview(intent.getBooleanExtra("KEY_RATING_HIGHLIGHT", false))
            .setContribution(intent.getParcelableExtra("tracking_contribution"))
            .setPreviousActivity(intent.getStringExtra("sdp.previousActivity"))
            .setSourceType(intent.getStringExtra("KEY_SOURCE_TYPE"))
            .setSubSourceType(intent.getStringExtra("KEY_SUB_SOURCE_TYPE"))
            .setShareChannel(intent.getStringExtra("sdp.shareChannel"))
            .setTitle(intent.getStringExtra("KEY_PRODUCT_NAME"))
            .setSalePrice(intent.getStringExtra("KEY_SALE_PRICE"))
            .apply {
                // Wrapped in apply so the chain continues on the builder whatever
                // setSalePriceWrapper returns. The cast accepts null when the extra is absent but
                // throws ClassCastException if the extra holds another Serializable type.
                setSalePriceWrapper(
                    intent.getSerializableExtra("KEY_SALE_PRICE_WRAPPER") as PriceWrapper?,
                    currencyBehavior.getCurrencyBehavior()
                )
            }
            .setOriginalPrice(intent.getStringExtra("sdp.o.price"))
            .setDiscountRate(intent.getStringExtra("sdp.discount"))
            .setBenefitBadge(intent.getStringExtra("sdp.benefit.badge"))
            .setUnitPrice(intent.getStringExtra("sdp.unit.price"))
            .setPickType(intent.getStringExtra("KEY_PICK_TYPE"))
            .setCdpEntryType(intent.getStringExtra("sdp.cdpEntryType"))
            .setNavigationType(intent.getStringExtra("sdp.navigationType"))
            .setEgiftPromotion(intent.getStringExtra("sdp.egiftPromotion"))
            .setImage(intent.getParcelableExtra("KEY_THUMBNAIL_IMAGE"))
            .setClickEventId(intent.getStringExtra("sdp.clickEventId"))
            .setKorePlacement(intent.getStringExtra("sdp.korePlacement"))
            .setKoreSubPlacement(intent.getStringExtra("sdp.koreSubPlacement"))
            .setTemplateId(intent.getStringExtra("sdp.templateId"))
            .setImageModes(intent.getStringExtra("sdp.imageModes"))
            .setWebSchema(intent.getBooleanExtra("sdp.webSchema", false))
            .setWebSchemaUrl(intent.getStringExtra("sdp.webSchemaUrl"))
            .setPreviousViewType(intent.getStringExtra("sdp.previousViewType"))
            .setPvId(intent.getStringExtra("IMPLICIT_LOGGING_INTENT_PARAM_PAGE_VIEW_ID") ?: IdGenerator.generateId(context))
            .setUseNewApiConvention(true)
            .setPreview(intent.getStringExtra("sdp.preview"))
            .setLandingAfterAction(intent.getStringExtra("sdp.landingAfterAction"))
            .setUnitPriceWithDeliveryFee(
                CoupangSharedPref.getDefaultInstance().preferences.getBoolean(
                    "unitPriceWithDeliveryFee",
                    true
                )
            ).setDeliveryFeeToggleStatusFromPrevPage(
                CoupangSharedPref.getDefaultInstance().preferences.getBoolean("USER_PREFERENCE_DELIVERY_FEE_PRICE_V2", false)
            )
            .apply {
                productImageScaleType = intent.getStringExtra("sdp.productImageScaleType")
                needSrcCoupon = intent.getStringExtra("sdp.needSrcCoupon")
                src = intent.getStringExtra("sdp.src")
                toggleViewType = intent.getStringExtra("sdp.toggleViewType")
                feedId = intent.getStringExtra("feedId")
                omsPageId = intent.getStringExtra("omsPageId")
                adId = intent.getStringExtra("adId")
                landingParamTheme = intent.getStringExtra("sdp.theme")
                componentId = intent.getStringExtra("sdp.componentId")
                vendorItemIdRankingList = intent.getStringExtra("sdp.vendorItemIdRankingList")
                slideSimilarCategoryId = intent.getStringExtra("KEY_SIMILAR_CATEGORY_ID")
                slideSimilarKeyword = intent.getStringExtra("KEY_SIMILAR_SEARCH_KEYWORD")
                slideSimilarKeywordType = intent.getStringExtra("KEY_SIMILAR_SEARCH_KEYWORD_TYPE")
                previousKeyword = intent.getStringExtra("KEY_PREVIOUS_KEYWORD")
                previousCategoryId = intent.getStringExtra("KEY_PREVIOUS_CATEGORY_ID")

                // registeredEasyLogin becomes "Y" only for a logged-out user with at least one
                // stored account. A null list counts as empty, and in every other case the field
                // keeps its existing value.
                if (!Member.isLogin()) {
                    multiAccountsLocalDataSource.getAccounts().takeUnless { it.isNullOrEmpty() }?.let {
                        registeredEasyLogin = "Y"
                    }
                }

                if(SdpABTest.isTcSimplifyLoginCommunicationSdp()) {
                    // blockingGet holds the calling thread until the repository emits, so the
                    // build waits on this read. An error is replaced by a default
                    // BiometricAccount, whose isEnabled then decides. The read happens before the
                    // login check, so it runs for logged-in users too.
                    val isBiometricEnabled =
                        biometricAccountRepository.getAccount().onErrorReturnItem(BiometricAccount())
                            .map { it.isEnabled }
                            .blockingGet()

                    // Only a logged-out user with biometrics enabled gets "Y"; nothing resets the
                    // field otherwise.
                    if (!Member.isLogin() && isBiometricEnabled) {
                        biometricEasyLogin = "Y"
                    }
                }

                searchKeywordForPac = intent.getStringExtra("KEY_SEARCH_KEYWORD_FOR_PAC")
                kan3CategoryIdForPac = intent.getStringExtra("KEY_KAN_3_CATEGORY_ID_FOR_PAC")
                widgetPosition = intent.getStringExtra("widgetPosition")

                // Starts the subscription that may later fill autoTranslateReview on this same
                // object.
                updateAutoTranslateReviewParam(this)
                showWowPriceHandleBar = twoPriceRepo.needWowTwoPriceHandleBar()
                // Stores either the plain "[]" or the URL-encoded JSON produced by the helper.
                exposureCounts = getEncodedExposureCounts()
                isAutoEasyLogin = intent.getBooleanExtra(
                    "isAutoEasyLogin",
                    false
                )
                // orEmpty stores "" rather than null when the extra is missing, unlike the string
                // extras above.
                autoEasyLoginV2Result = intent.getStringExtra("autoEasyLoginV2Result").orEmpty()
                isAutoEasyLoginMultiAccounts = intent.getBooleanExtra("isAutoEasyLoginMultiAccounts", false)
                enableAutoEasyLoginFromFailedUser = intent.getStringExtra("enableAutoEasyLoginFromFailedUser").orEmpty()

                shoppingAgentConversationId = intent.getStringExtra("shoppingAgentConversationId")
                shoppingAgentMessageId = intent.getStringExtra("shoppingAgentMessageId")
                shoppingAgentImageSearchFrom = intent.getStringExtra("shoppingAgentImageSearchFrom")
                selectedAttribute = intent.getStringExtra("sdp.selectedAttribute")

                // Merged last. The as? cast quietly skips the extra when it is not a HashMap.
                if (intent.hasExtra("sdp.requestParams")) {
                    (intent.getSerializableExtra("sdp.requestParams") as? HashMap<String, String>)?.let {
                        addRequestParams(it)
                    }
                }
            }
    }
}
