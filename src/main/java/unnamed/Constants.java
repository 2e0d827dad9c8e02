package unnamed;

public final class Constants extends TableData {
  public static int halfScale = TableData.secondTable[3] << 16;

  public static int unitScale = Constants.halfScale >> 1;

  public static int[][] leftOffsets = {decodeTable(45, ""),decodeTable(9, "")},
                   rightOffsets = {decodeTable(63, ""),decodeTable(18, "")},
                   upOffsets = {decodeTable(54, ""),decodeTable(27, "")},
                   downOffsets = {decodeTable(36, ""),decodeTable(0, "")};

  public static int[] decodeTable(int start, String encoded) {
    start++;
    char loops = encoded.charAt(start-1);
    int[] ret = new int[loops];
    for (int i=0; i < loops; start++,i++) ret[i] = encoded.charAt(start);
    return ret;
  }

  public static int fourUnits2 = 4 * Constants.unitScale;

  public static int[] speedSteps = {Constants.fourUnits2,
                              5 * Constants.unitScale,
                              6 * Constants.unitScale,
                              7 * Constants.unitScale};
}
