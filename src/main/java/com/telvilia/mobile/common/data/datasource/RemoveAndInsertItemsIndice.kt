/*
 * Groups an optional removed index, an optional inserted index and a list of entities.
 */
package com.telvilia.mobile.common.data.datasource

data class RemoveAndInsertItemsIndice(val removedIndex: Int?, val insertedIndex: Int?, val commonListEntities: List<Any>)
