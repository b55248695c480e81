/*
 * Declares the actions behind the global navigation UI: click handlers for top-bar, bottom-bar and
 * tab-menu entries such as search, cart, category, notifications, home and recently viewed items,
 * plus queries for the cart total and a tab-menu badge count. Nullability annotations set which
 * arguments an implementation has to accept as null. Refreshing the cart count returns an RxJava
 * Disposable, which the caller holds and disposes to stop work still pending.
 */
package com.telvilia.mobile.commonui.gnb;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.recentlyviewed.RecentlyViewedClickParam;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public interface GnbBehavior {
    /**
     * This overload accepts a null context, while the next one requires both a non-null context
     * and a non-null referrer.
     */
    void onMyCoupangClick(@Nullable Context context);

    void onMyCoupangClick(@NonNull Context context, @NonNull String referrer);

    void onWishListClick(Context context);

    void onRecentListClick(Context context);

    void onSearchClick(@Nullable Context context, @Nullable CategoryVO category, @Nullable String keyword);

    void onPurchasedListClick(Context context);

    void onCartClickFromTopGnb(Context context);

    void onCartClickFromBottomGnb(@NonNull Context context, @Nullable String cartSource);

    void onCategoryClick(Context context);

    void onHomeClick(Context context);

    void onNotiClickFromTopGnb(Context context);

    void onNotificationClickFromTabMenu(Context context);

    void onSearchKeywordClick(Context context, String keyword);

    void onSearchClickWithCategoryId(Context context, @Nullable String categoryId);

    void onCompassClickFromBottomGnb(@Nullable Context context, @Nullable String referrer);

    void onSearchClickFromTabMenu(@NonNull Context context,
                                  @Nullable CategoryVO category,
                                  @Nullable RdsTextViewVO rdsTextViewVo);

    void onSearchBarClicked(@NonNull Context context, @Nullable RdsTextViewVO rdsTextViewVo);

    void onSearchButtonClicked(@NonNull Context context, @NonNull RdsTextViewVO rdsTextViewVo, @NonNull String keyword);

    /**
     * Unlike the single-argument onCategoryClick, this overload takes context, category and
     * categoryId, and any of them may be null.
     */
    void onCategoryClick(@Nullable Context context, @Nullable CategoryVO category, @Nullable String categoryId);

    void onCameraSearchClicked(@NonNull Context context, @Nullable String referrer);

    void onUnfinishedCategorySearchBarClicked(@NonNull Context context, @Nullable String searchReferrer,
                                              @Nullable String categoryId);

    void onUnfinishedCategorySearchButtonClicked(@NonNull Context context, @Nullable String keyword);

    /**
     * The list is nullable, so an implementation must give an answer for a null list as well.
     */
    boolean isCategoryHelperComprehensiveCategory(@Nullable List<CategoryVO> categories);

    void onRecentlyViewedEntryClick(@NonNull Context context, @NonNull RecentlyViewedClickParam clickParam);

    long getCartTotalCount();

    int getMyCoupangTabMenuBadgeCount();

    /**
     * Both arguments may be null, but the result never is, so callers can always keep and dispose
     * it.
     */
    @NonNull
    Disposable refreshCartTotalCount(@Nullable TabMenuHelper tabMenuHelper, @Nullable TabMenu tabMenu);
}
