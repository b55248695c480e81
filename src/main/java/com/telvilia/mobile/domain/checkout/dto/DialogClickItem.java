/*
 * Pairs a link with a logging event for a clickable part of a dialog. It is Serializable so it can
 * travel in a Bundle or an Intent.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class DialogClickItem implements VO, Serializable {
    @Nullable
    public String link;
    public EventModel logging;

    /**
     * This is a shallow copy. Both fields are assigned by reference, so `to` and `from` share the
     * same EventModel afterwards.
     */
    public static void copy(@NonNull final DialogClickItem from, @NonNull final DialogClickItem to) {
        to.link = from.link;
        to.logging = from.logging;
    }
}
