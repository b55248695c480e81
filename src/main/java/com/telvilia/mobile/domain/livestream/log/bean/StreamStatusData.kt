/*
 * Pairs a status item with a value whose type that item fixes.
 */
package com.telvilia.mobile.domain.livestream.log.bean

class StreamStatusData<T> (val item: StreamStatusItem<T>, val value:T)
