package com.telvilia.mobile.domain.sdp.interstellar.view
