/*
 * Encrypts a file with AES in CBC mode with PKCS5 padding, using the UTF-8 bytes of the given key
 * and IV strings. encryptFile checks the input and opens both streams, crypt builds and
 * initialises the cipher, and copyStream pumps the bytes through a cipher stream.
 */
package com.telvilia.mobile.livestream.logpackage

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object CipherUtil {
    /**
     * After copying, closes output then input, so callers hand over both streams.
     */
    private fun copyStream(input: InputStream, output: OutputStream) {
        var bytesRead: Int
        val buffer = ByteArray(64)
        while (input.read(buffer).also { bytesRead = it } != -1) {
            output.write(buffer, 0, bytesRead)
        }
        output.flush()
        output.close()
        input.close()
    }

    private fun encrypt(key: String, iv: String, input: InputStream, output: OutputStream) {
        crypt(key, iv, Cipher.ENCRYPT_MODE, input, output)
    }

    private fun crypt(
        key: String,
        iv: String,
        mode: Int, // Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE.
        input: InputStream,
        output: OutputStream,
    ) {
        // String byte lengths set the sizes: AES accepts 16, 24 or 32 byte keys and CBC needs a 16
        // byte IV, otherwise init throws.
        val rawKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
        val ivParams = IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        when (mode) {
            Cipher.ENCRYPT_MODE -> {
                cipher.init(Cipher.ENCRYPT_MODE, rawKey, ivParams)
                // When encrypting, the cipher wraps the input side, so plain bytes read from the
                // file come out encrypted; decryption wraps the output instead.
                copyStream(CipherInputStream(input, cipher), output)
            }
            Cipher.DECRYPT_MODE -> {
                cipher.init(Cipher.DECRYPT_MODE, rawKey, ivParams)
                copyStream(input, CipherOutputStream(output, cipher))
            }
        }
    }

    /**
     * Returns null only when the input file is missing; cipher and I/O failures propagate as
     * exceptions.
     */
    fun encryptFile(inputFile: File, outputFile: File, secretKey: String, iv: String): File? {
        if (!inputFile.exists()) {
            return null
        }
        val inputStream: InputStream = inputFile.inputStream()
        if (!outputFile.exists()) {
            outputFile.createNewFile()
        }
        encrypt(secretKey, iv, inputStream, outputFile.outputStream())
        return outputFile
    }
}
