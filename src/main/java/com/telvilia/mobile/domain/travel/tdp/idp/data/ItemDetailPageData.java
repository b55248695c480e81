/*
 * Mutable, chainable data for an item detail page: guest values held in a TravelCurrentValueVO, a
 * numberOfValue count, product, vendor, rate and block identifiers, page and price URLs,
 * reservation details and log info. Each setter returns this. The two parameter helpers read guest
 * values from currentValue, and whenever reading or joining throws they log through
 * InternalLogImpl and fall back to an empty string.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.DelimiterUtil;

public class ItemDetailPageData extends Data {
    /**
     * Source of the adult count and children's ages for both parameter helpers. setCurrentValue
     * can replace it with null, in which case both helpers take the catch path.
     */
    private TravelCurrentValueVO currentValue = new TravelCurrentValueVO();

    @Nullable
    private String itemId = "";
    /**
     * Defaults to 0 until setNumberOfValue is called.
     */
    private int numberOfValue;
    private TravelLogDataInfo logDataInfo = new TravelLogDataInfo();
    private String idpPriceUrl = "";
    private String idpUrl = "";
    private String productId = "";
    private String productType = "";

    @Nullable
    private String blockId = "";
    private String rateCategoryId = "";
    private String vendorItemId = "";
    private String vendorItemPackageId = "";

    /**
     * Like reservationUrl below, this starts null, while the other string fields start empty.
     */
    @Nullable
    private String reservationType;
    private String reservationUrl;
    private String reservationId = "";

    /**
     * Converts currentValue's adult count with String.valueOf. A null currentValue throws
     * NullPointerException inside the try, which is logged and yields an empty string.
     */
    public String getAdultParameterString() {
        try {
            return String.valueOf(this.currentValue.getNumberOfAdults());
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
            return "";
        }
    }

    @Nullable
    public String getBlockId() {
        return this.blockId;
    }

    /**
     * Comma-joins currentValue's children ages through DelimiterUtil. Any exception, including one
     * caused by a null currentValue, is logged and an empty string is returned.
     */
    public String getChildParameterString() {
        try {
            return DelimiterUtil.joinCollectionWith(this.currentValue.getChildrenAges(), ",");
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
            return "";
        }
    }

    /**
     * Returns the held object itself, so changes made through it alter what the parameter helpers
     * read.
     */
    public TravelCurrentValueVO getCurrentValue() {
        return this.currentValue;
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

    public int getNumberOfValue() {
        return this.numberOfValue;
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
     * Null is ignored and the earlier value is kept, so blockId stays non-null through this path.
     * The method returns this in every case, so calls can be chained.
     */
    @Nullable
    public ItemDetailPageData setBlockId(@Nullable String blockId) {
        if (blockId != null) {
            this.blockId = blockId;
        }
        return this;
    }

    /**
     * Accepts null without a check; see currentValue for what that does to the helpers.
     */
    public ItemDetailPageData setCurrentValue(TravelCurrentValueVO travelCurrentValueVO) {
        this.currentValue = travelCurrentValueVO;
        return this;
    }

    public ItemDetailPageData setIdpPriceUrl(String idpPriceUrl) {
        this.idpPriceUrl = idpPriceUrl;
        return this;
    }

    public ItemDetailPageData setIdpUrl(String idpUrl) {
        this.idpUrl = idpUrl;
        return this;
    }

    /**
     * Null is stored as given, unlike in setBlockId.
     */
    @NonNull
    public ItemDetailPageData setItemId(@Nullable String itemId) {
        this.itemId = itemId;
        return this;
    }

    public ItemDetailPageData setLogDataInfo(TravelLogDataInfo travelLogDataInfo) {
        this.logDataInfo = travelLogDataInfo;
        return this;
    }

    public ItemDetailPageData setNumberOfValue(int numberOfValue) {
        this.numberOfValue = numberOfValue;
        return this;
    }

    public ItemDetailPageData setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public ItemDetailPageData setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public ItemDetailPageData setRateCategoryId(String rateCategoryId) {
        this.rateCategoryId = rateCategoryId;
        return this;
    }

    public ItemDetailPageData setReservationId(String reservationId) {
        this.reservationId = reservationId;
        return this;
    }

    /**
     * Passing null puts reservationType back to its initial null state.
     */
    @NonNull
    public ItemDetailPageData setReservationType(@Nullable String reservationType) {
        this.reservationType = reservationType;
        return this;
    }

    public ItemDetailPageData setReservationUrl(String reservationUrl) {
        this.reservationUrl = reservationUrl;
        return this;
    }

    public ItemDetailPageData setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
        return this;
    }

    public ItemDetailPageData setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }
}
