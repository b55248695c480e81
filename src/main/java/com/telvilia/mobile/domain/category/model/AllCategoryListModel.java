/*
 * Holds the all-category screen state: the tab list, a loading flag the presenter uses to block
 * overlapping category opens, and a set of impression log keys. Keys are added with addLogKey and
 * joined into one comma-separated string by joinLogKeys. The presenter clears them after sending,
 * so each key is reported once per batch.
 */
package com.telvilia.mobile.domain.category.model;

import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AllCategoryListModel {
    private boolean loading = false;
    /**
     * Because this is a set, adding the same key path twice within one batch reports it once.
     * HashSet order also means the joined string has no fixed order.
     */
    private Set<String> logKeys = new HashSet<>();
    private String logPage;

    private List<CategoryTabVO> categoryTabs = new ArrayList<>();

    public List<CategoryTabVO> getCategoryTabs() {
        return categoryTabs;
    }

    public void setCategoryTabs(List<CategoryTabVO> categoryTabs) {
        this.categoryTabs = categoryTabs;
    }

    public void addLogKey(String[] keys) {
        if (keys == null) {
            return;
        }
        // The prefix uses whatever logPage was last set, so setLogPage must run first; an unset
        // logPage shows up as the text null. For example, logPage "100" with keys {"a", "", "b"}
        // gives the prefix followed by ".100.a.b", since empty keys are skipped.
        StringBuilder builder = new StringBuilder("ROCKET_FRESH." + logPage);
        for (String key : keys) {
            if (StringUtil.isNotEmpty(key)) {
                builder.append(".").append(key);
            }
        }
        logKeys.add(builder.toString());
    }

    public void clearLogKeys() {
        logKeys.clear();
    }

    public String joinLogKeys() {
        StringBuilder builder = new StringBuilder();
        for (String key : logKeys) {
            builder.append(key).append(",");
        }
        // Drops the trailing comma. With no keys the result is the empty string.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    public void setLogPage(String logPage) {
        this.logPage = logPage;
    }

    public void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    public boolean getLoading() {
        return loading;
    }

}
