/*
 * Mutable holder for a similar-items button: its container button model, a request URL, logging
 * data and an Rlux product flag, each with a plain getter and setter. Every reference field may be
 * null and no setter checks its input, so readers must test for null before use. The flag stays
 * false until setRluxProduct(true) is called.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

public class SimilarItemsButtonVO implements VO {

    @Nullable
    private LoggingVO logging;
    @Nullable
    private ContainerButtonVO similarButton;
    @Nullable
    private String requestUrl;
    private boolean isRluxProduct;

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }
    
    @Nullable
    public String getRequestUrl() {
        return requestUrl;
    }
    
    @Nullable
    public ContainerButtonVO getSimilarButton() {
        return similarButton;
    }

    public boolean isRluxProduct() {
        return isRluxProduct;
    }
    
    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    public void setRequestUrl(@Nullable String requestUrl) {
        this.requestUrl = requestUrl;
    }
    
    public void setRluxProduct(boolean isRluxProduct) {
        this.isRluxProduct = isRluxProduct;
    }
    
    public void setSimilarButton(@Nullable ContainerButtonVO similarButton) {
        this.similarButton = similarButton;
    }

}
