/*
 * Extension accessors on HandleBarRepository that read or write single fields of whatever object
 * getHandleBarData returns, so each call acts on that object in place. With
 * HandleBarRepositoryImpl, that is the one lazily created instance it holds.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.data.repository

import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem

//region 일반적은 getter
fun HandleBarRepository.getMetaData(): String = getHandleBarData().metaData

fun HandleBarRepository.getPageName(): String = getHandleBarData().pageName

/**
 * Returns a MutableMap, so callers can write to it directly; updateRequestParams in
 * HandleBarRepositoryImpl writes into this same property.
 */
fun HandleBarRepository.getRequestParams(): MutableMap<String, String> = getHandleBarData().requestParams

fun HandleBarRepository.getOptionItems(): List<OptionPickerItem> = getHandleBarData().optionItems
//endregion

//region 일반적은 setter
fun HandleBarRepository.setMetaData(metaData: String) {
    getHandleBarData().metaData = metaData
}

/**
 * This is the only setter here that takes a nullable value, so passing null stores null as the
 * URL.
 */
fun HandleBarRepository.setUrl(url: String?) {
    getHandleBarData().url = url
}

fun HandleBarRepository.setPageName(pageName: String) {
    getHandleBarData().pageName = pageName
}

fun HandleBarRepository.setExpanded(expanded: Boolean) {
    getHandleBarData().expanded = expanded
}

fun HandleBarRepository.setLoading(loading: Boolean) {
    getHandleBarData().loading = loading
}

fun HandleBarRepository.setSelectedOption(optionItem: OptionPickerItem) {
    getHandleBarData().selectedOption = optionItem
}
//endregion
