/*
 * Groups ad timing and settings, and reads and writes memberSrl and userName in the user info's
 * mutable global variable map.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class AdInfoVO(val adInfoServerTime: Long = 0,
                    val adInfoViewTime: AdInfoViewTimeVO? = null,
                    val adInfoBatchCycle: Long = 0,
                    val getAdUserInfo: AdUserInfoVO? = null,
                    val adInfoAppFeatureFlags: AdInfoAppFeatureFlag? = null
):VO {

    private fun getMemberSrl() : String? = getAdUserInfo?.globalVariableMap?.get("memberSrl") as? String

    fun getUserName(memberSrl: String) : String? {
        // Returns userName only when memberSrl is non-empty and matches the stored value; a stored
        // null gives null.
        return if (memberSrl.isNotEmpty() && memberSrl == getMemberSrl()) {
            getAdUserInfo?.globalVariableMap?.get("userName") as? String
        } else {
            null
        }
    }

    /**
     * Does nothing when user info or its map is null; otherwise updates the map in place.
     */
    fun setMemberSrl(memberSrl: String) {
        getAdUserInfo?.globalVariableMap?.put("memberSrl", memberSrl)
    }
}
