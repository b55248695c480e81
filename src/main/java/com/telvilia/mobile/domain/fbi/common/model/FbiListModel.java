/*
 * Model for one page of the list screen, built on BaseProductListModel. It keeps the items to
 * show, a paging cursor, the page title, the empty-area content, the header, extras, the view
 * type, and the impression and click logs. Each model owns one FbiFilterData that is created with
 * it and has no setter, so callers read it and change it in place.
 */
package com.telvilia.mobile.domain.fbi.common.model;

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO;
import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel;
import com.telvilia.mobile.common.dto.cart.CartFBIEmptyAreaVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FbiListModel extends BaseProductListModel {
    /**
     * Starts as an empty list, so getItems returns a list on a new model. setItems stores its
     * argument as given, null included.
     */
    private List items = new ArrayList<>();
    private String cursor;
    private String pageTitle;
    private CartFBIEmptyAreaVO emptyArea;
    private FbiFilterData filterData = new FbiFilterData();
    private HeaderVO header;
    /**
     * A raw Map with no key or value types, so callers must cast the keys and values they get from
     * getExtras.
     */
    private Map extras;
    private CommonViewType viewType;
    private LoggingVO impressionLog;
    private LoggingVO clickLog;

    public void setEmptyArea(CartFBIEmptyAreaVO emptyArea) {
        this.emptyArea = emptyArea;
    }

    public CartFBIEmptyAreaVO getEmptyArea() {
        return emptyArea;
    }

    public HeaderVO getHeader() {
        return header;
    }

    public LoggingVO getClickLog() {
        return clickLog;
    }

    public Map getExtras() {
        return extras;
    }

    public void setHeader(HeaderVO header) {
        this.header = header;
    }

    public void setClickLog(LoggingVO clickLog) {
        this.clickLog = clickLog;
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }

    public void setViewType(CommonViewType viewType) {
        this.viewType = viewType;
    }

    public CommonViewType getViewType() {
        return viewType;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public void setImpressionLog(LoggingVO impressionLog) {
        this.impressionLog = impressionLog;
    }

    public LoggingVO getImpressionLog() {
        return impressionLog;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public FbiFilterData getFilterData() {
        return filterData;
    }
}
