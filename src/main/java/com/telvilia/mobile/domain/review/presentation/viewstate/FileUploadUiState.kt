/*
 * Upload result for the view: success carries the returned data and image list, failure only the
 * image list.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.foundation.util.data.Optional

sealed class FileUploadUiState {
    data class Success(val data: Optional<*>, val imageFileList: List<*>?) : FileUploadUiState()
    data class Fail(val imageFileList: List<*>?) : FileUploadUiState()
}
