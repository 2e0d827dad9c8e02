/*
 * Derives shared constants from TableData when the class initialises: a speed unit, speed steps
 * and four pairs of direction offset tables unpacked from a packed string. Static fields
 * initialise in text order, so each field may use only the fields declared above it.
 */
package unnamed;

public final class Constants extends TableData {
  public static int speedUnit = TableData.secondTable[3] << 16;

  public static int halfSpeedUnit = Constants.speedUnit >> 1;

  // Eight tables of eight values, each its length and then its values.
  static final String packedTables = "\10\0\0\0\0\0\0\0\0\10\0\0\0\0\0\0\0\0\10\0\0\0\0\0\0\0\0\10\0\0\0\0\0\0\0\0\10\0\0\0\0\0\0\0\0\10\0\0\0\0\0\0\0\0\10\0\0\0\0\0\0\0\0\10\0\0\0\0\0\0\0\0";

  public static int[][] leftOffsets = {decodeTable(45, packedTables),decodeTable(9, packedTables)},
                   rightOffsets = {decodeTable(63, packedTables),decodeTable(18, packedTables)},
                   upOffsets = {decodeTable(54, packedTables),decodeTable(27, packedTables)},
                   downOffsets = {decodeTable(36, packedTables),decodeTable(0, packedTables)};

  /**
   * Reads the char at start as the length n, then copies the next n chars as ints. With n of
   * eight, each table takes nine chars, so the tables start nine chars apart.
   */
  public static int[] decodeTable(int start, String encoded) {
    start++;
    char loops = encoded.charAt(start-1);
    int[] ret = new int[loops];
    for (int i=0; i < loops; start++,i++) ret[i] = encoded.charAt(start);
    return ret;
  }

  public static int fourUnits2 = 4 * Constants.halfSpeedUnit;

  /**
   * These are 2, 2.5, 3 and 3.5 speed units.
   */
  public static int[] speedSteps = {Constants.fourUnits2,
                              5 * Constants.halfSpeedUnit,
                              6 * Constants.halfSpeedUnit,
                              7 * Constants.halfSpeedUnit};
}
