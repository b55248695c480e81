/*
 * Declares one operation that signs the given fields and returns a SignResult.
 */
package com.telvilia.mobile.signature;

public interface SignatureGenerator {
    SignResult signData(String id, String timestamp, String fileHash, boolean deviceData, String algo);
}
