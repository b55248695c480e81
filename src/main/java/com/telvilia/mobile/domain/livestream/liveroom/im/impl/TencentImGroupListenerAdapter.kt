/*
 * Turns Tencent IM group listener events into ImGroupCallback calls that carry ImUser lists. For
 * member enter and leave events, SDK member info is mapped field by field, and null fields become
 * empty strings. Group REST custom data is parsed as a JSON array of users and reported as members
 * entering.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.impl

import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImGroupCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUser
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import org.json.JSONArray

internal class TencentImGroupListenerAdapter(private val callback: ImGroupCallback) :
    V2TIMGroupListener() {

    /**
     * users：[{
     *      "id":"xxx",
     *      "name":"xx",
     *      "avatar":"xx"
     * }]
     */
    private fun parseUsers(bs: ByteArray?): List<ImUser> {
        val users = mutableListOf<ImUser>()
        if (null != bs) {
            // Each entry needs id, name and avatar keys, and entries with an empty id or name are
            // skipped. A malformed entry ends the loop but keeps the users read before it. Null
            // input gives an empty list.
            try {
                val s = String(bs)
                val array = JSONArray(s)
                for (i in 0 until array.length()) {
                    val userObj = array.getJSONObject(i)
                    val userId = userObj.getString("id")
                    val nickName = userObj.getString("name")
                    val avatar = userObj.getString("avatar")
                    if (!userId.isNullOrEmpty() && !nickName.isNullOrEmpty()) {
                        users.add(ImUser(userId, nickName, avatar))
                    }
                }
            } catch (e: Exception) {
                //donothing
            }
        }
        return users
    }

    override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
        // A null or empty group id or member list sends nothing.
        if (groupID.isNullOrEmpty() || memberList.isNullOrEmpty()) return

        memberList.let { list ->
            val users = list.map { userInfo ->
                ImUser(
                    userInfo.userID ?: "",
                    userInfo.nickName ?: "",
                    userInfo.faceUrl ?: ""
                )
            }
            callback.onMemberEnter(groupID, users)
        }
    }

    override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
        if (null == groupID || groupID.isEmpty() || null == member) return

        val leaveMember = ImUser(
            member.userID ?: "",
            member.nickName ?: "",
            member.faceUrl ?: ""
        )
        // The single leaving member is wrapped in a one-element list for onMemberExit.
        callback.onMemberExit(groupID, listOf(leaveMember))
    }

    override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
        //群自定义数据解析出的用户按进群成员通知
        if (null != groupID && groupID.isNotEmpty() && null != customData && customData.isNotEmpty()) {
            // Only a non-empty result is reported, so bad or empty data triggers no callback.
            parseUsers(customData).takeIf { it.isNotEmpty() }?.let {
                callback.onMemberEnter(groupID, it)
            }
        }
    }
}
