/*
 * Single-choice dialog entry showing the text given at construction, returning -1 as its left
 * drawable for every item.
 */
package com.telvilia.mobile.domain.travel.map;

import com.telvilia.mobile.design.dialog.SingleChoiceAdapter;

public class TravelSingleListItem implements SingleChoiceAdapter.SingleChoiceItem {

    private String text;

    public TravelSingleListItem(String text) {
        this.text = text;
    }

    @Override
    public String getItemText() {
        return text;
    }

    @Override
    public int getLeftDrawable() {
        return -1;
    }
}
