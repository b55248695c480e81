/*
 * Groups the URL, interval in seconds and counter for polling a chat response.
 */
package com.telvilia.mobile.common.dto.aichat

data class ChatResponsePollingParams(val pollingUrl: String, val pollIntervalSeconds: Int, val pollingCounter: Int)
