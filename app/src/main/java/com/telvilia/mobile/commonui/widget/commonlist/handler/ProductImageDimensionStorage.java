/*
 * Declares a sink that stores the measured width of portrait product image views.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

public interface ProductImageDimensionStorage {
    void savePortraitProductImageViewWidth(int width);
}
