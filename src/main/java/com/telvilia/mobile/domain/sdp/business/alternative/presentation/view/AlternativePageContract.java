/*
 * Defines the MVP contract for the alternative page. It has a view interface that renders lists,
 * headers, titles and empty states, and a presenter interface for loading pages, loading by filter
 * and opening product detail. Two filter interfaces serve the shortcut bar widgets. Because the
 * presenter extends ListLoadInteractor.Callback, it also receives list load results.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.view;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.AlternativePageHeaderVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.widget.filter.AlternativePageServiceShortcutBar;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AlternativePageContract {
    /**
     * The header may be null, but the related-search list must not be, so pass an empty list when
     * there are no terms.
     */
    interface Interface extends MvpView {
        void moveToSdp(@NotNull ProductVitaminEntity entity, @NotNull ExtraDTO extraDTO);
        void refreshItemList();
        void setProductList(@NotNull List<? extends CommonListEntity> dataList);
        void setHeaderInfo(@Nullable AlternativePageHeaderVO header, @NotNull List<String> topRelatedSearch);
        void showEmptyView(@NotNull ListEmptyView.LoadStatus loadStatus, @Nullable EmptyDisplayVO emptyDisplayVO);
        void setTitleBar(@Nullable String title);
        void setHeaderGone();
    }

    /**
     * loadProductListWithFilterId accepts a null filter id, while handleSdpLanding requires both
     * the entity and its extras.
     */
    interface Presenter extends ListLoadInteractor.Callback {
        void loadPageList();

        void loadProductListWithFilterId(@Nullable String filterId, boolean isUp);

        void handleSdpLanding(@NotNull ProductVitaminEntity entity, @NotNull ExtraDTO extraDTO);
    }

    /**
     * setFilterDataSet passes the bar data, the currently selected ids and the checkbox listener
     * together, so a widget gets everything it needs in one call to show selection state and
     * report clicks.
     */
    interface Filter {
        void setLoadingStatus(@NotNull FilterLoadingStatus loadingStatus);

        void setFilterDataSet(@NotNull FilterShortcutBar filterShortcutBar,
                              @NotNull List<String> selectedFilterIds,
                              @NotNull AlternativePageServiceShortcutBar.CheckboxClickListener listener);
    }

    /**
     * Adds no members, so any ShortcutFilter can be used wherever a Filter is expected.
     */
    interface ShortcutFilter extends Filter {
    }
}
