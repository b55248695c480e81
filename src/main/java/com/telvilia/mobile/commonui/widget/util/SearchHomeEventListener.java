/*
 * Declares callbacks for a search home screen: a keyword tap with its item, an optional view and a
 * position, recent-keyword delete-all and option actions, a membership status URL update, a plain
 * item click, and deletion of an item at a position.
 */
package com.telvilia.mobile.commonui.widget.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.SearchHomeSection;

public interface SearchHomeEventListener extends EventListener {

    void onKeywordClick(SearchHomeSection.ChildItemWrapper item, @Nullable View itemView, int position);

    void onRecentKeywordDeleteAllClick();

    void onRecentKeywordOptionClick(@NonNull String trackEvent);

    void onUpdateMembershipStatus(@Nullable String membershipStatusUrl);

    void onItemClickListener();

    void onItemDelete(SearchHomeSection.ChildItemWrapper item, int position);

}
