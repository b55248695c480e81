/*
 * Logs shortcut bar events by walking each nested DTO down to its LoggingVO and passing it to
 * ComponentLogFacade as an exposure or click log. If any level is missing, null is passed to the
 * facade and no method returns early. Confirm-with-error events take a separate path: they build a
 * TireLicenseSearchWidgetInvalidInput schema event and send it through FluentLogger.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.interactor;

import com.telvilia.mobile.common.dto.TextLoggingVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByNumberVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInfoVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.filter.schema.TireLicenseSearchWidgetInvalidInput;

public final class FindingVehicleShortcutBarLogInteractorImpl implements FindingVehicleShortcutBarLogInteractor {
    private final void sendClickLog(LoggingVO loggingVO) {
        ComponentLogFacade.sendClickLogs(loggingVO);
    }

    private final void sendExposureLog(LoggingVO loggingVO) {
        ComponentLogFacade.sendExposureLogs(loggingVO);
    }

    @Override
    public void logImpressionDrawByCache(FindingVehicleInfoVO info) {
        LoggingVO loggingVO;
        if (info != null) {
            loggingVO = info.getLogging();
        } else {
            loggingVO = null;
        }
        // Called on both branches, so a null info still results in a facade call.
        sendExposureLog(loggingVO);
    }

    @Override
    public void logImpressionDrawByData(FindingVehicleViewDataVO viewData) {
        LoggingVO loggingVO;
        FindingVehicleByNumberVO findByNumber;
        // The assignment inside the condition runs only when viewData is non-null, because ||
        // stops evaluating at the first true operand.
        if (viewData == null || (findByNumber = viewData.getFindByNumber()) == null) {
            loggingVO = null;
        } else {
            loggingVO = findByNumber.getLogging();
        }
        sendExposureLog(loggingVO);
    }

    @Override
    public void logClickConfirm(FindingVehicleViewDataVO viewData) {
        LoggingVO loggingVO;
        TextLoggingVO confirmButton;
        FindingVehicleByNumberVO findByNumber;
        // Three levels deep: viewData, then findByNumber, then confirmButton; if any of them is
        // null, null is sent.
        if (viewData == null || (findByNumber = viewData.getFindByNumber()) == null || (confirmButton = findByNumber.getConfirmButton()) == null) {
            loggingVO = null;
        } else {
            loggingVO = confirmButton.getLogging();
        }
        sendClickLog(loggingVO);
    }

    @Override
    public void logClickConfirmError(boolean numberError, boolean ownerError) {
        String errorType;
        // Example traces: both true gives "all"; only numberError gives "number". Every other case
        // gives "owner", including both flags false.
        if (numberError && ownerError) {
            errorType = "all";
        } else if (numberError) {
            errorType = "number";
        } else {
            errorType = "owner";
        }

        // The client type is fixed to "SRP", and only the error type varies between calls.
        TireLicenseSearchWidgetInvalidInput invalidInput = new TireLicenseSearchWidgetInvalidInput.Builder(null, null, null, 7, null).setClientType("SRP").setTypeError(errorType).build();
        FluentLogger.createEventBuilder().withSchema(invalidInput).send();
    }

    @Override
    public void logClickReset(FindingVehicleInfoVO info) {
        LoggingVO loggingVO;
        TextLoggingVO resetButton;
        if (info == null || (resetButton = info.getResetButton()) == null) {
            loggingVO = null;
        } else {
            loggingVO = resetButton.getLogging();
        }
        sendClickLog(loggingVO);
    }
}
