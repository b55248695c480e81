/*
 * Implements AutoCompleteRepository, which declares no members to provide.
 */
package com.telvilia.mobile.domain.search.beforesearch.repo

class AutoCompleteRepositoryImpl : AutoCompleteRepository {
}
