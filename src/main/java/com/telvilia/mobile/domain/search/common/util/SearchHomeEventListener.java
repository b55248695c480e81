/*
 * Callbacks for the search home list: a more action, a clear action, a tap on a non-null keyword,
 * and taps on a section child or on a view inside it. The child taps receive the wrapper from
 * SearchHomeSection and its position.
 */
package com.telvilia.mobile.domain.search.common.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;

public interface SearchHomeEventListener extends EventListener {

    void onMoreClicked();

    void onClearClicked();

    void onKeywordClicked(@NonNull String keyword);

    void onChildItemClicked(SearchHomeSection.ChildItemWrapper itemWrapper, int position);

    void onChildItemViewClicked(SearchHomeSection.ChildItemWrapper itemWrapper, @Nullable View view,
                                int position);
}
