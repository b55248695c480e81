/*
 * Contract a search title bar offers its owner: access to the search action button, the input, the
 * keyword box and its delete button, a category click hook, category box updates from a filter,
 * and the switch between search and edit modes. SearchBarType implements it.
 */
package com.telvilia.mobile.commonui.widget.header;

import android.view.View;
import android.widget.ImageButton;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView;

public interface SearchBarTypeGnbListener {
    View getButtonSearchAction();
    CancelableEditTextView getEditSearchInput();
    void setCategoryBoxClickListener(View.OnClickListener listener);
    ImageButton getKeywordBoxDeleteButton();
    SearchKeywordBoxView getSearchKeywordBoxView();
    void showCategoryBox(final PreSelectedFilter selectedFilter);
    void updateInputBoxFlat(SearchViewMode viewMode);
}
