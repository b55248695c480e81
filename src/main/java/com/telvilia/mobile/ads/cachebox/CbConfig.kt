/*
 * Describes how a cache instance is set up: a tag, a factory class name, a work service class
 * name, and numeric limits and timings. Instances come from the Builder or from fromMap. The
 * Builder starts every optional field at a CbConstants default and checks the count and batch
 * setters before storing. fromMap reads the same keys that toPairs writes and passes them through
 * the Builder. The class is Parcelable and writes and reads its eight fields in one fixed order.
 */
package com.telvilia.mobile.ads.cachebox

import android.os.Parcel
import android.os.Parcelable

/**
 * The constructor is private, so outside code creates instances through Builder, fromMap or the
 * Parcel constructor.
 */
class CbConfig private constructor(
        val tag: String,
        val cacheItemTypeCount: Int,
        val mmapItemCountLimit: Int,
        val batchSize: Int,
        val batchSuspend: Long,
        val postDaemonWorkInterval: Long,
        val workServiceClassName: String,
        val factoryClassName: String) : Parcelable {
    /**
     * Reads in writeToParcel's order. A null tag, service name or factory name becomes an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeInt(cacheItemTypeCount)
        parcel.writeInt(mmapItemCountLimit)
        parcel.writeInt(batchSize)
        parcel.writeLong(batchSuspend)
        parcel.writeLong(postDaemonWorkInterval)
        parcel.writeString(workServiceClassName)
        parcel.writeString(factoryClassName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CbConfig> {
        /**
         * Builds a config from loosely typed key/value pairs. tag and factoryClassName are
         * required and throw IllegalArgumentException when absent or not Strings. Every other key
         * is optional, and a value of the wrong boxed type, such as an Int under batchSuspend, is
         * treated as absent, so the Builder default stays.
         */
        fun fromMap(map: Map<*, *>): CbConfig {
            val tag = map["tag"] as? String ?: throw IllegalArgumentException("empty tag")
            val factoryClassName = map["factoryClassName"] as? String ?: throw IllegalArgumentException("empty factoryClassName")

            val cacheItemTypeCount = map["typeCount"] as? Int
            val mmapItemCountLimit = map["mmapItemCountLimit"] as? Int
            val batchSize = map["batchSize"] as? Int
            val batchSuspend = map["batchSuspend"] as? Long
            val workServiceClassName = map["workServiceClassName"] as? String
            val postDaemonWorkInterval = map["postDaemonWorkInterval"] as? Long

            // Passing the values through the Builder setters applies their checks, so a map
            // holding typeCount=0 throws here.
            val builder = Builder(tag, factoryClassName)

            cacheItemTypeCount?.let {
                builder.setCacheItemTypeCount(it)
            }

            mmapItemCountLimit?.let {
                builder.setMmapItemCountLimit(it)
            }

            batchSize?.let {
                builder.setBatchSize(it)
            }

            batchSuspend?.let {
                builder.setBatchSuspend(it)
            }

            workServiceClassName?.let {
                builder.setWorkServiceClassName(it)
            }

            postDaemonWorkInterval?.let {
                builder.setPostDaemonWorkInterval(it)
            }

            return builder.build()
        }

        override fun createFromParcel(parcel: Parcel): CbConfig {
            return CbConfig(parcel)
        }

        override fun newArray(size: Int): Array<CbConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Emits exactly the keys fromMap reads, including typeCount for cacheItemTypeCount, so passing
     * mapOf(*config.toPairs()) to fromMap gives back a config with the same values.
     */
    fun toPairs(): Array<Pair<String, Any>> {
        return arrayOf(
                "tag" to tag,
                "typeCount" to cacheItemTypeCount,
                "mmapItemCountLimit" to mmapItemCountLimit,
                "batchSize" to batchSize,
                "batchSuspend" to batchSuspend,
                "postDaemonWorkInterval" to postDaemonWorkInterval,
                "workServiceClassName" to workServiceClassName,
                "factoryClassName" to factoryClassName
        )
    }

    /**
     * Collects settings before build. Only tag and factoryClassName are required, and unset fields
     * keep defaults such as a batch size of 20 and an mmap item limit of 200.
     */
    class Builder {
        private val tag: String
        private val factoryClassName: String
        private var cacheItemTypeCount = CbConstants.DEFAULT_TYPE_COUNT
        private var mmapItemCountLimit = CbConstants.DEFAULT_MMAP_LIMIT
        private var batchSize: Int = CbConstants.DEFAULT_BATCH_SIZE
        private var batchSuspend: Long = CbConstants.DEFAULT_BATCH_SUSPEND
        private var postDaemonWorkInterval: Long = CbConstants.DEFAULT_DAEMON_WORK_INTERVAL
        /**
         * Defaults to the fully qualified name of CbService.
         */
        private var workServiceClassName: String = CbService::class.java.name

        constructor(tag: String, factoryClassName: String) {
            this.tag = tag
            this.factoryClassName = factoryClassName
        }

        /**
         * Takes the factory class and keeps only its name.
         */
        constructor(tag: String, factoryClass: Class<*>) : this(tag, factoryClass.name)

        fun build(): CbConfig {
            return CbConfig(
                    tag,
                    cacheItemTypeCount,
                    mmapItemCountLimit,
                    batchSize,
                    batchSuspend,
                    postDaemonWorkInterval,
                    workServiceClassName,
                    factoryClassName)
        }

        /**
         * The number of {@link CbConfig#cacheItemTypeCount}
         */
        fun setCacheItemTypeCount(count: Int): Builder {
            if (count <= 0) {
                throw IllegalArgumentException("cacheItemTypeCount must be greater than 0")
            }

            cacheItemTypeCount = count
            return this
        }

        /**
         * The number of {@link CbConfig#mmapItemCountLimit}
         */
        fun setMmapItemCountLimit(mmapCacheItemCountLimit: Int): Builder {
            if (mmapCacheItemCountLimit <= 0) {
                throw IllegalArgumentException("mmapCacheItemCountLimit must be greater than 0")
            }

            mmapItemCountLimit = mmapCacheItemCountLimit
            return this
        }

        /**
         * The number of {@link CbConfig#batchSize}
         */
        fun setBatchSize(batchSize: Int): Builder {
            if (batchSize <= 0) {
                throw IllegalArgumentException("batchSize must be greater than 0")
            }

            this.batchSize = batchSize
            return this
        }

        /**
         * The time interval of batch operation
         */
        fun setBatchSuspend(batchSuspend: Long): Builder {
            // Zero is accepted here, while the count and batch size setters reject zero.
            if (batchSuspend < 0) {
                throw IllegalArgumentException("batchSuspend must be greater than or equal to than 0")
            }

            this.batchSuspend = batchSuspend
            return this
        }

        /**
         * A null class stores an empty string rather than keeping the default service name.
         */
        fun setWorkServiceClass(workServiceClass: Class<*>?): Builder {
            workServiceClassName = workServiceClass?.name ?: ""
            return this
        }

        fun setWorkServiceClassName(workServiceClassName: String): Builder {
            this.workServiceClassName = workServiceClassName
            return this
        }

        fun setPostDaemonWorkInterval(postDaemonWorkInterval: Long): Builder {
            this.postDaemonWorkInterval = postDaemonWorkInterval
            return this
        }
    }
}
