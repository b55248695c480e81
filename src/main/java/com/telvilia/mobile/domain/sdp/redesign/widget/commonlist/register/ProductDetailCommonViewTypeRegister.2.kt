package com.telvilia.mobile.domain.sdp.redesign.widget.commonlist.register
