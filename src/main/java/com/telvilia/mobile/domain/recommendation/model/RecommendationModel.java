/*
 * Adds recommendation fields to BaseProductListModel: product id, category id, recommend type, a
 * LoggingVO and an expose count. Every accessor just reads or stores its field with no checks, so
 * the strings and the logging object stay null, and exposeCount stays 0, until set.
 */
package com.telvilia.mobile.domain.recommendation.model;

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel;
import com.telvilia.mobile.common.dto.logging.LoggingVO;

public class RecommendationModel extends BaseProductListModel {
    private String productId;
    private String categoryId;
    private String recommendType;
    private LoggingVO loggingVO;
    /**
     * Plain int with no bounds; nothing here keeps it non-negative.
     */
    private int exposeCount;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public LoggingVO getLoggingVO() {
        return loggingVO;
    }

    public void setLoggingVO(LoggingVO loggingVO) {
        this.loggingVO = loggingVO;
    }

    public int getExposeCount() {
        return exposeCount;
    }

    public void setExposeCount(int exposeCount) {
        this.exposeCount = exposeCount;
    }

}
