/*
 * Lists four data-less image search screen states: entry guide, camera, gallery and searching.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch

sealed class ImageSearchState {

    data object EntryGuide : ImageSearchState()

    data object Camera : ImageSearchState()

    data object Gallery : ImageSearchState()

    data object Searching : ImageSearchState()
}
