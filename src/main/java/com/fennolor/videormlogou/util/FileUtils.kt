package com.fennolor.videormlogou.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.blankj.utilcode.util.UriUtils

/**
 * Files picked through the system file manager (a content Uri).
 */
object FileUtils {

    /** The picked file's name, null when the provider gives none. */
    fun getFilePath(context: Context?, uri: Uri?): String? {
        if (context == null || uri == null) return null
        return context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment?.takeIf { uri.scheme == "file" }
    }

    /** The picked file's path on the device, "" when it has none. */
    fun getRealPath(context: Context?, uri: Uri?): String {
        if (uri == null) return ""
        return UriUtils.uri2File(uri)?.absolutePath ?: ""
    }
}
