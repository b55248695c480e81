/*
 * Holds a carousel's logging and divider values, both untyped, mutable and null by default.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import java.io.Serializable

open class CarouselDataVO(var logging: Any? = null, var divider: Any? = null) : Serializable
