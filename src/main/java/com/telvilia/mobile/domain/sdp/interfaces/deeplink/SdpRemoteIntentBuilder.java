/*
 * Declares a chainable builder contract whose inputs are product, display, pricing, image, search,
 * ad and login values, plus an Intent and a View. The from overloads take whole source objects or
 * maps, and the set methods take one value each. Every method returns SdpRemoteIntentBuilder, so
 * calls can be strung together in one expression; the actual work lives in implementations. Each
 * key string is declared twice, once as an interface constant and once in Companion, with the same
 * value. DefaultImpls fills in the omitted last argument of setRatingVO.
 */
package com.telvilia.mobile.domain.sdp.interfaces.deeplink;

import android.content.Intent;
import android.view.View;

import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.i18n.PriceWrapper;
import com.telvilia.mobile.common.dto.product.DisplayItemVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.SizeVO;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Passing SdpRemoteIntentBuilder as its own type argument ties the parent's builder type to this
 * interface, in line with every method below returning this same type.
 */
public interface SdpRemoteIntentBuilder extends ActivityIntentBuilderInterface<SdpRemoteIntentBuilder> {

    /**
     * COMPANION points at the single Companion object, so the duplicate key set can be reached as
     * an object as well as through the class.
     */
    @NotNull
    Companion COMPANION = Companion.instance;

    /**
     * Interface fields are implicitly public static final. Most keys carry the sdp. prefix, but
     * the four auto easy login keys, widgetPosition, the three shopping agent keys, omsPageId,
     * feedId and adId do not, so each value must stay exactly as written.
     */
    @NotNull
    String INTENT_PARAM_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER = "enableAutoEasyLoginFromFailedUser";
    @NotNull
    String INTENT_PARAM_IS_AUTO_EASY_LOGIN = "isAutoEasyLogin";
    @NotNull
    String INTENT_PARAM_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = "isAutoEasyLoginMultiAccounts";
    @NotNull
    String INTENT_PARAM_AUTO_EASY_LOGIN_V2_RESULT = "autoEasyLoginV2Result";
    @NotNull
    String INTENT_PARAM_SHARE_CHANNEL = "sdp.shareChannel";
    @NotNull
    String INTENT_PARAM_WIDGET_POSITION = "widgetPosition";
    @NotNull
    String INTENT_PARAM_SDP_SOURCE_EXTRA = "sdp.sourceExtra";
    @NotNull
    String INTENT_PARAM_SHOPPING_AGENT_CONVERSATION_ID = "shoppingAgentConversationId";
    @NotNull
    String INTENT_PARAM_SHOPPING_AGENT_MESSAGE_ID = "shoppingAgentMessageId";
    @NotNull
    String INTENT_PARAM_SHOPPING_AGENT_IMAGE_SEARCH_FROM = "shoppingAgentImageSearchFrom";
    @NotNull
    String INTENT_PARAM_OMS_PAGE_ID = "omsPageId";
    /**
     * Despite the SDP_ in their names, this key and the next hold the bare values feedId and adId
     * with no sdp. prefix.
     */
    @NotNull
    String INTENT_PARAM_SDP_FEED_ID = "feedId";
    @NotNull
    String INTENT_PARAM_SDP_AD_ID = "adId";
    /**
     * The value uses a capital B in fallBack, and matching on a string key is case sensitive, so
     * writing it any other way would not find the same entry.
     */
    @NotNull
    String INTENT_PARAM_SDP_FALLBACK = "sdp.fallBack";
    @NotNull
    String INTENT_PARAM_SELECTED_ATTRIBUTE = "sdp.selectedAttribute";
    /**
     * There are separate keys for unit price and sub unit price, and sub price has its own
     * separate wrapper key below, so they must not be merged.
     */
    @NotNull
    String INTENT_PARAM_SUB_UNIT_PRICE = "sdp.sub.unit.price";
    @NotNull
    String INTENT_PARAM_UNIT_PRICE = "sdp.unit.price";
    @NotNull
    String INTENT_PARAM_COMPONENT_ID = "sdp.componentId";
    @NotNull
    String INTENT_PARAM_PREVIOUS_ACTIVITY = "sdp.previousActivity";
    @NotNull
    String INTENT_PARAM_PREVIOUS_VIEW_TYPE = "sdp.previousViewType";
    @NotNull
    String INTENT_PARAM_TOGGLE_VIEW_TYPE = "sdp.toggleViewType";
    @NotNull
    String INTENT_PARAM_SDP_MVP = "sdp.mvp";
    @NotNull
    String INTENT_PARAM_SDP_NAVIGATION_TYPE = "sdp.navigationType";
    @NotNull
    String INTENT_PARAM_SDP_NEED_SRC_COUPON = "sdp.needSrcCoupon";
    /**
     * The constant name and its value differ here: ORIGINAL_PRICE maps to sdp.o.price and
     * DISCOUNT_RATE to sdp.discount. When tracing readers, search for the value rather than the
     * name.
     */
    @NotNull
    String INTENT_PARAM_ORIGINAL_PRICE = "sdp.o.price";
    @NotNull
    String INTENT_PARAM_DISCOUNT_RATE = "sdp.discount";
    @NotNull
    String INTENT_PARAM_BANNER_ID = "sdp.bannerId";
    @NotNull
    String INTENT_PARAM_SDP_REQUEST_PARAMS = "sdp.requestParams";
    @NotNull
    String INTENT_PARAM_BENEFIT_BADGE = "sdp.benefit.badge";
    @NotNull
    String INTENT_PARAM_SUB_ICON_TEXT_URL = "sdp.sub.icon.text.url";
    /**
     * The names and values of the ad keys differ. AD_CLICK_ID holds sdp.clickEventId,
     * AD_DCO_TEMPLATE_ID holds sdp.templateId, and the two placement keys hold the kore names.
     */
    @NotNull
    String INTENT_PARAM_SDP_AD_CLICK_ID = "sdp.clickEventId";
    @NotNull
    String INTENT_PARAM_SDP_AD_DCO_TEMPLATE_ID = "sdp.templateId";
    @NotNull
    String INTENT_PARAM_SDP_IMAGE_SCALE_TYPE = "sdp.productImageScaleType";
    @NotNull
    String INTENT_PARAM_SDP_AD_SUB_PLACEMENT = "sdp.koreSubPlacement";
    @NotNull
    String INTENT_PARAM_SDP_AD_KORE_PLACEMENT = "sdp.korePlacement";
    @NotNull
    String INTENT_PARAM_SDP_AD_IMAGE_MODES = "sdp.imageModes";
    @NotNull
    String INTENT_PARAM_SDP_SRC = "sdp.src";
    /**
     * IS_EGIFT maps to sdp.egiftPromotion, which matches the setter setIsEGiftPromotion rather
     * than the constant name.
     */
    @NotNull
    String INTENT_PARAM_SDP_IS_EGIFT = "sdp.egiftPromotion";
    @NotNull
    String INTENT_PARAM_SUB_PRICE = "sdp.sub.price";
    @NotNull
    String INTENT_PARAM_SUB_PRICE_WRAPPER = "sdp.sub.price.wrapper";
    @NotNull
    String INTENT_PARAM_SUB_DISCOUNT_RATE = "sdp.sub.discount";
    @NotNull
    String INTENT_PARAM_VENDOR_ITEM_ID_RANKING_LIST = "sdp.vendorItemIdRankingList";
    @NotNull
    String INTENT_PARAM_SDP_PREVIEW = "sdp.preview";
    @NotNull
    String INTENT_PARAM_SDP_LANDING_AFTER_ACTION = "sdp.landingAfterAction";
    @NotNull
    String INTENT_PARAM_SDP_SELECTED_FILTERS = "sdp.selectedFilters";
    @NotNull
    String INTENT_PARAM_CDP_ENTRY_TYPE = "sdp.cdpEntryType";
    @NotNull
    String INTENT_PARAM_THEME = "sdp.theme";
    /**
     * Web schema has two keys: a URL string under sdp.webSchemaUrl and a flag under sdp.webSchema.
     * They pair with setWebSchemaUrl and setWebSchema.
     */
    @NotNull
    String INTENT_PARAM_SDP_WEB_SCHEMA_URL = "sdp.webSchemaUrl";
    @NotNull
    String INTENT_PARAM_SDP_WEB_SCHEMA = "sdp.webSchema";

    /**
     * Repeats every interface key with the same value. Nothing links the two copies, so any key
     * that is added, renamed or changed must be edited in both lists.
     */
    final class Companion {
        @NotNull
        public static final String INTENT_PARAM_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER = "enableAutoEasyLoginFromFailedUser";
        @NotNull
        public static final String INTENT_PARAM_IS_AUTO_EASY_LOGIN = "isAutoEasyLogin";
        @NotNull
        public static final String INTENT_PARAM_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = "isAutoEasyLoginMultiAccounts";
        @NotNull
        public static final String INTENT_PARAM_AUTO_EASY_LOGIN_V2_RESULT = "autoEasyLoginV2Result";
        @NotNull
        public static final String INTENT_PARAM_SHARE_CHANNEL = "sdp.shareChannel";
        @NotNull
        public static final String INTENT_PARAM_WIDGET_POSITION = "widgetPosition";
        @NotNull
        public static final String INTENT_PARAM_SDP_SOURCE_EXTRA = "sdp.sourceExtra";
        @NotNull
        public static final String INTENT_PARAM_SHOPPING_AGENT_CONVERSATION_ID = "shoppingAgentConversationId";
        @NotNull
        public static final String INTENT_PARAM_SHOPPING_AGENT_MESSAGE_ID = "shoppingAgentMessageId";
        @NotNull
        public static final String INTENT_PARAM_SHOPPING_AGENT_IMAGE_SEARCH_FROM = "shoppingAgentImageSearchFrom";
        @NotNull
        public static final String INTENT_PARAM_OMS_PAGE_ID = "omsPageId";
        @NotNull
        public static final String INTENT_PARAM_SDP_FEED_ID = "feedId";
        @NotNull
        public static final String INTENT_PARAM_SDP_AD_ID = "adId";
        @NotNull
        public static final String INTENT_PARAM_SDP_FALLBACK = "sdp.fallBack";
        @NotNull
        public static final String INTENT_PARAM_SELECTED_ATTRIBUTE = "sdp.selectedAttribute";
        @NotNull
        public static final String INTENT_PARAM_SUB_UNIT_PRICE = "sdp.sub.unit.price";
        @NotNull
        public static final String INTENT_PARAM_UNIT_PRICE = "sdp.unit.price";
        @NotNull
        public static final String INTENT_PARAM_COMPONENT_ID = "sdp.componentId";
        @NotNull
        public static final String INTENT_PARAM_PREVIOUS_ACTIVITY = "sdp.previousActivity";
        @NotNull
        public static final String INTENT_PARAM_PREVIOUS_VIEW_TYPE = "sdp.previousViewType";
        @NotNull
        public static final String INTENT_PARAM_TOGGLE_VIEW_TYPE = "sdp.toggleViewType";
        @NotNull
        public static final String INTENT_PARAM_SDP_MVP = "sdp.mvp";
        @NotNull
        public static final String INTENT_PARAM_SDP_NAVIGATION_TYPE = "sdp.navigationType";
        @NotNull
        public static final String INTENT_PARAM_SDP_NEED_SRC_COUPON = "sdp.needSrcCoupon";
        @NotNull
        public static final String INTENT_PARAM_ORIGINAL_PRICE = "sdp.o.price";
        @NotNull
        public static final String INTENT_PARAM_DISCOUNT_RATE = "sdp.discount";
        @NotNull
        public static final String INTENT_PARAM_BANNER_ID = "sdp.bannerId";
        @NotNull
        public static final String INTENT_PARAM_SDP_REQUEST_PARAMS = "sdp.requestParams";
        @NotNull
        public static final String INTENT_PARAM_BENEFIT_BADGE = "sdp.benefit.badge";
        @NotNull
        public static final String INTENT_PARAM_SUB_ICON_TEXT_URL = "sdp.sub.icon.text.url";
        @NotNull
        public static final String INTENT_PARAM_SDP_AD_CLICK_ID = "sdp.clickEventId";
        @NotNull
        public static final String INTENT_PARAM_SDP_AD_DCO_TEMPLATE_ID = "sdp.templateId";
        @NotNull
        public static final String INTENT_PARAM_SDP_IMAGE_SCALE_TYPE = "sdp.productImageScaleType";
        @NotNull
        public static final String INTENT_PARAM_SDP_AD_SUB_PLACEMENT = "sdp.koreSubPlacement";
        @NotNull
        public static final String INTENT_PARAM_SDP_AD_KORE_PLACEMENT = "sdp.korePlacement";
        @NotNull
        public static final String INTENT_PARAM_SDP_AD_IMAGE_MODES = "sdp.imageModes";
        @NotNull
        public static final String INTENT_PARAM_SDP_SRC = "sdp.src";
        @NotNull
        public static final String INTENT_PARAM_SDP_IS_EGIFT = "sdp.egiftPromotion";
        @NotNull
        public static final String INTENT_PARAM_SUB_PRICE = "sdp.sub.price";
        @NotNull
        public static final String INTENT_PARAM_SUB_PRICE_WRAPPER = "sdp.sub.price.wrapper";
        @NotNull
        public static final String INTENT_PARAM_SUB_DISCOUNT_RATE = "sdp.sub.discount";
        @NotNull
        public static final String INTENT_PARAM_VENDOR_ITEM_ID_RANKING_LIST = "sdp.vendorItemIdRankingList";
        @NotNull
        public static final String INTENT_PARAM_SDP_PREVIEW = "sdp.preview";
        @NotNull
        public static final String INTENT_PARAM_SDP_LANDING_AFTER_ACTION = "sdp.landingAfterAction";
        @NotNull
        public static final String INTENT_PARAM_SDP_SELECTED_FILTERS = "sdp.selectedFilters";
        @NotNull
        public static final String INTENT_PARAM_CDP_ENTRY_TYPE = "sdp.cdpEntryType";
        @NotNull
        public static final String INTENT_PARAM_THEME = "sdp.theme";
        @NotNull
        public static final String INTENT_PARAM_SDP_WEB_SCHEMA_URL = "sdp.webSchemaUrl";
        @NotNull
        public static final String INTENT_PARAM_SDP_WEB_SCHEMA = "sdp.webSchema";
        /**
         * Built once when the class is initialized and published through COMPANION.
         */
        static final Companion instance = new Companion();

        /**
         * The constructor is private, so instance stays the only Companion object.
         */
        private Companion() {
        }
    }

    @NotNull
    SdpRemoteIntentBuilder blockHomeContribution(boolean z);

    /**
     * Both arguments are non-null. The one-argument overload further down takes only the entity.
     */
    @NotNull
    SdpRemoteIntentBuilder from(@NotNull ProductVitaminEntity productVitaminEntity, @NotNull DisplayItemVO displayItemVO);

    /**
     * Deprecated with an empty message, so the warning names no replacement. Every implementation
     * must still provide it.
     */
    @kotlin.Deprecated(message = "")
    @NotNull
    SdpRemoteIntentBuilder from(@NotNull String str);

    /**
     * Carries the same deprecation as the one-string overload. The first string must be non-null,
     * while the second may be null.
     */
    @kotlin.Deprecated(message = "")
    @NotNull
    SdpRemoteIntentBuilder from(@NotNull String str, @Nullable String str2);

    /**
     * The map itself may be null, and its values are typed only as Object, so this signature does
     * not check what each value holds.
     */
    @NotNull
    SdpRemoteIntentBuilder from(@Nullable Map<String, ? extends Object> map);

    /**
     * Nullable parameters accept null here and in the setters that follow. The interface does not
     * say what an implementation does with null.
     */
    @NotNull
    SdpRemoteIntentBuilder setAdId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setAutoEasyLoginV2Result(@NotNull String str);

    @NotNull
    SdpRemoteIntentBuilder setBannerId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setCampaignId(@Nullable String str);

    /**
     * Primitive boolean setters such as this one cannot receive null, so the caller always sends
     * an explicit true or false.
     */
    @NotNull
    SdpRemoteIntentBuilder setCanShareData(boolean z);

    @NotNull
    SdpRemoteIntentBuilder setCategoryId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setCdpEntryType(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setClickEventId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setClickedView(@Nullable View view);

    /**
     * Takes a boxed Long, so null is accepted. setSdpMvp and setSearchRank, by contrast, take a
     * primitive int.
     */
    @NotNull
    SdpRemoteIntentBuilder setComponentId(@Nullable Long l);

    @NotNull
    SdpRemoteIntentBuilder setContribution(@Nullable ContributionVO contributionVO);

    @NotNull
    SdpRemoteIntentBuilder setEnableAutoEasyLoginFromFailedUser(@Nullable String str);

    /**
     * Takes a whole Intent rather than single values. It may be null.
     */
    @NotNull
    SdpRemoteIntentBuilder setExtraIntent(@Nullable Intent intent);

    @NotNull
    SdpRemoteIntentBuilder setFeedId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setFilterKey(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setHighQuality(boolean z);

    @NotNull
    SdpRemoteIntentBuilder setImageModes(@Nullable String str);

    /**
     * The boxed Boolean allows null as a third state, distinct from false. This setter and the
     * multi-account one are the only Boolean-typed setters.
     */
    @NotNull
    SdpRemoteIntentBuilder setIsAutoEasyLogin(@Nullable Boolean bool);

    @NotNull
    SdpRemoteIntentBuilder setIsAutoEasyLoginMultiAccounts(@Nullable Boolean bool);

    @NotNull
    SdpRemoteIntentBuilder setIsEGiftPromotion(boolean z);

    @NotNull
    SdpRemoteIntentBuilder setIsOrganicLaunch(boolean z);

    @NotNull
    SdpRemoteIntentBuilder setItemId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setItemProductId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setKan3CategoryIdForPac(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setKorePlacement(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setKoreSubPlacement(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setLandingAfterAction(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setNeedSrcCoupon(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setOmsPageId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setPickType(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setPreview(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setPreviousActivity(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setPreviousCategoryId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setPreviousKeyword(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setProductName(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setPromotionId(@Nullable String str);

    /**
     * Here the rank is passed as a String, while setSearchRank takes an int. They are separate
     * methods and neither one converts to the other.
     */
    @NotNull
    SdpRemoteIntentBuilder setRank(@Nullable String str);

    /**
     * The third argument is nullable. setRatingVODefaults in DefaultImpls substitutes false for it
     * when its mask bit marks it as omitted.
     */
    @NotNull
    SdpRemoteIntentBuilder setRatingVO(double d, @Nullable String str, @Nullable Boolean bool);

    @NotNull
    SdpRemoteIntentBuilder setRecommendId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setRequestSource(@Nullable SdpRequestSource sdpRequestSource);

    @NotNull
    SdpRemoteIntentBuilder setSalePrice(@Nullable String str);

    /**
     * Sale price can arrive as a plain string through setSalePrice or as a PriceWrapper here. The
     * subscription price has its own wrapper setter further down.
     */
    @NotNull
    SdpRemoteIntentBuilder setSalesPriceWrapper(@Nullable PriceWrapper priceWrapper);

    @NotNull
    SdpRemoteIntentBuilder setScaleType(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setSdpMvp(int i);

    @NotNull
    SdpRemoteIntentBuilder setSdpNavigationType(@Nullable String str);

    /**
     * Values must be Strings, unlike the Object-valued map accepted by from.
     */
    @NotNull
    SdpRemoteIntentBuilder setSdpRequestParams(@Nullable Map<String, String> map);

    @NotNull
    SdpRemoteIntentBuilder setSearchCount(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setSearchId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setSearchKeyword(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setSearchKeywordForPac(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setSearchRank(int i);

    @NotNull
    SdpRemoteIntentBuilder setSelectedAttribute(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setSelectedFilters(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setShareChannel(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setShoppingAgentConversationId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setShoppingAgentImageSearchFrom(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setShoppingAgentMessageId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setShortProductRelevance(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setSimilarCategoryId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setSimilarSearchKeyword(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setSimilarSearchKeywordType(@Nullable String str);

    /**
     * The only collection parameter that must be non-null, and it must be a HashMap rather than
     * any Map. A caller with no extras passes an empty map, not null.
     */
    @NotNull
    SdpRemoteIntentBuilder setSourceExtra(@NotNull HashMap<String, Object> hashMap);

    @NotNull
    SdpRemoteIntentBuilder setSourceType(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setSrc(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setStore(boolean z);

    @NotNull
    SdpRemoteIntentBuilder setStoreId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setStyle(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setSubSourceType(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setSubscribeSalesPriceWrapper(@Nullable PriceWrapper priceWrapper);

    @NotNull
    SdpRemoteIntentBuilder setTemplateId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setTheme(@Nullable String str);

    /**
     * The thumbnail takes an ImageVO, while its override takes only a SizeVO. They are separate
     * setters.
     */
    @NotNull
    SdpRemoteIntentBuilder setThumbnailImage(@Nullable ImageVO imageVO);

    @NotNull
    SdpRemoteIntentBuilder setThumbnailImageOverride(@Nullable SizeVO sizeVO);

    @NotNull
    SdpRemoteIntentBuilder setToggleViewType(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setVendorId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setVendorItemId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setVendorItemIdRankingList(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setVendorItemPackageId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setVipId(@Nullable String str);

    @NotNull
    SdpRemoteIntentBuilder setWebSchema(boolean z);

    @NotNull
    SdpRemoteIntentBuilder setWebSchemaUrl(@Nullable String str);

    /**
     * The boxed Integer allows null, unlike the primitive int of setSearchRank.
     */
    @NotNull
    SdpRemoteIntentBuilder setWidgetPosition(@Nullable Integer num);

    /**
     * Holds the static default-argument helper for setRatingVO. It has no state and is never
     * instantiated here.
     */
    final class DefaultImpls {
        // Applies the default value for the omitted third argument of setRatingVO
        public static SdpRemoteIntentBuilder setRatingVODefaults(SdpRemoteIntentBuilder sdpRemoteIntentBuilder, double d, String str, Boolean bool, int i, Object obj) {
            // A non-null obj marks a super call. The helper refuses that case and throws in the
            // else branch.
            if (obj == null) {
                // Only bit value 4, the third argument, is checked. With i = 4 and bool = null,
                // the call becomes setRatingVO(d, str, false). With i = 0, bool passes through
                // unchanged, even if it is null. Other bits leave d and str as given.
                if ((i & 4) != 0) {
                    bool = Boolean.FALSE;
                }
                // Dispatches through the interface, so whatever implementation is passed in
                // receives the resolved arguments.
                return sdpRemoteIntentBuilder.setRatingVO(d, str, bool);
            } else {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setRatingVO");
            }
        }
    }

    /**
     * The entity-only overload. The two-argument form earlier also requires a DisplayItemVO.
     */
    @NotNull
    SdpRemoteIntentBuilder from(@NotNull ProductVitaminEntity productVitaminEntity);

    /**
     * The MoveToProductDetailVO must be non-null, while the ExtraDTO may be null.
     */
    @NotNull
    SdpRemoteIntentBuilder from(@NotNull MoveToProductDetailVO moveToProductDetailVO, @Nullable ExtraDTO extraDTO);
}
