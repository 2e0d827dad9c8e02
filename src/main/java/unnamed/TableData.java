/*
 * Builds static lookup tables once, when the class initializes, by slicing one packed string. Each
 * table starts at a fixed offset, where one char gives the length and the chars after it give the
 * values. Some scalar fields are then derived from entries of the decoded tables, and the rest are
 * fixed constants.
 */
package unnamed;

public class TableData {
    public static final int maxIndex;
    public static int positiveMask;
    public static int negativeMaskB;
    public static int[] firstTable;
    public static int[] secondTable;
    public static int shiftUnit;
    public static int scaledSecond;
    public static int halfScaled;
    public static int[] thirdTable;
    public static int[] fourthTable;
    public static int[][] tableGroup;
    public static int fourUnits;
    public static int[] fifthTable;
    public static int[] sixthTable;
    public static int[] seventhTable;
    public static int negativeMaskV;
    public static int negativeMaskW;
    public static int[] eighthTable;
    public static int negativeMaskY;
    public static int[] ninthTable;
    // The tables, each its length and then its values.
    static final String packedTables = "\4\0\0\0\0\11\0\0\0\0\0\0\0\0\0\10\0\0\0\0\0\0\0\0\10\0\0\0\0\0\0\0\0\10\0\0\0\0\0\0\0\0\4\0\0\0\0\11\0\0\0\0\0\0\0\0\0\10\0\0\0\0\0\0\0\0\5\0\0\0\0\0\4\0\20\0\1\4\0\0\0\0\4\0\0\0\0\4\0\0\0\0\4\0\0\0\0";

    // Reads a table whose length is the char at index, followed by that many chars.
    public static int[] decodeTable(
            int index,
            String text
    ) {
        // Each char is read as its unsigned 16-bit value, so lengths and entries lie in 0 to
        // 65535; an offset past the end of the string makes charAt throw
        // StringIndexOutOfBoundsException.
        char length = text.charAt(index);

        int[] table = new int[length];

        index++;

        for (int i = 0; i < length; i++) {
            table[i] = text.charAt(index++);
        }

        return table;
    }

    static {
        firstTable = decodeTable(66, packedTables);
        secondTable = decodeTable(72, packedTables);

        shiftUnit = 196608;
        // This must run after secondTable is decoded, since that table supplies the entry shifted
        // here.
        scaledSecond = secondTable[3] << 16;
        halfScaled = scaledSecond >> 1;
        maxIndex = (secondTable[1] << 16) - 1;

        thirdTable = decodeTable(42, packedTables);
        fourthTable = decodeTable(0, packedTables);
        tableGroup = new int[][]{decodeTable(5, packedTables), decodeTable(47, packedTables)};

        fourUnits = 4 * halfScaled;

        fifthTable = decodeTable(82, packedTables);
        sixthTable = decodeTable(92, packedTables);
        seventhTable = decodeTable(87, packedTables);

        negativeMaskV = -1310720;
        negativeMaskW = -131072;

        eighthTable = decodeTable(77, packedTables);

        negativeMaskY = -262144;

        // This uses the same offset as eighthTable, but decodeTable returns a new array on each
        // call, so the two tables share values and not storage.
        ninthTable = decodeTable(77, packedTables);

        positiveMask = 1966080;
        negativeMaskB = -1310720;
    }
}
