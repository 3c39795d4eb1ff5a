/*
 * Resolves Android document, content and file URIs to local files, creates camera image files, and
 * compiles byte-string options into a flat int trie. getFileFromUri picks a path source by URI
 * authority and scheme, uses getDataColumn for provider queries, and rejects web URLs.
 * buildOptions sorts the options and records each one's input index. It then drops options
 * shadowed by an earlier prefix and calls buildTrie recursively to write nodes into a DataBuffer,
 * which is copied out as ints. The abstract class also forwards component lookups to getProvider
 * and getAllProvider.
 */
package file.resolve

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import bytes.ByteSequence
import bytes.DataBuffer
import bytes.SelectOptions
import components.ComponentResolver
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class FileUtils : ComponentResolver {

    /**
     * Returns null when getProvider yields no provider for the class.
     */
    override fun <T : Any> resolve(valueClass: Class<T>): T? = getProvider(valueClass)?.get()
    override fun <T : Any> getAll(valueClass: Class<T>): Set<T> = getAllProvider(valueClass).get()

    abstract fun isSupported(valueClass: Class<*>): Boolean
    abstract fun <T : Any> findConstructor(valueClass: Class<T>): Constructor<T?>?
    abstract fun getFieldNames(valueClass: Class<*>): Array<String?>
    abstract fun findSetter(valueClass: Class<*>, field: Field): Method?

    companion object {
        /**
         * Creates an empty JPEG file in the app's Camera folder.
         */
        @JvmStatic
        fun createImageFile(context: Context): File? {
            var image: File? = null
            // The timestamp to the second forms the prefix. createTempFile appends its own unique
            // part, so calls within the same second still get distinct names.
            val tempName = "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.getDefault()).format(Date()) + "_"
            val storageDir = context.getExternalFilesDir(null)
            val path = storageDir.toString() + File.separator + "Camera"
            val imageDir = File(path)
            if (!imageDir.exists()) {
                // mkdir creates only this last directory level, under the app's external files
                // directory.
                imageDir.mkdir()
            }
            // On IOException the trace is printed and null is returned, so callers must handle a
            // null file.
            try {
                image = File.createTempFile(tempName, ".jpg", imageDir)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return image
        }

        /**
         * Get the value of the data column for this Uri.
         *
         * @param context The context.
         * @param uri The Uri to query.
         * @param selection (Optional) Filter used in the query.
         * @param selectionArgs (Optional) Selection arguments used in the query.
         * @return The value of the _data column, or null when the query returns no row.
         */
        @JvmStatic
        fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(column)
            try {
                // uri must be non-null here. The !! throws otherwise, and that exception is not
                // caught by the handler below.
                cursor = context.getContentResolver().query(uri!!, projection, selection, selectionArgs,
                        null)
                // Only the first row is read. A null or empty cursor falls through to return null.
                if (cursor != null && cursor.moveToFirst()) {
                    val index: Int = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(index)
                }
            } catch (e: IllegalArgumentException) {
                // getColumnIndexOrThrow throws this when the provider has no _data column, and
                // that case is reported as null.
                return null
            } finally {
                // The finally block closes the cursor on every path, including the early returns.
                if (cursor != null) cursor.close()
            }
            return null
        }

        @JvmStatic
        fun getFileFromUri(context: Context, uri: Uri?): File? {
            if (uri != null) {
                val uriAuthority = uri.getAuthority()
                val uriFragment = uri.getFragment()
                val uriPort = uri.getPort()
                val uriQuery = uri.getQuery()
                val uriScheme = uri.getScheme()
                val uriSchemeHost = uri.getHost()
                val uriPathSegments: List<String> = uri.getPathSegments()
                val stringPathSegments: String = uriPathSegments.toString()
            }


            // uriString collects the path from whichever branch matches and stays null when none
            // yields one.
            var file: File? = null
            var uriString: String? = null
            // DocumentProvider
            uri?.apply{
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    // For this local storage authority the document ID itself is used as the path.
                    if("in.soltazo.partnerconnect.localstorage.documents".equals(uri.authority)) {
                        uriString = DocumentsContract.getDocumentId(uri);
                    }
                    else if ("com.android.externalstorage.documents" == uri.getAuthority()) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // An ID such as "primary:DCIM/a.jpg" splits into type "primary" and path
                        // "DCIM/a.jpg", giving the external storage root plus "/DCIM/a.jpg". Any
                        // other volume type leaves uriString null.
                        val split: Array<String> = docId.split(":" ).toTypedArray()
                        val type = split.get(0)
                        if ("primary".equals(type, ignoreCase = true)) {
                            uriString = Environment.getExternalStorageDirectory().toString() + "/" + split.get(1)
                        }
                    } else if ("com.android.providers.downloads.documents" == uri.getAuthority()) {
                        val id = DocumentsContract.getDocumentId(uri)
                        val contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return@apply)
                        uriString = getDataColumn(context, contentUri, null, null)
                    } else if ("com.android.providers.media.documents" == uri.getAuthority()) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // An ID such as "image:42" selects the images table and queries _id = 42.
                        // A type other than image, video or audio leaves contentUri null and skips
                        // the query.
                        val split: Array<String> = docId.split(":" ).toTypedArray()
                        val type = split.get(0)
                        var contentUri: Uri? = null
                        if ("image" == type) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else if ("video" == type) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        } else if ("audio" == type) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                        val selection = "_id=?";
                        val selectionArgs = arrayOf(split.get(1))
                        uriString = contentUri?.let { getDataColumn(context, it, selection, selectionArgs) }
                    }
                }

                // MediaStore (and general)
                else if ("content".equals(uri.getScheme(), ignoreCase = true)) {
                    // For this photos authority the last path segment is taken as the path instead
                    // of querying.
                    if ("com.google.android.apps.photos.content" == uri.getAuthority()) {
                        uriString = uri.getLastPathSegment()
                    } else{
                        // Other content URIs are queried for their _data column.
                        uriString = getDataColumn(context, uri, null, null);
                    }

                }
                // File
                else if ("file".equals(uri.getScheme(), ignoreCase = true)) {
                    uriString = uri.getPath()
                }

            }
            // Rejects results that are web URLs. The returned File is not checked for existence.
            if(uriString != null &&  !uriString!!.startsWith("http://") && !uriString!!.startsWith("https://")) {
                file = File(uriString)
            }
            return file
        }

        @JvmStatic
        fun buildOptions(vararg byteStrings: ByteSequence): SelectOptions {
            // With no options, the trie is the two ints 0 and -1 and the options array is empty.
            if (byteStrings.isEmpty()) {
                return SelectOptions(emptyArray<ByteSequence>(), intArrayOf(0, -1))
            }
            // Sort the byteStrings.
            val sortedStrings = byteStrings.toMutableList()
            if (sortedStrings.size > 1) {
                sortedStrings.sort()
            }
            // Maps each sorted position to the index of its byte string in the input.
            val trieBytesFirstLetterOffsetMapping = MutableList(byteStrings.size) { -1 }.toMutableList()
            for (i in byteStrings.indices) {
                val byteString = byteStrings[i]
                // binarySearch finds each input's place in the sorted list. The mapping therefore
                // gives, for each sorted slot, the original input index that trie leaves will
                // return.
                val sortedIndex = sortedStrings.binarySearch(byteString)
                trieBytesFirstLetterOffsetMapping[sortedIndex] = i
            }
            require(sortedStrings[0].size() > 0) { "the empty byte string is not a supported option" }
            // Remove each option that starts with an option given before it in the input.
            var prefixIndex = 0
            // For inputs ["a", "ab"], the sorted list is the same and the mapping is [0, 1]; "ab"
            // starts with "a" and came later, so it is removed. For ["ab", "a"], the mapping is
            // [1, 0] and both stay.
            while (prefixIndex < sortedStrings.size) {
                val prefix = sortedStrings[prefixIndex]
                var candidateIndex = prefixIndex + 1
                while (candidateIndex < sortedStrings.size) {
                    val candidate = sortedStrings[candidateIndex]
                    if (!candidate.startsWith(prefix, prefix.size())) break
                    // A candidate of equal length that starts with prefix is identical to it, so
                    // duplicates fail here.
                    require(candidate.size() != prefix.size()) { "duplicate option: $candidate" }
                    if (trieBytesFirstLetterOffsetMapping[candidateIndex] > trieBytesFirstLetterOffsetMapping[prefixIndex]) {
                        // Removing leaves candidateIndex unchanged, so the next entry shifts into
                        // the same slot and is checked next.
                        sortedStrings.removeAt(candidateIndex)
                        trieBytesFirstLetterOffsetMapping.removeAt(candidateIndex)
                    } else {
                        candidateIndex++
                    }
                }
                prefixIndex++
            }
            // Build the trie structure into a buffer.
            val trieBytes = DataBuffer()
            // Starts at level 0 and byte position 0, over the whole remaining sorted list.
            buildTrie(
                    0L,
                    trieBytes,
                    0,
                    sortedStrings,
                    0,
                    sortedStrings.size,
                    trieBytesFirstLetterOffsetMapping
            )
            // Copy the serialized trie from the buffer into an int array.
            val trieIntArray =
                    IntArray(
                            (trieBytes.size / 4)
                                    .toInt()
                    )
            // The buffer holds only whole ints, so its size divided by 4 sizes the array exactly.
            var i = 0
            while (!trieBytes.exhausted()) {
                trieIntArray[i++] = trieBytes.readInt()
            }
            // The clone keeps every input in its original order, including removed ones, so the
            // indexes stored in the trie refer to this array.
            return SelectOptions(byteStrings.clone(), trieIntArray)
        }

        // Writes the trie for sortedStrings[fromIndex until nextPtr], starting at byte rangeStartIndex, into trieBytes.
        @JvmStatic
        fun buildTrie(
            level: Long,
            trieBytes: DataBuffer,
            rangeStartIndex: Int,
            sortedStrings: List<ByteSequence>,
            fromIndex: Int,
            nextPtr: Int,
            firstByteStringOffsetMapping: List<Int>
        ) {
            // Each node is a run of ints. A select node holds the count of distinct next bytes,
            // selectValue, those bytes, then one entry per byte. A scan node holds the negated
            // prefix length, selectValue, the prefix bytes, then one entry. An entry is either a
            // non-negative input index, for an option ending there, or the negated absolute int
            // index of a child node. level is where trieBytes begins in the final array.
            var ptr = fromIndex
            require(ptr < nextPtr)
            // Every string in the range must be at least rangeStartIndex long, since bytes at that
            // position are read below.
            for (i in ptr..<nextPtr) require(sortedStrings[i].size() >= rangeStartIndex)
            var byteString = sortedStrings[ptr]
            val lastByteString = sortedStrings[nextPtr - 1]
            // Sorting puts an option that ends exactly at rangeStartIndex first in its range. Its
            // input index becomes selectValue and it is skipped; otherwise selectValue is -1.
            val selectValue = if (rangeStartIndex == byteString.size()) {
                firstByteStringOffsetMapping[ptr++]
                        .also { byteString = sortedStrings[ptr] }
            } else {
                -1
            }
            // When the first and last bytes at this position differ, the sorted range branches
            // here and a select node is written. Otherwise all strings share the byte and a scan
            // node is written.
            if (byteString.getByte(rangeStartIndex) != lastByteString.getByte(rangeStartIndex)) {
                var numCommonValues = 1
                // Counts distinct bytes by comparing neighbours, which works only because the
                // range is sorted.
                for (i in ptr + 1..<nextPtr) {
                    val prefixByte = sortedStrings[i - 1].getByte(rangeStartIndex)
                    val currentByte = sortedStrings[i].getByte(rangeStartIndex)
                    if (prefixByte != currentByte) {
                        numCommonValues++
                    }
                }
                // The header is 2 ints, plus one byte and one entry per branch. Adding what
                // trieBytes already holds and level gives the absolute int index where this node's
                // children begin.
                val childNodesDataLength =
                        2 + (numCommonValues * 2) +
                                (trieBytes.size / 4) +
                                level
                trieBytes.writeInt(numCommonValues)
                trieBytes.writeInt(selectValue)
                for (i in ptr..<nextPtr) {
                    val branchByte = sortedStrings[i].getByte(rangeStartIndex)
                    if (i == ptr || branchByte != sortedStrings[i - 1].getByte(rangeStartIndex)) {
                        // Bytes are stored unsigned, from 0 to 255.
                        trieBytes.writeInt((branchByte.toInt() and 0xFF))
                    }
                }
                val childBytes = DataBuffer()
                var i = ptr
                while (i < nextPtr) {
                    val branchByte = sortedStrings[i].getByte(rangeStartIndex)
                    // rangeEndOffset is the end of the run of strings that share branchByte.
                    val rangeEndOffset =
                            (i + 1
                                    until nextPtr).firstOrNull {
                                branchByte != sortedStrings[it].getByte(rangeStartIndex)
                            }
                                    ?: nextPtr
                    // A branch holding a single string that ends right after this byte stores that
                    // string's input index directly.
                    val isLast =
                            rangeStartIndex + 1 == sortedStrings[i].size() &&
                                    rangeEndOffset == i + 1
                    if (isLast) {
                        trieBytes.writeInt(firstByteStringOffsetMapping[i])
                    } else {
                        // Write the subtrie for this byte range to childBytes.
                        val relativeOffset =
                                ((childBytes.size / 4) + childNodesDataLength).toInt()
                        // The child's absolute index is negated so readers can tell it apart from
                        // a non-negative input index.
                        trieBytes.writeInt((relativeOffset * -1))
                        // Children are built into childBytes with childNodesDataLength as their
                        // level, so their own offsets include this node and earlier siblings.
                        buildTrie(
                                childNodesDataLength,
                                childBytes,
                                rangeStartIndex + 1,
                                sortedStrings,
                                i,
                                rangeEndOffset,
                                firstByteStringOffsetMapping
                        )
                    }
                    i = rangeEndOffset
                }
                // Children are appended after all of this node's entries, matching the offsets
                // computed above.
                trieBytes.writeAll(childBytes)
            } else {
                // commonPrefixLen counts the bytes from rangeStartIndex shared by the first and
                // last strings, which every string in a sorted range then shares.
                var commonPrefixLen = 0
                val position = rangeStartIndex
                val minStrLen = minOf(byteString.size(), lastByteString.size())
                while (position + commonPrefixLen < minStrLen &&
                        byteString.getByte(position + commonPrefixLen) ==
                        lastByteString.getByte(position + commonPrefixLen)
                ) {
                    commonPrefixLen++
                }
                // The scan header is 2 ints, the prefix bytes and one entry, so this is the
                // absolute index of the child node written right after it.
                val subTrieObjs =
                        ((trieBytes.size / 4) + level +
                                2 + commonPrefixLen + 1)
                // Options ["ab", "ac"] give the scan node -1, -1, 97, -4, then at index 4 the
                // select node 2, -1, 98, 99, 0, 1, where 0 and 1 are input indexes.
                trieBytes.writeInt(
                        commonPrefixLen * -1
                )
                trieBytes.writeInt(selectValue)
                for (i in rangeStartIndex..<(rangeStartIndex + commonPrefixLen)) {
                    val prefixByte =
                            byteString.getByte(i).toInt() and 0xFF
                    trieBytes.writeInt(prefixByte)
                }
                // A lone remaining string must end exactly after the prefix, so its input index is
                // stored directly.
                if (ptr + 1 == nextPtr) {
                    check(rangeStartIndex + commonPrefixLen == sortedStrings[ptr].size())
                    trieBytes.writeInt(firstByteStringOffsetMapping[ptr])
                } else {
                    // Write the subtrie that follows the common prefix to childBytes.
                    val childBytes = DataBuffer()
                    // childBytes is still empty here, so the offset written is just subTrieObjs,
                    // negated.
                    trieBytes.writeInt(
                            ((childBytes.size / 4) + subTrieObjs)
                                    .toInt() * -1
                    )
                    buildTrie(
                            subTrieObjs,
                            childBytes,
                            rangeStartIndex + commonPrefixLen,
                            sortedStrings,
                            ptr,
                            nextPtr,
                            firstByteStringOffsetMapping
                    )
                    trieBytes.writeAll(childBytes)
                }
            }
        }
        const val TYPE_NONE = 0
    }
}
