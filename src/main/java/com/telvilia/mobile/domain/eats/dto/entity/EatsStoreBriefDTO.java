/*
 * Mutable summary of one store: id, link URL, name, delivery time text, three image paths, and
 * review rating and count. Every field has a plain getter and setter, with no validation or
 * derived values. Object fields may be null, while the primitive fields default to zero.
 */
package com.telvilia.mobile.domain.eats.dto.entity;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class EatsStoreBriefDTO implements DTO {
    /**
     * This is a primitive long, so an unset id reads as 0 rather than null.
     */
    private long id;
    @Nullable
    private String url;
    @Nullable
    private String name;
    /**
     * Stored as a string, not as a numeric duration.
     */
    @Nullable
    private String estimatedDeliveryTime;
    @Nullable
    private String imagePath;
    @Nullable
    private String subTopImagePath;
    @Nullable
    private String subBottomImagePath;
    /**
     * An unset rating and count read as 0.0 and 0, which cannot be told apart from a store with
     * zero reviews.
     */
    private float reviewRating;
    private int reviewCount;

    @Nullable
    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public long getId() {
        return id;
    }

    @Nullable
    public String getImagePath() {
        return imagePath;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public float getReviewRating() {
        return reviewRating;
    }

    @Nullable
    public String getSubBottomImagePath() {
        return subBottomImagePath;
    }

    @Nullable
    public String getSubTopImagePath() {
        return subTopImagePath;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public void setEstimatedDeliveryTime(@Nullable String estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImagePath(@Nullable String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setReviewRating(float reviewRating) {
        this.reviewRating = reviewRating;
    }

    public void setSubBottomImagePath(@Nullable String subBottomImagePath) {
        this.subBottomImagePath = subBottomImagePath;
    }

    public void setSubTopImagePath(@Nullable String subTopImagePath) {
        this.subTopImagePath = subTopImagePath;
    }

    public void setUrl(@Nullable String url) {
        this.url = url;
    }
}
