/*
 * Serializable data for one review card: a styled title, a content block, writer details,
 * attachment info, a numeric rating, an id and a per-item scheme. The view passes the list of
 * these to the adapter. It also reads the first item's title and content texts to decide whether
 * the card list stays visible.
 */
package com.telvilia.mobile.domain.travel.tdp.review.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelBestProductReviewItemVO implements Serializable, VO {
    private TravelBestProductReviewAttachmentInfoVO attachmentInfo;
    /**
     * TravelBestProductReviewView.hasReviewText calls getContents().getTexts() on the first item.
     */
    private TravelBestProductReviewContentVO contents;
    /**
     * A primitive double, so it reads 0.0 when the data does not set it.
     */
    private double rating;
    private String reviewId;
    private String scheme;
    private List<TravelTextAttributeVO> title;
    private TravelBestProductReviewItemWriterVO writer;

    public TravelBestProductReviewAttachmentInfoVO getAttachmentInfo() {return attachmentInfo;}

    public TravelBestProductReviewContentVO getContents() {return contents;}

    public double getRating() {return rating;}

    public String getReviewId() {return reviewId;}

    public String getScheme() {return scheme;}

    public List<TravelTextAttributeVO> getTitle() {return title;}

    public TravelBestProductReviewItemWriterVO getWriter() {return writer;}


    public void setAttachmentInfo(TravelBestProductReviewAttachmentInfoVO attachmentInfo) {this.attachmentInfo = attachmentInfo;}

    public void setContents(TravelBestProductReviewContentVO contents) {this.contents = contents;}

    public void setRating(double rating) {this.rating = rating;}

    public void setReviewId(String reviewId) {this.reviewId = reviewId;}

    public void setScheme(String scheme) {this.scheme = scheme;}

    public void setTitle(List<TravelTextAttributeVO> title) {this.title = title;}

    public void setWriter(TravelBestProductReviewItemWriterVO writer) {this.writer = writer;}
}
