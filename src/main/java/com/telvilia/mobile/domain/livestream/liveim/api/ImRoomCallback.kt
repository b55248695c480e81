/*
 * Declares join and leave callbacks, each carrying the room id and the affected users.
 */
package com.telvilia.mobile.domain.livestream.liveim.api

import com.telvilia.mobile.domain.livestream.liveim.model.ImUser

interface ImRoomCallback {

    fun onUsersJoined(roomId: String, list: List<ImUser>)

    fun onUsersLeft(roomId: String, list: List<ImUser>)
}
