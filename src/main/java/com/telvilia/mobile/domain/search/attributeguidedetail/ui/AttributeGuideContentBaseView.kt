/*
 * Marker interface with no members, tagging each guide view builder with its model type T.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.ui

interface AttributeGuideContentBaseView<T> {

}
