/*
 * Sends the home screen's analytics for one section: page views, section impressions, widget and
 * deal impressions, item and link clicks, and Adzerk impression and click tracking. Impressions
 * use two positions: callers raise the highest position seen, and logImpression sends one record
 * only when that has moved past the last position sent. Widget impressions pass through
 * addImpressionEntity to a HorizontalWidgetImpressionHandler and are sent or reset on request.
 * Page views take the section's tracking view code and consume a one-time custom dimension and
 * background color from the shared HomeDataStore. Logging eligibility depends on the section id
 * and on the times set by updateTimestamps.
 */
package com.telvilia.mobile.domain.home.main.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.log.HomeLogKey;
import com.telvilia.mobile.domain.home.main.fragment.HomeSectionIdentifier;
import com.telvilia.mobile.domain.home.main.logger.ImpressionHandler;
import com.telvilia.mobile.domain.home.schema.HomeImpression;
import com.telvilia.mobile.domain.home.schema.HomeInnerItemListPageClick;
import com.telvilia.mobile.domain.home.schema.HomePageView;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSectionLogInteractor extends BaseLogInteractor {
    private SectionVO section;
    private int sectionPosition;
    /**
     * Both stay 0 until updateTimestamps succeeds and go back to 0 when parsing fails;
     * isLoggingEligible passes them to the time check.
     */
    private long serverTimeMillis = 0;
    private long deviceTimeMillis = 0;
    /**
     * Highest item position reported so far; loggedImpressionPosition holds the value last sent,
     * so the gap between them is what is still unsent.
     */
    private int maxImpressionPosition = 0;
    private int loggedImpressionPosition = 0;
    private String impressionSource = "";
    private List<LoggingItemVO> loggingItems = new ArrayList<>();
    private final HorizontalWidgetImpressionHandler widgetImpressionHandler;
    private HomeDataStore dataStore = null;

    private final ReferrerStore referrerStore;

    public HomeSectionLogInteractor(final SectionVO section, @NonNull final ReferrerStore referrerStore, @Nullable final HomeDataStore dataStore) {
        this.section = section;
        this.referrerStore = referrerStore;
        this.dataStore = dataStore;
        this.widgetImpressionHandler = new HorizontalWidgetImpressionHandler();
    }

    private boolean hasNewImpressions() {
        return maxImpressionPosition > loggedImpressionPosition;
    }

    /**
     * Example: after positions 3 and 7 are reported, max is 7 and logged is 0, so one record with
     * rank 7 goes out and logged becomes 7; calling again before a position above 7 arrives sends
     * nothing. The section position is sent as the total count.
     */
    private void logImpression(final String source, final String clickEventSource, final String viewCode) {
        if (hasNewImpressions()) {
            final HomeImpression homeImpression = HomeImpression.builder()
                    .setContentType(source)
                    .setSearchId(clickEventSource)
                    .setRequestCategoryId(viewCode)
                    .setRank(maxImpressionPosition)
                    .setTotalCount(sectionPosition)
                    .build();
            FluentLogger.getInstance().with(homeImpression).send();
            loggedImpressionPosition = maxImpressionPosition;
        }
    }

    public void resetWidgetImpressions() {
        widgetImpressionHandler.reset();
    }

    /**
     * The list goes straight to the Adzerk facade and does not touch the widget impression
     * handler.
     */
    public void logAdzerkList(List<CommonListEntity> adzerkEntity) {
        AdzerkTrackingLogFacade.trackImpressions(adzerkEntity);
    }

    @Nullable
    @Override
    protected SchemaModelBuilder createSchemaBuilder(@Nullable LumberJackLogData logModel, @Nullable String event) {
        // The model's own builder wins; only when it has none and an entity is present is one
        // looked up by the entity's view type and event, first in the common widget keys, then in
        // the home keys. A null result means no schema for this log.
        if (logModel == null) {
            return null;
        }

        final CommonListEntity entity = logModel.getEntity();
        SchemaModelBuilder builder = logModel.getBuilder();

        if (entity != null && builder == null) {
            builder = CommonUIWidgetLogKey.find(entity.getCommonViewType(), event);
            if (builder == null) {
                builder = HomeLogKey.find(entity.getCommonViewType(), event);
            }
        }

        return builder;
    }

    @NonNull
    @Override
    protected String getCurrentUrl() {
        return referrerStore.getCurrentUrl();
    }

    /**
     * Entities are handed to the widget handler here; they are sent by sendWidgetImpressions and
     * reset by resetWidgetImpressions.
     */
    @Override
    protected void addImpressionEntity(@NonNull final CommonListEntity entity) {
        widgetImpressionHandler.add(entity);
    }

    public void sendWidgetImpressions() {
        widgetImpressionHandler.send();
    }

    public String getViewCode() {
        // Empty string when the section, its tracking, its view or the code is missing.
        return section != null && section.getTracking() != null && section.getTracking().getView() != null ? StringUtil.nullToEmpty(section.getTracking().getView().getCode()) : "";
    }

    /**
     * After this, any reported position above 0 counts as new, so the same items can be logged
     * again.
     */
    public void resetImpressionCounters() {
        maxImpressionPosition = 0;
        loggedImpressionPosition = 0;
    }

    public boolean isLoggingEligible() {
        // A non-null section whose id is not the home page is never eligible; a null section falls
        // through to the time check, which gets the two stored times and 6.
        if (section != null && !HomeSectionIdentifier.matchesId(HomeSectionIdentifier.HOME_PAGE, section.getId())) {
            return false;
        }
        return NetworkUtil.isTimeInRange(serverTimeMillis, deviceTimeMillis, 6);
    }

    public void logPageImpression(final String viewCode) {
        // The argument goes out as the content type, the stored impression source as the search
        // id, and this section's view code as the request category id.
        logImpression(viewCode, impressionSource, getViewCode());
    }

    public void logDealImpression(final DealListVO dealList) {
        ImpressionHandler.logImpression(dealList, getViewCode());
    }

    public void logItemClick(ListItemEntity entity, String clickEvent) {
        // Entity-type handling runs only when the component facade reports that it did not log the
        // click; for a banner entity it sends an inner item list page click carrying the current
        // URL.
        if(!ComponentLogFacade.logClick(entity.getLoggingVO())) {

            String coupangSrl = "";
            ResourceAdapter resourceAdapter = null;
            if (entity instanceof ProductEntity && ((ProductEntity) entity).getProduct() != null) {
                ProductEntity productEntity = (ProductEntity) entity;
                coupangSrl = productEntity.getProduct().getId();
                resourceAdapter = new ResourceAdapter(productEntity);
            } else if (entity instanceof ProductVitaminEntity && ((ProductVitaminEntity) entity).getProduct() != null) {
                ProductVitaminEntity vitaminEntity = (ProductVitaminEntity) entity;
                coupangSrl = vitaminEntity.getProduct().getId();
                resourceAdapter = new ResourceAdapter(vitaminEntity);
            } else if (entity instanceof BannerEntity) {
                HomeInnerItemListPageClick logModel = HomeInnerItemListPageClick.builder().addExtra("currentView", referrerStore.getCurrentUrl()).build();
                FluentLogger.getInstance().with(logModel).send();
            }
            Map customDimensions = new HashMap<>();
            if (StringUtil.isNotEmpty(coupangSrl)) {
                customDimensions.put(TrackingKey.COUPANGSRL, coupangSrl);
            }
            customDimensions.put(TrackingKey.EVENT, clickEvent);
            if (resourceAdapter != null) {
                if (resourceAdapter.getFloatingTitle() != null) {
                    customDimensions.put(TrackingKey.CATEGORY_ID, resourceAdapter.getFloatingTitle().getPreferenceCategoryId());
                    customDimensions.put(TrackingKey.RANK, Integer.toString(resourceAdapter.getFloatingTitle().getProductOrder() <= 0 ? 0 : resourceAdapter.getFloatingTitle().getProductOrder() - 1));
                } else {
                    int rank = resourceAdapter.getProductOrder();
                    customDimensions.put(TrackingKey.RANK, Integer.toString(rank));
                }
            }
        }
        // Adzerk click tracking runs whether or not the component facade logged the click, but
        // only for banner, product base and link entities that carry a logging VO.
        boolean isAdzerkLogItem = entity instanceof BannerEntity || entity instanceof ProductBaseEntity || entity instanceof LinkEntity;
        if (isAdzerkLogItem && entity.getLoggingVO() != null) {
            AdzerkTrackingLogFacade.trackClick(entity.getLoggingVO().getAdzerkLog());
        }
    }

    public void logLinkClick(final LinkVO link, final CommonViewType commonViewType) {
        if (link == null) {
            return;
        }
        // The facade gets whatever logging VO the link holds; the Adzerk click is tracked only
        // when that VO is present.
        ComponentLogFacade.logClick(link.getLoggingVO());
        if (link.getLoggingVO() != null) {
            AdzerkTrackingLogFacade.trackClick(link.getLoggingVO().getAdzerkLog());
        }
    }

    public void logPageView(@NonNull final String pvId) {
        if (section == null || section.getTracking() == null || section.getTracking().getView() == null) {
            return;
        }

        final String viewCode = section.getTracking().getView().getCode();
        // The referrer store gets the raw code, before slashes are stripped below.
        referrerStore.onUrlChanged(viewCode);

        // response 의 view code 에서 "/" 문자 있을경우 제거한다.
        String result = viewCode;
        if (StringUtil.isNotEmpty(result)) {
            // Example: a code of "home/main" is sent as "homemain".
            result = result.replace("/", "");
        }

        String customDimension = null;
        String backgroundColor = null;
        if (dataStore != null) {
            customDimension = dataStore.getCustomDimension();
            backgroundColor = dataStore.getBackgroundColor();

            // Both values are cleared after being read, so they go into this one page view only,
            // and a later view with no new values sends null.
            dataStore.setCustomDimension(null);
            dataStore.setBackgroundColor(null);
        }

        final HomePageView logModel = HomePageView.builder()
                .setViewCode(result)
                .setCustomDimension(customDimension)
                .setBackgroundColor(backgroundColor)
                .addExtra("pvId", pvId)
                .build();

        FluentLogger.getInstance().with(logModel).send();
    }

    public void updateTimestamps(final String expirationDate) {
        try {
            // Any exception zeroes both times rather than keeping an old pair, so the server and
            // device times always come from the same update.
            serverTimeMillis = DateUtil.parseToMillis(expirationDate, "yyyyMMddHHmmss");
            deviceTimeMillis = NetworkUtil.getCurrentTime();
        } catch (Exception e) {
            serverTimeMillis = 0;
            deviceTimeMillis = 0;
        }
    }

    public void updateMaxImpressionPosition(final int position) {
        // Keeps the larger value: with max 5, reporting 3 leaves 5 and reporting 8 makes it 8.
        maxImpressionPosition = position > maxImpressionPosition ? position : maxImpressionPosition;
    }

    public void setImpressionSource(String impressionSource) {
        this.impressionSource = impressionSource;
    }

    public void setSectionPosition(int position) {
        this.sectionPosition = position;
    }
}
