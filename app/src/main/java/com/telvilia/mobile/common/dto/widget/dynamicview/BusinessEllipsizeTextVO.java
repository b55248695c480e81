/*
 * Text view data that extends RdsTextViewVO with an optional replacement text used when truncating
 * and an optional maximum width; both getters return null when no value was supplied, so callers
 * must handle the absent case.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class BusinessEllipsizeTextVO extends RdsTextViewVO implements VO {
    /**
     * 줄임표로 대체할 text
     */
    @Nullable
    private List<RichTextItemVO<?>> ellipsizeText;
    /**
     * 줄임표가 필요한 경우의 TextView 의 최대 width
     */
    @Nullable
    private Integer maxWidth;

    @Nullable
    public final List<RichTextItemVO<?>> getEllipsizeText() {
        return ellipsizeText;
    }

    @Nullable
    public final Integer getMaxWidth() {
        return maxWidth;
    }
}
