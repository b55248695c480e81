/*
 * Turns image search screen events into schema models and logs each one through FluentLogger. Each
 * report method maps its raw arguments (strings, ints, booleans, permissions) onto the matching
 * schema's enum constants and builder. It then sends the built model through reportSchema. A
 * client session id kept in this instance is attached to most events, so registerClientSessionId
 * should run before reporting. Some extra fields are only added when a CommonABTestMap flag is on:
 * the object detection id and, for error impressions, the error cause.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.imagesearch

import android.graphics.RectF

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchAlbumClick
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchBackClick
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchBottomSheetImpression
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchBoundingboxClick
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchCameraClick
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchCameraSwitchClick
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchDisclaimerBackClick
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchDisclaimerPageView
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchErrorImpression
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchFlashClick
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchModelLoadImpression
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchObjectDetectionImpression
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchPageView
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchPermissionClick
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchPermissionDeniedImpression
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchPermissionGoToSettingClick
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchPermissionImpression
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchQuestionClick
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchSelectionOccludedImpression
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchThumbnailClick
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchTryAgainClick
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchZoom
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.network.core.error.HttpNetworkError

/**
 * Only the client session id is stored between calls; every event is built, logged and dropped
 * inside a single method call.
 */
class ImageSearchLoggerImpl : ImageSearchLogger {
    /**
     * Stays null until registerClientSessionId is called, and a later call replaces it. The
     * occluded-area and thumbnail methods take their own clientSessionId parameter, which shadows
     * this field, so they do not read it.
     */
    private var clientSessionId: String? = null

    override fun registerClientSessionId(clientSessionId: String?) {
        this.clientSessionId = clientSessionId
    }

    /**
     * Every report method in this class ends here. A fresh event builder is created and logged on
     * each call, so nothing is batched or kept.
     */
    override fun reportSchema(schemaModel: SchemaModel) {
        FluentLogger.createEventBuilder().withSchema(schemaModel).log()
    }

    /**
     * The caller has already built this event, so it is forwarded without adding the session id or
     * any flag-gated extras.
     */
    override fun reportSearchObjectDetectionImpression(event: VisualSearchObjectDetectionImpression) {
        reportSchema(event)
    }

    override fun reportSelectedAreaIsOccluded(
        clientSessionId: String?,
        visualSearchId: String,
        imageSourceType: String?,
        boxIndex: Int?,
        invisiblePercent: Int,
        normalizedBoundingBoxCoordinates: RectF,
        autoZoom: Boolean,
        objectDetectionId: String?,
    ) {
        // The match against the schema's string values is exact and case-sensitive. A null input,
        // or a value with no matching constant, gives a null source instead of an error.
        val schemaImageSource = imageSourceType?.let { str ->
            VisualSearchSelectionOccludedImpression.ImageSourceType.entries.find { it.value == str }
        }

        // The arguments are positional and must follow the builder's order. The box is written as
        // left, right, top, bottom. For example, RectF(0.1f, 0.2f, 0.5f, 0.6f) has left 0.1, top
        // 0.2, right 0.5 and bottom 0.6, so it becomes "[0.1,0.5,0.2,0.6]".
        val builder = VisualSearchSelectionOccludedImpression.Builder(
            clientSessionId,
            visualSearchId,
            schemaImageSource,
            boxIndex?.toLong(),
            autoZoom,
            "[${normalizedBoundingBoxCoordinates.left},${normalizedBoundingBoxCoordinates.right},${normalizedBoundingBoxCoordinates.top},${normalizedBoundingBoxCoordinates.bottom}]",
            invisiblePercent.toLong(),
        )
        val schemaModel = builder.build()
        // The id goes into the built model's extra map after build(). When the A/B flag is off, or
        // the id is null, the key is left out entirely rather than written as null.
        if (CommonABTestMap.isObjectDetectionIdLoggingEnabled() && objectDetectionId != null) {
            schemaModel.extra["objectDetectionId"] = objectDetectionId
        }
        reportSchema(schemaModel)
    }

    override fun reportThumbnailClickLogging(
        clientSessionId: String?,
        visualSearchId: String,
        imageSourceType: String?,
        boxIndex: Int?,
        objectDetectionId: String?,
    ) {
        // Unlike the other lookups, this one ignores case. A null imageSourceType matches no
        // constant, so the source becomes null.
        val schemaImageSource = VisualSearchThumbnailClick.ImageSourceType.entries.find {
            it.value.equals(imageSourceType, ignoreCase = true)
        }

        val builder = VisualSearchThumbnailClick.Builder(schemaImageSource, clientSessionId, visualSearchId)

        // The box index is set only when one is given, so a null index leaves the builder at its
        // default.
        boxIndex?.let {
            builder.setBoxIndex(it.toLong())
        }
        val schemaModel = builder.build()
        if (CommonABTestMap.isObjectDetectionIdLoggingEnabled() && objectDetectionId != null) {
            schemaModel.extra["objectDetectionId"] = objectDetectionId
        }
        reportSchema(schemaModel)
    }

    override fun reportVisualSearchBackClick(
        feedId: String?,
        objectDetectionId: String?,
    ) {
        // This event uses the registered session id field, not a parameter.
        val schemaModel = VisualSearchBackClick.Builder(clientSessionId)
            .setFeedId(feedId)
            .build()
        if (CommonABTestMap.isObjectDetectionIdLoggingEnabled() && objectDetectionId != null) {
            schemaModel.extra["objectDetectionId"] = objectDetectionId
        }
        reportSchema(schemaModel)
    }

    /**
     * The extra map is assembled before the builder because this schema takes extras in its
     * constructor. The other methods add their extras to the model after build() instead.
     */
    override fun reportVisualSearchBottomSheetImpression(
        itemCount: Int,
        feedId: String?,
        latencyInMilli: Long,
        imageSourceType: String?,
        visualSearchId: String,
        boxIndex: Int?,
        objectDetectionId: String?,
        filterKeys: String?,
        channel: String?,
    ) {
        // 기존 extra에 objectDetectionId 추가
        val extraMap = mutableMapOf<String, Any?>(
            "latencyInMilli" to latencyInMilli,
        )
        if (CommonABTestMap.isObjectDetectionIdLoggingEnabled() && objectDetectionId != null) {
            extraMap["objectDetectionId"] = objectDetectionId
        }
        // The channel is recorded only when filterKeys is non-null. In that case it is written
        // even if channel itself is null.
        filterKeys?.let { keys ->
            extraMap["filterKeys"] = keys
            extraMap["channel"] = channel
        }

        val schemaImageSource = imageSourceType?.let { str ->
            VisualSearchBottomSheetImpression.ImageSourceType.entries.find { it.value == str }
        }
        val builder = VisualSearchBottomSheetImpression
            .Builder(clientSessionId, feedId, itemCount.toLong(), schemaImageSource, visualSearchId, extra = extraMap)
        boxIndex?.let {
            builder.setBoxIndex(it.toLong())
        }
        val schemaModel = builder
            .setBoxIndex(boxIndex?.toLong())
            .build()
        reportSchema(schemaModel)
    }

    /**
     * A dragged bounding box is reported with the bounding box click schema. The object detection
     * id is the only gated extra.
     */
    override fun reportVisualSearchBoundingBoxDragged(
        imageSourceType: String?,
        visualSearchId: String,
        objectDetectionId: String?,
    ) {
        val schemaImageSource = imageSourceType?.let { str ->
            VisualSearchBoundingboxClick.ImageSourceType.entries.find { it.value == str }
        }
        val schemaModel = VisualSearchBoundingboxClick.Builder(clientSessionId, schemaImageSource, visualSearchId)
            .build()
        if (CommonABTestMap.isObjectDetectionIdLoggingEnabled() && objectDetectionId != null) {
            schemaModel.extra["objectDetectionId"] = objectDetectionId
        }
        reportSchema(schemaModel)
    }

    override fun reportVisualSearchCameraClick() {
        reportSchema(VisualSearchCameraClick.Builder(clientSessionId).build())
    }

    override fun reportVisualSearchCameraSwitchClick(isBackCamera: Boolean) {
        // Any value other than true is reported as the front camera.
        val cameraType = if (isBackCamera) {
            VisualSearchCameraSwitchClick.CameraType.BACK
        } else {
            VisualSearchCameraSwitchClick.CameraType.FRONT
        }
        reportSchema(VisualSearchCameraSwitchClick.Builder(clientSessionId, cameraType).build())
    }

    override fun reportVisualSearchDisclaimerPageDismiss() {
        reportSchema(VisualSearchDisclaimerBackClick.Builder(clientSessionId).build())
    }

    override fun reportVisualSearchDisclaimerPageView() {
        reportSchema(VisualSearchDisclaimerPageView.Builder(clientSessionId).build())
    }

    /**
     * The error type and extras are worked out from the throwable when the caller gives no
     * explicit errorType.
     */
    override fun reportVisualSearchErrorImpression(
        throwable: Throwable?,
        imageSourceType: String?,
        visualSearchId: String,
        errorType: String?,
        objectDetectionId: String?,
    ) {
        // An explicit errorType always wins. Otherwise an HttpNetworkError gives "Network" and
        // anything else, including a null throwable, gives "Other". For example, errorType null
        // with an HttpNetworkError yields "Network".
        val schemaErrorType = errorType ?: (if (throwable is HttpNetworkError) "Network" else "Other")
        val extra = mutableMapOf<String, Any>()
        // The errorMessage key is added only when the throwable has a non-null message, so it can
        // be missing from the extras.
        throwable?.message?.let {
            extra["errorMessage"] = it
        }
        // Cause 추출 ABTest
        if (CommonABTestMap.isErrorCauseLoggingEnabled() && throwable != null) {
            // Only the direct cause is used, not the root. Its message is preferred, and its class
            // simple name is used when the message is null. No entry is added when there is no
            // cause.
            throwable.cause?.let { cause ->
                extra["cause"] = cause.message ?: cause.javaClass.simpleName
            }
        }
        if (CommonABTestMap.isObjectDetectionIdLoggingEnabled() && objectDetectionId != null) {
            extra["objectDetectionId"] = objectDetectionId
        }
        val schemaImageSource = imageSourceType?.let { str ->
            VisualSearchErrorImpression.ImageSourceType.entries.find { it.value == str }
        }
        reportSchema(
            VisualSearchErrorImpression.Builder(
                clientSessionId,
                errorType = schemaErrorType,
                imageSourceType = schemaImageSource,
                visualSearchId = visualSearchId,
                extra = extra,
            ).build(),
        )
    }

    override fun reportVisualSearchFlashClick(isFlashOn: Boolean) {
        // The boolean is mapped to ON or OFF before building.
        reportSchema(
            VisualSearchFlashClick.Builder(
                clientSessionId,
                if (isFlashOn) VisualSearchFlashClick.FlashStatus.ON else VisualSearchFlashClick.FlashStatus.OFF,
            ).build(),
        )
    }

    override fun reportVisualSearchGalleryClick() {
        // A gallery click is logged under the album click schema.
        val schemaModel = VisualSearchAlbumClick.Builder(clientSessionId).build()
        reportSchema(schemaModel)
    }

    override fun reportVisualSearchModelLoadEvent(event: VisualSearchModelLoadImpression) {
        reportSchema(event)
    }

    override fun reportVisualSearchPageView(sourceType: String?) {
        // The source type is passed through as-is with no lookup against a schema enum.
        reportSchema(
            VisualSearchPageView.Builder()
                .setClientSessionId(clientSessionId)
                .setSourceType(sourceType)
                .build(),
        )
    }

    override fun reportVisualSearchPermissionClick(
        permission: ImageSearchLogger.Permission,
        permissionAction: String,
    ) {
        // The permission is matched by enum name, ignoring case. When no schema constant has that
        // name, a null permission type is sent.
        val schemaPermissionType =
            VisualSearchPermissionClick.PermissionType.entries.find {
                it.name.equals(
                    permission.name,
                    ignoreCase = true,
                )
            }
        reportSchema(
            VisualSearchPermissionClick
                .Builder(clientSessionId, permissionAction, schemaPermissionType)
                .build(),
        )
    }

    override fun reportVisualSearchPermissionDenied(
        permission: ImageSearchLogger.Permission,
        didOpenGallery: Boolean,
    ) {
        val schemaPermissionType =
            VisualSearchPermissionDeniedImpression.PermissionType.entries.find {
                it.name.equals(
                    permission.name,
                    ignoreCase = true,
                )
            }
        // Whether the gallery was opened is sent as an extra, not as a schema field.
        reportSchema(
            VisualSearchPermissionDeniedImpression
                .Builder(clientSessionId, schemaPermissionType)
                .putExtra("didOpenGallery", didOpenGallery)
                .build(),
        )
    }

    override fun reportVisualSearchPermissionGoToSettingsClick(permission: ImageSearchLogger.Permission) {
        val schemaPermissionType =
            VisualSearchPermissionGoToSettingClick.PermissionType.entries.find {
                it.name.equals(
                    permission.name,
                    ignoreCase = true,
                )
            }
        reportSchema(
            VisualSearchPermissionGoToSettingClick.Builder(clientSessionId, schemaPermissionType).build(),
        )
    }

    override fun reportVisualSearchPermissionImpression(permission: ImageSearchLogger.Permission) {
        val schemaPermissionType =
            VisualSearchPermissionImpression.PermissionType.entries.find {
                it.name.equals(
                    permission.name,
                    ignoreCase = true,
                )
            }
        reportSchema(
            VisualSearchPermissionImpression.Builder(clientSessionId, schemaPermissionType).build(),
        )
    }

    override fun reportVisualSearchQuestionClick() {
        reportSchema(VisualSearchQuestionClick.Builder(clientSessionId).build())
    }

    override fun reportVisualSearchTryAgainClick(
        throwable: Throwable?,
        imageSourceType: String?,
        visualSearchId: String,
        errorType: String?,
        objectDetectionId: String?,
    ) {
        // Unlike the error impression, errorMessage is always present here. It falls back to
        // "Unknown error" when the throwable or its message is null. The error type uses the same
        // Network/Other rule.
        val schemaErrorMessage = throwable?.message ?: "Unknown error"
        val schemaErrorType = errorType ?: (if (throwable is HttpNetworkError) "Network" else "Other")
        val extra = mutableMapOf<String, Any>("errorMessage" to schemaErrorMessage)
        if (CommonABTestMap.isObjectDetectionIdLoggingEnabled() && objectDetectionId != null) {
            extra["objectDetectionId"] = objectDetectionId
        }
        val schemaImageSource = imageSourceType?.let { str ->
            VisualSearchTryAgainClick.ImageSourceType.entries.find { it.value == str }
        }
        reportSchema(
            VisualSearchTryAgainClick.Builder(
                clientSessionId,
                errorType = schemaErrorType,
                imageSourceType = schemaImageSource,
                visualSearchId = visualSearchId,
                extra = extra,
            ).build(),
        )
    }

    override fun reportVisualSearchZoom(
        visualSearchId: String,
        imageSourceType: String?,
        boxIndex: Long?,
        zoomType: String,
        objectDetectionId: String?,
    ) {
        // Both the image source and the zoom type are looked up by exact string value. An unknown
        // zoomType string becomes null rather than failing.
        val visualSearchZoomSchemaModel = VisualSearchZoom.Builder()
            .setClientSessionId(clientSessionId)
            .setVisualSearchId(visualSearchId)
            .setImageSourceType(
                imageSourceType?.let { str ->
                    VisualSearchZoom.ImageSourceType.entries.find { it.value == str }
                },
            )
            .setBoxIndex(boxIndex)
            .setZoomType(VisualSearchZoom.ZoomType.entries.find { it.value == zoomType })
            .build()
        if (CommonABTestMap.isObjectDetectionIdLoggingEnabled() && objectDetectionId != null) {
            visualSearchZoomSchemaModel.extra["objectDetectionId"] = objectDetectionId
        }
        reportSchema(visualSearchZoomSchemaModel)
    }
}
