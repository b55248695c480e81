/*
 * Holds a read-only description of a category tab bar: its tab links, colors, header scroll mode
 * and navigator view style, and request addresses for itself and its root component. Every field
 * except the two booleans is nullable. The class offers getters only, so callers check each value
 * for null before use.
 */
package com.telvilia.mobile.common.dto.category;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CategoryTabEntityVO implements Serializable, VO {

    /**
     * FIXED and FOLD are the two header scroll modes that getScrollBehavior can report; null means
     * no mode was given.
     */
    public enum ScrollBehavior { FIXED, FOLD }
    /**
     * Chooses whether the navigator shows image tabs or text tabs; null means no view type was
     * given.
     */
    public enum CategoryNavigatorViewType { IMAGE, TEXT}

    /**
     * Links for the individual tabs; the list itself may be null.
     */
    @Nullable
    private List<CategoryTabVO> categoryLinks;
    @Nullable
    private CategoryColorSetVO colorSet;
    @Nullable
    private String componentId;
    @Nullable
    private String iconUrl;
    @Nullable
    private String id;
    @Nullable
    private String name;
    @Nullable
    private String requestUri;
    /**
     * The root fields sit beside componentId and requestUri, so one entity can name both its own
     * source and its root's.
     */
    @Nullable
    private String rootComponentId;
    @Nullable
    private String rootRequestUri;
    @Nullable
    private ScrollBehavior scrollBehavior;
    @Nullable
    private SearchBarVO searchBar;
    @Nullable
    private TextAttributeVO style;
    @Nullable
    private String tabStyle;
    @Nullable
    private CategoryNavigatorViewType viewType;
    /**
     * Both flags are false unless assigned, since this class has no setters.
     */
    private boolean keepHeaderState;
    private boolean needBottomDivider;


    @Nullable
    public List<CategoryTabVO> getCategoryLinks() {
        return this.categoryLinks;
    }

    @Nullable
    public CategoryColorSetVO getColorSet() {
        return this.colorSet;
    }

    @Nullable
    public String getComponentId() {
        return this.componentId;
    }

    @Nullable
    public String getIconUrl() {
        return this.iconUrl;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    @Nullable
    public String getRequestUri() {
        return this.requestUri;
    }

    @Nullable
    public String getRootComponentId() {
        return this.rootComponentId;
    }

    @Nullable
    public String getRootRequestUri() {
        return this.rootRequestUri;
    }

    @Nullable
    public ScrollBehavior getScrollBehavior() {
        return this.scrollBehavior;
    }

    public SearchBarVO getSearchBar() {
        return this.searchBar;
    }

    @Nullable
    public TextAttributeVO getStyle() {
        return this.style;
    }

    @Nullable
    public String getTabStyle() {
        return this.tabStyle;
    }

    @Nullable
    public CategoryNavigatorViewType getViewType() {
        return this.viewType;
    }

    public boolean isKeepHeaderState() {
        return keepHeaderState;
    }
    public boolean isNeedBottomDivider() {
        return needBottomDivider;
    }
}
