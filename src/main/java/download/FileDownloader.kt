/*
 * Fetches a URL with a plain GET and writes the body into a given file, then reports the outcome
 * to an invoice screen. download() returns the file only when the server answers 200 and the copy
 * finishes. It returns null for any other status, a missing stream or an exception, and it
 * disconnects the connection whenever one was opened. downloadFile runs download on Dispatchers.IO
 * and then passes the File or null to LoadInvoiceAction on Dispatchers.Main.
 */
package download

import app.invoice3.InvoiceFragmentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class FileDownloader(private val url: String, private val file: File) {

    /**
     * The network and file calls here block the thread, so callers must run this off the main
     * thread, as downloadFile does with Dispatchers.IO.
     */
    suspend fun download(): File? {
        var urlConnection: HttpURLConnection? = null
        try {
            // create a urlconnection object
            urlConnection = URL(url).openConnection() as HttpURLConnection

            urlConnection.requestMethod = "GET"
            urlConnection.useCaches = false
            urlConnection.connect()

            val responseCode = urlConnection.responseCode
            // Only 200 counts as success; any other code, such as 304 or 404, returns null without
            // touching the file.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = urlConnection.inputStream
                if (null != inputStream) {
                    try {
                        inputStream.use {
                            FileOutputStream(file).use { fileOutput ->
                                // Buffer for input stream
                                val buffer = ByteArray(8 * 1024)
                                var bufferLength = 0
                                // read returns -1 at the end of the stream, which ends the loop;
                                // only the bytesLength bytes read are written. For example, a
                                // 20,000-byte body is written as 8192, 8192 and 3616 bytes.
                                while (inputStream.read(buffer).also { bufferLength = it } >= 0) {
                                    fileOutput.write(buffer, 0, bufferLength)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        return null
                    }

                    return file
                }
                return null
            } else {
                return null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        } finally {
            // This runs after every return path above, including the error paths.
            urlConnection?.disconnect()
        }

    }

    companion object {
        /**
         * Downloads url into file off the main thread, then, on the main thread, shows the invoice in
         * holder's screen or tells that it could not be loaded (LoadInvoiceAction). Nothing is
         * fetched without a url or a file.
         */
        @Suppress("UNCHECKED_CAST")
        suspend fun downloadFile(url: String?, file: File?, holder: InvoiceFragmentHolder?) {
            // When url or file is null nothing is fetched, but the action below still runs with a
            // null result.
            val result = if (url != null && file != null) {
                withContext(Dispatchers.IO) { FileDownloader(url, file).download() }
            } else null
            withContext(Dispatchers.Main, LoadInvoiceAction(holder, result, null) as suspend CoroutineScope.() -> Unit)
        }
    }

}
