/*
 * Declares an empty public class with no fields or methods.
 */
package arm.ysk.insss88;

public class DataBindingTriggerClass {
}
