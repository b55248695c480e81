/*
 * Declares the analytics logging calls for FBI list screens: impressions, item and also-viewed
 * clicks, page views, add-to-cart clicks and messages, filter and shortcut interactions, and
 * bypass logs. Callers pass the list model, the product entity or plain strings to report. The
 * interface holds no state, so any buffering between markImpressionLog and flushImpressionLogList,
 * and the order those calls need, is up to implementations.
 */
package com.telvilia.mobile.domain.fbi.common.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.domain.fbi.common.model.FbiListModel;

public interface FbiTracking {
    /**
     * vitaminJsonData is the only nullable argument here, and viewPortSize and listSize are plain
     * ints with no stated range.
     */
    void loggingFbiImpression(@NonNull final FbiListModel listModel, @NonNull final String name, final int viewPortSize, final int listSize, @Nullable final String vitaminJsonData);

    void loggingFbiClick(@NonNull final FbiListModel listModel, @NonNull final ProductVitaminEntity entity, @NonNull final String eventId, @NonNull final String code);

    void loggingFbiPage(@NonNull final String from, @Nullable final String gubun, @Nullable final String sn);

    void loggingAddToCartErrorPage(@NonNull final ProductVitaminEntity item);

    void loggingFbiAlsoViewedClick(@NonNull final FbiListModel listModel, @NonNull final ProductVitaminEntity item, @NonNull final String atfTitle);

    void flushImpressionLogList();

    /**
     * Accepts a null listEntity, so implementations have to tolerate it.
     */
    void markImpressionLog(@Nullable final CommonListEntity listEntity);

    void loggingSnackBarToCart(@NonNull final String scheme);

    void loggingFbiAddCartClick(@NonNull final FbiListModel listModel,
                                @NonNull final ProductVitaminEntity item,
                                @NonNull final String fbiAddCartInsertParams,
                                @NonNull final String gubun);

    void logAddToCartMessageImpression(@NonNull final String layout, @Nullable final String text);

    void logAddToCartMessageGoToCartClick(@NonNull final String layout, @Nullable final String text);

    /**
     * The only method here that returns a value; byPassLogInfo may be null, and what true or false
     * signals is left to implementations.
     */
    boolean handleByPassLogAsType(@NonNull String byPassLogType, @Nullable LoggingVO byPassLogInfo);

    void loggingFilterItemClick(@NonNull final FbiListModel listModel, @NonNull final String impsInsertParamInfo);

    void loggingShortcutFilterClick(@NonNull final FbiListModel listModel, final String filterName);

    void loggingDropdownFilterClick(final String filterName);

    void loggingDropdownFilterSelect(@NonNull final FbiListModel listModel, final String fbiAddCartInsertParams);

    void loggingRocketFreshSeeAllClick(@NonNull final String rocketFreshBnplDetailUrl);
}
