/*
 * Models AI chat failures as a sealed hierarchy of Throwables, split by stage: chat
 * initialization, message sending, interaction polling and history loading. Each stage has a
 * NetworkError, tagged with AiChatNetworkError and given a fixed message, and an OtherError,
 * tagged with AiChatOtherError and carrying an optional code. Callers can branch on the stage
 * through the sealed classes or on the kind of cause through the marker interfaces.
 */
package com.telvilia.mobile.common.dto.aichat

sealed class AiChatError(message: String) : Throwable(message) {
    interface AiChatNetworkError {
        companion object {
            const val ERROR_MESSAGE = "Network error"
        }
    }

    interface AiChatOtherError {
        val errorCode: String?
    }

    sealed class ChatInitializationError(message: String) : AiChatError(message) {
        class NetworkError : ChatInitializationError(AiChatNetworkError.ERROR_MESSAGE), AiChatNetworkError
        /**
         * The Throwable message joins code and text, so a null code with the text "timeout" gives
         * "null: timeout".
         */
        class OtherError(override val errorCode: String?, private val errorMessage: String) : ChatInitializationError("$errorCode: $errorMessage"), AiChatOtherError
    }

    sealed class SendMessageError(message: String) : AiChatError(message) {
        class NetworkError : SendMessageError(AiChatNetworkError.ERROR_MESSAGE), AiChatNetworkError
        class OtherError(override val errorCode: String?, private val errorMessage: String) : SendMessageError("$errorCode: $errorMessage"), AiChatOtherError
    }

    sealed class InteractionPollingError(message: String) : AiChatError(message) {
        class NetworkError : InteractionPollingError(AiChatNetworkError.ERROR_MESSAGE), AiChatNetworkError
        class OtherError(override val errorCode: String?, private val errorMessage: String) : InteractionPollingError("$errorCode: $errorMessage"), AiChatOtherError
    }

    sealed class ChatHistoryError(message: String) : AiChatError(message) {
        class NetworkError : ChatHistoryError(AiChatNetworkError.ERROR_MESSAGE), AiChatNetworkError
        class OtherError(override val errorCode: String?, private val errorMessage: String) : ChatHistoryError("$errorCode: $errorMessage"), AiChatOtherError {
            /**
             * Only the history OtherError compares by code and message, so two instances built
             * from the same values are equal; the other error classes keep Throwable's identity
             * equality.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OtherError) return false
                return errorCode == other.errorCode && errorMessage == other.errorMessage
            }

            override fun hashCode(): Int = (errorCode?.hashCode() ?: 0) * 31 + errorMessage.hashCode()

            override fun toString(): String = "OtherError(errorCode=$errorCode, errorMessage=$errorMessage)"
        }
    }
}
