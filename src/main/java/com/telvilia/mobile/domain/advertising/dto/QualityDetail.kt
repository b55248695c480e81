/*
 * Holds an image path, an extension and a DcoCondition, and compares by value. equals checks all
 * three fields, hashCode combines the same three, and toString prints them.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.ads.dco.core.processor.DcoCondition

class QualityDetail {
    private var imagePath: String? = null
    private var extension: String? = null
    private var condition: DcoCondition? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QualityDetail) return false

        if (imagePath != other.imagePath) return false
        if (extension != other.extension) return false
        if (condition != other.condition) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with the usual 31 multiplier, counting null as 0, so equal objects get
        // equal hashes. For example, all-null fields give 0.
        var result = imagePath?.hashCode() ?: 0
        result = 31 * result + (extension?.hashCode() ?: 0)
        result = 31 * result + (condition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QualityDetail(imagePath=$imagePath, extension=$extension, condition=$condition)"
    }
}
