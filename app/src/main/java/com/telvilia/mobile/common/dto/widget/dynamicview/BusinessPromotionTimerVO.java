/*
 * Promotion timer data that extends PromotionTimerInfoVO with a construction timestamp, a time box
 * size and an optional suffix title list, each exposed only through a getter.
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
 *     비즈니스 케이스를 위한 프로모션 타이머 처리를 위한 추가 데이터
 * </pre>
 */
public final class BusinessPromotionTimerVO extends PromotionTimerInfoVO implements VO {

    /**
     * Taken from SystemClockProvider once at construction and never reassigned.
     */
    private final long startTime = SystemClockProvider.INSTANCE.now();
    /**
     * Nothing in this class assigns it, so within this class it keeps Java's int default of 0.
     */
    private int timeBoxSize;
    @Nullable private List<RichTextItemVO<?>> updateSuffixTitle;

    public final long getStartTime() {
        return this.startTime;
    }


    public final int getTimeBoxSize() {
        return this.timeBoxSize;
    }

    @Nullable
    public final List<RichTextItemVO<?>> getUpdateSuffixTitle() {
        return this.updateSuffixTitle;
    }
}
