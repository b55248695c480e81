/*
 * Keeps the current user's IM profile (app id, signature, user type, user) and can be passed
 * between Android components as a Parcelable. updateSinger applies an ImUserSigner and also stores
 * it in the companion's process-wide USER_SIGN, which fromCurrentSigner reads back. The parcel
 * order is appId, userType, userSign, then the user, and reading follows it.
 */
package com.telvilia.mobile.domain.livestream.liveim.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 用户签名实体，目前提供以下内容
 * userId: 当前用户 ID
 * userSign: 签名效验值
 * userType: 用户类型
 * 该实体根据登录状态变化，要统一读取可以调用 #fromCurrentSigner()
 *
 */
@Keep
class ImUserProfile(imSdkAppId: Int, user: ImUser) : Parcelable {
    /** 应用的 SDKAPPID */
    var appId = imSdkAppId

    /** 当前用户的签名值 */
    var userSign = ""

    /** 当前用户签名类型 */
    var userType: Int = 0

    /** 当前用户内容 */
    var user: ImUser = user

    /** 当前用户 ID */
    fun getUserId() = user.id

    /** 当前用户 名称 */
    fun getUserName() = user.name

    /** 当前用户 头像 */
    fun getUserAvatar() = user.avatar

    /** 刷新当前签名 */
    fun updateSinger(signer: ImUserSigner) {
        if (USER_SIGN != signer) USER_SIGN = signer
        // The user is rebuilt from the signer, with empty name and avatar, when id or sign
        // differs; an unchanged signer keeps the current name and avatar.
        if (signer.id != user.id || signer.sign != userSign) {
            user = signer.toImUser()
        }
        userSign = signer.sign
        userType = signer.type
    }

    /**
     * 更新用户状态，用于用户信息更新后更新 [user]
     *
     * @param name 新的 [ImUser.name]，为空时沿用 [getUserName]
     * @param avatar 新的 [ImUser.avatar]，为空时沿用 [getUserAvatar]
     */
    fun updateUser(name: String?, avatar: String?) {
        // Only null keeps the current value; an empty string replaces it.
        val uName = name ?: user.name
        val uAvatar = avatar ?: user.avatar
        if (uName != user.name || uAvatar != user.avatar) {
            user = ImUser(user.id, uName, uAvatar)
        }
    }

    /**
     * USER_EMPTY fills the required user until the real one is read last, with USER_EMPTY kept if
     * the read object is not an ImUser.
     */
    constructor(p: Parcel) : this(p.readInt(), USER_EMPTY) {
        userType = p.readInt()
        userSign = p.readString() ?: ""
        user = p.readSerializable() as? ImUser ?: USER_EMPTY
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(appId)
            writeInt(userType)
            writeString(userSign)
            writeSerializable(user)
        }
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "UserProfile(appId=$appId, sign='$userSign', type=$userType, user=$user)"
    }

    companion object {
        private var USER_SIGN: ImUserSigner? = null
        private val USER_EMPTY = ImUser("", "", "")

        /** 获取当前用户签名实体，未设置时返回为空 */
        fun getUserSigner() = USER_SIGN

        @JvmStatic
        val CREATOR: Parcelable.Creator<ImUserProfile> = object : Parcelable.Creator<ImUserProfile> {
            override fun createFromParcel(source: Parcel): ImUserProfile? = ImUserProfile(source)
            override fun newArray(size: Int) = arrayOfNulls<ImUserProfile>(size)
        }

        /** 获取当前用户信息 */
        fun fromCurrentSigner(appId: Int = 0): ImUserProfile {
            return getUserSigner()?.let {
                ImUserProfile(appId, it.toImUser()).apply { updateSinger(it) }
            } ?: ImUserProfile(appId, USER_EMPTY)
        }
    }
}
