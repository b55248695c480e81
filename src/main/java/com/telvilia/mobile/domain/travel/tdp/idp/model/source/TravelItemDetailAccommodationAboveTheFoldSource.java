/*
 * Carries the values for the top section of an accommodation item detail page: title, check-in and
 * check-out text, guest count text, rate plan name and list, main facilities and price display
 * data. The constructor sets each text to empty, both lists to fresh ListUtil lists and the price
 * data to a created object, so a new source starts with those values. Setters return this so a
 * source can be filled in one chain, and none copies or checks its argument.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.model.source;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelItemDetailAccommodationAboveTheFoldSource extends Source {
    private DisplayPriceAccommodationData displayPriceAccommodationData;

    private String checkInCheckOut;
    private String numberOfAdultAndChild;
    /**
     * Typed list; setMainFacilities stores the passed list itself, so later changes by the caller
     * are visible here.
     */
    private List<TravelTextAttributeVO> mainFacilities;
    private String ratePlanName;
    /**
     * Same sharing rule as mainFacilities: the list given to setRatePlans is kept, not copied.
     */
    private List<TravelTextAttributeListVO> ratePlans;
    private String title;

    public TravelItemDetailAccommodationAboveTheFoldSource() {
        this.checkInCheckOut = "";
        this.numberOfAdultAndChild = "";
        this.title = "";
        this.mainFacilities = ListUtil.newArrayList();
        this.ratePlanName = "";
        this.ratePlans = ListUtil.newArrayList();
        this.displayPriceAccommodationData = DisplayPriceAccommodationData.create();
    }

    public String getCheckInCheckOut() {
        return checkInCheckOut;
    }

    public DisplayPriceAccommodationData getDisplayPriceAccommodationData() {
        return displayPriceAccommodationData;
    }

    public List<TravelTextAttributeVO> getMainFacilities() {
        return mainFacilities;
    }

    public String getNumberOfAdultAndChild() {
        return numberOfAdultAndChild;
    }

    public String getRatePlanName() {
        return ratePlanName;
    }

    public List<TravelTextAttributeListVO> getRatePlans() {
        return ratePlans;
    }

    public String getTitle() {
        return title;
    }

    public TravelItemDetailAccommodationAboveTheFoldSource setCheckInCheckOut(String checkInCheckOut) {
        this.checkInCheckOut = checkInCheckOut;
        return this;
    }

    /**
     * Passing null here makes getDisplayPriceAccommodationData return null, overriding the
     * constructor's starting object.
     */
    public TravelItemDetailAccommodationAboveTheFoldSource setDisplayPriceAccommodationData(DisplayPriceAccommodationData displayPriceAccommodationData) {
        this.displayPriceAccommodationData = displayPriceAccommodationData;
        return this;
    }

    public TravelItemDetailAccommodationAboveTheFoldSource setMainFacilities(List<TravelTextAttributeVO> mainFacilities) {
        this.mainFacilities = mainFacilities;
        return this;
    }

    public TravelItemDetailAccommodationAboveTheFoldSource setNumberOfAdultAndChild(String numberOfAdultAndChild) {
        this.numberOfAdultAndChild = numberOfAdultAndChild;
        return this;
    }

    public TravelItemDetailAccommodationAboveTheFoldSource setRatePlanName(String ratePlanName) {
        this.ratePlanName = ratePlanName;
        return this;
    }

    public TravelItemDetailAccommodationAboveTheFoldSource setRatePlans(List<TravelTextAttributeListVO> ratePlans) {
        this.ratePlans = ratePlans;
        return this;
    }

    public TravelItemDetailAccommodationAboveTheFoldSource setTitle(String title) {
        this.title = title;
        return this;
    }
}
