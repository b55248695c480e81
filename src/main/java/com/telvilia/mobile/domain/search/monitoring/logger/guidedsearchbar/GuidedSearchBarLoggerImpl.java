/*
 * Turns guided search bar state held in a GuidedSearchVO into tracking events. Each method checks
 * its required inputs and returns silently if one is missing, then builds one schema object and
 * sends it through a new FluentLogger event. Most events also carry the referrer store's tracking
 * referrer as the "currentView" extra. logExposedGuidedSearch writes the first search id into the
 * VO, and the other VO-based events read it back from there; the popup event is skipped until that
 * id is set on the same object. Exceptions thrown while building or sending go to the crashlytics
 * wrapper and are not rethrown.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.guidedsearchbar;

import com.telvilia.mobile.common.dto.search.GuideVO;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.monitoring.schema.ClickSrpCloseMoreGuidedSearch;
import com.telvilia.mobile.domain.search.monitoring.schema.ClickSrpMoreGuidedSearch;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpGuidedSearchImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpGuidedSearchItemClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpMoreGuidedSearchExpose;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class GuidedSearchBarLoggerImpl implements GuidedSearchBarLogger {
    /**
     * Supplies the tracking referrer added to events as the "currentView" extra.
     */
    private final ReferrerStore referrerStore;

    /**
     * Receives every exception caught in the logging methods, so a failed log never reaches the
     * caller.
     */
    private final CrashlyticsWrapper crashlyticsWrapper;

    public GuidedSearchBarLoggerImpl(final ReferrerStore referrerStore,
                                     final CrashlyticsWrapper crashlyticsWrapper) {

        this.referrerStore = referrerStore;
        this.crashlyticsWrapper = crashlyticsWrapper;
    }

    @Override
    public void logClickGuidedSearchItem(final GuidedSearchVO guidedSearchVO,
                                         final String firstSearchId,
                                         final String location) {
        if (guidedSearchVO == null || firstSearchId == null || location == null || !CollectionUtil.isNotEmpty(guidedSearchVO.getGuides()))
            return;

        try {
            // Zero-based position of the selected guide; selecting the third guide sends "2". If
            // the selected guide is not in the list, indexOf gives -1 and "-1" is sent.
            final int guidePosition = guidedSearchVO.getGuides().indexOf(guidedSearchVO.getSelectedGuide());
            final boolean isNotEmptyGuides = CollectionUtil.isNotEmpty(guidedSearchVO.getGuides());
            // Uses the category type of the first guide, not of the selected one, and an empty
            // string when that guide has no category. The guard above already ensures the list is
            // non-empty.
            final String currentCategory = isNotEmptyGuides && guidedSearchVO.getGuides().get(0).getCategory() != null ? guidedSearchVO.getGuides().get(0).getCategory().getType() : "";

            // Scroll status is "post" once the bar has been scrolled, otherwise "pre". A null
            // selected guide or click location type throws inside the try and is only reported.
            final SrpGuidedSearchItemClick srpGuidedSearchItemClick = SrpGuidedSearchItemClick.newBuilder()
                    .setSearchId(firstSearchId)
                    .setGuideQuery(guidedSearchVO.getSelectedGuide().getQuery())
                    .setGuidePosition(String.valueOf(guidePosition))
                    .setScrollStatus(guidedSearchVO.isScrolled() ? "post" : "pre")
                    .setLocation(location)
                    .setCategoryType(currentCategory)
                    .setRequestId(guidedSearchVO.getRequestId())
                    .setClickLocationType(guidedSearchVO.getGuidedClickLocationType().getName())
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();

            FluentLogger.createEventBuilder()
                .addSchema(srpGuidedSearchItemClick)
                .send();
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

    @Override
    public void logClickMoreGuidedSearch(final String keyword, final GuidedSearchVO guidedSearchVO) {
        // The see-more click location type is required because its name fills the event's location
        // type field.
        if (guidedSearchVO == null || keyword == null || guidedSearchVO.getSeeMoreClickLocationType() == null)
            return;

        try {
            // First search id and request id come from the VO, not from the arguments;
            // logExposedGuidedSearch is one place that sets the first.
            final ClickSrpMoreGuidedSearch clickSrpMoreGuidedSearch = ClickSrpMoreGuidedSearch.newBuilder()
                    .setKeyword(keyword)
                    .setFirstSearchId(guidedSearchVO.getFirstSearchId())
                    .setRequestId(guidedSearchVO.getRequestId())
                    .setLocationType(guidedSearchVO.getSeeMoreClickLocationType().getName())
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();

            FluentLogger.createEventBuilder()
                    .addSchema(clickSrpMoreGuidedSearch)
                    .send();
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

    @Override
    public void logCloseMoreGuidedSearch(final String keyword, final GuidedSearchVO guidedSearchVO) {
        // Mirrors logClickMoreGuidedSearch, but it requires and reports the see-more close
        // location type instead.
        if (keyword == null || guidedSearchVO == null || guidedSearchVO.getSeeMoreCloseLocationType() == null)
            return;

        try {
            final ClickSrpCloseMoreGuidedSearch clickSrpCloseMoreGuidedSearch = ClickSrpCloseMoreGuidedSearch.newBuilder()
                    .setKeyword(keyword)
                    .setFirstSearchId(guidedSearchVO.getFirstSearchId())
                    .setRequestId(guidedSearchVO.getRequestId())
                    .setLocationType(guidedSearchVO.getSeeMoreCloseLocationType().getName())
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();

            FluentLogger.createEventBuilder()
                    .addSchema(clickSrpCloseMoreGuidedSearch)
                    .send();
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

    @Override
    public void logExposedGuidedSearch(final GuidedSearchVO guidedSearchVO,
                                       final String firstSearchId,
                                       final String position) {
        if (guidedSearchVO == null || firstSearchId == null || position == null)
            return;

        try {
            // Stores the id on the VO so that the see-more, close and popup events logged later
            // for this object can read it.
            guidedSearchVO.setFirstSearchId(firstSearchId);

            final long guideCount = guidedSearchVO.getGuideCount();
            // The booleans are sent as longs: 1 when the popup is enabled or the see-more footer
            // is visible, otherwise 0.
            final long isShowPopup = guidedSearchVO.isEnableGuidedSearchPopup() ? 1 : 0;
            final long isMoreButton = guidedSearchVO.isVisibleSeeMoreFooter() ? 1 : 0;

            final StringBuilder guideQuerystring = new StringBuilder();

            final boolean isNotEmptyGuides = CollectionUtil.isNotEmpty(guidedSearchVO.getGuides());
            // Same first-guide category rule as for clicks; here the list may be empty, which
            // gives "".
            final String currentCategory = isNotEmptyGuides && guidedSearchVO.getGuides().get(0).getCategory() != null ? guidedSearchVO.getGuides().get(0).getCategory().getType() : "";

            // Leaves no trailing comma: the loop appends every query except the last followed by
            // ",", then appends the last one alone. So [a, b, c] gives "a,b,c", one guide gives
            // "a", and an empty list leaves "".
            if (isNotEmptyGuides) {
                final List<GuideVO> guides = guidedSearchVO.getGuides();

                // comma-separated list of all guide queries
                for (int i = 0; i < guides.size() - 1; i++) {
                    guideQuerystring.append(guides.get(i).getQuery());
                    guideQuerystring.append(',');
                }

                guideQuerystring.append(guides.get(guides.size() - 1).getQuery());
            }

            // Guide count is taken from getGuideCount, not from the size of the guides list joined
            // above.
            final SrpGuidedSearchImpression srpGuidedSearchImpression = SrpGuidedSearchImpression.newBuilder()
                    .setRequestId(guidedSearchVO.getRequestId())
                    .setPosition(position)
                    .setSearchId(firstSearchId)
                    .setGuideCount(guideCount)
                    .setMoreButton(isMoreButton)
                    .setShowPopup(isShowPopup)
                    .setCategoryType(currentCategory)
                    .setGuideQueries(guideQuerystring.toString())
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();

            FluentLogger.createEventBuilder()
                    .addSchema(srpGuidedSearchImpression)
                    .send();
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

    @Override
    public void logExposedGuidedSearchPopup(final GuidedSearchVO guidedSearchVO, final String keyword) {
        // Requires a first search id already stored on the VO, such as the one
        // logExposedGuidedSearch sets; without it nothing is sent.
        if (guidedSearchVO == null || keyword == null || guidedSearchVO.getFirstSearchId() == null)
            return;

        try {
            // This event uses builder() and carries no "currentView" extra. Its location type is
            // the see-more click type, so a null type throws and is only reported.
            final SrpMoreGuidedSearchExpose expose = SrpMoreGuidedSearchExpose.builder()
                    .setKeyword(keyword)
                    .setFirstSearchId(guidedSearchVO.getFirstSearchId())
                    .setRequestId(guidedSearchVO.getRequestId())
                    .setGuideCount(guidedSearchVO.getGuideCount())
                    .setGuidePopupDisplayedCount(guidedSearchVO.getGuidePopupDisplayedCount())
                    .setLocationType(guidedSearchVO.getSeeMoreClickLocationType().getName())
                    .build();

            FluentLogger.createEventBuilder()
                    .addSchema(expose)
                    .send();
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

}
