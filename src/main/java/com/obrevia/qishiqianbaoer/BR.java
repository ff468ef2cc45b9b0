package com.obrevia.qishiqianbaoer;

/**
 * Variable ids of the binding layouts, as the binding classes use them.
 */
public class BR {
  public static final int _all = 0;

  public static final int navVm = 1;

  public static final int loanVm = 2;

  public static final int appVm = 3;

  public static final int data = 4;

  public static final int personVm = 5;

  public static final int vm = 6;
}
