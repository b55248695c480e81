/*
 * Deserializes MLP page responses with one Gson instance that every MlpPageDataParser shares
 * through the companion object. createGson pairs MlpWidgetDataType strings with entity classes,
 * chooses some pairings and parsers from MlpConfig flags, then adds custom action types, type
 * adapters and factories to a GsonBuilder. getOrCreateSharedGson builds that Gson under the
 * companion's lock on first use and stores it through setSharedGson, and later calls return the
 * stored instance until setSharedGson replaces it. Each parser's gson property defers to it on
 * first onParse, and prepareSharedGson lets callers build it beforehand.
 */
package com.telvilia.mobile.domain.mlp.parser

import android.os.SystemClock

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.network.data.extractor.json.HeaderSectionGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonBuilderCreator
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.commonui.action.createActionTypeFactory
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpWidgetDataType
import com.telvilia.mobile.domain.mlp.dto.action.MlpAddToCartActionVO
import com.telvilia.mobile.domain.mlp.dto.action.MlpCheckoutActionVO
import com.telvilia.mobile.domain.mlp.dto.action.MlpReviewListActionVO
import com.telvilia.mobile.domain.mlp.dto.action.MlpReviewViewerActionVO
import com.telvilia.mobile.domain.mlp.entity.AlienEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedAsyncWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedBannerEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedButtonWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedCarouseDataEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedCarouseDataV2Entity
import com.telvilia.mobile.domain.mlp.entity.WrappedCouponGroupEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedCouponTicketEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedDecorationEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedDynamicBannerEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedDynamicTextTabEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedHeaderWrapperEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedImageButtonEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedLapsedCouponEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedLinkEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedLinkGroupEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedMixedProductGroupEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedMlpSchemeInfoEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedPageRouteEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedPinGroupEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedProductEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedProductVitaminEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedProductWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedPromotionTimerEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedPushOptInEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedRouletteEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedSnackBarEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedStyleMessageBoxEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedThresholdBannerEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedWidgetGroupEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedWidgetRefreshEntity
import com.telvilia.mobile.domain.mlp.entity.local.WrappedChipEntity
import com.telvilia.mobile.domain.mlp.entity.local.WrappedImageCarouselEntity
import com.telvilia.mobile.domain.mlp.entity.local.WrappedImageWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.local.WrappedMessageBoxEntity
import com.telvilia.mobile.domain.mlp.entity.local.WrappedMlpLinkGroupEntity
import com.telvilia.mobile.domain.mlp.entity.local.WrappedPhoneLoginEntity
import com.telvilia.mobile.domain.mlp.entity.local.WrappedPriceCardEntity
import com.telvilia.mobile.domain.mlp.entity.local.WrappedProductDetailInfoEntity
import com.telvilia.mobile.domain.mlp.entity.local.WrappedProductReviewSummaryEntity
import com.telvilia.mobile.domain.mlp.entity.local.WrappedSearchToolMenuEntity
import com.telvilia.mobile.domain.mlp.entity.local.WrappedSocialProofEntity
import com.telvilia.mobile.domain.mlp.entity.local.WrappedWebViewEntity
import com.telvilia.mobile.domain.mlp.entity.local.WrappedWowSignupBannerEntity
import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.Reader

/**
 * Deserializes into whatever class onParse receives, not into T, which is only handed to
 * JsonExtractor. Both constructor arguments are kept as properties so the lazy gson can reach
 * getOrCreateSharedGson.
 */
class MlpPageDataParser<T>(
    private val commonGsonProvider: CommonGsonProvider,
    private val jsonExtractorManager: JsonExtractorManager
) : JsonExtractor<T>(commonGsonProvider) {

    /**
     * Resolved on first access, normally the first onParse. Once a shared Gson exists, this
     * instance's provider and manager are ignored and the stored object is returned. MlpConfig
     * flags are read only while the shared Gson is built, so flag changes after that leave parsing
     * unchanged until setSharedGson(null) forces a rebuild.
     */
    private val gson: Gson by lazy {
        getOrCreateSharedGson(commonGsonProvider, jsonExtractorManager)
    }

    /**
     * Reads the whole JSON from reader into an instance of responseClass and logs the elapsed
     * time. Gson's JsonSyntaxException or JsonIOException is not caught here and reaches the
     * caller, and a null result from fromJson is passed through unchanged.
     */
    override fun onParse(responseClass: Class<*>, reader: Reader): Any? {
        // elapsedRealtime is monotonic, so wall-clock changes do not skew the measured cost; for
        // example, 1200 at start and 1245 after parsing logs cost 45ms.
        val startTime = SystemClock.elapsedRealtime()
        // The first access of gson happens here and may build the shared Gson, so that build time
        // is counted in costTime unless prepareSharedGson ran earlier.
        val responseBody: Any? = gson.fromJson(reader, responseClass)
        val costTime = SystemClock.elapsedRealtime() - startTime
        L.log(TAG, "onParse $responseClass, cost ${costTime}ms, $this")
        return responseBody
    }

    companion object {
        const val TAG = "MlpPageDataParser"

        // 모든 파서 인스턴스가 공유하는 Gson. 최초 요청 시 한 번만 생성된다.
        private var sharedGson: Gson? = null

        /**
         * Evaluated once, on the first getLazySharedGson call: a plain Gson with none of the MLP
         * adapters if the image widget flag is on at that moment, otherwise null. Kotlin's lazy
         * caches a null result as well, so the flag's later value has no effect.
         */
        private val lazySharedGson: Gson? by lazy {
            if (MlpConfig.isImageWidgetEnabled()) {
                Gson()
            } else {
                null
            }
        }

        // MLP Api에 대한 response parse 처리를 위한 Gson을 생성.
        private fun createGson(gsonProvider: CommonGsonProvider, extractorManager: JsonExtractorManager): Gson {
            // Logged only when a new Gson is actually built, not on each parse.
            L.log(TAG, "createGson")
            // Receives CommonListEntity, the key name "type" and true. Each chained call then
            // passes a Wrapped entity class with the string value of one MlpWidgetDataType. Every
            // pairing in this chain is made on each build, whatever the flags say.
            val pageCategoryAdapter = RuntimeTypeAdapterFactory.e(CommonListEntity::class.java, "type", true)
                .g(WrappedProductEntity::class.java, MlpWidgetDataType.PRODUCT.value)
                .g(WrappedProductVitaminEntity::class.java, MlpWidgetDataType.PRODUCT_VITAMIN.value)
                .g(WrappedMixedProductGroupEntity::class.java, MlpWidgetDataType.PRODUCT_GROUP.value)
                .g(WrappedLinkEntity::class.java, MlpWidgetDataType.LINK.value)
                .g(WrappedBannerEntity::class.java, MlpWidgetDataType.BANNER.value)
                .g(WrappedProductWidgetEntity::class.java, MlpWidgetDataType.PRODUCT_WIDGET.value)
                .g(WrappedPromotionTimerEntity::class.java, MlpWidgetDataType.PROMOTION_TIMER.value)
                .g(WrappedCouponGroupEntity::class.java, MlpWidgetDataType.MLGW_COUPON_LIST.value)
                .g(WrappedCouponTicketEntity::class.java, MlpWidgetDataType.MLP_COUPON_TICKET.value)
                .g(WrappedLapsedCouponEntity::class.java, MlpWidgetDataType.MLGW_LAPSED_COUPON.value)
                .g(WrappedPinGroupEntity::class.java, MlpWidgetDataType.PIN_GROUP.value)
                .g(WrappedHeaderWrapperEntity::class.java, MlpWidgetDataType.HEADER_WRAPPER_ENTITY.value)
                .g(WrappedAsyncWidgetEntity::class.java, MlpWidgetDataType.ASYNC_WIDGET.value)
                .g(WrappedDynamicTextTabEntity::class.java, MlpWidgetDataType.DYNAMIC_TEXT_TAB.value)
                .g(WrappedRouletteEntity::class.java, MlpWidgetDataType.ROULETTE_WIDGET.value)
                .g(WrappedMlpSchemeInfoEntity::class.java, MlpWidgetDataType.SCHEME_INFO.value)
                .g(WrappedStyleMessageBoxEntity::class.java, MlpWidgetDataType.BOTTOM_MESSAGE_BOX.value)
                .g(WrappedDynamicBannerEntity::class.java, MlpWidgetDataType.DYNAMIC_BANNER.value)
                .g(WrappedPageRouteEntity::class.java, MlpWidgetDataType.PAGE_ROUTE.value)
                .g(WrappedSnackBarEntity::class.java, MlpWidgetDataType.SNACK_BAR.value)
                .g(WrappedPushOptInEntity::class.java, MlpWidgetDataType.PUSH_OPT_IN.value)
                .g(WrappedButtonWidgetEntity::class.java, MlpWidgetDataType.BUTTON_WIDGET.value)
                .g(WrappedWidgetGroupEntity::class.java, MlpWidgetDataType.WIDGET_GROUP.value)
                .g(WrappedWidgetRefreshEntity::class.java, MlpWidgetDataType.WIDGET_REFRESH.value)

            // region Enable config
            if (MlpConfig.isThresholdBannerEnabled()) {
                // From here on, pairings depend on MlpConfig flags read at build time. With the
                // threshold banner flag off, THRESHOLD_BANNER gets no class at all.
                pageCategoryAdapter.g(WrappedThresholdBannerEntity::class.java, MlpWidgetDataType.THRESHOLD_BANNER.value)
            }
            if (MlpConfig.isDecorationEnabled()) {
                pageCategoryAdapter.g(WrappedDecorationEntity::class.java, MlpWidgetDataType.DECORATION.value)
            }
            if (MlpConfig.isCarouselV2Enabled()) {
                // CAROUSEL always gets exactly one class: the V2 entity when the flag is on,
                // WrappedCarouseDataEntity otherwise.
                pageCategoryAdapter.g(WrappedCarouseDataV2Entity::class.java, MlpWidgetDataType.CAROUSEL.value)
            } else {
                pageCategoryAdapter.g(WrappedCarouseDataEntity::class.java, MlpWidgetDataType.CAROUSEL.value)
            }
            if (MlpConfig.isImageWidgetEnabled()) {
                // IMAGE_WIDGET is paired with WrappedImageWidgetEntity, or with
                // WrappedImageButtonEntity when the flag is off. The same flag also decides
                // whether lazySharedGson is non-null.
                pageCategoryAdapter.g(WrappedImageWidgetEntity::class.java, MlpWidgetDataType.IMAGE_WIDGET.value)
            } else {
                pageCategoryAdapter.g(WrappedImageButtonEntity::class.java, MlpWidgetDataType.IMAGE_WIDGET.value)
            }
            if (MlpConfig.isMessageBoxEnabled()) {
                pageCategoryAdapter.g(WrappedMessageBoxEntity::class.java, MlpWidgetDataType.MESSAGE_BOX.value)
            }
            if (MlpConfig.isChipInfoEnabled()) {
                // This flag controls two types at once. When it is on, CHIP_INFO and LINK_GROUP
                // get the local entities. When it is off, CHIP_INFO gets nothing and LINK_GROUP
                // falls back to WrappedLinkGroupEntity. For example, chip off with carousel v2 on
                // pairs LINK_GROUP with WrappedLinkGroupEntity and CAROUSEL with
                // WrappedCarouseDataV2Entity.
                pageCategoryAdapter.g(WrappedChipEntity::class.java, MlpWidgetDataType.CHIP_INFO.value)
                pageCategoryAdapter.g(WrappedMlpLinkGroupEntity::class.java, MlpWidgetDataType.LINK_GROUP.value)
            } else {
                pageCategoryAdapter.g(WrappedLinkGroupEntity::class.java, MlpWidgetDataType.LINK_GROUP.value)
            }
            if (MlpConfig.isPriceCardEnabled()) {
                pageCategoryAdapter.g(WrappedPriceCardEntity::class.java, MlpWidgetDataType.PRICE_CARD.value)
            }
            if (MlpConfig.isProductDetailWidgetEnabled()) {
                // isProductDetailWidgetEnabled gates WEB_VIEW_WIDGET, PRODUCT_DETAIL_INFO and
                // COMMENT here, and the two review actions below, so toggling it changes all five
                // together.
                pageCategoryAdapter.g(WrappedWebViewEntity::class.java, MlpWidgetDataType.WEB_VIEW_WIDGET.value)
            }
            if (MlpConfig.isProductDetailWidgetEnabled()) {
                pageCategoryAdapter.g(WrappedProductDetailInfoEntity::class.java, MlpWidgetDataType.PRODUCT_DETAIL_INFO.value)
                pageCategoryAdapter.g(WrappedProductReviewSummaryEntity::class.java, MlpWidgetDataType.COMMENT.value)
            }
            // These four pairings sit outside any flag and are made on every build.
            pageCategoryAdapter.g(WrappedPhoneLoginEntity::class.java, MlpWidgetDataType.PHONE_LOGIN_WIDGET.value)
            pageCategoryAdapter.g(WrappedSocialProofEntity::class.java, MlpWidgetDataType.SOCIAL_PROOF.value)
            pageCategoryAdapter.g(WrappedSearchToolMenuEntity::class.java, MlpWidgetDataType.SEARCH_TOOL_MENU.value)
            pageCategoryAdapter.g(WrappedImageCarouselEntity::class.java, MlpWidgetDataType.PRODUCT_THUMBNAIL_CAROUSEL.value)
            if (MlpConfig.isWowSignupBannerEnabled()) {
                pageCategoryAdapter.g(WrappedWowSignupBannerEntity::class.java, MlpWidgetDataType.WOW_SIGNUP_BANNER.value)
            }
            // endregion

            val alienTypeAdapter = pageCategoryAdapter.f(AlienEntity::class.java)

            // region GSON TypeAdapterFactory 설정
            val builder: GsonBuilder =
                if (MlpConfig.isCustomActionEnabled()) {
                    // On the custom action path, the action factory always gets the two MLP cart
                    // and checkout actions, and gets the two review actions only with the product
                    // detail flag on. It is then handed to the builder creator before build()
                    // produces the GsonBuilder.
                    val gbc: CommonGsonBuilderCreator = gsonProvider.getCustomizableGsonBuilderCreator()
                    val actionTypeAdapter = createActionTypeFactory()
                    actionTypeAdapter.g(MlpAddToCartActionVO::class.java, "MLP_ADD_TO_CART")
                    actionTypeAdapter.g(MlpCheckoutActionVO::class.java, "MLP_CHECKOUT")
                    if (MlpConfig.isProductDetailWidgetEnabled()) {
                        actionTypeAdapter.g(MlpReviewViewerActionVO::class.java, "MLP_REVIEWVIEWER")
                        actionTypeAdapter.g(MlpReviewListActionVO::class.java, "MLP_REVIEWLIST")
                    }
                    gbc.setCustomActionFactory(actionTypeAdapter)
                    gbc.build()
                } else {
                    // With custom actions off, none of the four MLP action types is added and the
                    // provider's default builder is used as it is.
                    gsonProvider.defaultGsonBuilder
                }
            // GsonBuilder.registerTypeAdapter returns the same builder, so the later calls on gb
            // inside the if blocks add to this builder even though their results are discarded.
            val gb = builder.registerTypeAdapter(ProductVitaminEntity::class.java, ProductVitaminEntityParser(gsonProvider))
            // MarginVO gets MarginParser only when the flag is on; otherwise no MarginVO adapter
            // is registered here.
            if (MlpConfig.isMarginParserEnabled()) {
                gb.registerTypeAdapter(MarginVO::class.java, MarginParser(gsonProvider))
            }
            // AlienEntity always gets exactly one of the two parsers, and both receive the
            // extractor manager as well as the provider.
            if (MlpConfig.isAlienEntityParserV2Enabled()) {
                gb.registerTypeAdapter(AlienEntity::class.java, AlienEntityParserV2(gsonProvider, extractorManager))
            } else {
                gb.registerTypeAdapter(AlienEntity::class.java, AlienEntityParser(gsonProvider, extractorManager))
            }

            // Both factories are registered after all type adapters, then create() builds the
            // immutable Gson that becomes the shared instance.
            return gb
                .registerTypeAdapterFactory(alienTypeAdapter)
                .registerTypeAdapterFactory(HeaderSectionGsonTypeRegister.createHeaderSectionFactory())
                .create()
            // endregion
        }

        /**
         * Returns the stored instance without building one. It is null until the first
         * getOrCreateSharedGson completes, or after setSharedGson(null).
         */
        fun getSharedGson(): Gson? {
            return sharedGson
        }

        /**
         * The whole body runs under the companion object's monitor, so concurrent first callers
         * wait and only one createGson runs at a time. The inner synchronized on the same monitor
         * re-enters at once. The caller that finds sharedGson null builds it and stores it with
         * setSharedGson, and the provider and manager from any later caller are ignored.
         */
        fun getOrCreateSharedGson(commonGsonProvider: CommonGsonProvider, jsonExtractorManager: JsonExtractorManager): Gson {
            synchronized(this) {
                L.log(TAG, "getSharedGsonInstance")
                return getSharedGson() ?: synchronized(this) {
                    getSharedGson() ?: createGson(commonGsonProvider, jsonExtractorManager).also {
                        setSharedGson(it)
                    }
                }
            }
        }

        /**
         * Returns the cached lazySharedGson value, which triggers its one-time evaluation on the
         * first call and may be null.
         */
        fun getLazySharedGson(): Gson? {
            return lazySharedGson
        }

        /**
         * Builds the shared Gson ahead of parsing, so the first onParse finds it already stored
         * instead of building it inside the timed parse. Calling this again only logs and returns.
         */
        fun prepareSharedGson(commonGsonProvider: CommonGsonProvider, jsonExtractorManager: JsonExtractorManager) {
            L.log(TAG, "prepareSharedJson")
            getOrCreateSharedGson(commonGsonProvider, jsonExtractorManager)
        }

        /**
         * Replaces the stored instance. Passing null makes the next getOrCreateSharedGson rebuild
         * from the MlpConfig flags current at that time, while parsers whose lazy gson already
         * resolved keep the old object.
         */
        fun setSharedGson(sharedGson: Gson?) {
            this.sharedGson = sharedGson
        }
    }
}
