/*
 * Contract for impression logging on a product list: it is set up with a PLP type and category,
 * given deal lists to build log data from and single entities to mark, told about category, tab
 * and section updates and page changes, and receives pause and destroy lifecycle calls. Only the
 * logging VO, section name and tab id are marked nullable.
 */
package com.telvilia.mobile.domain.plp.common.monitoring.logger;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.commonui.widget.PlpType;

public interface IProductListImpressionInteractor {
    void doListImpressionLog(@Nullable LoggingVO loggingVO);

    void initImpressionLogger(PlpType plpType, CategoryVO categoryVO);

    void logUpdateCategoryVOSectionName(@Nullable String sectionName);

    void makeImpressionLogData(DealListVO dealListVO);

    void markImpressionLog(CommonListEntity entity);

    void onDestroy();

    void onPageChanged();

    void onPause();

    void updateCategoryVO(CategoryVO categoryVO);

    void updateTabCategoryId(@Nullable String tabCategoryId);
}
