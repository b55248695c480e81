/*
 * Encrypts a file with AES in CBC mode with PKCS5 padding by streaming its bytes through a cipher
 * into another file. encryptFile opens both files and hands the streams to encrypt, which passes
 * ENCRYPT_MODE to processCipher. processCipher builds the key and IV from the strings' bytes, sets
 * up the cipher, and copies the data through a cipher stream. The copy step closes both streams
 * when done. The decrypt branch wraps the output stream instead of the input.
 */
package com.telvilia.mobile.livestream.llprinter

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherUtil {
    /**
     * Copies [input] to [output], then flushes and closes both streams.
     */
    private fun copyStream(input: InputStream, output: OutputStream) {
        // Reads at most 64 bytes per pass. read returns -1 only at end of stream, and len holds
        // the count for a short final read.
        val buf = ByteArray(64)
        var len: Int

        while (input.read(buf).also { len = it } != -1) {
            output.write(buf, 0, len)
        }
        output.flush()
        output.close()
        input.close()
    }

    private fun encrypt(key: String, iv: String,
                        inputStream: InputStream, outputStream: OutputStream) {
        processCipher(key, iv, Cipher.ENCRYPT_MODE,
                inputStream, outputStream)
    }

    @Throws(IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
            NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    /**
     * Kotlin's toByteArray uses UTF-8, so the IV must encode to 16 bytes and the key to 16, 24 or
     * 32 bytes, or cipher.init throws.
     */
    private fun processCipher(key: String, initVector: String,
                              mode: Int, input: InputStream,
                              output: OutputStream) {

        // AES_128 key length must be 16
        val secretKey = SecretKeySpec(key.toByteArray(), "AES")

        // AES_CBC mode's iv vector length must be 16
        val ivParameterSpec = IvParameterSpec(initVector.toByteArray())

        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")

        // Any other mode matches no branch, so nothing is read or written and both streams stay
        // open.
        when (mode) {
            Cipher.ENCRYPT_MODE -> {
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)
                // Wrapping the input makes the padded final block appear when the input ends. For
                // example, 20 plain bytes become 32 encrypted bytes.
                val cIn = CipherInputStream(input, cipher)
                copyStream(cIn, output)
            }
            Cipher.DECRYPT_MODE -> {
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
                val cOut = CipherOutputStream(output, cipher)
                copyStream(input, cOut)
            }
        }
    }

    @Throws(IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
            NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun encryptFile(inputFile: File, outputFile: File,
                    secretKey: String, iv: String): File? {
        // A missing input file returns null without creating the output. An existing output file
        // is rewritten from the start, because FileOutputStream truncates it.
        if (inputFile.exists()) {
            val fileStream = FileInputStream(inputFile)
            if (!outputFile.exists()) {
                outputFile.createNewFile()
            }
            val outFileStream = FileOutputStream(outputFile)
            encrypt(secretKey, iv, fileStream, outFileStream)
            return outputFile
        }
        return null
    }

}
