/*
 * Serializable state for a days option pick, holding option ids and a DateTimeHolder plus two
 * flags. Both of those getters may return null, while their setters take non-null values.
 */
package com.telvilia.mobile.domain.travel.common.util;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DaysOptionHolder extends Serializable {
    @Nullable
    List<Long> getOptionIds();

    void setOptionIds(@NotNull List<Long> optionIds);

    @Nullable
    DateTimeHolder getDateTimeHolder();

    void setDateTimeHolder(@NotNull DateTimeHolder dateTimeHolder);

    boolean isDirectAddToSelectedList();

    void setDirectAddToSelectedList(boolean isDirectAddToSelectedList);

    boolean isConsumed();

    void setConsumed(boolean consumed);
}
