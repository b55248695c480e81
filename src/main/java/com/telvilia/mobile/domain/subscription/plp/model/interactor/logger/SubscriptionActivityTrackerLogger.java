/*
 * Records activity events for the subscription page. Clicks store a referrer in the ReferrerStore.
 * Section views and section clicks log a sub-category page view, depending on a check of the id
 * and title. The floating top click sends an event tagged with the current view read from the same
 * store. Section ids are parsed to long, with 0 as the fallback.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor.logger;

import android.content.Context;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.logger.requester.mab.TrackingQueue;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.schema.ListFloatingTopClick;
import com.telvilia.mobile.domain.subscription.util.SubscriptionPageViewLogger;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SubscriptionActivityTrackerLogger implements SubscriptionActivityLogger {

    private final ReferrerStore referrerStore;
    private final Context context;

    public SubscriptionActivityTrackerLogger(Context context, ReferrerStore referrerStore) {
        this.context = context;
        this.referrerStore = referrerStore;
    }

    @Override
    public void logCategoryClick(String categoryId,
                                 String refId,
                                 SectionVO sectionVO,
                                 CategoryVO categoryVO,
                                 String currentView) {
        // The category id is stored as the referrer; no event is sent from here.
        referrerStore.setReferrer(categoryId);
    }

    @Override
    public void logSectionView(SectionVO sectionVO) {
        // Whether logging happens depends on StringUtil.isNotEmpty over the id and title together.
        // An id that is not a number, such as "12a", is logged as 0.
        if (StringUtil.isNotEmpty(new String[]{sectionVO.getId(), sectionVO.getTitle()})) {
            SubscriptionPageViewLogger.logSubCategoryPageView(sectionVO.getTitle(), parseLongOrZero(sectionVO.getId()));
        }
    }

    @Override
    public void logSectionClick(String refId, String title, String sectionId) {
        // The referrer is set even when the page view below is skipped.
        referrerStore.setReferrer(refId);
        if (StringUtil.isNotEmpty(new String[]{sectionId, title})) {
            SubscriptionPageViewLogger.logSubCategoryPageView(title, parseLongOrZero(sectionId));
        }
    }

    @Override
    public void logFloatingTopClick() {
        // The event group comes from the grp_plp string resource. The current view is read from
        // the ReferrerStore at the moment of the click.
        final ListFloatingTopClick log = ListFloatingTopClick.builder()
                .group(context.getString(R.string.grp_plp))
                .extra(TrackingKey.CURRENT_VIEW.getKey(), referrerStore.getCurrentView())
                .build();

        FluentLogger.event()
                .with(log)
                .send();
    }

    @Override
    public void flushTrackingQueue() {
        // Calls flushAll on the shared TrackingQueue instance.
        TrackingQueue.getInstance().flushAll();
    }

    /**
     * Returns 0 for any text that Long.parseLong rejects, such as "abc" or "99999999999999999999",
     * which overflows long. A null also gives 0, because parseLong throws NumberFormatException
     * for null.
     */
    private long parseLongOrZero(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
