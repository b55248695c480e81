/*
 * Upload outcomes form a closed set: a progress flag, success with an optional file path, or
 * failure with an optional message.
 */
package com.telvilia.mobile.domain.review.dto

sealed interface ImageUploadResult {
    data class OnProgressUpload(val progress: Boolean) : ImageUploadResult
    data class OnSuccessUpload(val uploadFilePath: String?) : ImageUploadResult
    data class OnFailUpload(val errorMessage: String?) : ImageUploadResult
}
