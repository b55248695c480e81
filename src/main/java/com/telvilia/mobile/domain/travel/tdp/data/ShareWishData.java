/*
 * Gathers what a share or wish action needs about one package: its id, product name, image URL,
 * share link and wish link. Each setter returns this, so values can be chained onto the instance
 * from create(). Converter.build sets all five fields in one call and stores every argument as
 * given, nulls included.
 */
package com.telvilia.mobile.domain.travel.tdp.data;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.domain.travel.common.model.dto.TravelLinkShareVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelLinkWishVO;

public class ShareWishData extends Data {
    private String vendorItemPackageId;
    private TravelLinkShareVO shareLink;
    private TravelLinkWishVO wishLink;
    private String imageUrl;
    private String productName;

    /**
     * There is no explicit constructor, so the default public one also exists; create() is a named
     * alternative to it.
     */
    public static ShareWishData create(){
        return new ShareWishData();
    }
    public String getImageUrl() {
        return imageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public TravelLinkShareVO getShareLink() {
        return shareLink;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public TravelLinkWishVO getWishLink() {
        return wishLink;
    }

    public ShareWishData setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareWishData setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    /**
     * Writes the shareLink field, which getShareLink() reads back, even though this setter is
     * named setSharedLink.
     */
    public ShareWishData setSharedLink(TravelLinkShareVO sharedLink) {
        this.shareLink = sharedLink;
        return this;
    }

    public ShareWishData setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }

    public ShareWishData setWishLink(TravelLinkWishVO wishLink) {
        this.wishLink = wishLink;
        return this;
    }

    public static class Converter {

        public static ShareWishData build(String vendorItemPackageId, String productName, String imageUrl,
                                          TravelLinkShareVO shareLink, TravelLinkWishVO wishLink) {
            ShareWishData shareWishData = ShareWishData.create();

            // The returned this values are not used here; each setter mutates the same instance,
            // so the calls need no chaining and their order does not matter.
            shareWishData.setVendorItemPackageId(vendorItemPackageId);
            shareWishData.setProductName(productName);
            shareWishData.setImageUrl(imageUrl);
            shareWishData.setSharedLink(shareLink);
            shareWishData.setWishLink(wishLink);

            return shareWishData;
        }
    }
}
