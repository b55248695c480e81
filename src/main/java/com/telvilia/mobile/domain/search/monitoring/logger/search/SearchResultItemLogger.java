/*
 * Logs an impression for a search list item when OneTimeImpressionRepo reports it loggable for its
 * view type and a key built from the type and position. Brand shop banners and related-keyword
 * links are sent through SearchLogger's static methods; other item types pass the gate but log
 * nothing. resetImpressedData clears the repo's record, so the same positions can be logged again.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.search;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.BrandShopBannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.logger.internal.OneTimeImpressionRepo;
import com.telvilia.mobile.common.logger.internal.SearchListItemLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;

public class SearchResultItemLogger implements SearchListItemLogger {

    private final ReferrerStore referrerStore;
    private final OneTimeImpressionRepo oneTimeImpressionRepo;

    public SearchResultItemLogger(ReferrerStore referrerStore, OneTimeImpressionRepo oneTimeImpressionRepo) {
        this.referrerStore = referrerStore;
        this.oneTimeImpressionRepo = oneTimeImpressionRepo;
    }

    @Override
    public void logSearchListItem(ListItemEntity listItemEntity, int position, String requestId,
                                  String searchId) {

        CommonViewType commonViewType = listItemEntity.getCommonViewType();

        // Items with no view type are skipped before any key is built or checked.
        if (commonViewType == CommonViewType.NONE) {
            return;
        }

        // The view type's value followed by the position, so two items of the same type at the
        // same position share a key.
        String itemKey = commonViewType.value() + String.valueOf(position);

        if (oneTimeImpressionRepo.isLoggable(commonViewType, itemKey)) {
            if (listItemEntity instanceof BrandShopBannerEntity) {
                final BrandShopBannerEntity bannerEntity = (BrandShopBannerEntity) listItemEntity;
                logBrandShopBanner(bannerEntity, requestId, position, bannerEntity.getBrandName());
            } else if (listItemEntity instanceof KeywordLinkEntity) {
                SearchLogger.logRelatedKeywordImpression((KeywordLinkEntity) listItemEntity, requestId, searchId);
            }
        }
    }

    private void logBrandShopBanner(BrandShopBannerEntity bannerEntity, String requestId, int itemPosition
                                                            , String brandName) {
        // The position is shifted down by one, so an item at position 5 is logged as 4. A null
        // fashion-top-brand string stays null, while any non-null string other than "true"
        // (ignoring case) becomes false.
        SearchLogger.logBrandShopBannerEvent(requestId
                , bannerEntity.getKeyword()
                , itemPosition - 1
                , 2
                , brandName
                , bannerEntity.getPremiumCategory()
                , bannerEntity.isFashionTopBrand() != null ? Boolean.parseBoolean(bannerEntity.isFashionTopBrand()) : null
                , referrerStore);
    }

    @Override
    public void resetImpressedData() {
        oneTimeImpressionRepo.clearImpressionRecord();
    }
}
