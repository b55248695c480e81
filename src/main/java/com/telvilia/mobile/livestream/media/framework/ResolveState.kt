package com.telvilia.mobile.livestream.media.framework

enum class ResolveState {
    NEVER,        // 未解析
    RESOLVING,   // 解析中
    RESOLVED,     // 解析成功
    ERROR // 解析失败
}
