package com.telvilia.mobile.platform.member.authbridge.view

import com.google.gson.reflect.TypeToken

// Gson type token for the extraParams JSON map of AuthSSOV2BridgeActivity.
class AuthSSOV2ExtraParamsTypeToken : TypeToken<Map<String, String>?>()
