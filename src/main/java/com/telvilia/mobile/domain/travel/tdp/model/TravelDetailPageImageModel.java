/*
 * Holds a travel detail image gallery: the image list, the current and selected indexes, badge,
 * caption, description, label and log data. create() returns an instance with an empty image list,
 * index 0, selectedIndex -1, and an empty badge and label; caption, description and logData start
 * null. getImageUrls and getImageDescriptions derive parallel string lists from the images in list
 * order.
 */
package com.telvilia.mobile.domain.travel.tdp.model;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.data.ImageViewData;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelDetailPageImageModel {
    private List<ImageViewData> images;
    private int index;
    private int selectedIndex;
    private String badge;
    private String caption;
    private String description;
    private String label;
    private TravelLogDataInfo logData;

    private TravelDetailPageImageModel() {
        this.images = new ArrayList();
        this.index = 0;
        // -1 marks that no selection has been made yet, while index already starts at 0.
        this.selectedIndex = -1;
        this.badge = "";
        this.label = "";
    }

    public static TravelDetailPageImageModel create() {
        return new TravelDetailPageImageModel();
    }

    /**
     * Returns the stored list itself, so changes made through it by a caller show up in the model.
     */
    public List getImages() {
        return images;
    }

    /**
     * Builds a new list on every call, with one entry per image in the same order. When
     * CollectionUtil.isNotEmpty reports no images, it returns an empty list.
     */
    public List<String> getImageDescriptions() {
        final List<String> descriptions = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(images)) {
            for (final ImageViewData imageView : images) {
                descriptions.add(imageView.getDescription());
            }
        }
        return descriptions;
    }

    public TravelLogDataInfo getLogData() {
        return logData;
    }

    public int getIndex() {
        return index;
    }

    public String getBadge() {
        return badge;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * Walks the images the same way as getImageDescriptions, so with three images both lists have
     * three entries, and position 1 in each refers to the same image.
     */
    public List<String> getImageUrls() {
        final List<String> urls = new ArrayList<String>();
        if (CollectionUtil.isNotEmpty(images)) {
            for (final ImageViewData imageView : images) {
                urls.add(imageView.getUrl());
            }
        }
        return urls;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public TravelDetailPageImageModel setImages(List images) {
        this.images = images;
        return this;
    }

    public TravelDetailPageImageModel setLogData(TravelLogDataInfo logData) {
        this.logData = logData;
        return this;
    }

    public TravelDetailPageImageModel setIndex(int index) {
        this.index = index;
        return this;
    }

    public TravelDetailPageImageModel setBadge(String badge) {
        this.badge = badge;
        return this;
    }

    public TravelDetailPageImageModel setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public TravelDetailPageImageModel setDescription(String description) {
        this.description = description;
        return this;
    }

    public TravelDetailPageImageModel setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * Writes both fields. setSelectedIndex(2) leaves index and selectedIndex at 2, while a later
     * setIndex(0) moves index to 0 and leaves selectedIndex at 2.
     */
    public TravelDetailPageImageModel setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        setIndex(selectedIndex);
        return this;
    }
}
