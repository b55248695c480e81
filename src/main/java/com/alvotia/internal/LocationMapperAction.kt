package com.alvotia.internal

internal object LocationMapperAction : Function1<IntegerSextetRecord, Any?> {
    override operator fun invoke(integerSextetRecord: IntegerSextetRecord): Any? {
        return IntegerPayloadJson.toJson(integerSextetRecord)
    }
}
