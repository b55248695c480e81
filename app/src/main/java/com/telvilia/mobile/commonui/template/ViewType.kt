/*
 * Defines the closed set of view kinds a template can name. Each kind is tied to the string that
 * identifies it in template data and to two flags: whether it is a layout group holding child
 * views, and whether it is a lazy type. Template strings are turned into entries through a map
 * built once from all entries, so a lookup is a single hash access and an unknown string yields
 * null rather than an exception.
 */
package com.telvilia.mobile.commonui.template

/**
 * Entries are resolved by viewTypeString, not by the Kotlin name, so renaming an entry leaves
 * lookup unchanged, while changing its string breaks lookup for templates that use the old one.
 */
enum class ViewType(
    val viewTypeString: String,
    val isLayoutGroup: Boolean,
    val isLazyType: Boolean
) {
    _ROOT("I_AM_ROOT_DO_NOT_USE_ME", false, false), // root_view only use internally
    EMPTY("empty", false, false),
    /**
     * HSTACK and VSTACK are the two parent types that ViewWeightHandler checks before giving a
     * child a fill weight.
     */
    HSTACK("hstack", true, false),
    VSTACK("vstack", true, false),
    ZSTACK("zstack", true, false),
    FLEXBOX("flexbox", true, false),
    RDS_VIEW_PAGER("rds_view_pager", true, false),
    PRE_MEASURE_CONTAINER("pre_measure_container", true, false),
    LEAF("leaf", false, false),
    IMPORT("import", false, false),
    THUMBNAIL("thumbnail", false, false),
    TOPBADGE("topbadge", false, false),
    EXPANDABLE_CIRCULAR_BUTTON("expandable_circular_button", false, false),
    TITLE("title", false, false),
    KEY_ATTRIBUTES("key_attributes", false, false),
    SUBTITLE("subtitle", false, false),
    PRICING("pricing", false, false),
    STARRATING("starrating", false, false),
    BRANDLINK("brandlink", false, false),
    PDD("pdd", false, false),
    VIEW_PAGER("view_pager", false, false),
    RDS_RICH_TEXT("rds_rich_text", false, false),
    RDS_RICH_BUTTON("rds_rich_button", false, false),
    RDS_CONTAINER_BUTTON("rds_container_button", false, false),
    RDS_CHIP("rds_chip", false, false),
    RDS_STAR_RATING("rds_star_rating", false, false),
    BUSINESS_STAR_RATING("business_star_rating", false, false),
    RDS_TAG("rds_tag", false, false),
    RDS_SQUARE_IMAGE("rds_square_image", false, false),
    RDS_PORTRAIT_IMAGE("rds_portrait_image", false, false),
    RDS_PORTRAIT_IMAGE_QATC("rds_portrait_image_qatc", false, false),
    RDS_QATC("rds_qatc", false, false),
    RDS_TEXT_BADGE("rds_text_badge", false, false),
    RDS_FLAG_BADGE("rds_flag_badge", false, false),
    RDS_BUSINESS_COUPON("rds_business_coupon", false, false),
    RDS_TIMER_INFO("rds_timer_info", false, false),
    RDS_MULTI_IMAGES("rds_multi_images", false, false),
    RDS_MESSAGE_BOX("rds_message_box", false, false),
    RDS_DIVIDER("rds_divider", false, false),
    RDS_FILL_TAB("rds_fill_tab", false, false),
    RDS_IMAGE_TAB("rds_image_tab", false, false),
    RDS_TOOLTIP("rds_tooltip", false, false),
    /**
     * LIST and TRANSFER_PRODUCT_LIST count as layout groups, whereas PRODUCT_LIST below does not;
     * the flag, not the name, decides how an entry is classed.
     */
    LIST("list", true, false),
    TRANSFER_PRODUCT_LIST("transfer_product_list", true, false),
    PRODUCT_LIST("product_list", false, false),
    /**
     * These two entries are the only ones with isLazyType set, and no entry sets both flags.
     */
    MULTI_UDYNAMIC_VIEWS("multi_udynamic_views", false, true),
    MULTI_UWIDGETS("multi_uwidgets", false, true),
    TAIL("tail", false, false),
    /**
     * The string here is longer than the entry name, so fromViewTypeString("one_of_multi_uwidget")
     * returns null; only the full string matches.
     */
    ONE_OF_MULTI_UWIDGET("one_of_multi_uwidget_native_virtual_node", false, false),
    UDYNAMIC_VIEW("udynamic_view", false, false),
    CAROUSEL_V2("carousel_v2", false, false),
    CAROUSEL("carousel", false, false),
    STAGGERED_LIST_VIEW("staggered_list_view", false, false),
    RDS_HEADER("rds_header", false, false),
    RDS_BUTTON("rds_button", false, false),
    RDS_IMAGE("rds_image", false, false),
    BOTTOM_CROP_IMAGE("bottom_crop_image", false, false),
    RDS_BADGE("rds_badge", false, false),
    RDS_MESSAGE_BOX_V3("rds_message_box_v3", false, false),
    RDS_CHECK_BOX_V2("rds_check_box_v2", false, false),
    MODULAR_WIDGET_VIEW("modular_widget", false, false),
    BUSINESS_FLAG_BADGE("business_flag_badge", false, false),
    PRODUCT_UNIT_WISH("product_unit_wish", false, false),
    BUSINESS_COUNT_DOWN_TEXT("business_count_down_text", false, false),
    RDS_DISCOUNT_RATE("rds_discount_rate", false, false),
    BUSINESS_SIMPLE_TIMER_INFO("business_simple_timer_info", false, false),
    BUSINESS_BORDER_TIMER_INFO("business_border_timer_info", false, false),
    ADD_TO_COMPARE_CHECKBOX("add_to_compare_checkbox", false, false),
    DYNAMIC_ADD_TO_CART_BUTTON("dynamic_add_to_cart_button", false, false),
    BUSINESS_GRADIENT_CONTENT_LOADING_VIEW("business_gradient_content_loading_view", false, false),
    ANIMATED_AI_SUMMARY("animated_ai_summary", false, false),
    PRODUCT_UNIT_COUNTDOWN("product_unit_countdown", false, false),
    BUSINESS_HIGHLIGHT_BADGE("business_highlight_badge", false, false),
    BUSINESS_HORIZONTAL_PROGRESS_BAR("business_horizontal_progress_bar", false, false),
    BUSINESS_CUSTOM_DIVIDER("business_custom_divider", false, false),
    BUSINESS_ANIM_TEXT_VIEW("business_anim_text_view", false, false),
    BUSINESS_DELIVERY_TIMER("business_delivery_timer", false, false),
    BUSINESS_EXPANDABLE_TOOLTIP_NUDGE("business_expandable_tooltip_nudge", false, false),
    BUSINESS_PROMOTION_TIMER_INFO("business_promotion_timer_info", false, false),
    BUSINESS_LOTTIE_ANIMATION("business_lottie_animation", false, false),
    BUSINESS_CUSTOM_ANIMATION("business_custom_animation", false, false),
    BUSINESS_HEADER_COUPON_TIMER_V2("business_header_coupon_timer_v2", false, false),
    BUSINESS_INFINITE_GRAVITY("business_infinite_gravity", false, false),
    BUSINESS_ROLLING_CONTAINER("business_rolling_container", true, false),
    BUSINESS_BLUR_IMAGE_CONTAINER("business_blur_image_container", true, false),
    CMG_VIDEO("cmg_video", false, false),
    BUSINESS_COUPON_CONTAINER("business_coupon_container", true, false),
    QATC_QUANTITY_PICKER("qatc_quantity_picker", false, false);

    companion object {
        /**
         * Built once when the companion is first used and keyed by viewTypeString; associateBy
         * keeps the last entry for a repeated key, so a duplicate string would silently hide the
         * earlier entry.
         */
        private val REVERSE_MAP: Map<String, ViewType> =
            values().associateBy(ViewType::viewTypeString)

        /**
         * Returns null for any string not in the map, including a difference in case such as
         * "HSTACK", since the match is exact; callers must handle the null.
         */
        fun fromViewTypeString(string: String) = REVERSE_MAP[string]
    }
}
