/*
 * Small-badge rich-text item built in one step: the constructor passes logging, badge data and
 * action path to RichTextItemVO and stores alignment and baseline offset itself.
 */
package com.telvilia.mobile.rds.extension.richtext.business;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.FlagBadgeVO;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class BusinessFlagBadgeSmallRichTextItemVO extends RichTextItemVO<FlagBadgeVO> implements Serializable {

    /**
     * Alignment is not checked against the CENTER or BASELINE constants, so any string, null
     * included, is kept as given.
     */
    public BusinessFlagBadgeSmallRichTextItemVO(@Nullable String alignment, int baselineOffset, @Nullable String logging, @Nullable FlagBadgeVO flagBadgeVO, @Nullable String actionPath) {
        super(logging, flagBadgeVO, actionPath);
        this.alignment = alignment;
        this.baselineOffset = baselineOffset;
    }

    @Nullable
    private String alignment;

    private int baselineOffset;

    @Nullable
    public final String getAlignment() {
        return alignment;
    }

    public final int getBaselineOffset() {
        return baselineOffset;
    }
}
