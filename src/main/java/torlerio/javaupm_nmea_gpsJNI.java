/*
 * Loads the native library once, when the class is first initialized, and declares the static
 * native entry points. Each instance call takes the native address first, followed by the wrapper
 * object and the call's own arguments.
 */
package torlerio;

public class javaupm_nmea_gpsJNI {
  static {
    try {
      System.loadLibrary("javaupm_nmea_gps");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native code library failed to load. \n" + e);
      // A failed load stops the JVM with status 1 instead of letting later native calls fail.
      System.exit(1);
    }
  }
  
  public final static native long new_NMEAGPS__SWIG_0(long jarg1, long jarg2, int jarg3);
  
  public final static native long new_NMEAGPS__SWIG_1(long jarg1, short jarg2);
  
  public final static native void delete_NMEAGPS(long jarg1);
  
  public final static native String NMEAGPS_readStr(long jarg1, NMEAGPS jarg2_, long jarg3);
  
  public final static native int NMEAGPS_writeStr(long jarg1, NMEAGPS jarg2_, String jarg3);
  
  public final static native void NMEAGPS_enable(long jarg1, NMEAGPS jarg2_, boolean jarg3);
  
  public final static native void NMEAGPS_setBaudrate(long jarg1, NMEAGPS jarg2_, long jarg3);
  
  public final static native boolean NMEAGPS_dataAvailable(long jarg1, NMEAGPS jarg2_, long jarg3);
}
