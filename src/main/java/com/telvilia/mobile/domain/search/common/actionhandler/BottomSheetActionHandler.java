/*
 * Callback contract a bottom sheet uses to navigate to the wish list page.
 */
package com.telvilia.mobile.domain.search.common.actionhandler;

public interface BottomSheetActionHandler {
    void goToWishListPage();
}
