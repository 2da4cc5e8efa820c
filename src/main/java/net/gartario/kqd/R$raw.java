/*
 * Gives each raw resource an int ID under the 0x7f0f prefix. The thirteen entries run 0x0000 to
 * 0x000c with no gaps, so here ID order matches name order.
 */
package net.gartario.kqd;

public final class R$raw {
  public static final int b_goal=0x7f0f0000;
  public static final int card=0x7f0f0001;
  public static final int f_goal=0x7f0f0002;
  public static final int goal=0x7f0f0003;
  public static final int goal0=0x7f0f0004;
  public static final int goal1=0x7f0f0005;
  public static final int goal2=0x7f0f0006;
  public static final int goal3=0x7f0f0007;
  public static final int goal4=0x7f0f0008;
  public static final int goal5=0x7f0f0009;
  public static final int goal6=0x7f0f000a;
  public static final int red=0x7f0f000b;
  public static final int system=0x7f0f000c;

  private R$raw() {}
}
