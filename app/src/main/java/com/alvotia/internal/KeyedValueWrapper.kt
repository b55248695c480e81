package com.alvotia.internal

internal data class KeyedValueWrapper(val key: LabeledValue) : Tag2
