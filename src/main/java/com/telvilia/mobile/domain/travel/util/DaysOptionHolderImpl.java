/*
 * Mutable DaysOptionHolder that stores what its setters receive: a DateTimeHolder, a list of
 * option ids, and two flags (consumed and direct-add-to-selected-list). The no-argument @Inject
 * constructor lets Dagger create it, and every field stays null or false until it is set.
 */
package com.telvilia.mobile.domain.travel.util;

import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.DaysOptionHolder;

import java.util.List;

import javax.inject.Inject;

public class DaysOptionHolderImpl implements DaysOptionHolder{
    private DateTimeHolder dateTimeHolder;
    private List<Long> optionIds;
    private boolean isConsumed;
    private boolean directAddToSelectedList;

    @Inject
    public DaysOptionHolderImpl(){}

    @Override
    public DateTimeHolder getDateTimeHolder() {
        return dateTimeHolder;
    }

    @Override
    public List<Long> getOptionIds() {
        return optionIds;
    }

    @Override
    public boolean isConsumed() {
        return isConsumed;
    }

    @Override
    public boolean isDirectAddToSelectedList() {
        return directAddToSelectedList;
    }

    @Override
    public void setConsumed(boolean consumed) {
        isConsumed = consumed;
    }

    @Override
    public void setDateTimeHolder(DateTimeHolder dateTimeHolder) {
        this.dateTimeHolder = dateTimeHolder;
    }

    @Override
    public void setDirectAddToSelectedList(boolean directAddToSelectedList) {
        this.directAddToSelectedList = directAddToSelectedList;
    }

    @Override
    public void setOptionIds(List<Long> longs) {
        // The list reference is kept as given, so later changes the caller makes through that list
        // show up through getOptionIds.
        this.optionIds = longs;
    }
}
