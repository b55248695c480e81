/*
 * Mutable holder for the values a product list screen is opened with: category, URL, title, list
 * type, section and label. Each has a plain getter, and each except label has a setter.
 */
package com.telvilia.mobile.domain.plp.model;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.commonui.widget.PlpType;

public class IntentProductListData {
    private CategoryVO category;
    private String url;
    private String title;
    private PlpType plpType;
    private SectionVO section;
    private String label;

    public CategoryVO getCategory() {
        return category;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public PlpType getPlpType() {
        return plpType;
    }

    public SectionVO getSection() {
        return section;
    }

    public String getLabel() {
        return label;
    }

    public void setCategory(CategoryVO category) {
        this.category = category;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPlpType(PlpType plpType) {
        this.plpType = plpType;
    }

    public void setSection(SectionVO section) {
        this.section = section;
    }
}
