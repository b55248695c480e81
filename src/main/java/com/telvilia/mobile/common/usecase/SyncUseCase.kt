/*
 * Marker type for the synchronous use cases; it declares no members.
 */
package com.telvilia.mobile.common.usecase

interface SyncUseCase
