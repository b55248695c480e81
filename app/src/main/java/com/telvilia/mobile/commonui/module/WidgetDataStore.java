/*
 * Holds the current theme info and a per-test-id tooltip visible count, each through a getter and
 * setter pair.
 */
package com.telvilia.mobile.commonui.module;

import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;

public interface WidgetDataStore {

    ThemeInfoVO getThemeInfo();

    void setThemeInfo(ThemeInfoVO themeInfo);

    int getTooltipVisibleCount(String testId);

    void setTooltipVisibleCount(String testId, int count);

}
