/*
 * Mutable, chainable data for an accommodation item detail page: check-in and check-out, adult
 * count and children's ages, room count, product, vendor, rate and block identifiers, page and
 * price URLs, reservation details and log info. Two helpers turn the guest fields into parameter
 * text, and if the conversion throws they log through InternalLogImpl and return an empty string.
 * Most strings start empty, while numberOfAdults, reservationType and reservationUrl start null
 * and numberOfRooms starts at 0.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailPageAccommodationData extends Data {
    private String checkIn = "";
    private String checkOut = "";
    /**
     * Holds the caller's own list, not a copy, so later changes to that list show up here.
     * setChildrenAges replaces a null list with an empty one.
     */
    private List<String> childrenAges = ListUtil.newArrayList();

    @Nullable
    private String itemId = "";
    private String numberOfAdults;
    private int numberOfRooms;
    /**
     * Starts as a fresh TravelLogDataInfo, but setLogDataInfo stores whatever it is given,
     * including null.
     */
    private TravelLogDataInfo logDataInfo = new TravelLogDataInfo();
    private String idpPriceUrl = "";
    private String idpUrl = "";
    private String productId = "";
    private String productType = "";

    /**
     * Marked nullable, though setBlockId never writes null into it.
     */
    @Nullable
    private String blockId = "";
    private String rateCategoryId = "";
    private String vendorItemId = "";
    private String vendorItemPackageId = "";

    @Nullable
    private String reservationType;
    private String reservationUrl;
    private String reservationId = "";

    /**
     * String.valueOf on a null numberOfAdults returns the text "null" rather than throwing, so an
     * unset count does not reach the catch. Any exception that does reach it is logged through
     * InternalLogImpl and becomes an empty string.
     */
    public String getAdultParameterString() {
        try {
            return String.valueOf(this.numberOfAdults);
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
            return "";
        }
    }

    @Nullable
    public String getBlockId() {
        return this.blockId;
    }

    public String getCheckIn() {
        return this.checkIn;
    }

    public String getCheckOut() {
        return this.checkOut;
    }

    /**
     * Joins childrenAges with a comma through DelimiterUtil. If that throws, the exception is
     * logged with this class and an empty string is returned, so callers always get a string.
     */
    public String getChildParameterString() {
        try {
            return DelimiterUtil.joinCollectionWith(this.childrenAges, ",");
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
            return "";
        }
    }

    public List<String> getChildrenAges() {
        return this.childrenAges;
    }

    public String getIdpPriceUrl() {
        return this.idpPriceUrl;
    }

    public String getIdpUrl() {
        return this.idpUrl;
    }

    @Nullable
    public String getItemId() {
        return this.itemId;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return this.logDataInfo;
    }

    public String getNumberOfAdults() {
        return this.numberOfAdults;
    }

    public int getNumberOfRooms() {
        return this.numberOfRooms;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getRateCategoryId() {
        return this.rateCategoryId;
    }

    public String getReservationId() {
        return this.reservationId;
    }

    @Nullable
    public String getReservationType() {
        return this.reservationType;
    }

    public String getReservationUrl() {
        return this.reservationUrl;
    }

    public String getVendorItemId() {
        return this.vendorItemId;
    }

    public String getVendorItemPackageId() {
        return this.vendorItemPackageId;
    }

    /**
     * Ignores null and keeps the previous value, which starts empty, so blockId cannot become null
     * through this setter.
     */
    @NonNull
    public ItemDetailPageAccommodationData setBlockId(@Nullable String blockId) {
        if (blockId != null) {
            this.blockId = blockId;
        }
        return this;
    }

    /**
     * Every setter returns this so several can be chained, and apart from setBlockId and
     * setChildrenAges each stores its argument unchecked, including null.
     */
    public ItemDetailPageAccommodationData setCheckIn(String checkIn) {
        this.checkIn = checkIn;
        return this;
    }

    public ItemDetailPageAccommodationData setCheckOut(String checkOut) {
        this.checkOut = checkOut;
        return this;
    }

    /**
     * Stores the list first, then swaps in a fresh ArrayList if it was null, so getChildrenAges
     * returns a non-null list after this call.
     */
    public ItemDetailPageAccommodationData setChildrenAges(List<String> childrenAges) {
        this.childrenAges = childrenAges;
        if (childrenAges == null) {
            this.childrenAges = new ArrayList<>();
        }
        return this;
    }

    public ItemDetailPageAccommodationData setIdpPriceUrl(String idpPriceUrl) {
        this.idpPriceUrl = idpPriceUrl;
        return this;
    }

    public ItemDetailPageAccommodationData setIdpUrl(String idpUrl) {
        this.idpUrl = idpUrl;
        return this;
    }

    /**
     * Unlike setBlockId, this passes null straight through, so getItemId may return null
     * afterwards.
     */
    @NonNull
    public ItemDetailPageAccommodationData setItemId(@Nullable String itemId) {
        this.itemId = itemId;
        return this;
    }

    public ItemDetailPageAccommodationData setLogDataInfo(TravelLogDataInfo travelLogDataInfo) {
        this.logDataInfo = travelLogDataInfo;
        return this;
    }

    public ItemDetailPageAccommodationData setNumberOfAdults(String numberOfAdults) {
        this.numberOfAdults = numberOfAdults;
        return this;
    }

    public ItemDetailPageAccommodationData setNumberOfRooms(int numberOfRooms) {
        this.numberOfRooms = numberOfRooms;
        return this;
    }

    public ItemDetailPageAccommodationData setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public ItemDetailPageAccommodationData setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public ItemDetailPageAccommodationData setRateCategoryId(String rateCategoryId) {
        this.rateCategoryId = rateCategoryId;
        return this;
    }

    public ItemDetailPageAccommodationData setReservationId(String reservationId) {
        this.reservationId = reservationId;
        return this;
    }

    @NonNull
    public ItemDetailPageAccommodationData setReservationType(@Nullable String reservationType) {
        this.reservationType = reservationType;
        return this;
    }

    public ItemDetailPageAccommodationData setReservationUrl(String reservationUrl) {
        this.reservationUrl = reservationUrl;
        return this;
    }

    public ItemDetailPageAccommodationData setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
        return this;
    }

    public ItemDetailPageAccommodationData setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }
}
