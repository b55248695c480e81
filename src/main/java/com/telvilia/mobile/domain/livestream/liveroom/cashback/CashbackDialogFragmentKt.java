/*
 * Final class that declares no members, so it holds no state and has no behaviour.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback;

public final class CashbackDialogFragmentKt {
}
