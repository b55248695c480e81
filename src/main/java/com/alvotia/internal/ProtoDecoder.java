package com.alvotia.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class ProtoDecoder {
    public static DeviceInfoRecord2 decode(byte[] data) throws IOException {
        ProtoStreamReader reader = new ProtoStreamReader(new ByteArrayInputStream(data));

        Long id1 = 0L;
        Long id2 = 0L;
        Long id3 = 0L;
        String method = null;
        Long path = 0L;
        String origin = null;
        Long extra1 = 0L;
        String reserved = null;

        while (reader.hasAvailableBytes()) {
            PacketResult result = reader.readPacket();
            switch (result.tag) {
                case 1:
                    id1 = result.asLong();
                    break;
                case 2:
                    id2 = result.asLong();
                    break;
                case 3:
                    id3 = result.asLong();
                    break;
                case 4:
                    method = result.asString();
                    break;
                case 5:
                    path = result.asLong();
                    break;
                case 6:
                    origin = result.asString();
                    break;
                case 7:
                    extra1 = result.asLong();
                    break;
                case 8:
                    reserved = result.asString();
                    break;
                default:
                    break;
            }
        }

        return new DeviceInfoRecord2(
                id1,
                id2,
                id3,
                method,
                path,
                origin,
                extra1,
                reserved
        );
    }
}
