/*
 * Declares the auto-complete repository contract, which has no members.
 */
package com.telvilia.mobile.domain.search.beforesearch.repo

interface AutoCompleteRepository {
}
