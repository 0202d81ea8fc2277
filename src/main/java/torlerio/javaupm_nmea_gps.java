/*
 * Declares a public class with no members.
 */
package torlerio;

public class javaupm_nmea_gps {
}
