/*
 * Contract for product list impression logging. It sets logging context (deal list, category,
 * logging data, list type), records single items, flushes on demand and reacts to pause and
 * destroy.
 */
package com.telvilia.mobile.domain.plp.model.interactor;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.commonui.widget.PlpType;

public interface IProductListImpressionInteractor {
    void logListImpression(CommonListEntity item);
    void logDealImpression(DealListVO dealListVO);
    void logCategoryImpression(CategoryVO category);
    void logLoggingImpression(@Nullable LoggingVO loggingVO);
    void logPlpImpression(PlpType plpType, CategoryVO category);
    void flushImpressions();

    /**
     * Lifecycle hooks. In the implementation shown, onDestroy drops the logger, so every later
     * call does nothing.
     */
    void onDestroy();
    void onPause();
}
