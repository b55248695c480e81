/*
 * Promotion timer data that adds a construction timestamp and an optional suffix title list to
 * PromotionTimerInfoVO; it has the same members as BusinessPromotionTimerVO minus the time box
 * size.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.util.SystemClockProvider;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 *     Simple Countdown 처리를 위한 추가 데이터
 * </pre>
 */
public final class BusinessPromotionSimpleTimerVO extends PromotionTimerInfoVO implements VO {

    /**
     * Captured once from SystemClockProvider as the object is built, so it marks that moment and
     * stays fixed afterwards.
     */
    private final long startTime = SystemClockProvider.INSTANCE.now();
    @Nullable private List<RichTextItemVO<?>> updateSuffixTitle;


    public final long getStartTime() {
        return this.startTime;
    }

    @Nullable
    public final List<RichTextItemVO<?>> getUpdateSuffixTitle() {
        return this.updateSuffixTitle;
    }
}
