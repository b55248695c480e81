/*
 * Declares the logging contract for the visual search flow: page views, disclaimer, camera,
 * gallery, flash and permission interactions, result bottom sheets, errors and retries, zoom,
 * bounding-box drags, occlusion checks, object detection and model loading. Most calls take plain
 * values, while detection, model-load and generic events arrive as prebuilt schema objects.
 * Several result-related calls pair a non-null client session id with a nullable query and request
 * id, so events of one search session can be tied together even when no request was made.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.imagesearch;

import android.graphics.RectF;

import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchModelLoadImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchObjectDetectionImpression;
import com.telvilia.mobile.logger.SchemaModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageSearchLogger {
    void registerClientSessionId(@Nullable String query);

    void reportVisualSearchPageView(@Nullable String query);

    void reportVisualSearchQuestionClick();

    void reportVisualSearchDisclaimerPageView();

    void reportVisualSearchDisclaimerPageDismiss();

    void reportVisualSearchCameraClick();

    void reportVisualSearchGalleryClick();

    void reportVisualSearchCameraSwitchClick(boolean isBackCameraOn);

    void reportVisualSearchFlashClick(boolean isFlashOn);

    void reportVisualSearchPermissionImpression(@NotNull Permission permission);

    void reportVisualSearchPermissionClick(@NotNull Permission permission, @NotNull String result);

    void reportVisualSearchPermissionGoToSettingsClick(@NotNull Permission permission);

    void reportVisualSearchPermissionDenied(@NotNull Permission permission, boolean isPermanentlyDenied);

    /**
     * Rank and item id are boxed and nullable, so a thumbnail click can be reported even when its
     * position or item is unknown.
     */
    void reportThumbnailClickLogging(@Nullable String query, @NotNull String clientSessionId, @Nullable String requestId, @Nullable Integer rank, @Nullable String itemId);

    /**
     * Latency is a primitive long and must always be supplied, while response code, token count
     * and the error fields are nullable, so one call covers both successful and failed responses.
     */
    void reportVisualSearchBottomSheetImpression(int itemCount, @Nullable String query, long requestLatency, @Nullable String responseCode, @NotNull String clientSessionId, @Nullable Integer totalProvidedToken, @Nullable String requestId, @Nullable String errorCode, @Nullable String errorMessage);

    void reportVisualSearchErrorImpression(@Nullable Throwable throwable, @Nullable String query, @NotNull String clientSessionId, @Nullable String requestId, @Nullable String errorMessage);

    void reportVisualSearchTryAgainClick(@Nullable Throwable throwable, @Nullable String query, @NotNull String clientSessionId, @Nullable String requestId, @Nullable String errorMessage);

    void reportVisualSearchZoom(@NotNull String zoomLevel, @Nullable String query, @Nullable Long latency, @NotNull String clientSessionId, @Nullable String requestId);

    void reportVisualSearchBackClick(@Nullable String query, @Nullable String requestId);

    void reportVisualSearchBoundingBoxDragged(@Nullable String query, @NotNull String clientSessionId, @Nullable String requestId);

    void reportSearchObjectDetectionImpression(@NotNull VisualSearchObjectDetectionImpression visualSearchObjectDetectionImpression);

    void reportSelectedAreaIsOccluded(@Nullable String requestId, @NotNull String clientSessionId, @Nullable String query, @Nullable Integer wordIndex, int maskCount, @NotNull RectF excludedContext, boolean isAreaOccluded, @Nullable String imageSplitFlag);

    void reportVisualSearchModelLoadEvent(@NotNull VisualSearchModelLoadImpression visualSearchModelLoadImpression);

    /**
     * Accepts any SchemaModel, so events without a dedicated method can still be sent.
     */
    void reportSchema(@NotNull SchemaModel schemaModel);

    /**
     * Tells which permission an event concerns; each of the four permission methods takes it as a
     * non-null argument.
     */
    enum Permission {
        CAMERA,
        GALLERY;
    }

}
