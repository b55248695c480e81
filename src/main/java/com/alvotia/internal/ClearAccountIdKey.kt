package com.alvotia.internal

// The event that the dispatcher posts when the account id is cleared; its name is hidden like the
// other keys' names (undecoded here).
internal object ClearAccountIdKey : LabeledValue(StringDecoder.decryptBytesToString(byteArrayOf()), "")

internal val clearAccountId: LabeledValue = ClearAccountIdKey
