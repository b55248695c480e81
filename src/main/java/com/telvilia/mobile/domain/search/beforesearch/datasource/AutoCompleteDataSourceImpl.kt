/*
 * Implements the memberless data source interface and adds no state or behavior.
 */
package com.telvilia.mobile.domain.search.beforesearch.datasource

class AutoCompleteDataSourceImpl : AutoCompleteDataSource {

}
