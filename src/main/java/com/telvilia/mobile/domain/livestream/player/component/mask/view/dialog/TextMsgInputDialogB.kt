package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog
