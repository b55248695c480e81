/*
 * Maps a pair of CommonViewType and inner view string to a log key whose buildModel turns
 * LumberJackLogData into a typed SchemaModel. A static HashMap, filled once when the enum class
 * initializes, is keyed by the view type's value() string joined to the inner type, and
 * findLogKeyByValue builds the same string to find a key. The entity-based constants return null
 * when the entity is not the type they expect, and the keyword constant reads only the extras map.
 */
package com.telvilia.mobile.commonui.widget.commonlist.log;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.schema.ListBannerMoreClick;
import com.telvilia.mobile.commonui.widget.schema.ListMultipleLinkBannerClick;
import com.telvilia.mobile.commonui.widget.schema.ListQuickSearchBarClick;
import com.telvilia.mobile.commonui.widget.schema.SrpHotKeywordImpression;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Log keys looked up by view type and inner view type, each building its own schema model.
 */
public enum CommonUIWidgetLogKey implements SchemaModelBuilder {
    /**
     * Builds a model only for a banner with exactly one link, so a null or longer link list or a
     * non-banner entity yields null.
     */
    MULTI_LINK_BANNER_CLICK(CommonViewType.MULTI_LINK, "CHILD") {
        @Nullable
        @Override
        public SchemaModel buildModel(@NonNull LumberJackLogData logData) {
            CommonListEntity entity = logData.getEntity();
            if(entity instanceof BannerEntity) {
                BannerEntity bannerEntity = (BannerEntity) entity;
                if(bannerEntity.getLinkList() != null && bannerEntity.getLinkList().size() == 1) {
                    // The single link supplies the encoded link field and, only when SchemeUtil
                    // accepts it as a scheme URL, the category_id query parameter; otherwise the
                    // category id is null.
                    String deepLink = bannerEntity.getLinkList().get(0).getUrl();
                    return ListMultipleLinkBannerClick.newBuilder()
                            .setBannerId(bannerEntity.getId())
                            .setCategoryId(SchemeUtil.isCoupangSchemeUrl(deepLink)? Uri.parse(deepLink).getQueryParameter("category_id") : null)
                            .setTrackingCode("bamboo")
                            .setLink(UrlUtil.encodeUrl(deepLink))
                            .build();
                }
            }
            return null;
        }
    },
    LIST_BANNER_MORE_CLICK(CommonViewType.LIST_BANNER, "MORE_BUTTON") {
        @Nullable
        @Override
        public SchemaModel buildModel(@NonNull LumberJackLogData logData) {
            CommonListEntity entity = logData.getEntity();
            if(entity instanceof BannerEntity) {
                HeaderVO header = ((BannerEntity) entity).getFooter();
                // A missing more link becomes the empty string, so the checks below need no null
                // guard.
                String schemeUrl = header.getMoreLink() == null? "" : header.getMoreLink().getUrl();
                ListBannerMoreClick.Builder builder = ListBannerMoreClick.newBuilder();
                // At most one of moreLink or footerId is set: an accepted scheme URL is encoded
                // into moreLink, any other non-empty URL records the footer id, and an empty URL
                // sets neither.
                if(SchemeUtil.isCoupangSchemeUrl(schemeUrl)) {
                    builder.setMoreLink(UrlUtil.encodeUrl(schemeUrl));
                } else if(StringUtil.isNotEmpty(schemeUrl)) {
                    builder.setFooterId(header.getId());
                }
                // Content group and type are copied only when tracking and its view are both
                // present.
                if(header.getTracking() != null && header.getTracking().getView() != null) {
                    builder.setContentGroup(header.getTracking().getView().getContentGroup());
                    builder.setContentType(header.getTracking().getView().getContentType());
                }
                return builder.build();
            }
            return null;
        }
    }, QUICK_SEARCH_BAR_CLICK(CommonViewType.QUICK_SEARCH_BAR, "ITEM") {
        @Nullable
        @Override
        public SchemaModel buildModel(@NonNull LumberJackLogData logData) {
            CommonListEntity entity = logData.getEntity();
            if(entity instanceof LinkCategoryEntity) {
                CategoryVO categoryVO = ((LinkCategoryEntity) entity).getCategory();
                // With no category, the type falls back to the string of PlpType.CATEGORY while
                // campaign id, name and id stay null.
                String type = (categoryVO != null) ? categoryVO.getType() : PlpType.CATEGORY.toString();
                String campaignId = null, name = null, id = null;
                if (categoryVO != null) {
                    campaignId = categoryVO.getCampaignId();
                    name = categoryVO.getName();
                    id = categoryVO.getId();
                }
                return ListQuickSearchBarClick.newBuilder()
                        .setCategoryType(type)
                        .setCampaignId(campaignId)
                        .setCategoryName(name)
                        .setCategoryId(id).build();
            }
            return null;
        }
    }, ROUNDED_LEFT_ICON_SEARCH_BAR_CLICK(CommonViewType.ROUNDED_LEFT_ICON_SEARCH_BAR, "ITEM") {
        @Nullable
        @Override
        public SchemaModel buildModel(@NonNull LumberJackLogData logData) {
            CommonListEntity entity = logData.getEntity();
            if(entity instanceof LinkCategoryEntity) {
                CategoryVO categoryVO = ((LinkCategoryEntity) entity).getCategory();
                String type = (categoryVO != null) ? categoryVO.getType() : PlpType.CATEGORY.toString();
                String campaignId = null, name = null, id = null;
                if (categoryVO != null) {
                    campaignId = categoryVO.getCampaignId();
                    name = categoryVO.getName();
                    id = categoryVO.getId();
                }
                ListQuickSearchBarClick.Builder builder = ListQuickSearchBarClick.newBuilder()
                        .setCategoryType(type)
                        .setCampaignId(campaignId)
                        .setCategoryName(name);
                // Unlike QUICK_SEARCH_BAR_CLICK, a null id leaves categoryId unset instead of
                // passing null to the builder.
                if(id != null) builder.setCategoryId(id);
                return builder.build();
            }
            return null;
        }
    }, KEYWORD_RANKING_WHOLE_IMPRESSION(CommonViewType.NONE, "ITEM") {
        @Nullable
        @Override
        public SchemaModel buildModel(LumberJackLogData logData) {
            // Never reads the entity, so only the extras map decides the model.
            Map<String, String> extras = logData.getExtras();
            // When StringUtil.isEmpty reports the position extra empty the position is 0;
            // otherwise it is parsed and shifted by one, so "0" logs "1" and "4" logs "5", and a
            // non-numeric value makes Integer.parseInt throw NumberFormatException.
            int position = StringUtil.isEmpty(extras.get("position")) ? 0 : Integer.parseInt(extras.get("position")) + 1;
            return SrpHotKeywordImpression.newBuilder()
                    .setKeywordList(extras.get("keywordList"))
                    .setPosition(String.valueOf(position))
                    .setComponentType("1")
                    .setVersion("v2")
                    .setCategoryType(extras.get("categoryType"))
                    .setDomain(extras.get("domain"))
                    .setPageName(extras.get("pageName"))
                    .setCategoryId(extras.get("cateID"))
                    .build();
        }
    };

    /**
     * Written only by the static block below; lookups afterwards only read it.
     */
    private static Map<String, CommonUIWidgetLogKey> lookupWithValue = new HashMap<>();
    static {
        for(CommonUIWidgetLogKey key : CommonUIWidgetLogKey.values()) {
            // The key is the value() string followed directly by the inner type, and a later
            // constant producing an equal string would replace the earlier entry.
            lookupWithValue.put(key.viewType.value() + key.innerViewType, key);
        }
    }

    public static @Nullable SchemaModelBuilder findLogKeyByValue(@NonNull CommonViewType type, @Nullable String innerType) {
        // A null innerType concatenates as the text "null", which ends none of the keys built from
        // CHILD, MORE_BUTTON or ITEM, so the lookup returns null, as it does for any unregistered
        // pair.
        return lookupWithValue.get(type.value() + innerType);
    }

    /**
     * null을 반환합니다.
     */
    @Nullable
    @Override
    public SchemaModel buildModel(LumberJackLogData logData) {
        // Every constant declared here overrides buildModel, so this body is only the enum-level
        // default.
        return null;
    }


    /**
     * Combined with innerViewType to form the map key in the static block.
     */
    private @NonNull CommonViewType viewType;
    /**
     * CommonView 내부의 뷰를 구분하며, viewType 과 함께 로그 키 조회에 사용된다.
     * e.g. "ITEM"
     */
    private @NonNull String innerViewType;

    CommonUIWidgetLogKey(@NonNull CommonViewType viewType, @NonNull String innerViewType) {
        this.viewType = viewType;
        this.innerViewType = innerViewType;
    }
}
