/*
 * Gives one read interface over a ProductVO or a ProductVitaminVO taken from a list entity. The
 * constructor stores at most one of them; each getter checks the vitamin model first, then the
 * plain model, and falls back to an empty string when neither is set.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Keep;

import com.telvilia.mobile.common.dto.CommonListEntity;

/**
 * productVO 와 productVitaminVO 모델의 접근을 통일시켜주기 위한 Adapter
 */
@Keep
public class ProductAdapter {

    private static final String EMPTY_STRING_VALUE = "";

    private ProductVO productVO;
    private ProductVitaminVO productVitaminVO;

    public ProductAdapter() {
    }

    /**
     * Any other entity type, or null (instanceof is false for null), leaves both models null so
     * every getter returns the empty string.
     */
    public ProductAdapter(CommonListEntity entity) {
        if(entity instanceof ProductEntity){
            productVO = ((ProductEntity) entity).getProduct();
        } else if(entity instanceof ProductVitaminEntity) {
            productVitaminVO = ((ProductVitaminEntity) entity).getProduct();
        }
    }

    public String getId(){
        if(productVitaminVO != null) {
            return productVitaminVO.getId();
        } else if(productVO != null) {
            return productVO.getId();
        } else {
            return EMPTY_STRING_VALUE;
        }
    }

    /**
     * Only the vitamin model supplies an item id; an adapter backed by a ProductVO returns empty
     * here.
     */
    public String getItemId(){
        if(productVitaminVO != null) {
            return productVitaminVO.getItemId();
        } else {
            return EMPTY_STRING_VALUE;
        }
    }

    /**
     * The plain model's title stands in for the name.
     */
    public String getName(){
        if(productVitaminVO != null) {
            return productVitaminVO.getName();
        } else if(productVO != null) {
            return productVO.getTitle();
        } else {
            return EMPTY_STRING_VALUE;
        }
    }

    public String getViewType(){
        if(productVitaminVO != null) {
            return productVitaminVO.getType();
        } else if(productVO != null) {
            return productVO.getType();
        } else {
            return EMPTY_STRING_VALUE;
        }
    }
}
