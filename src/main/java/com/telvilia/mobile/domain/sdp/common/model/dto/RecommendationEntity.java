/*
 * Holds the data for one recommendation block: three banner slots around a list of recommendation
 * items, two logging objects, a status, a source type and a thumbnail ratio. Most members plainly
 * read or write their field. Two getters do more: getStatus swaps in "COLLAPSED" when StringUtil.c
 * accepts the stored status. getSourceType returns StringUtil.a applied to the stored value, with
 * "sdp_recommendation_bar" as the second argument.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.SdpRecommendationItemEntity;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

/**
 * sdp recommend dto
 *
 */
public class RecommendationEntity implements DTO {

    private SdpBannerInfo topBanner;
    private SdpBannerInfo listHeader;
    private SdpBannerInfo listFooter;
    private List<SdpRecommendationItemEntity> entityList;
    private LoggingVO logging;
    private LoggingVO arrowLogging;
    private String status;
    private String sourceType;
    private double thumbnailRatio;

    public SdpBannerInfo getTopBanner() {
        return topBanner;
    }

    public void setTopBanner(SdpBannerInfo topBanner) {
        this.topBanner = topBanner;
    }

    public SdpBannerInfo getListHeader() {
        return listHeader;
    }

    public void setListHeader(SdpBannerInfo bannerInfo) {
        this.listHeader = bannerInfo;
    }

    public SdpBannerInfo getListFooter() {
        return listFooter;
    }

    public List<SdpRecommendationItemEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<SdpRecommendationItemEntity> entityList) {
        this.entityList = entityList;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public LoggingVO getArrowLogging() {
        return arrowLogging;
    }

    public void setArrowLogging(LoggingVO arrowLogging) {
        this.arrowLogging = arrowLogging;
    }

    /**
     * Returns "COLLAPSED" whenever StringUtil.c(status) is true, so a caller can read a value
     * different from the one given to setStatus.
     */
    public String getStatus() {
        return StringUtil.c(status) ? "COLLAPSED" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The result comes from StringUtil.a, not straight from the field, so it is not simply what
     * setSourceType stored.
     */
    public String getSourceType() {
        return StringUtil.a(sourceType, "sdp_recommendation_bar");
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public double getThumbnailRatio() {
        return thumbnailRatio;
    }
}
