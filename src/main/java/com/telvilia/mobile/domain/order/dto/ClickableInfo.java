/*
 * Holds a nullable link and two EventModel logging fields, with a static copy helper and a clone
 * based on CloneUtil.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class ClickableInfo implements VO, Serializable {
    public EventModel errorLogging;
    @Nullable
    public String link;
    public EventModel logging;

    /**
     * Copies only link from source to target; the target's logging and errorLogging keep their
     * current values.
     */
    public static void copy(@NonNull ClickableInfo source, @NonNull ClickableInfo target) {
        target.link = source.link;
    }

    /**
     * Protected override that delegates to CloneUtil.deepClone instead of calling super.clone.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return CloneUtil.deepClone(this);
    }
}
