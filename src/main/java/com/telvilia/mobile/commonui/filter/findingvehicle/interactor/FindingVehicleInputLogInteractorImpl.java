/*
 * Sends the find-by-number logs. Clicks and impressions reuse the logging data carried inside the
 * VO and pass it to ComponentLogFacade. The invalid-input click instead builds a
 * TireLicenseSearchWidgetInvalidInput schema and sends it through FluentLogger.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.interactor;

import com.telvilia.mobile.common.dto.TextLoggingVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByNumberVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.filter.schema.TireLicenseSearchWidgetInvalidInput;

public final class FindingVehicleInputLogInteractorImpl implements FindingVehicleInputLogInteractor {
    private final void sendClickLog(LoggingVO loggingVO) {
        ComponentLogFacade.sendClickLogs(loggingVO);
    }

    private final void sendImpressionLog(LoggingVO loggingVO) {
        ComponentLogFacade.sendExposureLogs(loggingVO);
    }

    @Override
    public void logClickFindByNumber(FindingVehicleByNumberVO vo) {
        TextLoggingVO textLoggingVO;
        LoggingVO loggingVO;
        // A null VO or a null confirm button both result in null being passed on, not in skipping
        // the send.
        if (vo != null && (textLoggingVO = vo.getConfirmButton()) != null) {
            loggingVO = textLoggingVO.getLogging();
        } else {
            loggingVO = null;
        }
        sendClickLog(loggingVO);
    }

    @Override
    public void logClickFindByNumberError(String str, boolean numberInvalid, boolean ownerInvalid) {
        String claim;
        // Worked cases: both true gives "all", only numberInvalid gives "number", and every other
        // case, including both false, gives "owner".
        if (numberInvalid && ownerInvalid) {
            claim = "all";
        } else if (numberInvalid) {
            claim = "number";
        } else {
            claim = "owner";
        }
        // A null client type is sent as an empty string, not as null.
        TireLicenseSearchWidgetInvalidInput input = new TireLicenseSearchWidgetInvalidInput.Builder(null, null, null, 7, null).setClientType(str == null ? "" : str).setTypeError(claim).build();
        FluentLogger.createEventBuilder().withSchema(input).send();
    }

    @Override
    public void logImpressionFindByNumber(FindingVehicleByNumberVO vo) {
        // A null VO is forwarded as null logging data.
        sendImpressionLog(vo == null ? null : vo.getLogging());
    }
}
