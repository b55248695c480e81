/*
 * Carries the settings for a category page header: background colour, style, logo, back and logo
 * header entries, placeholder text, and several flags and modes that decide whether and how a
 * search bar or search button appears. Everything except viewType is read-only, and viewType is
 * also settable. Every object member may be null, and the booleans are false unless set.
 */
package com.telvilia.mobile.common.dto.category;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.HeaderStyleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class HeaderVO implements Serializable, VO {
    @Nullable private CategorySearchBarVO searchBar;
    @Nullable private String backgroundColor;
    /**
     * Explicitly initialised to null, which is also the default, so headers without logging data
     * return null from getLogging.
     */
    @Nullable private LoggingVO logging = null;
    @Nullable private HeaderStyleVO style;
    private boolean hasSearchButton;
    private boolean showSearchBar;
    private boolean showRluxSearchBar;
    @Nullable
    private ImageVO logo;
    @Nullable
    private HeaderEntryVO plpHeaderBack;
    @Nullable
    private HeaderEntryVO plpHeaderLogo;
    @Nullable
    private String viewType;
    @Nullable
    private List<RichTextItemVO<?>> searchBarPlaceholder;
    /**
     * Nullable, so callers have to handle the absent case as well as the four SearchBarDisplayMode
     * values.
     */
    @Nullable
    private SearchBarDisplayMode searchBarDisplayMode;

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public ImageVO getLogo() {
        return logo;
    }

    @Nullable
    public HeaderEntryVO getPlpHeaderBack() {
        return plpHeaderBack;
    }

    @Nullable
    public HeaderEntryVO getPlpHeaderLogo() {
        return plpHeaderLogo;
    }

    @Nullable
    public CategorySearchBarVO getSearchBar() {
        return searchBar;
    }

    @Nullable
    public SearchBarDisplayMode getSearchBarDisplayMode() {
        return searchBarDisplayMode;
    }

    @Nullable
    public List<RichTextItemVO<?>> getSearchBarPlaceholder() {
        return searchBarPlaceholder;
    }

    @Nullable
    public HeaderStyleVO getStyle() {
        return style;
    }

    @Nullable
    public String getViewType() {
        return viewType;
    }

    /**
     * Returns the hasSearchButton field under a different, page-specific name; no separate
     * accessor is named after the field.
     */
    public boolean hasSearchButtonOnFashionPLP() {
        return hasSearchButton;
    }

    public boolean isShowRluxSearchBar() {
        return showRluxSearchBar;
    }

    public boolean isShowSearchBar() {
        return showSearchBar;
    }

    public void setViewType(@Nullable String viewType) {
        this.viewType = viewType;
    }
}
