/*
 * Exposes a banner mediator for code that shows or observes popups.
 */
package com.telvilia.mobile.domain.plp.common.widget.popup

interface PopupMediatorStore {
    val bannerMediator: PopupBannerMediator
}
