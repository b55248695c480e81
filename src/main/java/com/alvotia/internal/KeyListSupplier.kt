package com.alvotia.internal

internal object KeyListSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        val keys = mutableListOf<String>()
        keys.add(LazyHolder.key01.value)
        keys.add(LazyHolder.key02.value)
        keys.add(LazyHolder.key03.value)
        keys.add(LazyHolder.key04.value)
        keys.add(LazyHolder.key05.value)
        keys.add(LazyHolder.key06.value)
        keys.add(LazyHolder.key07.value)
        keys.add(LazyHolder.key08.value)
        keys.add(LazyHolder.key09.value)
        keys.add(LazyHolder.key10.value)
        keys.add(LazyHolder.key11.value)
        keys.add(LazyHolder.key12.value)
        keys.add(LazyHolder.key13.value)
        keys.add(LazyHolder.key14.value)
        keys.add(LazyHolder.key15.value)
        keys.add(LazyHolder.key16.value)
        keys.add(LazyHolder.key17.value)
        keys.add(LazyHolder.key18.value)
        keys.add(LazyHolder.key19.value)
        keys.add(LazyHolder.key20.value)
        keys.add(LazyHolder.key21.value)
        return keys
    }
}
