/*
 * Holds the state of the travel list activity as plain mutable fields with getters and setters:
 * title, chosen category and its index, the loaded categories and category list, sections, search
 * keyword, sort key, load status and a finished flag. No setter validates or copies, and lists are
 * stored and returned by reference, so a caller that changes a list it set or got changes the
 * model too.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.domain.travel.legacy.plp.TravelMvpConstants;

import java.util.List;

public class TravelMvpListActivityModel {
    private String title;

    /**
     * Null until setSelectedCategory; nothing here keeps it in step with selectedIndex.
     */
    private CategoryVO selectedCategory;

    /**
     * Defaults to 0 until set, so it reads as the first position even before any selection.
     */
    private int selectedIndex;

    /**
     * Both the Categories object and the plain category list are null until set, and setting one
     * does not fill the other.
     */
    private Categories categories;

    private List<CategoryVO> categoryList;

    private List<SectionVO> sections;

    private String searchKeyword;

    private String sortKey;

    /**
     * Starts at INIT, and only setModelLoadStatus changes it.
     */
    private TravelMvpConstants.ModelLoadStatus modelLoadStatus = TravelMvpConstants.ModelLoadStatus.INIT;

    /**
     * False by default; flips only through setFinished.
     */
    private boolean finished;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CategoryVO getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(CategoryVO selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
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

    public List<SectionVO> getSections() {
        return sections;
    }

    public void setSections(List<SectionVO> sections) {
        this.sections = sections;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public TravelMvpConstants.ModelLoadStatus getModelLoadStatus() {
        return modelLoadStatus;
    }

    public void setModelLoadStatus(TravelMvpConstants.ModelLoadStatus modelLoadStatus) {
        this.modelLoadStatus = modelLoadStatus;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
