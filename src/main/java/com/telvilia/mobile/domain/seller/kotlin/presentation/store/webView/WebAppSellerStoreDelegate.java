/*
 * Declares the callbacks an implementer receives for clicks, filter choices, a category item
 * picked in the web view and the web view finishing loading; filter may be null, itemId may not.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.webView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebAppSellerStoreDelegate {
    public void onClickGotoSearchWebView(boolean startSearch);
    public void onClickFilter(@Nullable Object filter);
    public void onClickCategoryItemFromWebView(@NotNull String itemId);
    public void onClickBack();
    public void onClickShare();
    public void onClickResetFilterInEmptyView();
    public void onWebViewLoaded();

    public void onClickSortFilter();
    public void onClickSubCategory();
}
