/*
 * Converts an ID-card recognition result into RocketPayIdOcrModel.SecureIdData, copying each text
 * field into its own StringBuilder and turning the masked crop bitmap into a Base64 JPEG string
 * through toBase64Jpeg.
 */
package com.telvilia.mobile.payment.internal.utils

import android.graphics.Bitmap
import android.util.Base64
import com.telvilia.mobile.payment.vo.data.RocketPayIdOcrModel
import com.dalvebex.idcr.types.CardType
import com.dalvebex.reader.vRecognizerResult
import java.io.ByteArrayOutputStream

/** Bitmap을 JPEG로 압축해 Base64(NO_WRAP) 문자열로 반환. 압축된 바이트는 공백으로 지운다. */
private fun Bitmap.toBase64Jpeg(quality: Int): String =
    ByteArrayOutputStream().use { stream ->
        compress(Bitmap.CompressFormat.JPEG, quality, stream)
        val bytes = stream.toByteArray()
        // NO_WRAP keeps the string on one line; only the byte copy is overwritten, once encoding
        // has finished.
        Base64.encodeToString(bytes, Base64.NO_WRAP).apply {
            bytes.wipeBytes()
        }
    }

/** vRecognizerResult를 SecureIdData로 매핑 */
internal fun vRecognizerResult.toSecureIdData(quality: Int): RocketPayIdOcrModel.SecureIdData {
    val name = StringBuilder(this.name)
    // valueOf throws IllegalArgumentException when idType matches no CardType constant, so
    // unmapped types fail here.
    val cardType = CardType.valueOf(this.idType)
    val type = when (cardType) {
        // An ID becomes "ID" only when idOverSeasResident prints as "0", otherwise "ExpatID";
        // remaining card types use residenceTypeCode, and any code other than "0" or "1" falls to
        // PermanentResident.
        CardType.ID -> if (idOverSeasResident.toString() == "0") StringBuilder("ID") else StringBuilder("ExpatID")
        CardType.DRIVER -> StringBuilder("Driver")
        else -> {
            when (this.residenceTypeCode.toString()) {
                "0" -> StringBuilder("Residence")
                "1" -> StringBuilder("OverseasKoreanResident")
                else -> StringBuilder("PermanentResident")
            }
        }
    }
    val registrationNumber = StringBuilder(this.rrn)
    // dln is read only for driver licences; other types get null.
    val licenseNumber = if (cardType == CardType.DRIVER) StringBuilder(this.dln) else null
    val issuanceDate = StringBuilder(this.issueDate)
    val imageData = maskedCropImageData.toBase64Jpeg(quality)
    val securityNumber = this.serial?.let { StringBuilder(it) }
    val passportCountryCode = this.countryCode?.let { StringBuilder(it) }

    return RocketPayIdOcrModel.SecureIdData(
        userName = name,
        idType = type,
        idNumber = registrationNumber,
        issuanceDate = issuanceDate,
        cropImage = imageData,
        licenseNumber = licenseNumber,
        securityNumber = securityNumber,
        passportCountryCode = passportCountryCode,
    )
}
