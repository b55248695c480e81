/*
 * Declares an empty class with no members.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist

class HorizontalSectionTabViewKt {
}
