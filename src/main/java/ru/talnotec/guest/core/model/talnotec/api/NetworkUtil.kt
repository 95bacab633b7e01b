/*
 * Turns a content Uri into a multipart file part by looking up its file path in MediaStore. It
 * reads the DATA column of the cursor's first row, wraps that file in a multipart/form-data body
 * and names the part with the file's own name.
 */
package ru.talnotec.guest.core.model.talnotec.api

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

fun prepareFilePart(contentResolver: ContentResolver, partName: String, uri: Uri): MultipartBody.Part {
    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
    // Get the cursor
    val cursor = contentResolver.query(uri, filePathColumn, null, null, null)
    cursor.moveToFirst()
    val columnIndex = cursor.getColumnIndex(filePathColumn[0])
    val imgDecodableString = cursor.getString(columnIndex)
    val file = File(imgDecodableString)

    // The body is built from the resolved File, so the path read from the cursor must point to a
    // readable file on disk.
    val reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
    cursor.close()

    return MultipartBody.Part.createFormData(partName, file.name, reqFile)
}
