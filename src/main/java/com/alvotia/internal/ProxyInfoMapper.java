package com.alvotia.internal;

import android.net.ProxyInfo;
import android.net.Uri;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ProxyInfoMapper implements Mapper2 {
    @Override
    public final Object map(Object obj) {
        ProxyInfo proxy = (ProxyInfo) obj;
        String[] exclusionList = proxy.getExclusionList();
        List<String> list = null;
        if (exclusionList != null) {
            List<String> l = ArraysKt.toList(exclusionList);
            list = l;
        }
        String host = proxy.getHost();
        Uri pacFileUrl = proxy.getPacFileUrl();
        String pacfileUrlString = null;
        if (pacFileUrl != null) {
            pacfileUrlString = pacFileUrl.getHost();
        }
        int port = proxy.getPort();
        return new ItemGroup(list, host, pacfileUrlString, port);
    }
}
