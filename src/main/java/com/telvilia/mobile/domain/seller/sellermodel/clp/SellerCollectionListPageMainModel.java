/*
 * Holds the header data of the main collection list page: title, subtitle, image URL, link URL, a
 * total count and a list of LinkVO entries. It only stores and returns values through getters and
 * setters.
 */
package com.telvilia.mobile.domain.seller.sellermodel.clp;

import com.telvilia.mobile.common.dto.widget.LinkVO;

import java.util.ArrayList;
import java.util.List;

public class SellerCollectionListPageMainModel {
    private String title = "";
    private String subtitle = "";
    private String imageUrl = "";
    /**
     * Starts at 0 until setTotalCount is called.
     */
    private int totalCount;
    /**
     * Starts as an empty, changeable list; getLinkList returns this same instance, so changes made
     * through it show up in the model.
     */
    private List<LinkVO> linkList = new ArrayList<>();
    private String linkUrl = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<LinkVO> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<LinkVO> linkList) {
        this.linkList = linkList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
