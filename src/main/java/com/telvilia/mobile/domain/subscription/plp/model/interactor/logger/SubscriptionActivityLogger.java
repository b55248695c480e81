/*
 * Declares the activity-level tracking calls for the subscription product list: floating top
 * button clicks, section views, category clicks, section clicks, and flushing queued tracking
 * events.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor.logger;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;

public interface SubscriptionActivityLogger {
    void logFloatingTopClick();
    void logSectionView(SectionVO sectionVO);
    void logCategoryClick(String routerId, String title, SectionVO sectionVO, CategoryVO categoryVO, String view);
    void logSectionClick(String refId, String title, String sectionId);
    void flushTrackingQueue();
}
