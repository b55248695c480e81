/*
 * Holds what TravelDetailPageVO shows in its atf part: styled text, images, best reviews, badges,
 * location, cashback summary, recommendation banner and a representative vendor item. Text comes
 * pre-split into TravelTextAttributeVO pieces. Fields typed as one list hold a single run of
 * pieces, and fields typed as a list of lists hold several runs, one inner list each. Every method
 * is a plain getter or setter, with no checks or copies.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.banner.data.TravelRecommendationBannerVO;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBadgeImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each type stored here must itself be
 * serializable for writing to succeed. With no serialVersionUID declared, the runtime derives one
 * from the class shape, and adding, removing or retyping fields changes it.
 */
public class TravelDetailPageAtfVO implements VO, Serializable {
    private List<TravelBadgeImageVO> badgeImages;
    /**
     * An empty outer list and null are different values here, and no setter turns one into the
     * other.
     */
    private List<List<TravelTextAttributeVO>> bestPromotions;
    private TravelBestProductReviewVO bestReviews;
    private TravelWowCashBackSummaryVO cashBackSummary;
    /**
     * This class has no sale flag of its own; the onSale flag sits in TravelDetailPageCommonVO,
     * the sibling part inside TravelDetailPageVO.
     */
    private List<List<TravelTextAttributeVO>> closedSaleText;
    private List<TravelTextAttributeVO> customerNotice;
    private List<List<TravelTextAttributeVO>> descriptions;
    /**
     * Styled pieces here, where TravelDetailPageAccommodationVO keeps grade as a String.
     */
    private List<TravelTextAttributeVO> grade;
    private List<List<TravelTextAttributeVO>> guaranteeMessages;
    private List<ImageGroupVO> images;
    /**
     * LocationVO here, while the accommodation model uses LocationAccommodationVO, so the two
     * location values are not interchangeable.
     */
    private LocationVO locationInfo;
    private List<List<TravelTextAttributeVO>> productDescriptions;
    /**
     * A display form of the name; TravelDetailPageCommonVO stores the name separately as a String,
     * and nothing keeps the two in step.
     */
    private List<TravelTextAttributeVO> productName;
    /**
     * ProductReviewVO here, and ProductReviewAccommodationVO in the accommodation model.
     */
    private ProductReviewVO productReview;
    private List<List<TravelTextAttributeVO>> promotions;
    private TravelRecommendationBannerVO recommendationBanner;
    private TravelVendorItemVO representativeVendorItem;

    /**
     * Getters return the stored references, so editing a returned list, or an inner list of a
     * nested field, changes this object.
     */
    public List<TravelBadgeImageVO> getBadgeImages() {
        return badgeImages;
    }

    public List<List<TravelTextAttributeVO>> getBestPromotions() {
        return bestPromotions;
    }

    public TravelBestProductReviewVO getBestReviews() {
        return bestReviews;
    }

    public TravelWowCashBackSummaryVO getCashBackSummary() {
        return cashBackSummary;
    }

    public List<List<TravelTextAttributeVO>> getClosedSaleText() {
        return closedSaleText;
    }

    public List<TravelTextAttributeVO> getCustomerNotice() {
        return customerNotice;
    }

    public List<List<TravelTextAttributeVO>> getDescriptions() {
        return descriptions;
    }

    public List<TravelTextAttributeVO> getGrade() {
        return grade;
    }

    public List<List<TravelTextAttributeVO>> getGuaranteeMessages() {
        return guaranteeMessages;
    }

    public List<ImageGroupVO> getImages() {
        return images;
    }

    public LocationVO getLocationInfo() {
        return locationInfo;
    }

    public List<List<TravelTextAttributeVO>> getProductDescriptions() {
        return productDescriptions;
    }

    public List<TravelTextAttributeVO> getProductName() {
        return productName;
    }

    public ProductReviewVO getProductReview() {
        return productReview;
    }

    public List<List<TravelTextAttributeVO>> getPromotions() {
        return promotions;
    }

    public TravelRecommendationBannerVO getRecommendationBanner() {
        return recommendationBanner;
    }

    public TravelVendorItemVO getRepresentativeVendorItem() {
        return representativeVendorItem;
    }

    /**
     * Setters store the reference as given; null is accepted and replaces the earlier value.
     */
    public void setBadgeImages(List<TravelBadgeImageVO> badgeImages) {
        this.badgeImages = badgeImages;
    }

    public void setBestPromotions(List<List<TravelTextAttributeVO>> bestPromotions) {
        this.bestPromotions = bestPromotions;
    }

    public void setBestReviews(TravelBestProductReviewVO bestReviews) {
        this.bestReviews = bestReviews;
    }

    public void setCashBackSummary(TravelWowCashBackSummaryVO cashBackSummary) {
        this.cashBackSummary = cashBackSummary;
    }

    public void setClosedSaleText(List<List<TravelTextAttributeVO>> closedSaleText) {
        this.closedSaleText = closedSaleText;
    }

    public void setCustomerNotice(List<TravelTextAttributeVO> customerNotice) {
        this.customerNotice = customerNotice;
    }

    public void setDescriptions(List<List<TravelTextAttributeVO>> descriptions) {
        this.descriptions = descriptions;
    }

    public void setGrade(List<TravelTextAttributeVO> grade) {
        this.grade = grade;
    }

    public void setGuaranteeMessages(List<List<TravelTextAttributeVO>> guaranteeMessages) {
        this.guaranteeMessages = guaranteeMessages;
    }

    public void setImages(List<ImageGroupVO> images) {
        this.images = images;
    }

    public void setLocationInfo(LocationVO locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void setProductDescriptions(List<List<TravelTextAttributeVO>> productDescriptions) {
        this.productDescriptions = productDescriptions;
    }

    public void setProductName(List<TravelTextAttributeVO> productName) {
        this.productName = productName;
    }

    public void setProductReview(ProductReviewVO productReview) {
        this.productReview = productReview;
    }

    public void setPromotions(List<List<TravelTextAttributeVO>> promotions) {
        this.promotions = promotions;
    }

    public void setRecommendationBanner(TravelRecommendationBannerVO recommendationBanner) {
        this.recommendationBanner = recommendationBanner;
    }

    public void setRepresentativeVendorItem(TravelVendorItemVO representativeVendorItem) {
        this.representativeVendorItem = representativeVendorItem;
    }
}
