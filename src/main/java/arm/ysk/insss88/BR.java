/*
 * Holds data-binding variable IDs; only _all, with value 0.
 */
package arm.ysk.insss88;

public class BR {
  public static final int _all = 0;
}
