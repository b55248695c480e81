/*
 * Declares an empty final class that holds no members and cannot be subclassed.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder;

public final class RecentlyViewedCategoryItemRightTitleVHFactoryKt {
}
