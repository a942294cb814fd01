/*
 * Ids of bindable properties used in change notifications; _all is 0 and stands for every
 * property.
 */
package norsaria.driver.mobileapp;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int fragment = 2;

  public static final int item = 3;

  public static final int vm = 4;
}
