/*
 * Lists the kinds of click that a review header view reports through
 * ReviewHeaderItemClickListener. A single callback can then tell a banner tap from a filter, sort
 * or rating tap.
 */
package com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder;

public enum ReviewHeaderClickType {
    REVIEW_SUMMARY_SORT_CLICK,
    REVIEW_SUMMARY_DISPLAY_ALL_BUTTON_CLICK,
    REVIEW_SUMMARY_RATING_CHART_CLICK,
    REVIEW_SUMMARY_IMAGE_SUMMARY_CLICK,
    REVIEW_SUMMARY_REVIEW_WRITE_BUTTON_CLICK,
    REVIEW_HEADER_BANNER_CLICK,
    REVIEW_DRAWER_FILTER_TOGGLE_CLICK,
    REVIEW_SELLER_FILTER_CLICK,
    REVIEW_ATTRIBUTE_FILTER_CLICK,
    REVIEW_ONE_CLICK_STAR_RATE_CLICK,
    REVIEW_ONE_CLICK_MODIFY_CLICK,
    REVIEW_CHOOSABILITY_CLICK,
}
