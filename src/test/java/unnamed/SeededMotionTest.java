/*
 * Checks the speed table against halfSpeedUnit, that SeededMotion draws the same numbers as
 * java.util.Random with the same seed, and the arithmetic of motion and interpolation.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Random;
import org.junit.Test;

public class SeededMotionTest {
  @Test
  public void tablesLoad() {
    int u = Constants.halfSpeedUnit;
    assertArrayEquals(new int[] {4 * u, 5 * u, 6 * u, 7 * u}, Constants.speedSteps);
    assertEquals(2 << 16, Constants.speedSteps[0]);
    Wagon wagon = new Wagon(null);
    wagon.reset(0, 0, 0, 0, 0, 1);
    assertEquals(TableData.secondTable[1] << 15, wagon.width);
    assertEquals(8 << 16, wagon.width);
  }

  @Test
  public void drawsAsRandomDoes() {
    SeededMotion motion = new SeededMotion(7);
    Random random = new Random(7);
    for (int i=0; i < 100; i++) {
      assertEquals(random.nextInt(16), motion.nextInt(16));
      assertEquals(random.nextInt(300), motion.nextInt(300));
    }
  }

  @Test
  public void advanceThenInterpolate() {
    SeededMotion sprite = new SeededMotion();
    sprite.reset(1 << 16, 0, 1, 1, 3 << 16, -(1 << 16));
    // Over 2 units of time, x goes 1 + 3*2 = 7 and y goes 0 - 1*2 = -2, all in 16.16.
    sprite.advance(2 << 16);
    assertEquals(7 << 16, sprite.curX);
    assertEquals(-(2 << 16), sprite.curY);
    // Interpolating at one half gives the midpoints of the start and the end: x 4, y -1.
    sprite.interpolate(1 << 15);
    assertEquals(4 << 16, sprite.curX);
    assertEquals(-(1 << 16), sprite.curY);
  }
}
