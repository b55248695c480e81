/*
 * Five data-less permission states that separate a not-yet-requested permission from denied and
 * permanently denied outcomes.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch

sealed class PermissionState {

    data object Idle : PermissionState()
    data object NotRequested : PermissionState()
    data object Granted : PermissionState()
    data object Denied : PermissionState()
    data object PermanentlyDenied : PermissionState()
}
