/*
 * Empty, open, Serializable type with no properties that subclasses can extend.
 */
package com.telvilia.front.datamodel.common.definition.widget

import java.io.Serializable

open class LegoWidgetStyleVO: Serializable
