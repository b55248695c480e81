/*
 * Bundles content entries, facility and location data, map markers, two image banners, a
 * recommendation banner, traffic and nearby place data, log data and three product identifiers as
 * a Source. Only contentsList gets a default, an empty list made in the private constructor; every
 * other field stays null until its setter runs. Instances come from create() and are filled by
 * chained setters that each return the same instance and keep their arguments by reference.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerData;
import com.telvilia.mobile.domain.travel.tdp.banner.data.TravelRecommendationBannerVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ContentVO;
import com.telvilia.mobile.domain.travel.tdp.vo.FacilityVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ImageBannerVO;
import com.telvilia.mobile.domain.travel.tdp.vo.LocationAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TrafficAndNearByPlaceVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelDetailPageContentsAccommodationSource extends Source {
    /**
     * Starts as an empty list, so getContentsList is non-null on a fresh instance.
     */
    private List<ContentVO> contentsList;
    private FacilityVO facility;
    private LocationAccommodationVO location;
    /**
     * Unlike contentsList, no default list is created; null until setMapMarkerDataList runs.
     */
    private List<MapMarkerData> mapMarkerDataList;
    /**
     * The static and floating banners are separate fields of the same ImageBannerVO type and are
     * set independently.
     */
    private ImageBannerVO pensionStaticBanner;
    private ImageBannerVO pensionFloatingBanner;
    /**
     * Null by default, unlike the item list and other-seller sources, whose constructors create a
     * TravelLogDataInfo.
     */
    private TravelLogDataInfo logDataInfo;
    /**
     * All three identifiers start null, unlike the empty-string defaults in TravelDetailEtcSource
     * and TravelDetailItemListSource.
     */
    private String productId, productType, vendorItemPackageId;
    private TravelRecommendationBannerVO recommendationBanner;
    private TrafficAndNearByPlaceVO trafficAndNearByPlace;

    /**
     * Only the content list is pre-built here; the other object fields are left for setters.
     */
    private TravelDetailPageContentsAccommodationSource() {
        contentsList = ListUtil.newArrayList();
    }

    public static TravelDetailPageContentsAccommodationSource create() {
        return new TravelDetailPageContentsAccommodationSource();
    }

    public List<ContentVO> getContentsList() {
        return contentsList;
    }

    public FacilityVO getFacility() {
        return facility;
    }

    public LocationAccommodationVO getLocation() {
        return location;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public List<MapMarkerData> getMapMarkerDataList() {
        return mapMarkerDataList;
    }

    public ImageBannerVO getPensionFloatingBanner() {
        return pensionFloatingBanner;
    }

    public ImageBannerVO getPensionStaticBanner() {
        return pensionStaticBanner;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public TravelRecommendationBannerVO getRecommendationBanner() {
        return recommendationBanner;
    }

    public TrafficAndNearByPlaceVO getTrafficAndNearByPlace() {
        return trafficAndNearByPlace;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    /**
     * Replaces the default empty list with the caller's list; passing null makes getContentsList
     * return null.
     */
    public TravelDetailPageContentsAccommodationSource setContentsList(List<ContentVO> contentsList) {
        this.contentsList = contentsList;
        return this;
    }

    public TravelDetailPageContentsAccommodationSource setFacility(FacilityVO facility) {
        this.facility = facility;
        return this;
    }

    public TravelDetailPageContentsAccommodationSource setLocation(LocationAccommodationVO location) {
        this.location = location;
        return this;
    }

    public TravelDetailPageContentsAccommodationSource setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    /**
     * Stores the given marker list itself rather than a copy.
     */
    public TravelDetailPageContentsAccommodationSource setMapMarkerDataList(List<MapMarkerData> mapMarkerDataList) {
        this.mapMarkerDataList = mapMarkerDataList;
        return this;
    }

    public TravelDetailPageContentsAccommodationSource setPensionFloatingBanner(ImageBannerVO pensionFloatingBanner) {
        this.pensionFloatingBanner = pensionFloatingBanner;
        return this;
    }

    public TravelDetailPageContentsAccommodationSource setPensionStaticBanner(ImageBannerVO pensionStaticBanner) {
        this.pensionStaticBanner = pensionStaticBanner;
        return this;
    }

    public TravelDetailPageContentsAccommodationSource setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public TravelDetailPageContentsAccommodationSource setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public TravelDetailPageContentsAccommodationSource setRecommendationBanner(TravelRecommendationBannerVO recommendationBanner) {
        this.recommendationBanner = recommendationBanner;
        return this;
    }

    public TravelDetailPageContentsAccommodationSource setTrafficAndNearByPlace(TrafficAndNearByPlaceVO trafficAndNearByPlace) {
        this.trafficAndNearByPlace = trafficAndNearByPlace;
        return this;
    }

    public TravelDetailPageContentsAccommodationSource setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }
}
