/*
 * Holds int IDs for three menu resources, all under the 0x7f0c prefix.
 */
package net.gartario.kqd;

public final class R$menu {
  public static final int menu_bottom_nav=0x7f0c0000;
  public static final int menu_integral_rank=0x7f0c0001;
  public static final int menu_web=0x7f0c0002;

  private R$menu() {}
}
