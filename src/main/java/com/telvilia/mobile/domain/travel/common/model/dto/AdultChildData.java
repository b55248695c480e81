/*
 * Groups a traveller head-count picker. An AdultData and a ChildData each hold an option list and
 * a selected position, and add/remove calls step those positions, while ChildAgeData carries the
 * age choices. Most methods forward to one of these parts. copy builds new parts with their own
 * positions, whereas create(data) reuses the caller's part objects, so stepping one wrapper also
 * moves the other.
 */
package com.telvilia.mobile.domain.travel.common.model.dto;

import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;

import java.util.List;

public class AdultChildData extends Data {

    private AdultData adult = new AdultData();
    private ChildData child = new ChildData();
    private ChildAgeData childAgeData = new ChildAgeData();

    private AdultChildData() {
    }

    /**
     * data must not be null. Each part goes through its own copy method, so the new object's
     * positions can change without touching the source.
     */
    public static AdultChildData copy(AdultChildData data) {
        return new AdultChildData()
                .setAdult(AdultData.copy(data.getAdult()))
                .setChild(ChildData.copy(data.getChild()))
                .setChildAgeData(ChildAgeData.copy(data.getChildAgeData()));
    }

    public static AdultChildData create() {
        return new AdultChildData();
    }

    private AdultData getAdult() {
        return adult;
    }

    private ChildData getChild() {
        return child;
    }

    public boolean addAdult() {
        return adult.add();
    }

    public boolean addChild() {
        return child.add();
    }

    /**
     * getCount is the size of the adult option list, not the selected count, so any non-empty
     * adult list makes this true. Otherwise the child part needs both options and ages.
     */
    public boolean canShow() {
        return adult.getCount() > 0 || child.canShow();
    }

    public String getAdultText() {
        return adult.getText();
    }

    public String getAdultValue() {
        return adult.getValue();
    }

    public ChildAgeData getChildAgeData() {
        return childAgeData;
    }

    public List<String> getChildAges() {
        return child.getChildAges();
    }

    public String getChildText() {
        return child.getText();
    }

    public String getChildValue() {
        return child.getValue();
    }

    public String getCurrentValue() {
        return adult.getCurrentValue();
    }

    /**
     * Adults come from parsing the selected adult value, with 0 as the default. Children come from
     * the number of stored ages rather than the child selection; e.g. adult value "2" with ages
     * ["5","9"] gives 4.
     */
    public int getTotalCustomerCount() {
        return NumberUtil.parseIntOrDefault(adult.getValue(), 0) + CollectionUtil.size(child.getChildAges());
    }

    public boolean isAdultMaximum() {
        return adult.isMaximum();
    }

    public boolean isAdultMinimum() {
        return adult.isMinimum();
    }

    public boolean isChildMaximum() {
        return child.isMaximum();
    }

    public boolean isChildMinimum() {
        return child.isMinimum();
    }

    public boolean removeAdult() {
        return adult.remove();
    }

    public boolean removeChild() {
        return child.remove();
    }

    public AdultChildData setAdult(AdultData adult) {
        this.adult = adult;
        return this;
    }

    public AdultChildData setChild(ChildData child) {
        this.child = child;
        return this;
    }

    public AdultChildData setChildAgeData(ChildAgeData childAgeData) {
        this.childAgeData = childAgeData;
        return this;
    }

    /**
     * Replaces the ages list in the current child part, which create(data) may share with another
     * wrapper.
     */
    public AdultChildData setChildAges(List<String> childAges) {
        this.child.setChildAges(childAges);
        return this;
    }

    public static AdultChildData create(AdultChildData data) {
        return new AdultChildData()
                .setAdult(data.getAdult())
                .setChild(data.getChild())
                .setChildAgeData(data.getChildAgeData());
    }
}
