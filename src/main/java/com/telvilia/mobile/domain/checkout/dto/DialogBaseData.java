/*
 * Base model for one dialog row, whose kind is a RowType constant; subclasses such as the body
 * text row add the row's content.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.annotation.common.BaseData;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

@BaseData(typeFieldName = "type")
public class DialogBaseData implements VO, Serializable {

    @SuppressWarnings("unused")
    public enum RowType {
        UNKNOWN,
        TEXT_WITH_ICON,
        PROGRESS_BAR,
        BUTTON,
        TWO_BUTTON_HORIZONTAL,
        BUTTON_LIST_HORIZONTAL,
        IMAGE,
        CHECK_BOX,
        HEAD_WITH_CLOSE_ICON,
        TEXT_WITH_BULLET,
        BODY_TEXT,
        TEXT_BUTTON
    }

    @Nullable
    private RowType type;
    @Nullable
    public String groupId;
    @Nullable
    private boolean placeholder = false;
    /**
     * sectionIndex starts at -1 and is one of the three fields that copy carries over.
     */
    public int sectionIndex = -1;

    @NonNull
    public RowType getType() {
        // A null type reads as UNKNOWN, so callers never get null here.
        return type == null ? RowType.UNKNOWN : type;
    }

    /**
     * Writes the raw type field rather than getType(), so a null src type stays null in dst. Only
     * these three base fields are copied; subclass fields are left untouched.
     */
    public static void copy(@NonNull DialogBaseData src, @NonNull DialogBaseData dst) {
        dst.type = src.type;
        dst.groupId = src.groupId;
        dst.sectionIndex = src.sectionIndex;
    }

    /**
     * Base defaults are 0 items and -1 from sameHeaderSectionIndex; a subclass can override
     * either.
     */
    public int getNumberOfItems() {
        return 0;
    }


    public int sameHeaderSectionIndex() {
        return -1;
    }
}
