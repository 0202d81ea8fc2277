/*
 * Prints up to five reads from an NMEAGPS while data keeps arriving within two seconds, then
 * deletes it.
 */
import torlerio.NMEAGPS;

public class NMEAGPSExample {
  public static void main(String[] args) {
    NMEAGPS gps = new NMEAGPS(0, 0, 9600);
    for (int i = 0; i < 5 && gps.dataAvailable(2000); i++)
      System.out.print(gps.readStr(256));
    gps.delete();
  }
}
