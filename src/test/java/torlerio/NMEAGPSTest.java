/*
 * Runs NMEAGPS against pseudo-terminals named by UART_PREFIX plus a number, tallying results
 * through check. The steps share one instance in a fixed order: read, baud change, write, disable
 * and enable. A receive-only instance, deletion and a failing open follow.
 */
package torlerio;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

public class NMEAGPSTest {
  static final String TTY = System.getenv("UART_PREFIX");
  static int passed, failed;

  static void check(String name, boolean ok) {
    if (ok) passed++;
    else { failed++; System.out.println("FAIL " + name); }
  }

  /**
   * Counts this process's descriptors that resolve under /dev/pts, so matching the starting count
   * shows nothing was left open.
   */
  static int ttys() throws Exception {
    int n = 0;
    for (File f : new File("/proc/self/fd").listFiles())
      if (f.getCanonicalPath().startsWith("/dev/pts")) n++;
    return n;
  }

  public static void main(String[] args) throws Exception {
    int open = ttys();
    NMEAGPS gps = new NMEAGPS(0, 0, 9600);
    check("dataAvailable", gps.dataAvailable(2000));
    check("readStr", gps.readStr(6).equals("$GPGGA"));
    gps.setBaudrate(4800);
    Process stty = new ProcessBuilder("stty", "-F", TTY + 0, "speed").start();
    check("setBaudrate", new String(stty.getInputStream().readAllBytes()).trim().equals("4800"));
    String cmd = "$PMTK101*32\r\n";
    check("writeStr", gps.writeStr(cmd) == cmd.length());
    gps.enable(false);
    // Drains data already buffered so the silence check sees only output after disabling.
    Thread.sleep(700);
    while (gps.dataAvailable(0)) gps.readStr(999);
    check("enable(false)", !gps.dataAvailable(1500));
    gps.enable(true);
    check("enable(true)", gps.dataAvailable(1500));
    check("GPS got command", new String(Files.readAllBytes(Paths.get("build/gps.log"))).equals(cmd));
    NMEAGPS in = new NMEAGPS(0, (short) 9600);
    check("receive-only", in.readStr(99).length() > 0 && in.writeStr(cmd) == -1);
    gps.delete();
    in.delete();
    check("delete", ttys() == open);
    try {
      new NMEAGPS(0, 9, 9600);
      check("missing line", false);
    } catch (RuntimeException e) {
      // The failed open must report the device path and leak no descriptor.
      check("missing line", e.getMessage().equals(TTY + 9) && ttys() == open);
    }
    System.out.println(passed + " passed, " + failed + " failed");
    // The exit status is the failure count, so it is zero only when every check passes.
    System.exit(failed);
  }
}
