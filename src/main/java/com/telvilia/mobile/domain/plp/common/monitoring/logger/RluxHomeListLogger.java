/*
 * Contract for a home list logger that keeps mutable context through paired getters and setters: a
 * category, a home section, the current view type and four boxed Boolean mode flags. With that
 * context it logs landing impressions, named page views, entity clicks and marked impressions, and
 * flushes impressions for a unit. Every getter and every mark argument is nullable, so a caller
 * must treat a null flag apart from false and must not assume any context has been set.
 */
package com.telvilia.mobile.domain.plp.common.monitoring.logger;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.HomeSectionVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RluxHomeListLogger {
    void flushImpressionLogForUnit();

    @Nullable
    CategoryVO getCategoryVO();

    @Nullable
    CommonViewType getCurrentViewType();

    @Nullable
    HomeSectionVO getHomeSectionVO();

    @Nullable
    Boolean isAutoLanding();

    @Nullable
    Boolean isFarfetch();

    @Nullable
    Boolean isPlpMode();

    @Nullable
    Boolean isRlux();

    void logLandingImpression(boolean landed);

    void logPlpModePV(@NotNull String pageName);

    void logProductVitaminEntityClick(@NotNull CommonListEntity entity);

    void markImpressedItem(@Nullable CommonListEntity entity);

    void setAutoLanding(@Nullable Boolean autoLanding);

    void setCallBack(@Nullable CallBack callBack);

    void setCategoryVO(@Nullable CategoryVO categoryVO);

    void setCurrentViewType(@Nullable CommonViewType viewType);

    void setFarfetch(@Nullable Boolean farfetch);

    void setHomeSectionVO(@Nullable HomeSectionVO homeSectionVO);

    void setPlpMode(@Nullable Boolean plpMode);

    void setRlux(@Nullable Boolean rlux);

    /**
     * Lets the logger ask its owner to mark a group widget entity for impression; setCallBack
     * accepts null to detach it.
     */
    public interface CallBack {
        void markGroupWidgetForImpression(@NotNull CommonListEntity entity);
    }
}
