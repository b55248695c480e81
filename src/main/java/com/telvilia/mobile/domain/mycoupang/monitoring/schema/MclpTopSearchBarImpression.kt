/*
 * Declares an impression schema for the top search bar on the mclp page. Its id, version, extra
 * and backing map are lateinit properties that can be set only from inside the class. The
 * mandatory getter writes four fixed keys and eventName into mandatoryMap and returns that map.
 * The nested Builder stores eventName, extra and ignoredField and bases its equality, hashing and
 * text form on them.
 */
package com.telvilia.mobile.domain.mycoupang.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class MclpTopSearchBarImpression internal constructor():SchemaModel {
    override lateinit var id:String
        private set

    override lateinit var version:String
        private set

    override lateinit var extra: Map<String, Any?>
        private set

    /**
     * mandatoryMap must be initialized before this getter runs; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override val mandatory:Map<String, Any?>
        get() {
            mandatoryMap["domain"] = "MyCoupang"
            mandatoryMap["logCategory"] = "impression"
            mandatoryMap["logType"] = "impression"
            mandatoryMap["pageName"] = "mclp"
            mandatoryMap["eventName"] = eventName
            return mandatoryMap
        }

    private var eventName:String? = null

    private lateinit var mandatoryMap: MutableMap<String, Any?>

    class Builder {
        private var eventName:String? = null
        private lateinit var extra: Map<String, Any?>
        private var ignoredField:Boolean? = null

        override fun equals(other:Any?):Boolean {

            if (this === other) return true
            if (other !is Builder) return false

            return this.eventName == other.eventName &&
                this.extra == other.extra &&
                this.ignoredField == other.ignoredField
        }

        // extra is lateinit, so equals, hashCode and toString all throw until it is assigned.
        override fun hashCode():Int {

            var result = eventName.hashCode()

            result = 31 * result + extra.hashCode()

            result = 31 * result + ignoredField.hashCode()

            return result
        }

        override fun toString():String {
            return "Builder(eventName=$eventName, extra=$extra, ignoredField=$ignoredField)"
        }
    }

    companion object
}
