package bytes

/**
 * The growable byte buffer that FileUtils.buildOptions writes its trie into: okio's Buffer.
 */
typealias DataBuffer = okio.Buffer
