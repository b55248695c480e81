/*
 * Serializable payload for a rental-car bridge screen: title, main image with description texts,
 * spec entries, and the sales items listed under an item id. Setters store references directly,
 * and the response wrapper carries an instance of it as its data.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.common.dto.product.TravelRentalCarBridgeSpecItem;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class TravelRentalCarBridgeDTO implements Serializable, DTO {
    /**
     * Sales entries are kept in the order given; the list is not copied or sorted.
     */
    private List<TravelRentalCarBridgeSalesItem> entityList;
    private List<TextAttributeVO> imageDescription;
    /**
     * Primitive long, so an item id that was never set reads as 0 and not null.
     */
    private long itemId;
    private String mainImage;
    /**
     * Spec items come from the common product package, unlike the sales items, which share this
     * entity package.
     */
    private List<TravelRentalCarBridgeSpecItem> specExpression;
    private String title;

    public List<TravelRentalCarBridgeSalesItem> getEntityList() {
        return this.entityList;
    }

    public List<TextAttributeVO> getImageDescription() {
        return this.imageDescription;
    }

    public long getItemId() {
        return this.itemId;
    }

    public String getMainImage() {
        return this.mainImage;
    }

    public List<TravelRentalCarBridgeSpecItem> getSpecExpression() {
        return this.specExpression;
    }

    public String getTitle() {
        return this.title;
    }

    public void setEntityList(List<TravelRentalCarBridgeSalesItem> entityList) {
        this.entityList = entityList;
    }

    public void setImageDescription(List<TextAttributeVO> imageDescription) {
        this.imageDescription = imageDescription;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setSpecExpression(List<TravelRentalCarBridgeSpecItem> specExpression) {
        this.specExpression = specExpression;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
