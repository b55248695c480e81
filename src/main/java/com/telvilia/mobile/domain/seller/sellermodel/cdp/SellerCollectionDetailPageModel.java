/*
 * Holds the state of a seller collection detail page: header texts and links, the collection
 * entity, the loaded item list, and paging and loading status. It only stores values; callers fill
 * it through setters and read it back through getters, and no method checks or changes a value.
 * Text fields start as empty strings so readers get "" rather than null until they are set.
 */
package com.telvilia.mobile.domain.seller.sellermodel.cdp;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;

import java.util.ArrayList;
import java.util.List;

public class SellerCollectionDetailPageModel {
    private String title = "";
    private String subtitle = "";
    private String imageUrl = "";
    private String linkUrl = "";
    private String description = "";
    /**
     * Has no initializer, so it stays null until setCollectionEntity is called, unlike the text
     * fields.
     */
    private SellerCollectionEntity collectionEntity;
    /**
     * Starts as an empty, changeable list, so getItemList returns a list even before any items are
     * set.
     */
    private List<ListItemEntity> itemList = new ArrayList<>();
    private int pageNumber;
    /**
     * Empty until a caller stores a key; pageNumber and totalCount start at 0 and loading at
     * false.
     */
    private String nextPageKey = "";
    private int totalCount;
    private boolean loading;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public SellerCollectionEntity getCollectionEntity() {
        return collectionEntity;
    }

    public void setCollectionEntity(SellerCollectionEntity collectionEntity) {
        this.collectionEntity = collectionEntity;
    }

    public List<ListItemEntity> getItemList() {
        // Returns the stored list itself, not a copy, so adding to or clearing the result changes
        // this model.
        return itemList;
    }

    public void setItemList(List<ListItemEntity> itemList) {
        // Stores the given reference as is; passing null makes getItemList return null afterwards.
        this.itemList = itemList;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
    }

    public String getNextPageKey() {
        return nextPageKey;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
