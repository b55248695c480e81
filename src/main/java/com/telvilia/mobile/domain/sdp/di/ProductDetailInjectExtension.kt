package com.telvilia.mobile.domain.sdp.di
