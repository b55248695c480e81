/*
 * Holds the values that arrive for the main screen and repacks them into a fresh Intent for the
 * chosen section. Setters fill the fields one at a time. The presenter reads the first-tab flag
 * and the section id to decide where to route, then passes on the result of buildIntent.
 */
package com.telvilia.mobile.domain.home.main.model.source;

import android.content.Intent;

import com.telvilia.mobile.foundation.util.StringUtil;

public class MainIntentData {
    private boolean firstTab;
    private String sectionId;
    private String targetFilter;
    private String flag;
    private String coupangSrl;
    private String category;
    private String collectionType;
    private String pageUri;

    /**
     * Builds a new Intent on every call, so setter changes made later do not reach an Intent that
     * was already returned. Unset string fields are stored as null extras. Category and collection
     * type are added only when non-empty, so receivers find those keys missing rather than null or
     * empty.
     */
    public Intent buildIntent() {
        Intent intent = new Intent();
        intent.putExtra("first_tab", firstTab);
        intent.putExtra("section_id", sectionId);
        intent.putExtra("target_filter", targetFilter);
        intent.putExtra("flag", flag);
        intent.putExtra("coupangSrl", coupangSrl);
        intent.putExtra("PAGE_URI", pageUri);
        if (StringUtil.isNotEmpty(category)) {
            intent.putExtra("CATEGORY", category);
        }
        if (StringUtil.isNotEmpty(collectionType)) {
            intent.putExtra("COLLECTION_TYPE", collectionType);
        }

        return intent;
    }

    public String getSectionId() {
        return sectionId;
    }

    public boolean isFirstTab() {
        return firstTab;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public void setTargetFilter(String targetFilter) {
        this.targetFilter = targetFilter;
    }

    public void setFirstTab(boolean firstTab) {
        this.firstTab = firstTab;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPageUri(String pageUri) {
        this.pageUri = pageUri;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public static class Builder {
    }
}
