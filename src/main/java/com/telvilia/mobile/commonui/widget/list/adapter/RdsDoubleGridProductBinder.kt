package com.telvilia.mobile.commonui.widget.list.adapter
