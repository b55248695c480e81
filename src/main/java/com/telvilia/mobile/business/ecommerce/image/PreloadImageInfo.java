/*
 * Immutable, serializable holder that pairs an optional image with a pixel width and height to
 * force; the values are set once in the constructor and only read afterward.
 */
package com.telvilia.mobile.business.ecommerce.image;

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * Java serialization of this object succeeds only if the held ImageVO is itself serializable.
 */
public final class PreloadImageInfo implements Serializable {

    @Nullable
    private final ImageVO image;
    private final int forceHeightPx;
    private final int forceWidthPx;

    /**
     * Width comes before height here, the reverse of the field order, so callers must pass them in
     * this order.
     */
    public PreloadImageInfo(@Nullable ImageVO image, int forceWidthPx, int forceHeightPx) {
        this.image = image;
        this.forceWidthPx = forceWidthPx;
        this.forceHeightPx = forceHeightPx;
    }

    public final int getForceHeightPx() {
        return forceHeightPx;
    }

    public final int getForceWidthPx() {
        return forceWidthPx;
    }

    @Nullable
    public final ImageVO getImage() {
        return image;
    }
}
