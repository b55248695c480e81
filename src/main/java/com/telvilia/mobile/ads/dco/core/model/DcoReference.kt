package com.telvilia.mobile.ads.dco.core.model

/**
 * @param dcoItemId is the id of the matching [DcoItem]
 * @param path of references used in DCO Binding
 * - 레퍼런스 경로를 의미한다
 * @param reference describes DCO binding.
 * @param productIndex points to items in the DCO Binder tag
 * @param dataParts 데이터파트
 * @param payload 아이템에서 가져온 값
 */
class DcoReference(
    val dcoItemId: String,
    val path: String,
    val reference: String,
    val productIndex: Int,
    val dataParts: String?,
    val payload: Any?
)
