package com.telvilia.mobile.monitoring.metric.frame.event
