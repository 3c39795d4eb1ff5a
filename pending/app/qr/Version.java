/*
 * Builds a fixed table of thirty versions. Each one pairs a width and height, two per-block values
 * and an ECBlocks layout, and computes its total codeword count from that layout at construction.
 * The static block fills VERSIONS so that entry i holds version i+1. Versions 1 to 24 are square,
 * while 25 to 30 have differing width and height.
 */
package app.qr;

import app.compat.ECBlocks;

import app.blocks.ECB;

public final class Version {

    /**
     * Looking up version n means VERSIONS[n - 1]; index 30 or above throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final Version[] VERSIONS;

    static {
        // The length must match the number of entries filled below; any slot left unassigned would
        // stay null.
        Version[] versions = new Version[30];

        // Version 1
        versions[0] = new Version(1, 10, 10, 8, 8,
                new ECBlocks(5, new ECB(1, 3)));

        // Version 2
        versions[1] = new Version(2, 12, 12, 10, 10,
                new ECBlocks(7, new ECB(1, 5)));

        // Version 3
        versions[2] = new Version(3, 14, 14, 12, 12,
                new ECBlocks(10, new ECB(1, 8)));

        // Version 4
        versions[3] = new Version(4, 16, 16, 14, 14,
                new ECBlocks(12, new ECB(1, 12)));

        // Version 5
        versions[4] = new Version(5, 18, 18, 16, 16,
                new ECBlocks(14, new ECB(1, 18)));

        // Version 6
        versions[5] = new Version(6, 20, 20, 18, 18,
                new ECBlocks(18, new ECB(1, 22)));

        // Version 7
        versions[6] = new Version(7, 22, 22, 20, 20,
                new ECBlocks(20, new ECB(1, 30)));

        // Version 8
        versions[7] = new Version(8, 24, 24, 22, 22,
                new ECBlocks(24, new ECB(1, 36)));

        // Version 9
        versions[8] = new Version(9, 26, 26, 24, 24,
                new ECBlocks(28, new ECB(1, 44)));

        // Version 10
        versions[9] = new Version(10, 32, 32, 14, 14,
                new ECBlocks(36, new ECB(1, 62)));

        // Version 11
        versions[10] = new Version(11, 36, 36, 16, 16,
                new ECBlocks(42, new ECB(1, 86)));

        // Version 12
        versions[11] = new Version(12, 40, 40, 18, 18,
                new ECBlocks(48, new ECB(1, 114)));

        // Version 13
        versions[12] = new Version(13, 44, 44, 20, 20,
                new ECBlocks(56, new ECB(1, 144)));

        // Version 14
        versions[13] = new Version(14, 48, 48, 22, 22,
                new ECBlocks(68, new ECB(1, 174)));

        // Version 15
        versions[14] = new Version(15, 52, 52, 24, 24,
                new ECBlocks(42, new ECB(2, 102)));

        // Version 16
        versions[15] = new Version(16, 64, 64, 14, 14,
                new ECBlocks(56, new ECB(2, 140)));

        // Version 17
        versions[16] = new Version(17, 72, 72, 16, 16,
                new ECBlocks(36, new ECB(4, 92)));

        // Version 18
        versions[17] = new Version(18, 80, 80, 18, 18,
                new ECBlocks(48, new ECB(4, 114)));

        // Version 19
        versions[18] = new Version(19, 88, 88, 20, 20,
                new ECBlocks(56, new ECB(4, 144)));

        // Version 20
        versions[19] = new Version(20, 96, 96, 22, 22,
                new ECBlocks(68, new ECB(4, 174)));

        // Version 21
        versions[20] = new Version(21, 104, 104, 24, 24,
                new ECBlocks(56, new ECB(6, 136)));

        // Version 22
        versions[21] = new Version(22, 120, 120, 18, 18,
                new ECBlocks(68, new ECB(6, 175)));

        // Version 23
        versions[22] = new Version(23, 132, 132, 20, 20,
                new ECBlocks(62, new ECB(8, 163)));

        // Version 24: two groups of blocks, set up field by field
        ECBlocks ecBlocks24 = new ECBlocks(0, 0);
        // Both fields must be set before the Version constructor runs, because it reads
        // ecCodewordsPerBlock and blocks only once to compute totalCodewords. Setting them
        // afterwards would leave the total based on what ECBlocks(0, 0) first held.
        ecBlocks24.ecCodewordsPerBlock = 62;
        // Two groups with one shared error-correction count; the constructor sums over both.
        ecBlocks24.blocks = new ECB[]{new ECB(8, 156), new ECB(2, 155)};
        versions[23] = new Version(24, 144, 144, 22, 22, ecBlocks24);

        // Version 25
        versions[24] = new Version(25, 8, 18, 6, 16, new ECBlocks(7, new ECB(1, 5)));
        // Version 26
        versions[25] = new Version(26, 8, 32, 6, 14, new ECBlocks(11, new ECB(1, 10)));
        // Version 27
        versions[26] = new Version(27, 12, 26, 10, 24, new ECBlocks(14, new ECB(1, 16)));
        // Version 28
        versions[27] = new Version(28, 12, 36, 10, 16, new ECBlocks(18, new ECB(1, 22)));
        // Version 29
        versions[28] = new Version(29, 16, 36, 14, 16, new ECBlocks(24, new ECB(1, 32)));
        // Version 30
        versions[29] = new Version(30, 16, 48, 14, 22, new ECBlocks(28, new ECB(1, 49)));

        // Assigning all versions
        VERSIONS = versions;
    }

    public final int versionNumber;
    /**
     * Stored from the fourth and fifth constructor arguments; neither one enters the total below.
     */
    public final int eccPerBlock;
    public final int eccPerBlockAlt;
    public final int dimensionWidth;
    public final int dimensionHeight;
    /**
     * Derived rather than passed in: the sum over all block groups of count() times (dataCodewords
     * + ecCodewordsPerBlock).
     */
    public final int totalCodewords;
    public final ECBlocks ecBlocks;

    /**
     * Width and height come before the two ecc values, unlike the field order. For example, (25,
     * 8, 18, 6, 16, ...) gives width 8, height 18, eccPerBlock 6 and eccPerBlockAlt 16.
     */
    public Version(int versionNumber, int dimensionWidth, int dimensionHeight, int eccPerBlock, int eccPerBlockAlt, ECBlocks ecb) {
        this.versionNumber = versionNumber;
        this.dimensionWidth = dimensionWidth;
        this.dimensionHeight = dimensionHeight;
        this.eccPerBlock = eccPerBlock;
        this.eccPerBlockAlt = eccPerBlockAlt;
        this.ecBlocks = ecb;

        int ecCodewordsPerBlock = ecb.ecCodewordsPerBlock;
        ECB[] blocks = (ECB[]) ecb.blocks;

        int total = 0;

        // iterate each set of error correction blocks for this version
        for (ECB c : blocks) {
            // The per-block error-correction count is shared across groups. A group with count 2,
            // 100 data codewords and 20 per block adds 2*(100+20) = 240.
            total += c.count() * (c.dataCodewords + ecCodewordsPerBlock);
        }

        this.totalCodewords = total;
    }

    /**
     * Prints only the number, so version 24 shows as "24".
     */
    @Override
    public final String toString() { return String.valueOf(versionNumber); }
}
