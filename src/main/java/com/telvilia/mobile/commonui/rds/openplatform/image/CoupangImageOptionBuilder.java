/*
 * Fluent builder that collects image-loading options in mutable fields and passes them all to a
 * single constructor call in build(). Each setter returns the same builder so calls can chain, and
 * nothing is validated. build() can run any number of times on the current state. Fields with no
 * setter reach the constructor at Java defaults: null for object types and 0 or false for
 * primitives.
 */
package com.telvilia.mobile.commonui.rds.openplatform.image;

import kotlin.Lazy;

public final class CoupangImageOptionBuilder {
    private String imageUrl;

    private Integer width;

    private Integer height;

    private Boolean retina;

    /**
     * Stays null unless setImageUrlAndCropFlag runs, because setImageUrl alone leaves it
     * untouched.
     */
    private Boolean cropFlag;

    private String altText;

    private Integer maxWidth;

    private Integer maxHeight;

    private int quality;

    private Boolean lazyFlag;

    private Integer placeholderId;

    private boolean roundCorners;

    private boolean circle;

    private boolean fitInside;

    private boolean noCrop;

    private boolean noCache;

    private String tag;

    private Lazy lazyLoader;
    private boolean fallback;

    public final CoupangImageOptionBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public final CoupangImageOptionBuilder setImageUrlAndCropFlag(String imageUrl, boolean crop) {
        this.imageUrl = imageUrl;
        this.cropFlag = crop;
        return this;
    }

    /**
     * Boxes both ints into the Integer fields, which are null rather than 0 before this call.
     */
    public final CoupangImageOptionBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public final CoupangImageOptionBuilder setPlaceholderId(Integer placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    public final CoupangImageOptionBuilder setLazyLoader(Lazy lazyLoader) {
        this.lazyLoader = lazyLoader;
        return this;
    }

    public final CoupangImageOptionBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final CoupangImageOptionBuilder enableNoCache() {
        this.noCache = true;
        return this;
    }

    public final CoupangImageOptionBuilder enableNoCrop() {
        this.noCrop = true;
        return this;
    }

    public final CoupangImageOptionBuilder setFallback(boolean fallback) {
        this.fallback = fallback;
        return this;
    }

    public final CoupangImageOptionBuilder enableCircle() {
        this.circle = true;
        return this;
    }

    public final CoupangImageOptionBuilder enableRoundCorners() {
        this.roundCorners = true;
        return this;
    }

    /**
     * Argument order must match the constructor's parameter list; the last three values are fixed
     * and no setter can change them.
     */
    public final CoupangImageOption build() {
        return new CoupangImageOption(imageUrl, cropFlag, altText, lazyFlag, width, height, maxWidth, maxHeight,
                retina, noCrop, quality, placeholderId, roundCorners, circle, fitInside, noCache, tag, lazyLoader, fallback, false, 524288, null);
    }

}
