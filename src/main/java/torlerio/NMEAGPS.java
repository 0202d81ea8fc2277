/*
 * Wraps one native NMEA GPS object, identified by its address, behind a Java class. Both public
 * constructors create the native object through the JNI class and take ownership of it. Each other
 * public method passes that address and this object to a matching native call.
 */
package torlerio;

public class NMEAGPS {
  private long swigCPtr;
  /**
   * When true, delete() must free the native object; it is cleared before the free, so the free
   * happens once.
   */
  protected boolean swigCMemOwn;
  
  protected NMEAGPS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(NMEAGPS obj) {
    // A null wrapper maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // Zeroing the address afterwards makes repeated delete() calls, including the one from
    // finalize(), do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_nmea_gpsJNI.delete_NMEAGPS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public NMEAGPS(long rx, long tx, int baudrate) {
    this(javaupm_nmea_gpsJNI.new_NMEAGPS__SWIG_0(rx, tx, baudrate), true);
  }
  
  public NMEAGPS(long pin, short baudrate) {
    this(javaupm_nmea_gpsJNI.new_NMEAGPS__SWIG_1(pin, baudrate), true);
  }
  
  public String readStr(long maxChars) {
    return javaupm_nmea_gpsJNI.NMEAGPS_readStr(swigCPtr, this, maxChars);
  }
  
  public int writeStr(String str) {
    return javaupm_nmea_gpsJNI.NMEAGPS_writeStr(swigCPtr, this, str);
  }
  
  public void enable(boolean enable) {
    javaupm_nmea_gpsJNI.NMEAGPS_enable(swigCPtr, this, enable);
  }
  
  public void setBaudrate(long baudrate) {
    javaupm_nmea_gpsJNI.NMEAGPS_setBaudrate(swigCPtr, this, baudrate);
  }
  
  public boolean dataAvailable(long millis) {
    return javaupm_nmea_gpsJNI.NMEAGPS_dataAvailable(swigCPtr, this, millis);
  }
}
