package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

/**
 * A width and a height in pixels, such as an image's or a view's size.
 */
public class SizeVO implements Serializable, DTO {
    private int width;

    private int height;

    public SizeVO() {
    }

    public SizeVO(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
