/*
 * Declares an empty helper class whose companion object has no members.
 */
package com.telvilia.mobile.commonui.widget.list.item

class KeyProductSpecsViewHelper {

    companion object
}
