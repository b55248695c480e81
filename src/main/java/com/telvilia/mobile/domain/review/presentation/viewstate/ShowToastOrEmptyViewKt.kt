/*
 * Turns helpfulness results and errors into one-shot toast or empty-view events. Both converters
 * check flags in a fixed order: a network error wins over removal, which wins over whatever the
 * result or exception itself says.
 */
@file:JvmName("ShowToastOrEmptyViewKt")

package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.data.datasource.exception.ApiError
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.util.L

fun ReviewHelpfulVO.helpfulResultEvent(
    isNetworkError: Boolean = false,
    isRemoved: Boolean = false,
    removedMessage: String? = null
): Event<ShowToastOrEmptyView> {
    // For example, if isNetworkError and isRemoved are both true, the result is only the empty
    // view, with no toast.
    return when {
        isNetworkError -> {
            Event(ShowToastOrEmptyView(showEmptyView = true))
        }
        isRemoved -> {
            Event(ShowToastOrEmptyView(showToast = true, toastMessage = removedMessage))
        }
        // A non-empty gained-score text becomes the toast and skips the error info.
        !gainedScoreText.isNullOrEmpty() -> {
            Event(ShowToastOrEmptyView(showToast = true, toastMessage = gainedScoreText))
        }
        else -> {
            // The toast shows only when errorInfo reports an error, and a null errorInfo means no
            // toast.
            val hasError: Boolean = errorInfo?.isHasError == true
            Event(ShowToastOrEmptyView(showToast = hasError, toastMessage = errorInfo?.errorMessage))
        }
    }
}

/**
 * The default state turns on both the empty view and the toast, with no message.
 */
fun createDefaultView(): ShowToastOrEmptyView {
    return ShowToastOrEmptyView(showEmptyView = true, showToast = true)
}

fun Throwable.errorToEvent(isNetworkError: Boolean = false, isRemoved: Boolean = false, removedMessage: String? = null): Event<ShowToastOrEmptyView> {
    return when {
        isNetworkError -> {
            Event(ShowToastOrEmptyView(showEmptyView = true))
        }
        isRemoved -> {
            Event(ShowToastOrEmptyView(showToast = true, toastMessage = removedMessage))
        }
        this is ApiError.DataNotAvailable -> {
            Event(ShowToastOrEmptyView(showEmptyView = true))
        }
        // Service and network errors show a toast without any message text.
        this is ApiError.ServiceError -> {
            Event(ShowToastOrEmptyView(showToast = true))
        }
        this is ApiError.NetworkError -> {
            Event(ShowToastOrEmptyView(showToast = true))
        }
        else -> {
            L.d(this::class.java.simpleName, this)
            Event(ShowToastOrEmptyView(showEmptyView = true))
        }
    }
}
