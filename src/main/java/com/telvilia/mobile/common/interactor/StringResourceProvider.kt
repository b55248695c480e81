package com.telvilia.mobile.common.interactor

/**
 * Provides the strings used by the interactors.
 */
interface StringResourceProvider {

    fun getFirstLabel(): String
    /**
     * The count arrives already as a String, so any number formatting must happen before this
     * call.
     */
    fun formatMaximumCount(maximumCount: String): String
    fun getSecondLabel(): String
    fun getThirdLabel(): String
}
