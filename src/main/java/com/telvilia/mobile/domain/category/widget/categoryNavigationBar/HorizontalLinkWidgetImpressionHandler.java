/*
 * Collects link groups that were shown and sends their exposure logs later. collectExposedGroups
 * lazily creates the set and adds each LinkGroupEntity that has links. sendPendingLogs walks the
 * set and, for groups whose logging is marked as sent, copies the visible and scrolled-to counts
 * gathered by HorizontalLinkContainerView into the exposure schema before logging. clearExposures
 * empties the set, and logAisleClose sends a separate close event built from the model's category
 * fields.
 */
package com.telvilia.mobile.domain.category.widget.categoryNavigationBar;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.category.schema.BottomCategoryAisleClose;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HorizontalLinkWidgetImpressionHandler {

    /**
     * Null until the first collectExposedGroups call; duplicates collapse according to
     * LinkGroupEntity's equals and hashCode.
     */
    private Set exposedGroups;

    private void sendGroupLog(final LinkGroupEntity linkGroup) {
        if (linkGroup == null) {
            return;
        }

        final LoggingVO logging = linkGroup.getLoggingVO();

        // Groups with no LoggingVO, or whose isLogSent flag is false, send nothing.
        if (logging == null || !logging.isLogSent()) {
            return;
        }

        // The counts are written into the schema before the schema is logged, so the log carries
        // current values.
        applyVisibilityCounts(linkGroup);
        ComponentLogFacade.logExposureSchemas(linkGroup.getLoggingVO());
    }

    /**
     * Overwrites only keys already present in the mandatory map; missing keys are not added.
     */
    private void applyVisibilityCounts(final LinkGroupEntity linkGroup) {
        LoggingVO logging = linkGroup.getLoggingVO();
        if (logging == null || logging.getLoggingBypass() == null) {
            return;
        }

        EventModel model = logging.getLoggingBypass().getExposureSchema();
        if (model == null || !CollectionUtil.isMapNotEmpty(model.getMandatory())) {
            return;
        }

        if (model.getMandatory().containsKey("numVisibleItems")) {
            model.getMandatory().put("numVisibleItems", linkGroup.getNumVisibleItems());
        }

        if (model.getMandatory().containsKey("numScrolledToItems")) {
            model.getMandatory().put("numScrolledToItems", linkGroup.getNumScrolledToItems());
        }
    }

    /**
     * Empties the set but keeps it allocated.
     */
    public void clearExposures() {
        if (CollectionUtil.isNotEmpty(exposedGroups)) {
            exposedGroups.clear();
        }
    }

    public void sendPendingLogs() {
        if (CollectionUtil.isNotEmpty(exposedGroups)) {
            // Sending does not remove groups, so a second call logs them again until
            // clearExposures runs.
            for (Object entity : exposedGroups) {
                if (entity instanceof LinkGroupEntity) {
                    sendGroupLog((LinkGroupEntity)entity);
                }
            }
        }
    }

    /**
     * The model must be non-null; its name, id and title go into the close event as they are, null
     * or not.
     */
    public void logAisleClose(final CategoryNavigationModel model) {
        BottomCategoryAisleClose loggingVO = BottomCategoryAisleClose.newBuilder()
                .setCategoryName(model.getCategoryName())
                .setCategoryId(model.getCategoryId())
                .setTitle(model.getTitle())
                .build();

        FluentLogger.createEventBuilder()
                .withSchema(loggingVO)
                .send();
    }

    public void collectExposedGroups(final List entityList) {
        if (exposedGroups == null) {
            exposedGroups = new HashSet();
        }

        // The set is created even when the list is empty, so clearExposures and sendPendingLogs
        // can run afterwards.
        if (CollectionUtil.isEmpty(entityList)) {
            return;
        }

        // Unchecked cast: every element must be a CommonListEntity, and groups without links are
        // skipped.
        for (CommonListEntity entity : (List<CommonListEntity>) entityList) {
            if (entity instanceof LinkGroupEntity) {
                final LinkGroupEntity linkGroup = (LinkGroupEntity) entity;
                if (CollectionUtil.isNotEmpty(linkGroup.getLinks())) {
                    exposedGroups.add(linkGroup);
                }
            }
        }
    }
}
