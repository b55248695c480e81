/*
 * Three lowercase constants; valueOf lookups must match this exact casing.
 */
package com.telvilia.front.datamodel.common.definition.lego

enum class ColorChipUIAttributesLoggingType {
    numberOfVisibleChildren,
    colorHexList,
    remainingCounter
}
