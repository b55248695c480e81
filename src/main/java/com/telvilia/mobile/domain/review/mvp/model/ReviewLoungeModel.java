/*
 * Extends the list model with an entity list, a lounge name and title, and a map from request-url
 * keys to url strings that putUrl fills and urlFor reads. Nothing here builds or fetches urls; it
 * only keeps what callers put in.
 */
package com.telvilia.mobile.domain.review.mvp.model;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.model.dto.ReviewLoungeEntityVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.common.ReviewRequestUrl;
import com.telvilia.mobile.domain.review.mvp.model.common.ReviewListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewLoungeModel extends ReviewListModel {

    private List<ReviewLoungeEntityVO> entities;
    private String loungeName;
    private String loungeTitle;
    private Map<ReviewRequestUrl, String> urlMap = new HashMap<>();

    public String getLoungeName() {
        return loungeName;
    }

    public List<ReviewLoungeEntityVO> getEntities() {
        return entities;
    }

    /**
     * Returns null for any key never passed to putUrl, as HashMap.get does.
     */
    public String urlFor(@NonNull ReviewRequestUrl key) {
        return urlMap.get(key);
    }

    /**
     * A second put with the same key replaces the earlier url.
     */
    public void putUrl(@NonNull ReviewRequestUrl key, @NonNull String url) {
        urlMap.put(key, url);
    }

    public void setLoungeName(String loungeName) {
        this.loungeName = loungeName;
    }

    public void setEntities(List<ReviewLoungeEntityVO> entities) {
        this.entities = entities;
    }

    public void setLoungeTitle(String loungeTitle) {
        this.loungeTitle = loungeTitle;
    }
}
