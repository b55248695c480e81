package com.alvotia.internal

data class KeyedValueWrapper(val key: LabeledValue) : Tag2
