/*
 * Follows parent links upward and returns the first node without a parent.
 */
package com.telvilia.mobile.commonui.template

tailrec fun TemplateNode.getRootNode(): TemplateNode {
    val parent = this.parent ?: return this
    return parent.getRootNode()
}
