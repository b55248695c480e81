/*
 * Tracks which review rows of a list are on screen and turns each stay into a timed impression
 * event, alongside click events for sorting, the write popup and a banner. updateImpressions is
 * fed the currently marked positions: it starts a record for each newly visible inner position,
 * sends and drops records whose position left, and grows the list of review ids seen so far. The
 * impressions map and the reviewIds list are the shared state. flushAllImpressions sends and
 * clears every pending record, and logExposure copies the collected ids into an exposure log
 * before sending it. Click methods build a schema event, attach the tracking referrer as
 * currentView and hand it to the inherited sendSchemaModel.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.dto.ReviewImpressLogVO;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewAddReviewListCoupangAdventurerBannerClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListSortByLatestClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListSortByRecommendationClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListWritePopupCloseClick;
import com.telvilia.mobile.domain.review.presentation.model.PageInfo;
import com.telvilia.mobile.domain.review.util.PriceInformationDetector;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReviewListLogInteractor extends ReviewBaseLogInteractor {

    /**
     * Pending impressions keyed by list position; an entry lives from the moment its position
     * becomes an inner visible position until it is sent with its measured duration.
     */
    private final Map<Integer, ReviewImpressLogVO> impressions = new HashMap<>();
    /**
     * Review ids of every ReviewContentVO found at or before the last marked position, in
     * first-seen order and without repeats; nothing in this class ever clears it.
     */
    private final List<Long> reviewIds = new ArrayList<>();
    /**
     * Checks review text for price information; the answer is stored in each impression record.
     */
    private final PriceInformationDetector priceInformationDetector;

    public ReviewListLogInteractor(final ReferrerStore referrerStore, final PriceInformationDetector priceInformationDetector) {
        super(referrerStore);
        this.priceInformationDetector = priceInformationDetector;
    }

    /**
     * Creates the pending record for a position, with its start time taken now; a null content or
     * a position that already has a record leaves the map unchanged.
     */
    private void addImpression(final ReviewListLogProvider logProvider, final int key, final ReviewContentVO content) {
        if (content == null) {
            return;
        }
        // A positive reviewId marks a product review; otherwise the seller review id is used, and
        // the same test picks PRODUCT or SELLER as the review target below.
        final long reviewId = content.getReviewId() > 0 ? content.getReviewId() : content.getSellerReviewId();
        if (impressions.containsKey(key)) {
            return;
        }
        // The first argument is the provider's data index looked up by the chosen id as a string.
        // The attachment count is 0 when the list is empty, and the store-entrance flag needs both
        // vendor info and its description to be non-null.
        impressions.put(key, new ReviewImpressLogVO(
                logProvider.getDataIndexByKey(String.valueOf(reviewId)),
                reviewId,
                content.getProductId(),
                content.getVendorItemId(),
                content.getRating(),
                content.getCommentCount(),
                CollectionUtil.isNotEmpty(content.getAttachments()) ? content.getAttachments().size() : 0,
                Calendar.getInstance().getTimeInMillis(),
                content.getReviewId() > 0 ? ReviewConstants.ReviewTarget.PRODUCT : ReviewConstants.ReviewTarget.SELLER,
                priceInformationDetector.isContainPriceInfo(content.getContent()),
                content.getVine(),
                content.getVineType(),
                content.getVendorInfo() != null && content.getVendorInfo().getDescription() != null)
        );
    }

    /**
     * Positions at either edge of the marked range are left out of impression tracking, as are
     * negative positions. With more than two marked entries the first and last count as edges,
     * e.g. [3, 4, 5, 6] keeps 4 and 5; with one or two entries every non-negative position is
     * kept.
     */
    private boolean isBoundaryIndex(final List<Integer> markedIndices, final int index) {
        if (index < 0) {
            return true;
        }
        else if (markedIndices.size() > 2) {
            return index == markedIndices.get(0) || index == markedIndices.get(markedIndices.size() - 1);
        }

        return false;
    }

    private void logImpressionWithPage(final ReviewImpressLogVO impressLog, final PageInfo pageInfo) {
        // A null pageInfo yields an empty total-count string instead of a number.
        logImpression(impressLog, String.valueOf(pageInfo != null ? pageInfo.getTotalElements() : ""));
    }

    /**
     * Delegates to ComponentLogFacade.sendClickLogs and returns its boolean result unchanged.
     */
    public boolean isLoggable(final LoggingVO logging) {
        return ComponentLogFacade.sendClickLogs(logging);
    }

    public void logWritePopupClose(final String productId, final Long vendorItemId, final String sdpVisitKey) {
        final ReviewReviewListWritePopupCloseClick.Builder builder = new ReviewReviewListWritePopupCloseClick.Builder(productId);
        builder.putExtra("currentView", referrerStore.getTrackingReferrer());
        builder.setVendorItemId(vendorItemId);
        builder.setSdpVisitKey(sdpVisitKey);
        sendSchemaModel(builder.build());
    }

    public void logSortByLatestClick(final String productId,
                                     final ReviewConstants.ReviewTarget reviewType,
                                     final String reviewAutoTranslationStatus,
                                     final String widgetName) {

        // Maps the shared review target onto the schema's own ReviewType enum through the
        // inherited findTargetEnum.
        final ReviewReviewListSortByLatestClick.ReviewType logReviewType = findTargetEnum(ReviewReviewListSortByLatestClick.ReviewType.class, reviewType);

        // An empty product id is sent as "0".
        final ReviewReviewListSortByLatestClick.Builder builder = new ReviewReviewListSortByLatestClick.Builder(StringUtil.isNotEmpty(productId) ? productId : "0", logReviewType);
        builder.setReviewAutoTranslationStatus(reviewAutoTranslationStatus).putExtra("currentView", referrerStore.getTrackingReferrer()).setWidgetName(widgetName);

        sendSchemaModel(builder.build());
    }

    public void logSortByRecommendationClick(final String productId,
                                             final ReviewConstants.ReviewTarget reviewType,
                                             final String reviewAutoTranslationStatus,
                                             final String widgetName) {

        // Same target mapping and "0" default as the latest-sort click, but using the
        // recommendation-sort schema.
        final ReviewReviewListSortByRecommendationClick.ReviewType logReviewType = findTargetEnum(ReviewReviewListSortByRecommendationClick.ReviewType.class, reviewType);

        final ReviewReviewListSortByRecommendationClick.Builder builder = new ReviewReviewListSortByRecommendationClick.Builder(StringUtil.isNotEmpty(productId) ? productId : "0", logReviewType);
        builder.setReviewAutoTranslationStatus(reviewAutoTranslationStatus).putExtra("currentView", referrerStore.getTrackingReferrer()).setWidgetName(widgetName);

        sendSchemaModel(builder.build());
    }

    public void logAdventurerBannerClick() {
        sendSchemaModel(ReviewAddReviewListCoupangAdventurerBannerClick.newBuilder().putExtra("currentView", referrerStore.getTrackingReferrer()).build());
    }

    public void sendLog(final LoggingVO logging) {
        ComponentLogFacade.sendExposureLogs(logging);
    }

    public void logExposure(final LoggingVO logging) {
        // The joined id list is added only when a bypass exists, ids have been collected and the
        // exposure schema's mandatory map already holds entries. The log is sent afterwards in
        // every case, including when logging is null.
        if (logging != null && logging.getLoggingBypass() != null) {
            // Puts the ids of the reviews seen so far into the mandatory fields of the exposure schema
            if (CollectionUtil.isNotEmpty(reviewIds)) {
                final EventModel info = logging.getLoggingBypass().getExposureSchema();
                final StringBuilder sb = new StringBuilder();
                // Joins ids with a comma and space, e.g. [101, 102, 103] becomes "101, 102, 103".
                for (int i = 0; i < reviewIds.size(); i++) {
                    sb.append(reviewIds.get(i));
                    if (i != reviewIds.size() - 1) {
                        sb.append(", ");
                    }
                }

                if (info != null && CollectionUtil.isMapNotEmpty(info.getMandatory())) {
                    // The StringBuilder object itself is stored under "reviewIds", not a String
                    // built from it.
                    info.getMandatory().put("reviewIds", sb);
                }
            }
        }
        sendLog(logging);
    }

    public void logImpression(final ReviewImpressLogVO impressLog,
                              final String totalCount) {
        // Pattern letter kk gives hour of day 1 to 24, and the formatted start time is parsed back
        // below as a 14-digit number for setStartAt.
        final DateFormat df = new SimpleDateFormat("yyyyMMddkkmmss");
        final String reviewId = String.valueOf(impressLog.getReviewId());
        final String productId = String.valueOf(impressLog.getProductId());
        final String startAt = df.format(new Date(impressLog.getStartAt()));
        final String duration = String.valueOf(impressLog.getDuration());
        // The position is turned into a string and parsed again below; a zero or negative position
        // is sent as rank 0.
        final String rank = String.valueOf(impressLog.getItemPosition());
        final String vendorItemId = String.valueOf(impressLog.getVendorItemId());
        final String rating = String.valueOf(impressLog.getRating());
        final String commentLength = String.valueOf(impressLog.getCommentLength());
        final String numOfAttachment = String.valueOf(impressLog.getNumOfAttachment());
        // The inherited getTargetCode turns the PRODUCT or SELLER target into the code string sent
        // with the event.
        final String reviewType = getTargetCode(impressLog.getReviewType());
        final String ifVine = String.valueOf(impressLog.getIfVine());
        final String vineType = impressLog.getVineType();

        sendSchemaModel(new ReviewReviewListImpression.Builder()
                .setProductId(productId)
                .setReviewId(reviewId)
                .setDuration(NumberUtil.parseLongOrDefault(duration, 0))
                .setRank(StringUtil.isNotEmpty(rank) && Long.parseLong(rank) > 0 ? Long.parseLong(rank) : 0)
                .setStartAt(NumberUtil.parseLongOrDefault(startAt, 0))
                .setTotalCount(NumberUtil.parseLongOrDefault(totalCount, 0))
                .setVendorItemId(vendorItemId)
                .setRating(rating)
                .setCommentLength(commentLength)
                .setNumOfAttachment(numOfAttachment)
                .setReviewType(reviewType)
                .setIsContainPriceInfo(impressLog.isContainPriceInfo())
                .setHasStoreEntrance(impressLog.isHasStoreEntrance())
                .setIfVine(ifVine)
                .setVineType(vineType)
                .build()
        );

    }


    /**
     * Sends every pending impression with its duration up to now and empties the map. For example,
     * a record started 4,000 ms ago is sent with duration 4000. Order follows the hash set, not
     * list position.
     */
    public void flushAllImpressions(final PageInfo pageInfo) {
        if (impressions.isEmpty()) {
            return;
        }
        // Iterates over a copy of the keys because the loop removes each entry from the map it
        // would otherwise be walking.
        for (Iterator<Integer> iterator = new HashSet<>(impressions.keySet()).iterator(); iterator.hasNext(); ) {
            final ReviewImpressLogVO impressLog = impressions.remove(iterator.next());
            impressLog.setDuration(new Date().getTime() - impressLog.getStartAt());
            logImpressionWithPage(impressLog, pageInfo);
        }
    }

    /**
     * Example: with pending keys {2, 3, 4} and marked [3, 4, 5, 6, 7], the inner positions are 4,
     * 5 and 6. Keys 2 and 3 are sent and removed, 5 and 6 get new records, and 4 keeps its record
     * and start time. Key 3 is closed even though it is still marked, because it sits on the edge.
     */
    public void updateImpressions(final ReviewListLogProvider logProvider,
                                  final List<Integer> markedIndices,
                                  final PageInfo pageInfo) {

        // An empty marked list leaves all pending impressions untouched.
        if (CollectionUtil.isEmpty(markedIndices)) {
            return;
        }
        // Snapshot of tracked positions before this update, so both filters below compare against
        // the same state.
        final Set<Integer> pastIndices = new HashSet<>(impressions.keySet());
        final List<Integer> markedIndicesWithoutBoundaries = new ArrayList<>();

        int size = markedIndices.size();
        for (int i = 0; i < size; i++) {
            int index = markedIndices.get(i);
            boolean isBoundaryIndex = isBoundaryIndex(markedIndices, index);
            if (!isBoundaryIndex) {
                markedIndicesWithoutBoundaries.add(index);
            }
        }

        // Inner positions that are visible now but had no record yet.
        List<Integer> lostReviews = (List<Integer>) CollectionUtil.filter(markedIndicesWithoutBoundaries, new Predicate<Integer>() {
            @Override
            public boolean apply(Integer integer) {
                return !pastIndices.contains(integer);
            }
        });
        // Tracked positions that are no longer among the inner visible positions; these are sent
        // before the new records are added.
        List<Integer> cameReviews = (List<Integer>) CollectionUtil.filter(pastIndices, new Predicate<Integer>() {
            @Override
            public boolean apply(Integer integer) {
                return !markedIndicesWithoutBoundaries.contains(integer);
            }
        });

        // Duration is the time from the record's start to now, set just before the event is sent.
        for (int key : cameReviews) {
            final ReviewImpressLogVO impressLog = impressions.remove(key);
            impressLog.setDuration(new Date().getTime() - impressLog.getStartAt());
            logImpressionWithPage(impressLog, pageInfo);
        }

        for (int key : lostReviews) {
            // Without a provider, or when the item at that position is not a review, no record is
            // created.
            final Object data = logProvider != null ? logProvider.getItemAt(key) : null;
            if (data instanceof ReviewContentVO) {
                addImpression(logProvider, key, (ReviewContentVO) data);
            }
        }
        // Scans every position from 0 up to the value of the last marked entry, so ids of rows
        // before the visible range are gathered too.
        int maxIndex = markedIndices.get(markedIndices.size() - 1);
        for (int i = 0; i <= maxIndex; i++) {
            final Object data = logProvider != null ? logProvider.getItemAt(i) : null;
            if (data instanceof ReviewContentVO) {
                // Takes the product reviewId only, without the seller-id fallback used for
                // impressions.
                long reviewId = ((ReviewContentVO) data).getReviewId();
                // The linear contains check keeps each id once.
                if (!reviewIds.contains(reviewId)) {
                    reviewIds.add(reviewId);
                }
            }
        }
    }
}
