/*
 * Builds the table that maps local widget sub-view types to view-holder factories, then answers
 * list lookups from it. Construction registers each enabled MlpLocalViewType key under the single
 * common view type CommonViewType.MLP_NONE. Each key is paired with either a ChameleonVHFactory or
 * an MlpBaseVHFactory that wraps one of the private widget builders below. Several groups are
 * registered only when the matching MlpConfig flag is on at construction time, so a disabled key
 * has no factory here. Every LocalViewTypeManager method then forwards to the owned
 * SubViewTypeManager, which holds the registrations and their ids.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.local

import android.view.ViewGroup

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.commonui.widget.commonlist.LocalViewTypeManager
import com.telvilia.mobile.commonui.widget.commonlist.SubViewTypeManager
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewtype.ViewTypeIdGen
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouseDataV2Entity
import com.telvilia.mobile.domain.mlp.entity.local.MlpChipEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpImageWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpMessageBoxEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpPhoneLoginEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpPriceCardEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductDetailInfoEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductReviewSummaryEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductThumbnailCarouselEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpSearchSortItemEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpSearchToolMenuEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpSocialProofEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpWebViewEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpWowSignupBannerEntity
import com.telvilia.mobile.domain.mlp.widgetplatform.BigWowSignupBannerWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.ChameleonVHFactory
import com.telvilia.mobile.domain.mlp.widgetplatform.FilterChipWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.MessageBoxWidgetV2
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpBaseVHFactory
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.PhoneLoginWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.ProductPickerItemWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.WowSignupBannerWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.common.DumpWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.pricecard.PriceCardListWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.pricecard.PriceCardWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.pricecard.PriceCardWidgetV2
import com.telvilia.mobile.domain.mlp.widgetplatform.product.ProductDetailInfoWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.product.review.ProductReviewSummaryWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.socialproof.SocialProofWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.srp.SearchSortItemWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.srp.SearchToolMenuWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.widget.MlpProductThumbnailCarouselWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.webview.WebViewWidget

/**
 * Shared through getInstance, but the constructor is also public, so each separately constructed
 * instance builds its own table from the flags as they stand at that moment.
 */
class MlpLocalViewTypeManager : LocalViewTypeManager {
    /**
     * Holds every registration and view type id. It must stay declared above the init block,
     * because property initializers and init blocks run in source order and the registrations
     * below call into it.
     */
    private val subViewTypeManager = SubViewTypeManager()

    companion object {
        // Built once, when the companion is initialized. The MlpConfig flags read in init are
        // captured at that point, and later flag changes do not add or remove registrations on
        // this instance.
        private val instance = MlpLocalViewTypeManager()

        // JvmStatic lets Java callers write MlpLocalViewTypeManager.getInstance() without going
        // through Companion.
        @JvmStatic
        fun getInstance() = instance
    }

    init {
        // Every registration goes under CommonViewType.MLP_NONE, so only the SubViewType string
        // tells one widget from another. The message box is registered regardless of any flag.
        registerLocalViewType(
            MlpLocalViewType.MLP_MESSAGE_BOX,
            MlpMessageBoxEntity::class.java,
            MlpBaseVHFactory.create { viewGroup -> createMessageBoxWidget(viewGroup) }
        )

        // Both carousel keys share this one flag, and each gets its own ChameleonVHFactory
        // instance rather than a shared one.
        if (MlpConfig.isCarouselEnabled()) {
            registerLocalViewType(
                MlpLocalViewType.MLP_CAROUSEL,
                CommonListEntity::class.java,
                ChameleonVHFactory()
            )
            registerLocalViewType(
                MlpLocalViewType.MLP_CAROUSEL_USED_ITEM,
                CommonListEntity::class.java,
                ChameleonVHFactory()
            )
        }

        // The filter chip is tied to the category tab flag, not to a flag of its own, so turning
        // off category tabs also leaves MLP_FILTER_CHIP without a factory.
        if (MlpConfig.isCategoryTabEnabled()) {
            registerLocalViewType(
                MlpLocalViewType.MLP_CATEGORY_TAB,
                CommonListEntity::class.java,
                ChameleonVHFactory()
            )
            registerLocalViewType(
                MlpLocalViewType.MLP_FILTER_CHIP,
                MlpChipEntity::class.java,
                MlpBaseVHFactory.create { viewGroup -> createFilterChipWidget(viewGroup) }
            )
        }

        // Builds the same FilterChipWidget as MLP_FILTER_CHIP; the two differ only in their
        // sub-view key and in the flag that gates them.
        if (MlpConfig.isTabFilterChipEnabled()) {
            registerLocalViewType(
                MlpLocalViewType.MLP_TAB_FILTER_CHIP,
                MlpChipEntity::class.java,
                MlpBaseVHFactory.create { viewGroup -> createTabFilterChipWidget(viewGroup) }
            )
        }

        if (MlpConfig.isProductPickerEnabled()) {
            registerLocalViewType(
                MlpLocalViewType.MLP_PRODUCT_PICKER_ITEM,
                MlpImageWidgetEntity::class.java,
                MlpBaseVHFactory.create { viewGroup ->
                    createProductPickerItemWidget(viewGroup)
                }
            )

            registerLocalViewType(
                MlpLocalViewType.MLP_MAIN_PRODUCT_PICKER,
                CommonListEntity::class.java,
                ChameleonVHFactory()
            )
        }

        // Registered unconditionally, unlike the picker pair just above, which depends on
        // isProductPickerEnabled.
        registerLocalViewType(
            MlpLocalViewType.MLP_PRODUCT_OPTION_PICKER,
            CommonListEntity::class.java,
            ChameleonVHFactory()
        )

        // Only the first price card pair is flag-gated; the V2 pair below is registered in every
        // case.
        if (MlpConfig.isPriceCardEnabled()) {
            registerLocalViewType(
                MlpLocalViewType.MLP_PRICE_CARD,
                MlpPriceCardEntity::class.java,
                MlpBaseVHFactory.create { viewGroup ->
                    createPriceCardWidget(viewGroup)
                }
            )
            registerLocalViewType(
                MlpLocalViewType.MLP_PRICE_CARD_LIST,
                MlpCarouseDataV2Entity::class.java,
                MlpBaseVHFactory.create { viewGroup ->
                    createPriceCardListWidget(viewGroup)
                }
            )
        }

        registerLocalViewType(
            MlpLocalViewType.MLP_PRICE_CARD_V2,
            MlpPriceCardEntity::class.java,
            MlpBaseVHFactory.create { viewGroup -> createPriceCardWidgetV2(viewGroup) }
        )
        registerLocalViewType(
            MlpLocalViewType.MLP_PRICE_CARD_LIST_V2,
            MlpCarouseDataV2Entity::class.java,
            MlpBaseVHFactory.create { viewGroup ->
                createPriceCardListWidgetV2(viewGroup)
            }
        )

        // Web view, product detail info and review summary all follow the product detail flag.
        // MLP_COMMENT is served by the review summary widget.
        if (MlpConfig.isProductDetailEnabled()) {
            registerLocalViewType(
                MlpLocalViewType.MLP_WEB_VIEW,
                MlpWebViewEntity::class.java,
                MlpBaseVHFactory.create { viewGroup ->
                    createWebViewWidget(viewGroup)
                }
            )
            registerLocalViewType(
                MlpLocalViewType.MLP_PRODUCT_DETAIL_INFO,
                MlpProductDetailInfoEntity::class.java,
                MlpBaseVHFactory.create { viewGroup ->
                    createProductDetailInfoWidget(viewGroup)
                }
            )
            registerLocalViewType(
                MlpLocalViewType.MLP_COMMENT,
                MlpProductReviewSummaryEntity::class.java,
                MlpBaseVHFactory.create { viewGroup ->
                    createProductReviewSummaryWidget(viewGroup)
                }
            )
        }

        if (MlpConfig.isCarouselGridDecorationEnabled()) {
            registerLocalViewType(
                MlpLocalViewType.MLP_CAROUSEL_GRID_DECORATION,
                CommonListEntity::class.java,
                ChameleonVHFactory()
            )
        }

        // These five registrations have no flag check here. The thumbnail carousel's flag is
        // applied inside its builder instead, each time a view is created.
        registerLocalViewType(
            MlpLocalViewType.MLP_PHONE_LOGIN_WIDGET,
            MlpPhoneLoginEntity::class.java,
            MlpBaseVHFactory.create { viewGroup -> createPhoneLoginWidget(viewGroup) }
        )

        registerLocalViewType(
            MlpLocalViewType.MLP_SOCIAL_PROOF,
            MlpSocialProofEntity::class.java,
            MlpBaseVHFactory.create { viewGroup -> createSocialProofWidget(viewGroup) }
        )

        registerLocalViewType(
            MlpLocalViewType.MLP_SEARCH_TOOL_MENU,
            MlpSearchToolMenuEntity::class.java,
            MlpBaseVHFactory.create { createSearchToolMenuWidget(it) }
        )

        registerLocalViewType(
            MlpLocalViewType.MLP_SEARCH_SORT_ITEM,
            MlpSearchSortItemEntity::class.java,
            MlpBaseVHFactory.create { createSearchSortItemWidget(it) }
        )
        registerLocalViewType(
            MlpLocalViewType.MLP_PRODUCT_THUMBNAIL_CAROUSEL,
            MlpProductThumbnailCarouselEntity::class.java,
            MlpBaseVHFactory.create { createProductThumbnailCarouselWidget(it) }
        )

         // Both banner orientations use createForBanner rather than create and share one flag. The
         // vertical key builds the big banner widget.
         if (MlpConfig.isWowSignupBannerEnabled()) {
                    registerLocalViewType(
                        MlpLocalViewType.MLP_WOW_SIGNUP_HORIZONTAL_BANNER,
                        MlpWowSignupBannerEntity::class.java,
                        MlpBaseVHFactory.createForBanner { viewGroup ->
                            createWowSignupBannerWidget(viewGroup)
                        }
                    )
                    registerLocalViewType(
                        MlpLocalViewType.MLP_WOW_SIGNUP_VERTICAL_BANNER,
                        MlpWowSignupBannerEntity::class.java,
                        MlpBaseVHFactory.createForBanner { viewGroup ->
                            createBigWowSignupBannerWidget(viewGroup)
                        }
                    )
                 }
    }

    /**
     * Each builder below creates a fresh widget from the parent's context; the parent is used only
     * for that context.
     */
    private fun createWowSignupBannerWidget(viewGroup: ViewGroup): MlpWidget {
        return WowSignupBannerWidget(viewGroup.context)
    }

    private fun createBigWowSignupBannerWidget(viewGroup: ViewGroup): MlpWidget {
        return BigWowSignupBannerWidget(viewGroup.context)
    }

    private fun createTabFilterChipWidget(viewGroup: ViewGroup): MlpWidget {
        return FilterChipWidget(viewGroup.context)
    }

    private fun createProductPickerItemWidget(viewGroup: ViewGroup): MlpWidget {
        return ProductPickerItemWidget(viewGroup.context)
    }

    private fun createPriceCardWidget(viewGroup: ViewGroup): MlpWidget {
        return PriceCardWidget(viewGroup.context)
    }

    private fun createPriceCardListWidget(viewGroup: ViewGroup): MlpWidget {
        return PriceCardListWidget(viewGroup.context)
    }

    private fun createPriceCardWidgetV2(viewGroup: ViewGroup): MlpWidget {
        return PriceCardWidgetV2(viewGroup.context)
    }

    private fun createPriceCardListWidgetV2(viewGroup: ViewGroup): MlpWidget {
        return PriceCardListWidget(viewGroup.context)
    }

    private fun createWebViewWidget(viewGroup: ViewGroup): MlpWidget {
        return WebViewWidget(viewGroup.context)
    }

    private fun createProductDetailInfoWidget(viewGroup: ViewGroup): MlpWidget {
        return ProductDetailInfoWidget(viewGroup.context)
    }

    // The entity class is accepted but not used for the registration.
    private fun registerLocalViewType(
        key: MlpLocalViewType,
        entityClass: Class<*>,
        factory: CommonViewHolderFactory,
    ) {
        // Every key is wrapped as SubViewType(key.value) under CommonViewType.MLP_NONE, so a
        // lookup must pass that same pair, for example (MLP_NONE,
        // SubViewType("MLP_PRICE_CARD_V2")), to find the factory registered here.
        // MlpLocalViewType.resolveSubViewType produces keys in this same form, and its
        // MLP_LOCAL_NONE fallback is not registered by init.
        addLocalViewHolderFactory(CommonViewType.MLP_NONE, SubViewType(key.value), factory)
    }

    private fun createMessageBoxWidget(viewGroup: ViewGroup): MlpWidget {
        return MessageBoxWidgetV2(viewGroup.context)
    }

    private fun createFilterChipWidget(viewGroup: ViewGroup): MlpWidget {
        return FilterChipWidget(viewGroup.context)
    }

    private fun createProductReviewSummaryWidget(viewGroup: ViewGroup): MlpWidget {
        return ProductReviewSummaryWidget(viewGroup.context)
    }

    private fun createPhoneLoginWidget(viewGroup: ViewGroup): MlpWidget {
        return PhoneLoginWidget(viewGroup.context)
    }

    private fun createSocialProofWidget(viewGroup: ViewGroup): MlpWidget {
        return SocialProofWidget(viewGroup.context)
    }

    private fun createSearchToolMenuWidget(viewGroup: ViewGroup): MlpWidget {
        return SearchToolMenuWidget(viewGroup.context)
    }

    private fun createSearchSortItemWidget(viewGroup: ViewGroup): MlpWidget {
        return SearchSortItemWidget(viewGroup.context)
    }

    private fun createProductThumbnailCarouselWidget(viewGroup: ViewGroup): MlpWidget {
        // This flag is read at each view creation rather than at construction, so unlike the gated
        // registrations above, its effect can change between views. When the flag is off, a
        // DumpWidget is returned, so the registered key still yields a view.
        return if (MlpConfig.isProductThumbnailCarouselEnabled()) {
            MlpProductThumbnailCarouselWidget(viewGroup.context)
        } else {
            DumpWidget(viewGroup.context)
        }
    }

    /**
     * Forwards to subViewTypeManager like every other override here; this class keeps no lookup
     * state of its own.
     */
    override fun getViewHolderFactory(viewType: CommonViewType): CommonViewHolderFactory? {
        return subViewTypeManager.getViewHolderFactory(viewType)
    }

    override fun getViewTypeId(viewType: CommonViewType): Int {
        return subViewTypeManager.getViewTypeId(viewType)
    }

    override fun getViewHolderFactory(
        viewType: CommonViewType,
        subViewType: SubViewType,
    ): CommonViewHolderFactory? {
        // Pass CommonViewType.MLP_NONE with the sub-view key to reach the factories registered by
        // init. A disabled or unknown key gets whatever subViewTypeManager reports for a missing
        // entry, and the nullable return type allows that to be null.
        return subViewTypeManager.getViewHolderFactory(viewType, subViewType)
    }

    /**
     * Gives the integer view type id for a (view type, sub-view type) pair;
     * getCommonViewTypeByViewTypeId and getSubViewTypeByViewTypeId map an id back to its parts.
     */
    override fun getViewTypeId(viewType: CommonViewType, subViewType: SubViewType): Int {
        return subViewTypeManager.getViewTypeId(viewType, subViewType)
    }

    override fun addLocalViewHolderFactory(
        viewType: CommonViewType,
        subViewType: SubViewType,
        factory: CommonViewHolderFactory,
    ) {
        // Public entry used by registerLocalViewType and also open to callers, so registrations
        // can be added after construction alongside those made in init.
        subViewTypeManager.addLocalViewHolderFactory(viewType, subViewType, factory)
    }

    override fun containsViewType(viewType: CommonViewType, subViewType: SubViewType): Boolean {
        return subViewTypeManager.containsViewType(viewType, subViewType)
    }

    /**
     * Lets callers check an integer id before calling the id-based lookups below.
     */
    override fun containsViewTypeId(viewTypeId: Int): Boolean {
        return subViewTypeManager.containsViewTypeId(viewTypeId)
    }

    override fun getCommonViewTypeByViewTypeId(viewTypeId: Int): CommonViewType {
        return subViewTypeManager.getCommonViewTypeByViewTypeId(viewTypeId)
    }

    override fun getIdGenerator(): ViewTypeIdGen {
        return subViewTypeManager.getIdGenerator()
    }

    /**
     * The result is nullable, so callers must handle an id that yields no sub-view type.
     */
    override fun getSubViewTypeByViewTypeId(viewTypeId: Int): SubViewType? {
        return subViewTypeManager.getSubViewTypeByViewTypeId(viewTypeId)
    }

    override fun getViewHolderFactoryById(viewTypeId: Int): CommonViewHolderFactory? {
        return subViewTypeManager.getViewHolderFactoryById(viewTypeId)
    }

    /**
     * When called on the getInstance object, the removal is seen by every caller of that object,
     * and init does not run again to restore the entry.
     */
    override fun removeLocalViewHolderFactory(viewType: CommonViewType, subViewType: SubViewType) {
        subViewTypeManager.removeLocalViewHolderFactory(viewType, subViewType)
    }
}
