/*
 * Pairs an image URL with its description text. Instances are built either directly through create
 * or by mapping each ImageViewData in a list. The setters return the instance, so create can chain
 * them in one expression.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter.unit;

import com.telvilia.mobile.domain.travel.tdp.data.ImageViewData;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageWithDescriptionUnit {
    private String url;
    private String description;


    /**
     * Private, so instances come only from create or fromViewDataList.
     */
    private ImageWithDescriptionUnit() {
    }

    public static ImageWithDescriptionUnit create(String url, String description) {
        return new ImageWithDescriptionUnit()
                .setUrl(url)
                .setDescription(description);
    }

    /**
     * Makes one unit per element and keeps the input order. Null or empty input gives an empty
     * list. The raw list's elements are cast to ImageViewData.
     */
    public static List fromViewDataList(List imageViewDataList) {
        List result = new ArrayList();

        if (CollectionUtil.isNotEmpty(imageViewDataList)) {
            for (ImageViewData imageViewData : (List<ImageViewData>) imageViewDataList) {
                result.add(ImageWithDescriptionUnit.create(imageViewData.getUrl(), imageViewData.getDescription()));
            }
        }

        return result;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public ImageWithDescriptionUnit setDescription(String description) {
        this.description = description;
        return this;
    }

    public ImageWithDescriptionUnit setUrl(String url) {
        this.url = url;
        return this;
    }
}
