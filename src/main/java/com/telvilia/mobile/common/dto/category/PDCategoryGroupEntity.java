/*
 * Holds a product-detail category group for a list: two product headers, breadcrumb, category and
 * subcategory link lists, colours, a resource and a style. As a ListItemEntity it maps its
 * viewType string to a CommonViewType and returns null for group id, name, type and logging. It
 * also keeps an event listener set through setItemEventListener.
 */
package com.telvilia.mobile.common.dto.category;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class PDCategoryGroupEntity implements Serializable, ListItemEntity, VO {

    /**
     * Uses the product package HeaderVO, written fully qualified because this package has its own
     * HeaderVO class.
     */
    private com.telvilia.mobile.common.dto.product.HeaderVO header;
    private com.telvilia.mobile.common.dto.product.HeaderVO header2;

    private List<CategoryLinkVO> breadCrumb;
    private List<CategoryLinkVO> categories;
    private List<CategoryLinkVO> subCategories;

    private String viewType;
    private String breadCrumbBgColor;
    private String collectionType;

    private ResourceVO resource;
    private StyleVO style;

    /**
     * Transient, so Java serialization skips it; after deserialization it is null until
     * setItemEventListener is called again.
     */
    private transient ItemEventListener itemEventListener;

    public List<CategoryLinkVO> getBreadCrumb() {
        return breadCrumb;
    }

    public String getBreadCrumbBgColor() {
        return breadCrumbBgColor;
    }

    public List<CategoryLinkVO> getCategories() {
        return categories;
    }

    public String getCollectionType() {
        return collectionType;
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        // Converts the raw viewType string on every call through CommonViewType.findCommonViewType
        // rather than storing the result.
        return CommonViewType.findCommonViewType(viewType);
    }

    public com.telvilia.mobile.common.dto.product.HeaderVO getHeader() {
        return header;
    }

    public com.telvilia.mobile.common.dto.product.HeaderVO getHeader2() {
        return header2;
    }

    @Override
    public String getGroupId() {
        // Group id, name and type, and the logging object, are all null for this entity.
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

    @Override
    public LoggingVO getLoggingVO() {
        return null;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    public ResourceVO getResource() {
        return resource;
    }

    public StyleVO getStyle() {
        return style;
    }

    public List<CategoryLinkVO> getSubCategories() {
        return subCategories;
    }

    public void setBreadCrumb(List<CategoryLinkVO> breadCrumb) {
        this.breadCrumb = breadCrumb;
    }

    public void setCategories(List<CategoryLinkVO> categories) {
        this.categories = categories;
    }

    public void setHeader(com.telvilia.mobile.common.dto.product.HeaderVO header) {
        this.header = header;
    }

    @Override
    public void setItemEventListener(@Nullable ItemEventListener listener) {
        // Accepts null, which clears any listener set earlier.
        itemEventListener = listener;
    }

    public void setSubCategories(List<CategoryLinkVO> subCategories) {
        this.subCategories = subCategories;
    }

}
