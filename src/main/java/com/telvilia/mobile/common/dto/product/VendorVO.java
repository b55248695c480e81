/*
 * Holds a vendor's business details, contact details, rating values, shipping places and image
 * resource as a serializable value object, filled either through setters or through the
 * three-argument constructor. Most accessors pass their field straight through. Two getters derive
 * a value instead: getScore turns a missing score into 0, and getVenderImageUrl reads the logo
 * path from the attached resource. When no resource is attached, getVenderImageUrl returns an
 * empty string.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class VendorVO implements Serializable, VO {

    private String bizNumber;
    private String name;
    /**
     * May be null, and getRate returns it boxed, so callers must handle null here, unlike with
     * score.
     */
    private Double rate;
    private String nickname;
    private String representiveAddress;
    private String representiveEmail;
    private String representiveHompageURL;
    private String representiveMobile;
    private String representiveName;
    private String representivePhone;
    private String representiveZipCode;
    /**
     * Nullable on purpose: setScore accepts null and getScore reports such a vendor as 0.
     */
    private Double score;
    private String vendorId;
    private List<VendorShippingPlaceVO> vendorShippingPlaceList;
    /**
     * The only source of the image URL; getVenderImageUrl reads its logo path and never touches
     * any other field for it.
     */
    private ResourceVO resource;

    public VendorVO() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBizNumber() {
        return this.bizNumber;
    }

    public String getName() {
        return this.name;
    }

    public Double getRate() {
        return this.rate;
    }

    public String getRepresentiveAddress() {
        return this.representiveAddress;
    }

    public String getRepresentiveEmail() {
        return this.representiveEmail;
    }

    public ResourceVO getResource() {
        return resource;
    }

    public String getRepresentiveHompageURL() {
        return this.representiveHompageURL;
    }

    public String getRepresentiveMobile() {
        return this.representiveMobile;
    }

    public String getRepresentiveName() {
        return this.representiveName;
    }

    public String getRepresentivePhone() {
        return this.representivePhone;
    }

    public String getRepresentiveZipCode() {
        return this.representiveZipCode;
    }

    /**
     * Unboxes score and substitutes 0 when nothing was set. For example, after setScore(null) this
     * returns 0.0 rather than throwing a NullPointerException during unboxing.
     */
    public double getScore() {
        return this.score == null ? 0 : this.score.doubleValue();
    }

    /**
     * Null-checks only the resource itself and returns "" when it is missing; with a resource
     * present it returns whatever logo path that resource holds, unchanged.
     */
    public String getVenderImageUrl() {
        return this.resource == null ? "" : this.resource.getLogoImagePath();
    }

    public String getVendorId() {
        return this.vendorId;
    }

    public List<VendorShippingPlaceVO> getVendorShippingPlaceList() {
        return this.vendorShippingPlaceList;
    }

    public void setBizNumber(String anBizNumber) {
        this.bizNumber = anBizNumber;
    }

    public void setName(String anName) {
        this.name = anName;
    }

    public void setRate(Double anRate) {
        this.rate = anRate;
    }

    public void setRepresentiveAddress(String anRepresentiveAddress) {
        this.representiveAddress = anRepresentiveAddress;
    }

    public void setRepresentiveEmail(String anRepresentiveEmail) {
        this.representiveEmail = anRepresentiveEmail;
    }

    public void setRepresentiveHompageURL(String anRepresentiveHompageURL) {
        this.representiveHompageURL = anRepresentiveHompageURL;
    }

    public void setRepresentiveMobile(String anRepresentiveMobile) {
        this.representiveMobile = anRepresentiveMobile;
    }

    public void setRepresentiveName(String anRepresentiveName) {
        this.representiveName = anRepresentiveName;
    }

    public void setRepresentivePhone(String anRepresentivePhone) {
        this.representivePhone = anRepresentivePhone;
    }

    public void setRepresentiveZipCode(String anRepresentiveZipCode) {
        this.representiveZipCode = anRepresentiveZipCode;
    }

    public void setResource(ResourceVO resource) {
        this.resource = resource;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setVendorId(String anVendorId) {
        this.vendorId = anVendorId;
    }

    public void setVendorShippingPlaceList(List<VendorShippingPlaceVO> anVendorShippingPlaceList) {
        this.vendorShippingPlaceList = anVendorShippingPlaceList;
    }

    /**
     * Builds a new ResourceVO for each vendor rather than taking one in, and stores venderImageUrl
     * as its logo path, so getVenderImageUrl returns that URL until setResource replaces the
     * resource. Every other field stays null, so getScore reports 0.
     */
    public VendorVO(String vendorId, String nickName, String venderImageUrl) {
        this.vendorId = vendorId;
        this.nickname = nickName;
        this.resource = new ResourceVO();
        this.resource.setLogoImagePath(venderImageUrl);
    }
}
