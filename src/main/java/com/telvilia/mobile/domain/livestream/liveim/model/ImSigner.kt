package com.telvilia.mobile.domain.livestream.liveim.model

/**
 * 读取 UserSigner 并转换为基础 IM User
 * 注意： name/avatar 从 [ImUserSigner] 无法提取，为空
 */
fun ImUserSigner.toImUser() = ImUser(id, "", "")
