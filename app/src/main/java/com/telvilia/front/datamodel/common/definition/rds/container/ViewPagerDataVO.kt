/*
 * Declares an empty, open, serializable class with no fields of its own.
 */
package com.telvilia.front.datamodel.common.definition.rds.container

import java.io.Serializable

open class ViewPagerDataVO : Serializable
