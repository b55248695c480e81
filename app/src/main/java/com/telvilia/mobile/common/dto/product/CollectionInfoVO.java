/*
 * Serializable value object for a collection: title, description, item count with its display
 * text, square and panorama thumbnails, an adult-only marker and a vendor item package id. Every
 * field passes through plain accessors with no checks. Any field left unset stays null, or 0 for
 * itemCount.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CollectionInfoVO implements Serializable, VO {
    private String description;
    /**
     * Held as a String rather than a boolean, and passed through unchanged by its accessors.
     */
    private String isAdultOnly;
    private int    itemCount;
    /**
     * Stored separately from itemCount; setting one never updates the other, so the two can
     * disagree.
     */
    private String itemCountText;
    private String thumbnailPanorama;
    private String thumbnailSquare;
    private String title;
    private String vendorItemPackageId;

    public String getDescription() {
        return this.description;
    }

    public String getIsAdultOnly() {
        return this.isAdultOnly;
    }

    public int getItemCount() {
        return this.itemCount;
    }

    public String getItemCountText() {
        return this.itemCountText;
    }

    public String getThumbnailPanorama() {
        return this.thumbnailPanorama;
    }

    public String getThumbnailSquare() {
        return this.thumbnailSquare;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVendorItemPackageId() {
        return this.vendorItemPackageId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsAdultOnly(String isAdultOnly) {
        this.isAdultOnly = isAdultOnly;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemCountText(String itemCountText) {
        this.itemCountText = itemCountText;
    }

    public void setThumbnailPanorama(String thumbnailPanorama) {
        this.thumbnailPanorama = thumbnailPanorama;
    }

    public void setThumbnailSquare(String thumbnailSquare) {
        this.thumbnailSquare = thumbnailSquare;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }
}
