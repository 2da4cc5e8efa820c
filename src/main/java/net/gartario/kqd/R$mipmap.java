/*
 * Holds the int ID of the single mipmap resource, ic_launcher.
 */
package net.gartario.kqd;

public final class R$mipmap {
  public static final int ic_launcher=0x7f0d0000;

  private R$mipmap() {}
}
