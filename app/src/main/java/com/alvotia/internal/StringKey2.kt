/*
 * Data-class exception that holds a string value and passes it to the MessageException
 * constructor.
 */
package com.alvotia.internal

data class StringKey2(val value: String) : MessageException(value)
