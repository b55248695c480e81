/*
 * Serializable writer details for a review card: an image URL string and a name held as styled
 * text attributes.
 */
package com.telvilia.mobile.domain.travel.tdp.review.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelBestProductReviewItemWriterVO implements Serializable, VO {
    private String imageUrl;
    private List<TravelTextAttributeVO> name;

    public String getImageUrl() {return imageUrl;}

    public List<TravelTextAttributeVO> getName() {return name;}

    public void setImageUrl(String imageUrl) {this.imageUrl = imageUrl;}

    public void setName(List<TravelTextAttributeVO> name) {this.name = name;}
}
