/*
 * Runs Game.main with the console captured and checks that a seeded run delivers all five cars.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class GameTest {
  // What the run printed.
  static String output(Runnable run) {
    PrintStream console = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      run.run();
    } finally {
      System.setOut(console);
    }
    // Line separators become \n so the expected strings hold on any platform.
    return out.toString().replace(System.lineSeparator(), "\n");
  }

  @Test
  public void mainDeliversEveryCar() {
    // The seed is 4, followed by kinds 1, 2, 6 and 2, with an engine at the rear.
    String out = output(() -> Game.main(new String[] {"4", "1", "2", "6", "2", "8"}));
    assertTrue(out, out.contains(": delivered 5\n"));
    assertTrue(out, out.contains("bonus 3: "));
    assertTrue(out, out.endsWith("score 1, delivered 5, streak 1\n"));
  }
}
