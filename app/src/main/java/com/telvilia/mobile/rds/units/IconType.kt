/*
 * Three constants naming icon variants: plain icon, container button and text button.
 */
package com.telvilia.mobile.rds.units

enum class IconType {
    ICON,
    CONTAINER_BUTTON,
    TEXT_BUTTON
}
