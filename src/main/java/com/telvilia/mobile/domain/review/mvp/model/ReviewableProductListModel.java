/*
 * Extends the list model with the products offered for review, the header texts, an optional
 * banner and header object, an empty-state message and paging flags. The products list is created
 * once and never swapped out. A reference taken from getProducts therefore stays current through
 * clearProducts and replaceProducts.
 */
package com.telvilia.mobile.domain.review.mvp.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewTextBannerVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewableProductHeaderVO;
import com.telvilia.mobile.domain.review.mvp.model.common.ReviewListModel;

import java.util.ArrayList;
import java.util.List;

public class ReviewableProductListModel extends ReviewListModel {
    /**
     * Never null: it starts empty and is only cleared or refilled in place.
     */
    @NonNull
    private List<ReviewProductVO> products = new ArrayList<>();
    @Nullable
    private ReviewTextBannerVO textBanner;
    private String headerTitle;
    private String headerSubtitle;
    @Nullable
    private ReviewableProductHeaderVO reviewableHeader;
    private String emptyMessage;
    /**
     * Starts false and changes only through setMoreAvailable.
     */
    private boolean moreAvailable = false;
    private boolean loaded = false;

    public void setTextBanner(@Nullable ReviewTextBannerVO textBanner) {
        this.textBanner = textBanner;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setHeaderSubtitle(String headerSubtitle) {
        this.headerSubtitle = headerSubtitle;
    }

    public void setReviewableHeader(@Nullable ReviewableProductHeaderVO reviewableHeader) {
        this.reviewableHeader = reviewableHeader;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public void clearProducts() {
        products.clear();
    }

    @NonNull
    public List<ReviewProductVO> getProducts() {
        return products;
    }

    @Nullable
    public ReviewTextBannerVO getTextBanner() {
        return textBanner;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getHeaderSubtitle() {
        return headerSubtitle;
    }

    @Nullable
    public ReviewableProductHeaderVO getReviewableHeader() {
        return reviewableHeader;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public boolean getMoreAvailable() {
        return moreAvailable;
    }

    public boolean getLoaded() {
        return loaded;
    }

    public void replaceProducts(@NonNull List<ReviewProductVO> products) {
        // Clears the list before copying into it, so passing the list returned by getProducts
        // would leave it empty; pass a separate list. Later changes to the argument list do not
        // affect this model.
        this.products.clear();
        this.products.addAll(products);
    }

    public void setMoreAvailable(boolean moreAvailable) {
        this.moreAvailable = moreAvailable;
    }
}
