package com.telvilia.mobile.platform.coupanglogin.internal.request
