/*
 * Mutable state holder for a list screen. It keeps the search keyword, the selected category and
 * its id, the category tree and lists, the sections, a title, a url, a sort index and the model
 * load status. The methods only get or set fields; none validates or derives a value.
 */
package com.telvilia.mobile.domain.subscription.plp.model;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.domain.subscription.plp.SubscriptionMvpConstants;

import java.util.List;

public class SubscriptionMvpListActivityModel {
    private String keyword;
    private CategoryVO category;
    /**
     * The category id is an int here, while the fragment model keeps its category id as a String.
     */
    private int categoryId;
    private Categories categories;
    private List<CategoryVO> categoryList;
    private List<SectionVO> sectionList;
    private String url;
    private String title;
    /**
     * Starts at -1 and has no getter in this class, so only setSortIndex touches it here.
     */
    private int sortIndex = -1;
    /**
     * Starts at INIT, so a fresh model reports that loading has not begun until setModelLoadStatus
     * changes it.
     */
    private SubscriptionMvpConstants.ModelLoadStatus modelLoadStatus = SubscriptionMvpConstants.ModelLoadStatus.INIT;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public CategoryVO getCategory() {
        return category;
    }

    public void setCategory(CategoryVO category) {
        this.category = category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public Categories getCategories() {
        return categories;
    }

    public void setCategories(Categories categories) {
        this.categories = categories;
    }

    public List<CategoryVO> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryVO> categoryList) {
        this.categoryList = categoryList;
    }

    public List<SectionVO> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<SectionVO> sectionList) {
        this.sectionList = sectionList;
    }

    /**
     * url has a setter but no getter in this class, so it cannot be read back through this model.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public SubscriptionMvpConstants.ModelLoadStatus getModelLoadStatus() {
        return modelLoadStatus;
    }

    public void setModelLoadStatus(SubscriptionMvpConstants.ModelLoadStatus modelLoadStatus) {
        this.modelLoadStatus = modelLoadStatus;
    }
}
