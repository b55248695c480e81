/*
 * Holds the data for the image detail screen of a travel product: the images, product and vendor
 * item identifiers, the position to show, log data and customer notice text. Callers get an
 * instance from create() and fill it through chained setters, each of which stores its argument
 * and returns the same instance. Every field except the four identifier strings starts with a
 * usable value, so getters on a fresh instance return empty lists, position 0 and a new
 * TravelLogDataInfo rather than null.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.data.ImageViewData;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelDetailPageImageDetailSource extends Source {
    /**
     * Starts as an empty list, and the getter hands back this same list object, so changes made
     * through it are seen by every holder of this instance.
     */
    private List<ImageViewData> imageViewDataList = ListUtil.newArrayList();
    private String productId;
    private String productType;
    private String vendorItemId;
    private String vendorItemPackageId;
    /**
     * Zero until setPosition is called, and nothing checks it against the size of the image list.
     */
    private int position = 0;
    private TravelLogDataInfo logDataInfo = new TravelLogDataInfo();
    private List<TravelTextAttributeVO> customerNotice = ListUtil.newArrayList();

    /**
     * Private, so create() is the only way to get an instance.
     */
    private TravelDetailPageImageDetailSource() {}

    public static TravelDetailPageImageDetailSource create() {
        return new TravelDetailPageImageDetailSource();
    }

    public List<TravelTextAttributeVO> getCustomerNotice() {
        return customerNotice;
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

    public TravelDetailPageImageDetailSource setCustomerNotice(List<TravelTextAttributeVO> customerNotice) {
        this.customerNotice = customerNotice;
        return this;
    }

    public TravelDetailPageImageDetailSource setImageViewDataList(List<ImageViewData> imageViewDataList) {
        this.imageViewDataList = imageViewDataList;
        return this;
    }

    public TravelDetailPageImageDetailSource setLogDataInfo(final TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public TravelDetailPageImageDetailSource setPosition(final int position) {
        this.position = position;
        return this;
    }

    public TravelDetailPageImageDetailSource setProductId(final String productId) {
        this.productId = productId;
        return this;
    }

    public TravelDetailPageImageDetailSource setProductType(final String productType) {
        this.productType = productType;
        return this;
    }

    public TravelDetailPageImageDetailSource setVendorItemId(final String vendorItemId) {
        this.vendorItemId = vendorItemId;
        return this;
    }

    public TravelDetailPageImageDetailSource setVendorItemPackageId(final String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }

}
