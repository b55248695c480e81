package com.alvotia.internal

internal class DeviceInfoRecord(
    @JvmField val first: String?,
    @JvmField val second: Int?,
    @JvmField val third: String?,
    @JvmField val fourth: String?,
    @JvmField val fifth: String?,
    @JvmField val sixth: String?,
    @JvmField val seventh: String?,
    @JvmField val eighth: String?,
    @JvmField val ninth: String?,
    @JvmField val tenth: String?,
    @JvmField val eleventh: String?,
    @JvmField val twelfth: String?,
    @JvmField val thirteenth: String?,
    @JvmField val fourteenth: String?,
    @JvmField val fifteenth: String?,
    @JvmField val sixteenth: String?,
    @JvmField val seventeenth: String?,
    @JvmField val eighteenth: String?,
    @JvmField val nineteenth: String?,
    @JvmField val twentieth: String?,
    @JvmField val twentyFirst: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is com.alvotia.internal.DeviceInfoRecord) {
            return false
        } else if (!(this.first == other.first)) {
            return false
        } else if (!(this.second == other.second)) {
            return false
        } else if (!(this.third == other.third)) {
            return false
        } else if (!(this.fourth == other.fourth)) {
            return false
        } else if (!(this.fifth == other.fifth)) {
            return false
        } else if (!(this.sixth == other.sixth)) {
            return false
        } else if (!(this.seventh == other.seventh)) {
            return false
        } else if (!(this.eighth == other.eighth)) {
            return false
        } else if (!(this.ninth == other.ninth)) {
            return false
        } else if (!(this.tenth == other.tenth)) {
            return false
        } else if (!(this.eleventh == other.eleventh)) {
            return false
        } else if (!(this.twelfth == other.twelfth)) {
            return false
        } else if (!(this.thirteenth == other.thirteenth)) {
            return false
        } else if (!(this.fourteenth == other.fourteenth)) {
            return false
        } else if (!(this.fifteenth == other.fifteenth)) {
            return false
        } else if (!(this.sixteenth == other.sixteenth)) {
            return false
        } else if (!(this.seventeenth == other.seventeenth)) {
            return false
        } else if (!(this.eighteenth == other.eighteenth)) {
            return false
        } else if (!(this.nineteenth == other.nineteenth)) {
            return false
        } else if (!(this.twentieth == other.twentieth)) {
            return false
        } else if (!(this.twentyFirst == other.twentyFirst)) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + (if (this.first != null) this.first.hashCode() else 0)
        result = result * 31 + (if (this.second != null) this.second.hashCode() else 0)
        result = result * 31 + (if (this.third != null) this.third.hashCode() else 0)
        result = result * 31 + (if (this.fourth != null) this.fourth.hashCode() else 0)
        result = result * 31 + (if (this.fifth != null) this.fifth.hashCode() else 0)
        result = result * 31 + (if (this.sixth != null) this.sixth.hashCode() else 0)
        result = result * 31 + (if (this.seventh != null) this.seventh.hashCode() else 0)
        result = result * 31 + (if (this.eighth != null) this.eighth.hashCode() else 0)
        result = result * 31 + (if (this.ninth != null) this.ninth.hashCode() else 0)
        result = result * 31 + (if (this.tenth != null) this.tenth.hashCode() else 0)
        result = result * 31 + (if (this.eleventh != null) this.eleventh.hashCode() else 0)
        result = result * 31 + (if (this.twelfth != null) this.twelfth.hashCode() else 0)
        result = result * 31 + (if (this.thirteenth != null) this.thirteenth.hashCode() else 0)
        result = result * 31 + (if (this.fourteenth != null) this.fourteenth.hashCode() else 0)
        result = result * 31 + (if (this.fifteenth != null) this.fifteenth.hashCode() else 0)
        result = result * 31 + (if (this.sixteenth != null) this.sixteenth.hashCode() else 0)
        result = result * 31 + (if (this.seventeenth != null) this.seventeenth.hashCode() else 0)
        result = result * 31 + (if (this.eighteenth != null) this.eighteenth.hashCode() else 0)
        result = result * 31 + (if (this.nineteenth != null) this.nineteenth.hashCode() else 0)
        result = result * 31 + (if (this.twentieth != null) this.twentieth.hashCode() else 0)
        result = result * 31 + (if (this.twentyFirst != null) this.twentyFirst.hashCode() else 0)
        return result
    }
}
