package bytes

/**
 * An immutable sequence of bytes, one option of a SelectOptions. Sequences sort byte by byte with
 * the bytes taken as unsigned, a shorter one first when it is a prefix of the other.
 */
class ByteSequence(private val data: ByteArray) : Comparable<ByteSequence> {

    fun size(): Int = data.size

    fun getByte(pos: Int): Byte = data[pos]

    /** True when the first byteCount bytes of this and of prefix are the same. */
    fun startsWith(prefix: ByteSequence, byteCount: Int): Boolean {
        if (byteCount > size() || byteCount > prefix.size()) return false
        for (i in 0 until byteCount) {
            if (data[i] != prefix.data[i]) return false
        }
        return true
    }

    override fun compareTo(other: ByteSequence): Int {
        val common = minOf(size(), other.size())
        for (i in 0 until common) {
            val a = data[i].toInt() and 0xFF
            val b = other.data[i].toInt() and 0xFF
            if (a != b) return if (a < b) -1 else 1
        }
        return size().compareTo(other.size())
    }

    override fun equals(other: Any?): Boolean = other is ByteSequence && data.contentEquals(other.data)

    override fun hashCode(): Int = data.contentHashCode()

    /** The bytes in hex, e.g. "[hex=0a1b]". */
    override fun toString(): String = "[hex=" + data.joinToString("") { "%02x".format(it.toInt() and 0xFF) } + "]"
}
