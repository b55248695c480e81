package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * Base of every dialog row. Subclasses override getType and getNumberOfItems to report their own
 * kind and count.
 */
public class DialogBaseData implements VO, Serializable {

    public enum RowType { UNKNOWN, TEXT_WITH_ICON, PROGRESS_BAR, BUTTON, TWO_BUTTON_HORIZONTAL, BUTTON_LIST_HORIZONTAL }

    @Nullable private RowType type;
    @Nullable public String groupId;

    @Nullable private boolean placeholder = false;
    /**
     * -1 means no section index has been assigned.
     */
    public int sectionIndex = -1;

    /**
     * Copies only type, groupId and sectionIndex. placeholder and all subclass fields on target
     * stay as they were.
     */
    public static void copy(@NonNull DialogBaseData source, @NonNull DialogBaseData target) {
        target.type = source.type;
        target.groupId = source.groupId;
        target.sectionIndex = source.sectionIndex;
    }

    /**
     * A null type maps to UNKNOWN, so callers can switch on the result without a null check.
     */
    @NonNull public RowType getType(){
        return type == null ? RowType.UNKNOWN : type;
    }

    /* The number of items that are present in the current data type. Means for every type that supports a list.
    It will be this total number check with several items*/
    public int getNumberOfItems(){
        return 0;
    }

    /* a number which dictates to which section header section this data item belongs to.
     -1 in default case means unknown or it can have its own header if the setting dictates*/
    public int sameHeaderSectionIndex(){
        return -1;
    }

}
