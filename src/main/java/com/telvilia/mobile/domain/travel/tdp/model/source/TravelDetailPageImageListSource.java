/*
 * Holds the data for the image list screen of a travel product: images, product and vendor item
 * identifiers, a position and log data. Instances come only from create() and are filled through
 * chained setters that store the argument and return this. Unlike the image detail source, only
 * the image list starts non-null, logDataInfo stays null until set, and there is no customer
 * notice field.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.data.ImageViewData;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelDetailPageImageListSource extends Source {
    /**
     * Empty by default; setImageViewDataList keeps the given reference, so a later change to the
     * passed list shows up here.
     */
    private List<ImageViewData> imageViewDataList = ListUtil.newArrayList();
    private String productId;
    private String productType;
    private String vendorItemId;
    private String vendorItemPackageId;
    /**
     * Java's default of 0 until setPosition is called.
     */
    private int position;
    /**
     * Null unless setLogDataInfo is called, so readers must handle null.
     */
    private TravelLogDataInfo logDataInfo;

    /**
     * Private; use create().
     */
    private TravelDetailPageImageListSource() {}

    public static TravelDetailPageImageListSource create() {
        return new TravelDetailPageImageListSource();
    }

    public List<ImageViewData> getImageViewDataList() {
        return imageViewDataList;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return this.logDataInfo;
    }

    public int getPosition() {
        return this.position;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getVendorItemId() {
        return this.vendorItemId;
    }

    public String getVendorItemPackageId() {
        return this.vendorItemPackageId;
    }

    public TravelDetailPageImageListSource setImageViewDataList(List<ImageViewData> imageViewDataList) {
        this.imageViewDataList = imageViewDataList;
        return this;
    }

    public TravelDetailPageImageListSource setLogDataInfo(final TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public TravelDetailPageImageListSource setPosition(final int position) {
        this.position = position;
        return this;
    }

    public TravelDetailPageImageListSource setProductId(final String productId) {
        this.productId = productId;
        return this;
    }

    public TravelDetailPageImageListSource setProductType(final String productType) {
        this.productType = productType;
        return this;
    }

    public TravelDetailPageImageListSource setVendorItemId(final String vendorItemId) {
        this.vendorItemId = vendorItemId;
        return this;
    }

    public TravelDetailPageImageListSource setVendorItemPackageId(final String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }

}
