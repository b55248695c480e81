/*
 * Sends the result popup's click and impression logs to ComponentLogFacade, using the logging data
 * nested inside the popup VO. The guide click and the impression forward that data unchanged. The
 * close and confirm clicks share one path: they find the button's logging data, write the
 * selectTrim flag into the mandatory map of the event model that z0 returns from its click
 * schemas, then send. If any link in the chain is null, the log is still sent, untagged or as
 * null.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.interactor;

import com.telvilia.mobile.common.dto.TextLoggingVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultGuideVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultPopupVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class FindingVehicleResultDialogLogInteractorImpl implements FindingVehicleResultDialogLogInteractor {
    private final void sendClickLog(LoggingVO loggingVO) {
        ComponentLogFacade.sendClickLogs(loggingVO);
    }

    private final void sendImpressionLog(LoggingVO loggingVO) {
        ComponentLogFacade.sendExposureLogs(loggingVO);
    }

    @Override
    public void logClickGuidButton(FindingVehicleResultPopupVO vo) {
        FindingVehicleResultGuideVO findingVehicleResultGuideVO;
        TextLoggingVO textLoggingVO;
        LoggingVO loggingVO;
        // Follows VO, guide, button, logging; a null at any step sends null.
        if (vo != null && (findingVehicleResultGuideVO = vo.getGuide()) != null && (textLoggingVO = findingVehicleResultGuideVO.getButton()) != null) {
            loggingVO = textLoggingVO.getLogging();
        } else {
            loggingVO = null;
        }
        sendClickLog(loggingVO);
    }

    @Override
    public void logImpressionResultPopup(FindingVehicleResultPopupVO vo) {
        // Impressions use the popup's own logging, not a button's.
        sendImpressionLog(vo == null ? null : vo.getLogging());
    }

    @Override
    public void logClickCloseResult(FindingVehicleResultPopupVO vo, boolean selectTrim) {
        TextLoggingVO textLoggingVO;
        LoggingVO loggingVO;
        // loggingVO is assigned only by the last condition, so when the chain breaks earlier the
        // else branch still sets it to null.
        if (vo != null && (textLoggingVO = vo.getCloseButton()) != null && (loggingVO = textLoggingVO.getLogging()) != null) {
            // Tag the first click schema with whether a trim was selected
            List<EventModel> clickSchemas = loggingVO.getClickSchemas();
            // A null schema list, a null result from z0 or a null mandatory map each skip the
            // tagging, but the click log below is still sent.
            if (clickSchemas != null) {
                EventModel eventModel = (EventModel) CollectionsKt.z0(clickSchemas);
                if (eventModel != null) {
                    Map<String, Object> mandatory = eventModel.getMandatory();
                    if (mandatory != null) {
                        // Writes a boxed Boolean, so selectTrim true yields the entry "selectTrim"
                        // → true, and a repeat call replaces the earlier value.
                        mandatory.put("selectTrim", selectTrim);
                    }
                }
            }
        } else {
            loggingVO = null;
        }
        // The tag is written before this send, so the logged schema includes it.
        sendClickLog(loggingVO);
    }

    @Override
    public void logClickConfirmResult(FindingVehicleResultPopupVO vo, boolean selectTrim) {
        TextLoggingVO textLoggingVO;
        LoggingVO loggingVO;
        // Same path as logClickCloseResult, but it starts from the confirm button instead of the
        // close button.
        if (vo != null && (textLoggingVO = vo.getConfirmButton()) != null && (loggingVO = textLoggingVO.getLogging()) != null) {
            // Tag the first click schema with whether a trim was selected
            List<EventModel> clickSchemas = loggingVO.getClickSchemas();
            if (clickSchemas != null) {
                EventModel eventModel = (EventModel) CollectionsKt.z0(clickSchemas);
                if (eventModel != null) {
                    Map<String, Object> mandatory = eventModel.getMandatory();
                    if (mandatory != null) {
                        mandatory.put("selectTrim", selectTrim);
                    }
                }
            }
        } else {
            loggingVO = null;
        }
        sendClickLog(loggingVO);
    }
}
