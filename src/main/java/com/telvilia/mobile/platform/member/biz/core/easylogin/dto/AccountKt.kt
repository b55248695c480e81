/*
 * Extension helpers that return updated Account copies or check market membership; an empty market
 * set matches every market.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

fun Account.addMarket(targetMarket: String) = copy(markets = markets + targetMarket)

fun Account.addMarkets(targetMarkets: Set<String>) = copy(markets = markets + targetMarkets)

fun Account.removeMarket(targetMarket: String) = copy(markets = markets - targetMarket)

/**
 * Example: markets {A} is exclusive to A, but {A, B} is not.
 */
fun Account.isExclusiveTo(targetMarket: String): Boolean =
    markets.isEmpty() || (markets.size == 1 && markets.contains(targetMarket))

fun Account.isAvailableFor(targetMarket: String): Boolean =
    markets.isEmpty() || markets.contains(targetMarket)
