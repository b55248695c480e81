/*
 * Declares a data source interface that has no members.
 */
package com.telvilia.mobile.domain.search.beforesearch.datasource

interface AutoCompleteDataSource {

}
