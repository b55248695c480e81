package com.alvotia.internal

data class RecordData2(val firstLong: Long, val secondLong: Long, val thirdLong: Long, val firstText: String?, val secondText: String?, val thirdText: String?,
                      val fourthText: String?, val fifthText: String?, val sixthText: String?)
