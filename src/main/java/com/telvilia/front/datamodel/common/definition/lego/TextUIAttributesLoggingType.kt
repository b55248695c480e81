/*
 * Three constants naming text layout attributes: line count, truncation and maximum lines.
 */
package com.telvilia.front.datamodel.common.definition.lego

enum class TextUIAttributesLoggingType {
    lineCount, isTruncated, maxNumberOfLines
}
