/*
 * Downloads a URL's response body into a byte array over an HTTP GET. getFileStream opens the
 * connection and passes its input stream to readInputStream, which copies it in 1024-byte chunks.
 * Any error is printed and yields null.
 */
package com.melvolin.auth

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * @name  FileStreamUtil
 * @description 获取远程的文件流
 */
fun getFileStream(url: String?): ByteArray? {
    var bytes: ByteArray? = null
    var conn: HttpURLConnection? = null
    try {
        // A malformed url throws here and is caught below, so null is returned.
        val url = URL(url)
        conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        // Connecting and reading are each limited to 5 × 1000 = 5000 ms.
        conn.connectTimeout = 5 * 1000
        // This copies the connect timeout, so it must stay after the line that sets it.
        conn.readTimeout = conn.connectTimeout
        val inStream = conn.inputStream
        bytes = inStream.use { readInputStream(it) }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // This runs on success and on failure; conn is still null if opening failed.
        conn?.disconnect()
    }
    return bytes
}

/**
 * 从输入流中获取字节数组
 */
fun readInputStream(inStream: InputStream): ByteArray? {
    try {
        val bos = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var len = -1
        // read returns -1 at end of stream, and len keeps each count so only the filled part of
        // the buffer is written.
        while ((inStream.read(buffer).also { len = it }) != -1) {
            bos.write(buffer, 0, len)
        }
        inStream.close()
        val data = bos.toByteArray()
        return data
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // Reached only after an IOException; the result is then null, as getFileStream's.
    return null
}
