/*
 * Declares the view-side work a brand shop list screen hands to a delegate: wiring the
 * BrandshopFragmentListBinding and drawer, image latency tracking, filter headers and dialogs,
 * title bar and wish button updates while scrolling, top and floating buttons, footers and the
 * empty state. Callbacks are Kotlin Function0 and Function1 types returning Unit, so Java lambdas
 * passed in must return Unit.INSTANCE. Several methods take the caller's current view object and
 * return one of the same type.
 */
package com.telvilia.mobile.domain.brandshop.redesign.model.delegate;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.brandshop.databinding.BrandshopFragmentListBinding;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView;
import com.telvilia.mobile.domain.brandshop.widget.BrandStyleFilterListItemLayout;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopEmptyFooterViewVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.SubCategoryFilterNavigatorHeaderVHFactory;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BrandShopViewDelegate {
    void initBinding(@Nullable BrandshopFragmentListBinding binding);

    void initDrawerLayout(@NotNull ResourceWrapper resourceWrapper);

    void setImageLatencyTracking(@NotNull LinearLayoutManager layoutManager, @NotNull TtiLogger ttiLogger, @NotNull Function0<Unit> listener);

    void initFilterRelatedView(@NotNull FilterViewController filterViewController);

    void showSubCategoryDialog(
        @NotNull Context context,
        @Nullable String title,
        @Nullable FilterGroupVO listItems,
        boolean isEnableSelectItem,
        @NotNull Function0<Unit> listener
    );
    /**
     * Receives the header factory the caller currently holds, which may be null, together with the
     * adapter, and returns a factory of the same type that the caller can store and pass back on
     * the next call; the open state and selected display name come from the caller.
     */
    @Nullable SubCategoryFilterNavigatorHeaderVHFactory showSubCategoryFilterHeaderView(
        @Nullable SubCategoryFilterNavigatorHeaderVHFactory filterHeader,
        @Nullable String selectedDisplayName,
        @Nullable FilterGroupVO filterGroup,
        boolean isOpen,
        @NotNull CommonListAdapter adapter,
        @NotNull Function0<Unit> listener
    );
    /**
     * Same shape for the style filter row: the current layout may be null, and the listener
     * receives a String, declared as a Function1 over a supertype of String.
     */
    @Nullable BrandStyleFilterListItemLayout showBrandStyleFilterView(
        @NotNull Context context,
        @Nullable BrandStyleFilterVO filterVO,
        @Nullable BrandStyleFilterListItemLayout styleFilterLayout,
        @NotNull Function1<? super String, Unit> listener
    );

    /**
     * alpha is a float whose range the implementation defines; both the title bar and the wish
     * button view may be null.
     */
    void scrollInterpolation(
        float alpha,
        boolean needToggleWishButton,
        @Nullable BaseTitleBar titleBar,
        @Nullable BrandShopWishButtonView wishButtonView
    );
    void clearFilterTitleBar(
        @Nullable BaseTitleBar titleBar,
        @Nullable BrandShopWishButtonView wishButtonView,
        int brandShopTheme
    );

    void setFooterView(
            @NotNull Context context,
            @Nullable String bnbBrandShopRedesignFooter,
            @NotNull TabMenuHelper tabMenuHelper
    );

    void visibleTopButton(long animDurationMs);
    void invisibleTopButton(long animDurationMs);
    /**
     * Takes list positions as ints and an animation duration as a long, while visibleTopButton and
     * invisibleTopButton name their durations in milliseconds.
     */
    void changeVisibleFloatingButton(int firstVisibleItem, int totalItemCount, long animDuration);

    /**
     * Follows the same hand-back pattern as the header methods: the footer factory the caller
     * holds may be null, and the returned one can be kept for the next call.
     */
    @Nullable BrandShopEmptyFooterViewVHFactory setEmptyFooterView(
        @NotNull Context context,
        @Nullable BrandShopEmptyFooterViewVHFactory emptyFooter,
        @NotNull CommonListAdapter adapter,
        @NotNull Function0<Unit> buttonCallback,
        @NotNull Function0<Unit> linkCallback
    );

    void updateListPosition(int offset, @NotNull LinearLayoutManager layoutManager, int prevTop);
    void moveToTop(@NotNull Function0<Unit> listener);

    /**
     * Unlike the other view-producing methods, this one never returns null, even though the
     * Context passed in may be null.
     */
    @NotNull ListEmptyView createEmptyView(
        @Nullable Context context,
        int resultCount,
        @NotNull Function0<Unit> buttonCallback,
        @NotNull Function0<Unit> linkCallback
    );
    void loadEmptyResult(
            @NotNull Context context,
            @Nullable ListEmptyView emptyView,
            @Nullable List<FilterGroup> filterGroups,
            @Nullable String spellCheckedKeyword
    );
}
