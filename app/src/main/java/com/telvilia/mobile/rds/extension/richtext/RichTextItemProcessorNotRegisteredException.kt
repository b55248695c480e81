/*
 * Internal exception type carrying only a message, adding no fields or behavior.
 */
package com.telvilia.mobile.rds.extension.richtext

internal class RichTextItemProcessorNotRegisteredException(message: String) : Exception(message)
