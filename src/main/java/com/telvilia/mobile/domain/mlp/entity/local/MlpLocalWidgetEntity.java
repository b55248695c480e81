/*
 * Local widget contract that combines the common widget entity with MlpWidgetV3 and its style
 * getter. Its DefaultImpls holder forwards each derived value to MlpCommonWidgetEntity's defaults
 * without change. The forwarded values are divider, logging, impression logging, section logging,
 * name and additional info.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.mlp.WidgetAdditionalInfo;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.MlpCommonWidgetEntity;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface MlpLocalWidgetEntity extends MlpCommonWidgetEntity, MlpWidgetV3 {

    /**
     * Implementers such as MlpBaseLocalWidgetEntity call these methods with themselves as the
     * argument, so each result depends on that entity's own getters.
     */
    final class DefaultImpls {
        @Nullable
        public static DividerVO getDividerVO(MlpLocalWidgetEntity $this) {
            return MlpCommonWidgetEntity.DefaultImpls.getDividerVO($this);
        }

        @Nullable
        public static LoggingVO getImpressionLoggingVO(MlpLocalWidgetEntity $this) {
            return MlpCommonWidgetEntity.DefaultImpls.getImpressionLoggingVO($this);
        }

        @Nullable
        public static List getImpressionSectionsLoggingVO(MlpLocalWidgetEntity $this) {
            return MlpCommonWidgetEntity.DefaultImpls.getImpressionSectionsLoggingVO($this);
        }

        @Nullable
        public static LoggingVO getLoggingVO(MlpLocalWidgetEntity $this) {
            return MlpCommonWidgetEntity.DefaultImpls.getLoggingVO($this);
        }

        @Nullable
        public static String getName(MlpLocalWidgetEntity $this) {
            return MlpCommonWidgetEntity.DefaultImpls.getName($this);
        }

        @Nullable
        public static WidgetAdditionalInfo provideAdditionalInfo(MlpLocalWidgetEntity $this) {
            return MlpCommonWidgetEntity.DefaultImpls.provideAdditionalInfo($this);
        }

    }
}
