/*
 * Keeps theme info in a plain field for the life of this object, while tooltip visible counts are
 * stored in the default shared preferences under a fixed prefix plus the test id.
 */
package com.telvilia.mobile.commonui.module;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;

public class WidgetDataStoreImpl implements WidgetDataStore {

    private ThemeInfoVO themeInfo;

    @Override
    public ThemeInfoVO getThemeInfo() {
        return themeInfo;
    }

    @Override
    public void setThemeInfo(ThemeInfoVO themeInfo) {
        this.themeInfo = themeInfo;
    }

    @Override
    public int getTooltipVisibleCount(String testId) {
        // A missing key yields 0; for test id "A", the key is "PREFIX_TOOLTIP_VISIBLE_COUNTA".
        return CoupangSharedPref.getDefaultInstance().getInt("PREFIX_TOOLTIP_VISIBLE_COUNT" + testId, 0);
    }

    @Override
    public void setTooltipVisibleCount(String testId, int count) {
        CoupangSharedPref.getDefaultInstance().commitInt("PREFIX_TOOLTIP_VISIBLE_COUNT" + testId, count);
    }

}
