/*
 * Carries a brand's attribute list together with the text, images and flags used while those
 * attributes load or are unavailable. Each String getter returns an empty string in place of null,
 * so callers can use the result directly, while the attribute list is returned exactly as stored
 * and may be null. The int and boolean fields keep the Java defaults, 0 and false, until set.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.domain.sdp.common.model.dto.BrandAttributeListEntity;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class BrandAttributeContainerEntity implements DTO {
    /**
     * Not defaulted by its getter: a missing list stays null.
     */
    private List<BrandAttributeListEntity> attributes;
    private String loadingAttributeMsg;
    private String defaultAttributeImage;
    private String unavailableMsg;
    /**
     * Zero until set, since no default is assigned.
     */
    private int preloadOptionNum;
    private String loadingImage;
    private boolean decorateUnavailableAttribute;

    public List<BrandAttributeListEntity> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<BrandAttributeListEntity> attributes) {
        this.attributes = attributes;
    }

    public String getLoadingAttributeMsg() {
        // The field itself stays null; only the returned value is replaced, and each later call
        // substitutes again.
        return loadingAttributeMsg == null ? "" : loadingAttributeMsg;
    }

    public void setLoadingAttributeMsg(String loadingAttributeMsg) {
        this.loadingAttributeMsg = loadingAttributeMsg;
    }

    public String getDefaultAttributeImage() {
        return defaultAttributeImage == null ? "" : defaultAttributeImage;
    }

    public void setDefaultAttributeImage(String defaultAttributeImage) {
        this.defaultAttributeImage = defaultAttributeImage;
    }

    public String getUnavailableMsg() {
        return unavailableMsg == null ? "" : unavailableMsg;
    }

    public void setUnavailableMsg(String unavailableMsg) {
        this.unavailableMsg = unavailableMsg;
    }

    public int getPreloadOptionNum() {
        return preloadOptionNum;
    }

    public void setPreloadOptionNum(int preloadOptionNum) {
        this.preloadOptionNum = preloadOptionNum;
    }

    public String getLoadingImage() {
        return loadingImage == null ? "" : loadingImage;
    }

    public void setLoadingImage(String loadingImage) {
        this.loadingImage = loadingImage;
    }

    public boolean isDecorateUnavailableAttribute() {
        return decorateUnavailableAttribute;
    }

    public void setDecorateUnavailableAttribute(boolean decorateUnavailableAttribute) {
        this.decorateUnavailableAttribute = decorateUnavailableAttribute;
    }
}
