/*
 * Static helpers that fill the bypass logging schemas of a LoggingVO. toLoggingVO wraps a
 * SchemaModel as a single click schema. addClickMandatoryParam adds one mandatory field to the
 * first click schema and sends a click log. logSearchIndex writes a list position into the
 * exposure schema's mandatory map and sends an exposure log. Both senders change the LoggingVO
 * they are given, so the added field stays in it for any later log.
 */
package com.telvilia.mobile.domain.seller.util;

import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.ArrayList;

public class ByPassLogUtil {

    /**
     * Throwing here means the class cannot be instantiated, even reflectively through this
     * constructor.
     */
    private ByPassLogUtil() {
        throw new IllegalAccessError("ByPassLogUtil class");
    }

    public static void addClickMandatoryParam(LoggingVO loggingVO, String name, Object value) {
        // Without a bypass item nothing is logged at all.
        if (loggingVO == null || loggingVO.getLoggingBypass() == null) {
            return;
        }

        // With no click schemas the click is still logged, just without the new field.
        if (loggingVO.getLoggingBypass() != null && CollectionUtil.isNotEmpty(loggingVO.getLoggingBypass().getClickSchemas())) {
            loggingVO.getLoggingBypass().getClickSchemas().get(0).getMandatory().put(name, value);
        }

        ComponentLogFacade.logClick(loggingVO);
    }

    /**
     * schemaModel must be non-null, because its getters are called directly. The returned
     * LoggingVO carries exactly one click schema, which is the one addClickMandatoryParam later
     * targets.
     */
    public static LoggingVO toLoggingVO(SchemaModel schemaModel) {
        LoggingVO loggingVO = new LoggingVO();
        LoggingItemVO loggingItemVO = new LoggingItemVO();

        ArrayList<EventModel> clickSchemas = ListUtil.newArrayList();
        EventModel eventModel = new EventModel();
        eventModel.setId(schemaModel.getId());
        eventModel.setVersion(schemaModel.getVersion());
        eventModel.setMandatory(schemaModel.getMandatory());
        eventModel.setExtra(schemaModel.getExtra());
        clickSchemas.add(eventModel);

        loggingItemVO.setClickSchemas(clickSchemas);
        loggingVO.setBypass(loggingItemVO);

        return loggingVO;
    }

    public static void logSearchIndex(SearchIndexLog searchIndexLog) {
        if (searchIndexLog == null || searchIndexLog.getLoggingVO() == null) {
            return;
        }
        // Each link down to the mandatory map is checked; if any is missing, the exposure is still
        // logged, only without searchIndex.
        if (searchIndexLog.getLoggingVO().getLoggingBypass() != null
                && searchIndexLog.getLoggingVO().getLoggingBypass().getExposureSchema() != null
                && searchIndexLog.getLoggingVO().getLoggingBypass().getExposureSchema().getMandatory() != null) {
            searchIndexLog.getLoggingVO().getLoggingBypass().getExposureSchema().getMandatory().put("searchIndex", searchIndexLog.getSearchIndex());
        }

        ComponentLogFacade.logItemExposure(searchIndexLog.getLoggingVO());
    }
}
