/*
 * Backs a Fragment property with the fragment's arguments Bundle, keyed by the property name.
 * Reads fall back to a fixed default, and writes go through putArgument.
 */
package com.telvilia.mobile.rds.foundation

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Fragment 인수를 멤버 변수처럼 사용하기 위한 위임 프로퍼티를 생성한다.
 *
 * @param default 기본 값.
 */
class RdsFragmentArgumentDelegate<T : Any>(private val default: T) : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A missing key or a stored null both yield default. The cast to T is unchecked.
        return (thisRef.arguments?.get(property.name) ?: default) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // On the first write to a fragment without arguments, creates and attaches an empty
        // Bundle.
        val bundle = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        bundle.putArgument(property.name, value)
    }
}
