/*
 * Maps string resource names to int IDs under the 0x7f10 prefix. A field holds the ID of a string
 * entry, not its text, which must still be fetched through the resource system. Like the sibling
 * classes, each value is a literal that javac inlines into every class reading it.
 */
package net.gartario.kqd;

public final class R$string {
  /**
   * Values rise down the list but jump, for example from account at 0x001d to app_name at 0x0039.
   * No ID can be inferred from a neighbour's.
   */
  public static final int about_us_content=0x7f10001b;
  public static final int about_us_text=0x7f10001c;
  public static final int account=0x7f10001d;
  public static final int app_name=0x7f100039;
  public static final int article_link=0x7f10003b;
  public static final int article_title=0x7f10003c;
  public static final int author=0x7f10003d;
  public static final int basic_setting=0x7f10003f;
  /**
   * Ordering goes by character code. changeIp (0x0046) precedes clear (0x004b) because "h" comes
   * before "l", and clear precedes clearCache (0x004c) because it is the shorter prefix.
   */
  public static final int changeIp=0x7f100046;
  public static final int clear=0x7f10004b;
  public static final int clearCache=0x7f10004c;
  public static final int collect=0x7f10004e;
  public static final int delect_title=0x7f100050;
  public static final int enter_immediately=0x7f10005b;
  public static final int history_ip_and_port=0x7f100062;
  public static final int hit_password=0x7f100063;
  public static final int hot_search=0x7f10006b;
  public static final int id_and_rank=0x7f10006d;
  public static final int input_search_key_to_search=0x7f100072;
  public static final int integral_rank=0x7f100073;
  public static final int integral_record=0x7f100074;
  public static final int integral_rule=0x7f100075;
  public static final int isNew=0x7f100076;
  public static final int isTop=0x7f100077;
  public static final int link=0x7f100079;
  public static final int login=0x7f10007d;
  public static final int logout=0x7f10007e;
  public static final int memberlicense=0x7f100093;
  public static final int my_collect=0x7f1000bd;
  public static final int my_integral=0x7f1000be;
  public static final int my_share_article=0x7f1000bf;
  public static final int openByBrowser=0x7f1000c2;
  public static final int open_web=0x7f1000c3;
  public static final int password=0x7f1000c4;
  public static final int password_sure=0x7f1000c5;
  public static final int please_input_ip_and_port=0x7f1000d3;
  public static final int refresh=0x7f1000d6;
  public static final int register=0x7f1000d7;
  /**
   * Digits are compared as characters, so sa_txt13 to sa_txt16 (0x00db to 0x00de) come before
   * sa_txt2 (0x00df). The number in a name is not its position.
   */
  public static final int sa_txt13=0x7f1000db;
  public static final int sa_txt14=0x7f1000dc;
  public static final int sa_txt15=0x7f1000dd;
  public static final int sa_txt16=0x7f1000de;
  public static final int sa_txt2=0x7f1000df;
  public static final int sa_txt3=0x7f1000e0;
  public static final int sa_txt4=0x7f1000e1;
  public static final int sa_txt5=0x7f1000e2;
  public static final int sa_txt6=0x7f1000e3;
  public static final int sa_txt7=0x7f1000e4;
  public static final int sa_txt8=0x7f1000e5;
  public static final int sa_txt9=0x7f1000e6;
  public static final int search=0x7f1000e7;
  public static final int search_history=0x7f1000e8;
  public static final int share=0x7f1000eb;
  public static final int share_article=0x7f1000ec;
  public static final int share_user=0x7f1000ed;
  public static final int source_code=0x7f1000ee;
  public static final int sure=0x7f100119;
  public static final int system_settings=0x7f10011b;
  public static final int tab_home=0x7f10011c;
  public static final int tab_mine=0x7f10011d;
  public static final int tab_project=0x7f10011e;
  public static final int tab_square=0x7f10011f;
  public static final int tab_wechat=0x7f100120;
  public static final int title=0x7f100121;
  public static final int to_register=0x7f100122;
  public static final int toast_double_back_exit=0x7f100123;
  public static final int user_name=0x7f100155;
  public static final int version=0x7f100156;
  public static final int vip_used=0x7f100157;
  public static final int yinsi_url=0x7f100158;
  public static final int yinsi_vivo_url=0x7f100159;
  /**
   * zb_tj10 sits at 0x0304, between zb_tj1 and zb_tj2, for the same reason. From zb_tj to zb_zs_5
   * the values run 0x0302 to 0x0311 without a gap.
   */
  public static final int zb_tj=0x7f100302;
  public static final int zb_tj1=0x7f100303;
  public static final int zb_tj10=0x7f100304;
  public static final int zb_tj2=0x7f100305;
  public static final int zb_tj3=0x7f100306;
  public static final int zb_tj4=0x7f100307;
  public static final int zb_tj5=0x7f100308;
  public static final int zb_tj6=0x7f100309;
  public static final int zb_tj7=0x7f10030a;
  public static final int zb_tj8=0x7f10030b;
  public static final int zb_tj9=0x7f10030c;
  public static final int zb_zs_1=0x7f10030d;
  public static final int zb_zs_2=0x7f10030e;
  public static final int zb_zs_3=0x7f10030f;
  public static final int zb_zs_4=0x7f100310;
  public static final int zb_zs_5=0x7f100311;

  /**
   * The private constructor blocks instantiation, so the class serves only as a namespace.
   */
  private R$string() {}
}
