/*
 * Tracks which review rows of a list are on screen and sends one impression event per row when the
 * row leaves view or when the list is flushed. It also sends click events for the sort buttons, a
 * banner and the write popup. updateImpressions drives the tracking: on each update it opens
 * entries in impressLogs for rows that became visible, closes and logs rows that dropped out, and
 * grows reviewIds. flushImpressions closes whatever is still open. logWithReviewIds later stamps
 * the gathered ids onto an exposure event before sending it. Row data and positions come from the
 * ReviewListLogProvider passed into each call.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImpressLogVO;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.schema.ReviewAddReviewListCoupangAdventurerBannerClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListImpression;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListSortByLatestClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListSortByRecommendationClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListWritePopupCloseClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReviewListLogInteractor extends ReviewBaseLogInteractor {

    /**
     * Open impressions keyed by the adapter position given to updateImpressions. An entry lives
     * from the update that first shows the row until an update that no longer shows it, or until
     * flushImpressions, and is removed as it is logged.
     */
    private final Map<Integer, ReviewImpressLogVO> impressLogs = new HashMap<>();
    /**
     * Distinct review ids of every ReviewContentVO row from position 0 up to the last visible
     * position seen so far, kept in first-seen order. No method here clears it, so it only grows
     * across updates.
     */
    private final List<Long> reviewIds = new ArrayList<>();

    /**
     * Opens an impression for a position unless one is already open there, so repeated updates
     * keep the first start time. A null row is ignored.
     */
    private void addImpressLog(final ReviewListLogProvider logProvider, final int position, @Nullable final ReviewContentVO reviewContentVO) {
        if (reviewContentVO == null) {
            return;
        }

        // A product review carries a positive review id; otherwise the seller review id is used.
        // The same test picks PRODUCT or SELLER as the target below, e.g. reviewId 0 and
        // sellerReviewId 77 give id 77 and SELLER.
        final long reviewId = reviewContentVO.getReviewId() > 0 ? reviewContentVO.getReviewId() : reviewContentVO.getSellerReviewId();
        if (!impressLogs.containsKey(position)) {
            // The stored item position comes from the provider's lookup by id, not from the map
            // key. The start time is the current epoch milliseconds, and the attachment count is 0
            // unless CollectionUtil reports attachments.
            impressLogs.put(position, new ReviewImpressLogVO(logProvider.findPosition(String.valueOf(reviewId)),
                    reviewId,
                    reviewContentVO.getProductId(),
                    reviewContentVO.getVendorItemId(),
                    reviewContentVO.getRating(),
                    reviewContentVO.getCommentCount(),
                    CollectionUtil.isNotEmpty(reviewContentVO.getAttachments()) ? reviewContentVO.getAttachments().size() : 0,
                    Calendar.getInstance().getTimeInMillis(),
                    reviewContentVO.getReviewId() > 0 ? ReviewConstants.ReviewTarget.PRODUCT : ReviewConstants.ReviewTarget.SELLER));
        }
    }

    /**
     * Each static click logger attaches the referrer store's current view as the currentView
     * extra, read at the moment of the call.
     */
    public static void logWritePopupCloseClick(String productId) {
        logEvent(ReviewReviewListWritePopupCloseClick.builder()
                .withProductId(productId)
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    public static void logSortByLatestClick(String productId, ReviewConstants.ReviewTarget reviewTarget) {
        // A null or empty productId is sent as "0", and the review type is the code getTargetCode
        // returns for the target.
        logEvent(ReviewReviewListSortByLatestClick.builder().withProductId(!StringUtil.isNotEmpty(productId) ? "0" : productId)
                .withReviewType(getTargetCode(reviewTarget))
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    /**
     * Same rule as the latest-sort click: an empty productId becomes "0"; only the event type
     * differs.
     */
    public static void logSortByRecommendationClick(String productId, ReviewConstants.ReviewTarget reviewTarget) {
        logEvent(ReviewReviewListSortByRecommendationClick.builder().withProductId(!StringUtil.isNotEmpty(productId) ? "0" : productId)
                .withReviewType(getTargetCode(reviewTarget))
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    public static void logAdventurerBannerClick() {
        logEvent(ReviewAddReviewListCoupangAdventurerBannerClick.builder()
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    /**
     * Turns a closed impression into a list-impression event. totalReview arrives as text and is
     * parsed by NumberUtil.parseLong, which is given 0L as its fallback.
     */
    public static void logImpression(final ReviewImpressLogVO reviewImpressLogVO, String totalReview) {
        // A new formatter per call, in the default time zone. kk writes hours as 01 to 24, and the
        // 14-digit result is parsed back into a long for startAt.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddkkmmss");

        String reviewId = String.valueOf(reviewImpressLogVO.getReviewId());
        String productId = String.valueOf(reviewImpressLogVO.getProductId());
        String startAt = sdf.format(new Date(reviewImpressLogVO.getStartAt()));
        String duration = String.valueOf(reviewImpressLogVO.getDuration());
        String itemPosition = String.valueOf(reviewImpressLogVO.getItemPosition());
        String vendorItemId = String.valueOf(reviewImpressLogVO.getVendorItemId());
        String total = String.valueOf(reviewImpressLogVO.getRating());
        String commentLength = String.valueOf(reviewImpressLogVO.getCommentLength());
        String numOfAttachment = String.valueOf(reviewImpressLogVO.getNumOfAttachment());
        String reviewType = getTargetCode(reviewImpressLogVO.getReviewType());
        logEvent(ReviewReviewListImpression.builder()
                .withProductId(productId)
                .withReviewId(reviewId)
                .withDuration(NumberUtil.parseLong(duration, 0L))
                .withItemPosition(StringUtil.isNotEmpty(itemPosition) && Long.parseLong(itemPosition) > 0 ? Long.parseLong(itemPosition) : 0L)
                .withStartAt(NumberUtil.parseLong(startAt, 0L))
                .withTotalReview(NumberUtil.parseLong(totalReview, 0L))
                .withVendorItemId(vendorItemId)
                .withRating(total)
                .withCommentLength(commentLength)
                .withNumOfAttachment(numOfAttachment)
                .withReviewType(reviewType)
                .build());
    }

    /**
     * Passes the page's total element count as text, or "" when pageInfo is null.
     */
    private void logImpressionAtPage(final ReviewImpressLogVO reviewImpressLogVO, final PageInfo pageInfo) {
        logImpression(reviewImpressLogVO, String.valueOf(pageInfo != null ? pageInfo.getTotalElements() : ""));
    }

    /**
     * Joins reviewIds with ", ", so 11, 12, 13 becomes "11, 12, 13", and puts the result into the
     * exposure schema's mandatory map under reviewIds. It then sends loggingVO whether or not that
     * step ran, including when it is null.
     */
    public void logWithReviewIds(@Nullable LoggingVO loggingVO) {
        if (loggingVO != null && loggingVO.getLoggingBypass() != null && CollectionUtil.isNotEmpty(reviewIds)) {
            EventModel eventModel = loggingVO.getLoggingBypass().getExposureSchema();

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < reviewIds.size(); i++) {
                sb.append(reviewIds.get(i));
                if (i != reviewIds.size() - 1) {
                    sb.append(", ");
                }
            }

            // The ids are added only to a mandatory map that already has entries; a missing schema
            // or an empty map leaves the event as it was.
            if (eventModel != null && CollectionUtil.isNotEmptyMap(eventModel.getMandatory())) {
                eventModel.getMandatory().put("reviewIds", sb);
            }
        }

        sendLog(loggingVO);
    }

    /**
     * Hands the logging object to ComponentLogFacade unchanged; logWithReviewIds also sends
     * through here.
     */
    public void sendLog(@Nullable LoggingVO loggingVO) {
        ComponentLogFacade.send(loggingVO);
    }

    /**
     * Closes every open impression and logs each one with its duration and the page total;
     * afterwards impressLogs is empty.
     */
    public void flushImpressions(final PageInfo pageInfo) {
        if (impressLogs.isEmpty()) {
            return;
        }
        // Iterates over a copy of the keys because entries are removed inside the loop; removing
        // entries while iterating the live key set would break the iteration.
        for (Integer key : new HashSet<>(impressLogs.keySet())) {
            final ReviewImpressLogVO reviewImpressLogVO = impressLogs.remove(key);

            // Duration is the current time minus the start time in milliseconds: an entry opened
            // at 1000 and flushed at 4500 reports 3500.
            reviewImpressLogVO.setDuration(new Date().getTime() - reviewImpressLogVO.getStartAt());
            logImpressionAtPage(reviewImpressLogVO, pageInfo);
        }
    }

    /**
     * Reconciles open impressions with the positions now visible, in this order: filter the
     * positions, close and log rows that left, open rows that appeared, then extend reviewIds. An
     * empty visibleItems list returns at once.
     */
    public void updateImpressions(final ReviewListLogProvider logProvider, final List<Integer> visibleItems, final PageInfo pageInfo) {
        if (CollectionUtil.isEmpty(visibleItems)) {
            return;
        }

        final Set<Integer> keys = new HashSet<>(impressLogs.keySet());
        final List<Integer> visibleItemFiltered = new ArrayList<>();
        // Negative positions are dropped. For example, [3, 4, 5, 6] filters to [4, 5] while [3, 4]
        // stays whole, and any later entry equal to the first or last value is skipped as well.
        for (int position : visibleItems) {
            if (position < 0) {
                continue;
            }
            // with more than two visible positions, the first and last ones are skipped
            if (visibleItems.size() > 2
                    && (position == visibleItems.get(0) || position == visibleItems.get(visibleItems.size() - 1))) {
                continue;
            }
            visibleItemFiltered.add(position);
        }

        // positions that became visible
        final List<Integer> newLogItems = (List<Integer>) CollectionUtil.filter(
                visibleItemFiltered,
                new Predicate<Integer>() {
                    @Override
                    public boolean apply(Integer position) {
                        // Checked against the key snapshot taken before any removal, so a position
                        // that is already open is not reopened and keeps its start time.
                        return !keys.contains(position);
                    }
                }
        );

        // positions that are no longer visible
        final List<Integer> removeLogItems = (List<Integer>) CollectionUtil.filter(
                keys,
                new Predicate<Integer>() {
                    @Override
                    public boolean apply(Integer position) {
                        // A tracked position that is negative, at either edge, or off screen is
                        // missing from the filtered list and is closed now.
                        return !visibleItemFiltered.contains(position);
                    }
                });

        for (Integer pos : removeLogItems) {
            // A closed entry is logged right away with its elapsed time; a row that scrolls back
            // later gets a new entry and a new start time.
            final ReviewImpressLogVO reviewImpressLogVO = impressLogs.remove(pos);
            reviewImpressLogVO.setDuration(new Date().getTime() - reviewImpressLogVO.getStartAt());
            logImpressionAtPage(reviewImpressLogVO, pageInfo);
        }

        for (Integer key : newLogItems) {
            // Without a provider, or for any item that is not a ReviewContentVO, no impression is
            // opened.
            Object item = logProvider == null ? null : logProvider.getItemAt(key);
            if (item instanceof ReviewContentVO) {
                addImpressLog(logProvider, key, (ReviewContentVO) item);
            }
        }

        // collect review ids up to the last visible position
        final int maxPosition = visibleItems.get(visibleItems.size() - 1);
        // Scans from 0 to the last unfiltered visible position, so rows above the screen are
        // included: a last value of 6 scans positions 0 to 6, and a negative last value scans
        // nothing.
        for (int i = 0; i <= maxPosition; i++) {
            Object item = logProvider == null ? null : logProvider.getItemAt(i);

            if (item instanceof ReviewContentVO) {
                // Only getReviewId() is read here, without the seller id fallback used in
                // addImpressLog; the contains check keeps each id once.
                final long reviewId = ((ReviewContentVO) item).getReviewId();
                if (!reviewIds.contains(reviewId)) {
                    reviewIds.add(reviewId);
                }
            }
        }
    }
}
