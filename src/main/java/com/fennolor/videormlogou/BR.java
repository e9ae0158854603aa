/*
 * Ids of the bindable properties the binding classes use: _all is 0, and the layout variable vm is
 * 1.
 */
package com.fennolor.videormlogou;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
