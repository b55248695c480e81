/*
 * Rich-text item whose payload is a FlagBadgeVO, with a nullable alignment string and an int
 * baseline offset added and read through final getters.
 */
package com.telvilia.mobile.rds.extension.richtext.business;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.FlagBadgeVO;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * Nothing in this class writes either field, so an instance made through the implicit constructor
 * reads null and 0.
 */
public final class BusinessFlagBadgeRichTextItemVO extends RichTextItemVO<FlagBadgeVO> implements Serializable {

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
