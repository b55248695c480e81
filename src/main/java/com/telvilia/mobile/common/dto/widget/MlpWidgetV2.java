/*
 * Extends MlpWidget with accessors for logging, view type, style, divider and impression logging,
 * plus static defaults in DefaultImpls. The divider and section-logging defaults always return
 * null, and the type default defers to MlpWidget.DefaultImpls.typeOf, which is the widget's own
 * getType.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.IImpressionLoggable;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface MlpWidgetV2 extends MlpWidget, IImpressionLoggable, VO {
    @Nullable
    LoggingVO getLogging();

    @Nullable
    String getViewType();

    @Nullable
    StyleVO getStyle();

    @Nullable
    DividerVO getDivider();

    @Override
    @Nullable
    LoggingVO getImpressionLoggingVO();

    @Override
    @Nullable
    List<LoggingVO> getImpressionSectionsLoggingVO();

    public static final class DefaultImpls {
        public static DividerVO defaultDivider(MlpWidgetV2 mlpWidgetV2) {
            return null;
        }

        /**
         * Falls back to the widget's getLogging, so by default impression logging is the same
         * object as general logging.
         */
        public static LoggingVO defaultImpressionLogging(MlpWidgetV2 mlpWidgetV2) {
            return mlpWidgetV2.getLogging();
        }

        public static List defaultImpressionSectionsLogging(MlpWidgetV2 mlpWidgetV2) {
            return null;
        }

        public static String defaultType(MlpWidgetV2 mlpWidgetV2) {
            return MlpWidget.DefaultImpls.typeOf(mlpWidgetV2);
        }
    }
}
