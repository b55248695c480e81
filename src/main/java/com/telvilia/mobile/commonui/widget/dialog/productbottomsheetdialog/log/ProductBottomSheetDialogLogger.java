/*
 * Forwards the bottom sheet dialog's log events. Exposure and click LoggingVO values go straight
 * to ComponentLogFacade, while a dismiss EventModel is sent through a FluentLogger event builder.
 */
package com.telvilia.mobile.commonui.widget.dialog.productbottomsheetdialog.log;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.commonui.widget.dialog.productbottomsheetdialog.ProductBottomSheetDialogContract;

/**
 * 로깅 클래스
 */
public final class ProductBottomSheetDialogLogger
        implements ProductBottomSheetDialogContract.Logger {

    @Override
    public void logClickEvent(LoggingVO loggingVO) {
        ComponentLogFacade.sendClickLogs(loggingVO);
    }

    @Override
    public void logDismissEvent(EventModel eventModel) {
        // A null dismiss model sends nothing, while click and exposure values are passed on even
        // when null.
        if (eventModel == null) {
            return;
        }

        FluentLogger.createEventBuilder()
                .setEventModel(eventModel)
                .send();

    }

    @Override
    public void logExposureEvent(LoggingVO loggingVO) {
        ComponentLogFacade.sendExposureLogs(loggingVO);
    }
}
