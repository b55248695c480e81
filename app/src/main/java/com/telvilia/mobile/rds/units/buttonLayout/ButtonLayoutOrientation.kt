/*
 * Chooses whether footer buttons sit in a row or stack.
 */
package com.telvilia.mobile.rds.units.buttonLayout

enum class ButtonLayoutOrientation {
    HORIZONTAL,
    VERTICAL;
}
