/*
 * Holds one child-age dropdown: a private list of age options plus the chosen position in that
 * list. The list is rebuilt from ChildAgeData, or from ChildAgeData.createDefault(defaultMessage)
 * when the data is null or has no ages. Static helpers turn a list of index strings into units and
 * turn units back into index strings, so selections can be kept as text and restored. The
 * constructor falls back to index 0 for an index the list cannot hold, while setSelectedIndex
 * stores any value as given.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter.unit;

import com.telvilia.mobile.domain.travel.common.model.dto.ChildAgeData;
import com.telvilia.mobile.domain.travel.common.model.dto.TextValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class ChildAgeSelectUnit {
    /**
     * Position into ages. The constructors keep it to an index CollectionUtil.hasIndex accepts for
     * ages, or 0.
     */
    private int selectedIndex;
    private List ages;

    /**
     * Shared placeholder option with text "-" and the string "-1" as its value.
     */
    public static final TextValuePair INVALID = TextValuePair.create("-", String.valueOf(-1));

    private ChildAgeSelectUnit(int selectedIndex, ChildAgeData childAgeData, String defaultMessage) {
        this.ages = buildAges(childAgeData, defaultMessage);
        // Any index that CollectionUtil.hasIndex rejects for the built list becomes 0, so the unit
        // then starts on the first option. An accepted index is kept as given.
        this.selectedIndex = (!CollectionUtil.hasIndex(this.ages, selectedIndex)) ? 0 : selectedIndex;
    }

    public static ChildAgeSelectUnit createWithIndex(int selectedIndex, ChildAgeData childAgeData, String defaultMessage) {
        return new ChildAgeSelectUnit(selectedIndex, childAgeData, defaultMessage);
    }

    public static ChildAgeSelectUnit createDefault(ChildAgeData childAgeData, String defaultMessage) {
        return new ChildAgeSelectUnit(childAgeData, defaultMessage);
    }

    private ChildAgeSelectUnit(ChildAgeData childAgeData, String defaultMessage) {
        // Null data starts from index 0. Otherwise the data's default index is used, and the main
        // constructor still checks it against the built list.
        this(childAgeData != null ? childAgeData.getDefaultIndex() : 0, childAgeData, defaultMessage);
    }

    private List buildAges(ChildAgeData childAgeData, String defaultMessage) {
        List result = new ArrayList();
        // Reassigning the parameter only swaps in the default data for the loop below; the
        // caller's object is not replaced.
        if (childAgeData == null || CollectionUtil.isEmpty(childAgeData.getAges())) {
            childAgeData = ChildAgeData.createDefault(defaultMessage);
        }

        // Builds a fresh list by calling TextValuePair.create with each option's text and value,
        // rather than storing the data's own list.
        for (TextValuePair textValuePair : childAgeData.getAges()) {
            result.add(TextValuePair.create(textValuePair.getText(), textValuePair.getValue()));
        }

        return result;
    }

    /**
     * Strings that NumberUtil.isInteger rejects are skipped, so the result can be shorter than the
     * input. For example, ["2","x","1"] gives two units with indices 2 and 1, each then checked by
     * the constructor. A null or empty list gives an empty list.
     */
    public static List createFromStrings(List strings, ChildAgeData childAgeData, String defaultMessage) {
        List result = new ArrayList();

        if (CollectionUtil.isNotEmpty(strings)) {
            for (String s : (List<String>) strings) {
                if (NumberUtil.isInteger(s)) {
                    result.add(ChildAgeSelectUnit.createWithIndex(NumberUtil.parseIntOrDefault(s, 0), childAgeData, defaultMessage));
                }
            }
        }

        return result;
    }

    /**
     * Reverse of createFromStrings: each unit's selected index is written as a decimal string, in
     * the same order. A null or empty input gives an empty list.
     */
    public static List toIndexStrings(List childAgeUnits) {
        List result = new ArrayList();

        if (CollectionUtil.isNotEmpty(childAgeUnits)) {
            for (ChildAgeSelectUnit childAgeUnit : (List<ChildAgeSelectUnit>) childAgeUnits) {
                result.add(String.valueOf(childAgeUnit.getSelectedIndex()));
            }
        }

        return result;
    }

    /**
     * Returns the unit's own list, so changes made by the caller show up in this unit.
     */
    public List getAges2() {
        return ages;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Unlike the constructor, this does no range check. It returns this so calls can be chained.
     */
    public ChildAgeSelectUnit setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }
}
