package vn.beldavex.tv365;

/**
 * The ids of the layouts' binding variables.
 */
public class BR {
  public static final int _all = 0;

  public static final int channel = 2;

  public static final int content = 3;

  public static final int listener = 4;

  public static final int view = 1;

  public static final int viewModel = 5;
}
