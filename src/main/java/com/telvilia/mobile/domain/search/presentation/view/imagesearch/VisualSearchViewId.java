/*
 * String identifiers for the visual search screen's views, grouped by area: controller, help and
 * capture controls, camera permission, bottom sheet, error and empty results, and analysis
 * overlays. Every value is "visual.search." followed by the constant's name in lower case with
 * underscores turned into dots; for example, NO_RESULT_SEARCH_BUTTON becomes
 * visual.search.no.result.search.button. A new constant should follow the same pattern and must
 * not reuse an existing string.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch;

import org.jetbrains.annotations.NotNull;

/**
 * Visual Search view IDs
 * 시각적 검색 화면의 UI 요소 식별자
 */
public final class VisualSearchViewId {
    /**
     * INSTANCE is the only object the private constructor allows; the constants are static, so
     * reading them never needs it.
     */
    @NotNull
    public static final VisualSearchViewId INSTANCE = new VisualSearchViewId();

    private VisualSearchViewId() {}

    // Controller
    @NotNull
    public static final String VIEW_CONTROLLER = "visual.search.view.controller";

    /**
     * These are compile-time String constants, so Java copies their values into each class that
     * reads them, and changing a value means those classes must be rebuilt.
     */
    @NotNull
    public static final String CLOSE_BUTTON = "visual.search.close.button";

    @NotNull
    public static final String LABEL = "visual.search.label";

    @NotNull
    public static final String CAMERA_TOGGLE_BUTTON = "visual.search.camera.toggle.button";

    // Help
    @NotNull
    public static final String HELP_BUTTON = "visual.search.help.button";

    @NotNull
    public static final String HELP_BOTTOM_SHEET = "visual.search.help.bottom.sheet";

    @NotNull
    public static final String HELP_TEXT_VIEW = "visual.search.help.text.view";

    /**
     * The crop box, gallery, search and flash ids continue under the Help heading but carry no
     * help prefix in either name or value.
     */
    @NotNull
    public static final String CROP_BOUNDING_BOX_VIEW = "visual.search.crop.bounding.box.view";

    @NotNull
    public static final String GALLERY_BUTTON = "visual.search.gallery.button";

    @NotNull
    public static final String SEARCH_BUTTON = "visual.search.search.button";

    @NotNull
    public static final String FLASH_TOGGLE_BUTTON = "visual.search.flash.toggle.button";

    // Camera Permission
    @NotNull
    public static final String NO_CAMERA_PERMISSION_VIEW = "visual.search.no.camera.permission.view";

    /**
     * The ids below keep the shorter no.camera prefix, while the container above adds a permission
     * segment: visual.search.no.camera.permission.view.
     */
    @NotNull
    public static final String NO_CAMERA_TITLE_LABEL = "visual.search.no.camera.title.label";

    @NotNull
    public static final String NO_CAMERA_DESCRIPTION_LABEL = "visual.search.no.camera.description.label";

    @NotNull
    public static final String NO_CAMERA_GUIDE_IMAGE = "visual.search.no.camera.guide.image";

    @NotNull
    public static final String NO_CAMERA_ALLOW_BUTTON = "visual.search.no.camera.allow.button";

    @NotNull
    public static final String NO_CAMERA_UPLOAD_BUTTON = "visual.search.no.camera.upload.button";

    // Bottom Sheet
    @NotNull
    public static final String BOTTOM_SHEET_CLOSE_BUTTON = "visual.search.bottom.sheet.close.button";

    /**
     * Bottom sheet ids use two prefixes: bottom.sheet for the sheet's own parts and box.thumbnail
     * for the thumbnail ids, as in visual.search.box.thumbnail.button.
     */
    @NotNull
    public static final String BOTTOM_SHEET_TITLE_LABEL = "visual.search.bottom.sheet.title.label";

    @NotNull
    public static final String BOX_THUMBNAIL_SCROLL_VIEW = "visual.search.box.thumbnail.scroll.view";

    @NotNull
    public static final String BOTTOM_SHEET_THUMBNAIL_VIEW = "visual.search.bottom.sheet.thumbnail.view";

    @NotNull
    public static final String BOTTOM_SHEET_CONTAINER = "visual.search.bottom.sheet.container";

    @NotNull
    public static final String BOX_THUMBNAIL_BUTTON = "visual.search.box.thumbnail.button";

    @NotNull
    public static final String CONTENT_LOADING_VIEW = "visual.search.content.loading.view";

    @NotNull
    public static final String BOTTOM_SHEET_CONTENT_VIEW = "visual.search.bottom.sheet.content.view";

    // Result States - Error
    @NotNull
    public static final String ERROR_VIEW = "visual.search.error.view";

    /**
     * The error and no-result groups each have a container view, a title label and one button;
     * only the error group adds a subtitle label.
     */
    @NotNull
    public static final String ERROR_TITLE_LABEL = "visual.search.error.title.label";

    @NotNull
    public static final String ERROR_SUBTITLE_LABEL = "visual.search.error.subtitle.label";

    @NotNull
    public static final String ERROR_RETRY_BUTTON = "visual.search.error.retry.button";

    // Result States - No Result
    @NotNull
    public static final String NO_RESULT_VIEW = "visual.search.no.result.view";

    @NotNull
    public static final String NO_RESULT_TITLE_LABEL = "visual.search.no.result.title.label";

    @NotNull
    public static final String NO_RESULT_SEARCH_BUTTON = "visual.search.no.result.search.button";

    // Bottom Sheet
    @NotNull public static final String CONTENT_COLLECTION_VIEW = "visual.search.content.collection.view";
    @NotNull public static final String BOTTOM_SHEET_BADGE = "visual.search.bottom.sheet.badge";

    // Analyzing / Guidance
    @NotNull public static final String ANALYZING_OVERLAY_VIEW = "visual.search.analyzing.overlay.view";
    @NotNull public static final String GUIDANCE_LABEL = "visual.search.guidance.label";
    @NotNull public static final String ANALYZING_LABEL = "visual.search.analyzing.label";
    @NotNull public static final String FRAME_OVERLAY_VIEW = "visual.search.frame.overlay.view";
}
