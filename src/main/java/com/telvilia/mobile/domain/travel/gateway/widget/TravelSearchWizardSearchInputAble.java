/*
 * The contract for a search input: text update, cursor show and hide, and category chip binding.
 * The constants set the cursor blink timing that each implementation's showCursor passes to
 * AnimationUtil.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;

import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteCategoryItemVO;

public interface TravelSearchWizardSearchInputAble {
    int CURSOR_DURATION = 500;
    int CURSOR_OFFSET = 50;
    int CURSOR_REPEAT_COUNT = 9;

    void updateSearchText(String userInputSearchText);

    void hideCursor();

    void showCursor();

    void updateCategoryItem(TravelAutoCompleteCategoryItemVO data, View.OnClickListener listener);
}
