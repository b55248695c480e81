/*
 * Carries custom parameters for Firebase analytics items, plus the event names and parameter keys
 * used with them. The fields are private with no getters here, and pvSource is fixed at
 * construction.
 */
package com.telvilia.mobile.common.logger

class FirebaseCustomParam (private var cpBusiness: String, private var cpUnitName1: String,
                          private var cpUnitName2: String, private var cpCategoryIds: String,
                          private val pvSource: String) {


        /**
         * Only the two unit names can be changed after construction.
         */
        fun setCpUnitName1(value: String){
                cpUnitName1 = value
        }

        fun setCpUnitName2(value: String){
                cpUnitName2 = value
        }

        /***
         *  CP_BUSINESS : 업무코드
         */
        companion object {
                /**
                 * ###### Event ######
                 */
                const val EVENT_START_WOW_TRIAL = "start_WOW_trial"
                const val EVENT_CANCEL_WOW_MEMBERSHIP = "cancel_WOW_membership"

                /**
                 * ###### Param ######
                 */
                const val CP_BUSINESS = "cp_business"
                /**
                 * Parameter key names, kept separate from the values held in the fields above.
                 */
                const val CP_UNITNAME1 = "cp_unitname1"
                const val CP_UNITNAME2 = "cp_unitname2"
                const val CP_CATEGORYIDS = "cp_categoryIds"

                /**
                 * PV_SOURCE is the key, and the two constants below are values for it.
                 */
                const val PV_SOURCE = "pv_source"
                const val PV_SOURCE_MLSDP = "MLSDP"
                const val PV_SOURCE_SDP = "SDP"
        }
}
