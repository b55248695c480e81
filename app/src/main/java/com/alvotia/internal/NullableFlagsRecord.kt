/*
 * Holds ten optional booleans and one optional integer, where null leaves a value unset; being a
 * data class, it gives value equality and copy.
 */
package com.alvotia.internal

data class NullableFlagsRecord(
    val firstFlag: Boolean?,
    val secondFlag: Boolean?,
    val thirdFlag: Boolean?,
    val fourthFlag: Boolean?,
    val fifthFlag: Boolean?,
    val sixthFlag: Boolean?,
    val seventhFlag: Boolean?,
    val eighthFlag: Boolean?,
    val ninthFlag: Boolean?,
    val numericValue: Int?,
    val tenthFlag: Boolean?
)
