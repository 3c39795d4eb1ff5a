package bytes

/**
 * A set of byte sequence options with the trie that FileUtils.buildOptions builds to select
 * among them: trie holds the nodes as ints (a scan node: count, select value, bytes and child
 * offsets; a prefix node: negative length, select value, bytes, child offset).
 */
class SelectOptions(val byteStrings: Array<out ByteSequence>, val trie: IntArray)
