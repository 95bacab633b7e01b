package ru.talnotec.tool

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

class QrGenerator {
    fun encodeToBitmap(toEncode: String, width: Int, height: Int, margin: Int): Bitmap {
        // MARGIN is the quiet zone in modules around the code.
        val hints = mapOf(EncodeHintType.MARGIN to margin)
        val bitMatrix = QRCodeWriter().encode(
                toEncode, BarcodeFormat.QR_CODE, width, height, hints)
        // The bitmap takes the matrix size, which can exceed width/height when the content needs
        // more modules; the loops cover the whole matrix, so every cell is set.
        val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.RGB_565)
        (0 until bitMatrix.width).map { x ->
            (0 until bitMatrix.height).map { y ->
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
