/*
 * Contract for a paged review list: initListData resets paging, initListAdapter builds the
 * adapter, the updateList overloads feed pages in (optionally with header rows), and the
 * getListData overloads request pages by number, extension flag or request code.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;

import java.util.Collection;
import java.util.List;

public interface ReviewListPage {
    void initListData();

    void initListAdapter(@NonNull Collection list, ReviewListItemViewHolderFactory reviewListItemViewHolderFactory);

    void updateList(int pageId, Collection list);

    void updateList(int pageId, Collection list, List<ReviewHeaderDataWrapper> headerData);

    void setAdapterViewType();

    void setListItemClickListener();

    void getListData();

    void getListData(int page, boolean isExtend, int requestCode);

    void getListData(int page, boolean isExtend);

    void getListDataWithRequestCode(int requestCode);
}
