/*
 * Declares the logging calls shared by the collection list and search result page loggers. The
 * logger takes page info and reports impressions, as well as clicks on collection entities (plain
 * or inside a curation widget) and on list headers. Search index values are written per carousel
 * or item index and then read back for the top curation, middle curation and bottom list areas.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.CollectionListPage;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SearchIndexLog;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SellerCollectionPageLogger {

    void updatePageInfo(@NotNull CollectionListPage collectionListPage);

    void logImpression();

    /**
     * sellerCollectionEntity carousel 의 index에 대한 searchIndex update
     */
    void updateCarouselSearchIndex(@NotNull SellerCollectionEntity sellerCollectionEntity, int index);

    /**
     * sellerCollectionEntity search result item index 에 대한 searchIndex update
     */
    void updateItemSearchIndex(@NotNull SellerCollectionEntity sellerCollectionEntity, int index);

    /**
     * The argument may be null, matching the nullable values returned by the three search index
     * getters below.
     */
    void logImpressionWithSearchIndex(@Nullable SearchIndexLog searchIndexLog);

    void logClickSellerCollectionEntity(@NotNull SellerCollectionEntity sellerCollectionEntity);

    void logClickSellerCollectionEntityInCurationWidget(@NotNull SellerCollectionEntity sellerCollectionEntity);

    void logClickSellerListHeaderEntity(@NotNull SellerListHeaderEntity sellerListHeaderEntity);

    /**
     * Each of these three getters may return null, so a caller must handle a missing search index
     * before logging with it.
     */
    @Nullable
    SearchIndexLog getMiddleCurationSearchIndex();

    @Nullable
    SearchIndexLog getTopCurationSearchIndex();

    @Nullable
    SearchIndexLog getBottomListSearchIndex();

}
