/*
 * Sends a click log for the sticky bar's reset button by walking detail, then
 * findingVehicleSticky, then resetButton, then logging. If any level is missing, null is passed to
 * ComponentLogFacade.sendClickLogs instead of skipping the call.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.interactor;

import com.telvilia.mobile.common.dto.TextLoggingVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInfoVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;

public final class FindingVehicleStickyShortcutBarLogInteractorImpl implements FindingVehicleStickyShortcutBarLogInteractor {
    private final void sendClickLog(LoggingVO loggingVO) {
        ComponentLogFacade.sendClickLogs(loggingVO);
    }

    @Override
    public void logClickReset(FindingVehicleDetailVO detail) {
        LoggingVO loggingVO;
        TextLoggingVO resetButton;
        FindingVehicleInfoVO findingVehicleSticky;
        // The chain short-circuits, so each getter runs only on a non-null result from the step
        // before it.
        if (detail == null || (findingVehicleSticky = detail.getFindingVehicleSticky()) == null || (resetButton = findingVehicleSticky.getResetButton()) == null) {
            loggingVO = null;
        } else {
            loggingVO = resetButton.getLogging();
        }
        sendClickLog(loggingVO);
    }
}
