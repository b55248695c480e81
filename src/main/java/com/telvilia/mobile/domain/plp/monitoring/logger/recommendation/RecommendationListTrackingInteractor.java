/*
 * Sends the recommendation list's click and page-view logs and implements the base log
 * interactor's hooks. Clicks, whether plain or from a product entity, go straight to
 * ComponentLogFacade with the LoggingVO. logPageView first records the deep link in the referrer
 * store, then builds and sends a page-view schema with the tokens and font scales. getCurrentView
 * reads the tracking referrer back from that same store. Impression marking is left empty, so this
 * class produces no per-item impressions.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger.recommendation;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.domain.plp.monitoring.schema.recommendatation.HomeRecommendationListPageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecommendationListTrackingInteractor extends BaseLogInteractor implements RecommendationListTracking {

    @NotNull
    private final FontScaleInfoProvider fontScaleInfoProvider;

    @NotNull
    private final ReferrerStore referrerStore;

    @Override
    @Nullable
    protected SchemaModelBuilder createSchemaBuilder(@Nullable LumberJackLogData lumberJackLogData, @NotNull String viewId) {
        if (lumberJackLogData == null) {
            return null;
        }
        CommonListEntity entity = lumberJackLogData.getEntity();
        SchemaModelBuilder schemaBuilder = lumberJackLogData.getSchemaBuilder();
        if (entity != null && schemaBuilder == null) {
            schemaBuilder = CommonUIWidgetLogKey.findLogKeyByValue(entity.getCommonViewType(), viewId);
        }
        return schemaBuilder;
    }

    @Override
    @NotNull
    protected String getCurrentView() {
        return referrerStore.getTrackingReferrer();
    }

    @Override
    public void logClick(LoggingVO loggingVO) {
        ComponentLogFacade.sendClickLogs(loggingVO);
    }

    @Override
    public void logItemClick(@NotNull ProductVitaminEntity entity) {
        logClick(entity.getLoggingVO());
    }

    @Override
    protected void markForImpression(CommonListEntity entity) {
        // noop
    }

    @Override
    public void logPageView(String deepLinkUrl, String eventId, String indexToken, String requestToken) {
        // Recorded before the schema is sent, so getCurrentView returns this link afterwards.
        referrerStore.recordTracking(deepLinkUrl);
        HomeRecommendationListPageView.Builder builder = new HomeRecommendationListPageView.Builder(HomeRecommendationListPageView.Domain.RECOMMENDATION, HomeRecommendationListPageView.PageName.RECOMMENDATION_FEED_LIST, eventId);
        builder.setIndexToken(indexToken);
        builder.setRequestToken(requestToken);
        // Both font scales are sent as strings via String.valueOf.
        builder.setSystemFontScale(String.valueOf(fontScaleInfoProvider.getSystemFontScale()));
        builder.setFontScale(String.valueOf(fontScaleInfoProvider.getFontScale()));
        FluentLogger.createEventBuilder().withSchemaModel(builder.build()).send();
    }

    public RecommendationListTrackingInteractor(@NotNull ReferrerStore referrerStore, @NotNull FontScaleInfoProvider fontScaleInfoProvider) {
        this.referrerStore = referrerStore;
        this.fontScaleInfoProvider = fontScaleInfoProvider;
    }
}
