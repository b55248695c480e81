/*
 * Contract for tracking which list position holds the floating category widget, with callbacks for
 * a position change, a found group and reindexed links.
 */
package com.telvilia.mobile.domain.home.main.model.interactor;

import com.telvilia.mobile.common.domainmodel.product.interactor.ItemDecoratingInteractor;

public interface FloatingCategoryInteractor extends ItemDecoratingInteractor {
    void setCallBack(final CallBack callBack);

    void reset();

    int getSelectedIndex();

    boolean hasSelection();

    interface CallBack {
        void onIndexChanged(final int selectedIndex);
        void onPreferenceCategoryFound();
        void onLinksReindexed();
    }
}
