package com.alvotia.internal

class DeviceMetrics(
    @JvmField val sensorA: Double,
    @JvmField val sensorB: Double,
    @JvmField val sensorC: Float,
    @JvmField val sensorD: Long,
    @JvmField val sensorE: Boolean,
    @JvmField val sensorF: Double?,
    @JvmField val sensorG: Float?,
    @JvmField val sensorH: Float?,
    @JvmField val sensorI: Float?,
    @JvmField val sensorJ: Float?,
    @JvmField val sensorK: Float?,
    @JvmField val sensorL: String?,
    @JvmField val sensorM: Boolean?,
    @JvmField val sensorN: String?,
    @JvmField val sensorO: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceMetrics) return false
        // Total-order comparison, so NaN equals NaN and 0.0 differs from -0.0.
        if (java.lang.Double.compare(sensorA, other.sensorA) != 0) return false
        if (java.lang.Double.compare(sensorB, other.sensorB) != 0) return false
        if (java.lang.Float.compare(sensorC, other.sensorC) != 0) return false
        if (sensorD != other.sensorD) return false
        if (sensorE != other.sensorE) return false
        // Boxed comparison through equals(), matching the total order above.
        if ((sensorF as Any?) != other.sensorF) return false
        if ((sensorG as Any?) != other.sensorG) return false
        if ((sensorH as Any?) != other.sensorH) return false
        if ((sensorI as Any?) != other.sensorI) return false
        if ((sensorJ as Any?) != other.sensorJ) return false
        if ((sensorK as Any?) != other.sensorK) return false
        if (sensorL != other.sensorL) return false
        if (sensorM != other.sensorM) return false
        if (sensorN != other.sensorN) return false
        if (sensorO != other.sensorO) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sensorA.hashCode()
        result = 31 * result + sensorB.hashCode()
        result = 31 * result + sensorC.hashCode()
        result = 31 * result + sensorD.hashCode()
        result = 31 * result + (if (sensorE) 1 else 0)
        result = 31 * result + (sensorF?.hashCode() ?: 0)
        result = 31 * result + (sensorG?.hashCode() ?: 0)
        result = 31 * result + (sensorH?.hashCode() ?: 0)
        result = 31 * result + (sensorI?.hashCode() ?: 0)
        result = 31 * result + (sensorJ?.hashCode() ?: 0)
        result = 31 * result + (sensorK?.hashCode() ?: 0)
        result = 31 * result + (sensorL?.hashCode() ?: 0)
        result = 31 * result + (sensorM?.hashCode() ?: 0)
        result = 31 * result + (sensorN?.hashCode() ?: 0)
        result = 31 * result + (sensorO?.hashCode() ?: 0)
        return result
    }
}
