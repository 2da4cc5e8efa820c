/*
 * Maps each layout name to the int resource ID Android assigned it. Code can then pass a constant
 * such as R$layout.activity_main to inflate or setContentView instead of looking a layout up by
 * its string name. Every member is a static final int set from a literal, so javac copies the
 * value into each class that reads it, and a changed value reaches only callers compiled again
 * with it. The numbers must match the packaged resource table; if they don't, a lookup throws or
 * loads a different layout.
 */
package net.gartario.kqd;

/**
 * Holds only constants. Because it is final and its constructor is private, it cannot be
 * subclassed or instantiated and is read only through its static fields.
 */
public final class R$layout {
  /**
   * An Android resource ID packs a package byte, a type byte and a 16-bit entry index, so
   * 0x7f0b001c splits into 0x7f (the app's own resources), type 0x0b and entry 0x001c. Every field
   * in this class carries the 0x7f0b prefix, which keeps layout IDs apart from the menu (0x7f0c),
   * mipmap (0x7f0d), raw (0x7f0f) and string (0x7f10) IDs declared beside it.
   */
  public static final int activity_about_us=0x7f0b001c;
  public static final int activity_add_article=0x7f0b001d;
  public static final int activity_argment=0x7f0b001e;
  public static final int activity_author=0x7f0b001f;
  public static final int activity_basket_team_info=0x7f0b0020;
  /**
   * Entry numbers rise down the list but are not contiguous. activity_basket_team_info is 0x0020
   * and activity_change_ip is 0x0022, so an ID cannot be found by adding one to a neighbour's and
   * must be read from its own field.
   */
  public static final int activity_change_ip=0x7f0b0022;
  public static final int activity_change_phone=0x7f0b0023;
  public static final int activity_collect=0x7f0b0024;
  public static final int activity_comment_report=0x7f0b0025;
  public static final int activity_comment_report_detail=0x7f0b0026;
  public static final int activity_common_recyclerview=0x7f0b0027;
  public static final int activity_community_add_vlog=0x7f0b0028;
  public static final int activity_community_simple_detail=0x7f0b0029;
  public static final int activity_complaints_report=0x7f0b002a;
  public static final int activity_data_league_home=0x7f0b002b;
  public static final int activity_discrete_chg=0x7f0b002c;
  public static final int activity_feedback=0x7f0b002e;
  public static final int activity_filter=0x7f0b002f;
  public static final int activity_forget_password=0x7f0b0030;
  public static final int activity_idcard_confirm=0x7f0b0031;
  public static final int activity_idcard_recognition=0x7f0b0032;
  public static final int activity_info=0x7f0b0033;
  public static final int activity_login=0x7f0b0034;
  /**
   * Each constant is a bare int, so the compiler accepts it anywhere an ID from a sibling class is
   * expected. Passing activity_main where a string or menu ID belongs compiles, but goes wrong at
   * lookup time, because the type byte names a different kind of resource.
   */
  public static final int activity_main=0x7f0b0035;
  public static final int activity_match_basket_detail=0x7f0b0036;
  public static final int activity_match_detail=0x7f0b0037;
  public static final int activity_member_examples=0x7f0b0038;
  public static final int activity_member_renewal=0x7f0b0039;
  public static final int activity_register=0x7f0b003a;
  public static final int activity_same_chg=0x7f0b003b;
  public static final int activity_search=0x7f0b003c;
  public static final int activity_search_result=0x7f0b003d;
  public static final int activity_set_password=0x7f0b003e;
  public static final int activity_setting=0x7f0b003f;
  public static final int activity_splash=0x7f0b0040;
  public static final int activity_update_password=0x7f0b0041;
  public static final int activity_update_user_profile=0x7f0b0042;
  public static final int activity_update_username=0x7f0b0043;
  public static final int activity_user_decision_profile=0x7f0b0044;
  public static final int activity_user_delete_account=0x7f0b0045;
  public static final int activity_user_help_center=0x7f0b0046;
  public static final int activity_user_info_edit=0x7f0b0047;
  public static final int activity_user_member=0x7f0b0048;
  public static final int activity_user_member_hit_rate=0x7f0b0049;
  public static final int activity_user_my_topic=0x7f0b004a;
  public static final int activity_user_point=0x7f0b004b;
  public static final int activity_user_setting=0x7f0b004c;
  public static final int activity_web=0x7f0b004d;
  public static final int activity_welfare_center_signin=0x7f0b004e;
  /**
   * Names are ordered character by character, so banner_image_title follows
   * activity_welfare_center_signin (0x004e). It takes the next value this class uses, 0x0050,
   * skipping 0x004f.
   */
  public static final int banner_image_title=0x7f0b0050;
  public static final int basket_live_group_title_event=0x7f0b0051;
  public static final int basketball_live_data_person_hight_item=0x7f0b0052;
  public static final int basketball_live_data_player_count_bottom=0x7f0b0053;
  public static final int basketball_live_data_player_count_header=0x7f0b0054;
  public static final int basketball_live_data_player_count_item=0x7f0b0055;
  public static final int basketball_live_data_player_count_name=0x7f0b0056;
  public static final int basketball_live_data_player_count_name_header=0x7f0b0057;
  public static final int basketball_live_data_team_count_item=0x7f0b0058;
  public static final int basketball_live_data_team_title=0x7f0b0059;
  /**
   * custom_empty_view, custom_empty_view1 and custom_empty_view3 are three separate layouts with
   * consecutive IDs 0x005c, 0x005d and 0x005e. The trailing digit is part of the name, not an
   * index, so it cannot be used to compute the ID.
   */
  public static final int custom_empty_view=0x7f0b005c;
  public static final int custom_empty_view1=0x7f0b005d;
  public static final int custom_empty_view3=0x7f0b005e;
  public static final int custom_error_view=0x7f0b005f;
  public static final int custom_loading_view=0x7f0b0060;
  public static final int custom_no_network_view=0x7f0b0061;
  /**
   * The dialog_ names resume at 0x0071 after custom_no_network_view at 0x0061, a jump of sixteen
   * entry numbers between neighbours in this list. Again, only the value stored in a field is
   * meaningful.
   */
  public static final int dialog_bottomsheet=0x7f0b0071;
  public static final int dialog_download=0x7f0b0072;
  public static final int dialog_exit_set_password=0x7f0b0073;
  public static final int dialog_expond_company_select=0x7f0b0074;
  public static final int dialog_new_people=0x7f0b0076;
  public static final int dialog_race_chart_filter=0x7f0b0077;
  public static final int dialog_race_goal_filter=0x7f0b0078;
  public static final int dialog_race_spf_filter=0x7f0b0079;
  public static final int dialog_recharge_type=0x7f0b007a;
  public static final int dialog_share_article_tip=0x7f0b007b;
  public static final int dialog_welfare_signin=0x7f0b007c;
  public static final int example_group_title_event=0x7f0b007f;
  public static final int fenxi_group_title_event=0x7f0b0080;
  public static final int fenxi_lq_cjdb=0x7f0b0081;
  public static final int fenxi_zq_zb_baseview=0x7f0b0082;
  /**
   * fragment_commend_input_dialog sorts ahead of fragment_community because "comme" precedes
   * "commu" at the fifth letter. That is why it holds the smaller ID, 0x0083 against 0x0084.
   */
  public static final int fragment_commend_input_dialog=0x7f0b0083;
  public static final int fragment_community=0x7f0b0084;
  public static final int fragment_data_league_score=0x7f0b0085;
  public static final int fragment_data_match_schedule=0x7f0b0086;
  public static final int fragment_decision=0x7f0b0087;
  public static final int fragment_discreate=0x7f0b0088;
  public static final int fragment_home=0x7f0b0089;
  public static final int fragment_live_child_zuqiu_list_banner=0x7f0b008a;
  public static final int fragment_live_child_zuqiu_list_date=0x7f0b008b;
  public static final int fragment_live_child_zuqiu_list_normal=0x7f0b008c;
  public static final int fragment_live_child_zuqiu_list_tip=0x7f0b008d;
  public static final int fragment_lq_md_zb=0x7f0b008e;
  public static final int fragment_match=0x7f0b008f;
  public static final int fragment_match_center=0x7f0b0090;
  public static final int fragment_match_race=0x7f0b0091;
  public static final int fragment_match_schedule=0x7f0b0092;
  public static final int fragment_member_jctj=0x7f0b0093;
  public static final int fragment_member_jxtz=0x7f0b0094;
  public static final int fragment_member_zb=0x7f0b0095;
  public static final int fragment_mine=0x7f0b0096;
  public static final int fragment_profit=0x7f0b0097;
  public static final int fragment_race_chart=0x7f0b0098;
  public static final int fragment_realinfo=0x7f0b0099;
  public static final int fragment_schedule_or_result=0x7f0b009a;
  public static final int fragment_square=0x7f0b009b;
  public static final int fragment_team_base_info=0x7f0b009c;
  public static final int fragment_user_university=0x7f0b009d;
  public static final int fragment_value=0x7f0b009e;
  public static final int fragment_viewpager=0x7f0b009f;
  public static final int fragment_warning=0x7f0b00a0;
  public static final int fragment_wechat=0x7f0b00a1;
  public static final int fragment_world_cup=0x7f0b00a2;
  public static final int fragment_zq_hy_jcty=0x7f0b00a3;
  public static final int fragment_zq_live_member=0x7f0b00a4;
  public static final int header_banner=0x7f0b00a5;
  public static final int include_line=0x7f0b00a7;
  public static final int include_swiperefresh_recyclerview=0x7f0b00a9;
  public static final int include_toolbar=0x7f0b00aa;
  public static final int item_ads_listitem_ad_express=0x7f0b00ab;
  public static final int item_change_clarity=0x7f0b00ac;
  public static final int item_change_full_clarity=0x7f0b00ad;
  public static final int item_child_comment_msg=0x7f0b00ae;
  public static final int item_comment_report_item=0x7f0b00af;
  public static final int item_community_vlog_list=0x7f0b00b0;
  public static final int item_community_vlog_pic_list=0x7f0b00b1;
  public static final int item_data_hot_item=0x7f0b00b2;
  public static final int item_data_league_assist_head=0x7f0b00b3;
  public static final int item_data_league_score_cup_foot=0x7f0b00b4;
  public static final int item_data_league_score_foot=0x7f0b00b5;
  public static final int item_data_league_score_head=0x7f0b00b6;
  public static final int item_data_league_score_item=0x7f0b00b7;
  public static final int item_data_league_shot_head=0x7f0b00b8;
  public static final int item_data_league_shot_item=0x7f0b00b9;
  public static final int item_data_league_total_score_item=0x7f0b00ba;
  public static final int item_data_league_value_head=0x7f0b00bb;
  public static final int item_data_league_value_item=0x7f0b00bc;
  public static final int item_data_match_schedule_child=0x7f0b00bd;
  public static final int item_data_match_schedule_head=0x7f0b00be;
  public static final int item_data_search_item=0x7f0b00bf;
  public static final int item_expert_attach_item=0x7f0b00c0;
  public static final int item_feedback_filter_image=0x7f0b00c1;
  /**
   * A name that is a prefix of another sorts first. item_grid_signtextvie (0x00c2) comes before
   * item_grid_signtextvie_all (0x00c3), and both come before item_grid_title (0x00c4).
   */
  public static final int item_grid_signtextvie=0x7f0b00c2;
  public static final int item_grid_signtextvie_all=0x7f0b00c3;
  public static final int item_grid_title=0x7f0b00c4;
  public static final int item_hot_question_item=0x7f0b00c5;
  public static final int item_hy_tpzd_tpxx_bottom=0x7f0b00c6;
  public static final int item_hy_tpzd_tpxx_item=0x7f0b00c7;
  public static final int item_hy_tpzd_tpxx_title=0x7f0b00c8;
  public static final int item_layout_member_decision_item=0x7f0b00c9;
  public static final int item_live_lq_fx_dffb_item=0x7f0b00ca;
  public static final int item_live_lq_fx_item_cjdb=0x7f0b00cb;
  public static final int item_live_lq_fx_item_pjds=0x7f0b00cc;
  public static final int item_live_lq_zb_ssbf=0x7f0b00cd;
  public static final int item_live_zq_zb_bsjc=0x7f0b00ce;
  public static final int item_main_comment_msg=0x7f0b00cf;
  public static final int item_main_more_comment_msg=0x7f0b00d0;
  public static final int item_market_grid_signtext=0x7f0b00d1;
  public static final int item_match_basketball=0x7f0b00d2;
  public static final int item_match_filter_condition=0x7f0b00d3;
  public static final int item_match_index_detail_item=0x7f0b00d4;
  public static final int item_match_schedule_basketball=0x7f0b00d5;
  public static final int item_my_topic_item=0x7f0b00d6;
  public static final int item_profit_item=0x7f0b00d7;
  public static final int item_race_chart_goal_item=0x7f0b00d8;
  public static final int item_race_chart_spf_item=0x7f0b00d9;
  public static final int item_same_odds_chg_item=0x7f0b00da;
  public static final int item_user_fans_item=0x7f0b00db;
  public static final int item_user_hit_profit_item=0x7f0b00dc;
  public static final int item_user_hit_rate_league_item=0x7f0b00dd;
  public static final int item_user_real_info_item=0x7f0b00de;
  public static final int item_user_university_item=0x7f0b00df;
  public static final int item_value_item=0x7f0b00e0;
  public static final int item_video_list=0x7f0b00e1;
  public static final int item_welfare_center_signin_item1=0x7f0b00e2;
  public static final int item_welfare_center_signin_item2=0x7f0b00e3;
  /**
   * Each layout_ name is its own entry with its own fixed number, from 0x00e4 up to
   * layout_zb_hy_bfzs_mmdhz at 0x00fe. A shared name prefix implies no shared or related ID beyond
   * the 0x7f0b prefix common to the whole class.
   */
  public static final int layout_app_common_rule=0x7f0b00e4;
  public static final int layout_custome_user_member=0x7f0b00e6;
  public static final int layout_line_chart_markview=0x7f0b00e8;
  public static final int layout_live_baseview=0x7f0b00e9;
  public static final int layout_live_baseview_space=0x7f0b00ea;
  public static final int layout_live_zq_jxtz_bottom=0x7f0b00eb;
  public static final int layout_live_zq_lsfx_bottom=0x7f0b00ec;
  public static final int layout_livescore_dialog=0x7f0b00ed;
  public static final int layout_livescore_item=0x7f0b00ee;
  public static final int layout_member_common_predicton=0x7f0b00ef;
  public static final int layout_user_decision_profile=0x7f0b00f7;
  public static final int layout_user_member=0x7f0b00f8;
  public static final int layout_user_member_price=0x7f0b00f9;
  public static final int layout_user_member_profile=0x7f0b00fa;
  public static final int layout_video_player_controller=0x7f0b00fb;
  public static final int layout_warning_predicton=0x7f0b00fc;
  public static final int layout_welfare_signin=0x7f0b00fd;
  public static final int layout_zb_hy_bfzs_mmdhz=0x7f0b00fe;
  public static final int linearlayout_vertical_race_divider=0x7f0b00ff;
  /**
   * list_item_article at 0x0100 is the first entry here whose index needs a third hex digit. IDs
   * are compared as whole ints, so this crossing has no effect on ordering or lookup.
   */
  public static final int list_item_article=0x7f0b0100;
  public static final int list_item_collect_article=0x7f0b0101;
  public static final int list_item_collect_url=0x7f0b0102;
  public static final int list_item_integral=0x7f0b0103;
  public static final int list_item_ip=0x7f0b0104;
  public static final int list_item_share_article=0x7f0b0105;
  public static final int list_item_system=0x7f0b0106;
  public static final int list_item_tv=0x7f0b0107;
  /**
   * live_fenxi_item_checkbox (0x0108) precedes live_lq_fenxi_dswj_bottom (0x010a) because "f"
   * sorts before "l" at the sixth character. The gap at 0x0109 is another skipped number.
   */
  public static final int live_fenxi_item_checkbox=0x7f0b0108;
  public static final int live_lq_fenxi_dswj_bottom=0x7f0b010a;
  public static final int live_lq_fx_jfpm_item=0x7f0b010b;
  public static final int live_lq_fx_jfpm_title=0x7f0b010c;
  public static final int live_lq_fx_jqzj_title=0x7f0b010d;
  public static final int live_lq_fx_plzs_bottom=0x7f0b010e;
  public static final int live_lq_fx_plzs_item=0x7f0b010f;
  public static final int live_lq_fx_plzs_title=0x7f0b0110;
  public static final int live_lq_fx_stxx_item=0x7f0b0111;
  public static final int live_lq_fx_stxx_title=0x7f0b0112;
  public static final int live_lq_fx_xtlspk_item=0x7f0b0113;
  public static final int live_lq_fx_xtlspk_title=0x7f0b0114;
  public static final int live_lq_zb_grzg=0x7f0b0115;
  public static final int live_lq_zb_sjtj=0x7f0b0116;
  public static final int live_lq_zb_ssbf=0x7f0b0117;
  public static final int live_lq_zs_header1=0x7f0b0118;
  public static final int live_lq_zs_item1=0x7f0b0119;
  public static final int live_zq_bfzs_bjpj_item=0x7f0b011a;
  public static final int live_zq_bfzs_bjpj_title=0x7f0b011b;
  /**
   * With ordering by characters, the pairs interleave as item, item1, title, title1.
   * live_zq_bfzs_cjsj_item is 0x011c, its 1-suffixed twin 0x011d, then the title and title1
   * entries 0x011e and 0x011f.
   */
  public static final int live_zq_bfzs_cjsj_item=0x7f0b011c;
  public static final int live_zq_bfzs_cjsj_item1=0x7f0b011d;
  public static final int live_zq_bfzs_cjsj_title=0x7f0b011e;
  public static final int live_zq_bfzs_cjsj_title1=0x7f0b011f;
  public static final int live_zq_bfzs_mmdhz_bf_item=0x7f0b0120;
  public static final int live_zq_bfzs_mmdhz_bf_title=0x7f0b0121;
  public static final int live_zq_bfzs_mmdhz_item=0x7f0b0122;
  public static final int live_zq_bfzs_mmdhz_title=0x7f0b0123;
  public static final int live_zq_bfzs_mnzjyk_item=0x7f0b0124;
  public static final int live_zq_bfzs_mnzjyk_item1=0x7f0b0125;
  public static final int live_zq_bfzs_mnzjyk_title=0x7f0b0126;
  public static final int live_zq_bfzs_mnzjyk_title1=0x7f0b0127;
  public static final int live_zq_fx_bottom=0x7f0b0128;
  public static final int live_zq_fx_item_zs=0x7f0b0129;
  public static final int live_zq_fx_jfpm_cup_item=0x7f0b012a;
  public static final int live_zq_fx_jfpm_cup_title=0x7f0b012b;
  public static final int live_zq_fx_jfpm_item=0x7f0b012c;
  public static final int live_zq_fx_jfpm_title=0x7f0b012d;
  public static final int live_zq_fx_jqsjfb_item=0x7f0b012e;
  public static final int live_zq_fx_jqsjfb_title=0x7f0b012f;
  public static final int live_zq_fx_jqzj_item=0x7f0b0130;
  public static final int live_zq_fx_jqzj_title=0x7f0b0131;
  public static final int live_zq_fx_sjdb_item=0x7f0b0132;
  public static final int live_zq_fx_sjdb_title=0x7f0b0133;
  public static final int live_zq_fx_subtitle=0x7f0b0134;
  public static final int live_zq_fx_subtxt=0x7f0b0135;
  public static final int live_zq_fx_title_zs=0x7f0b0136;
  public static final int live_zq_fx_wlsc_item=0x7f0b0137;
  public static final int live_zq_fx_wlsc_title=0x7f0b0138;
  public static final int live_zq_fx_yqfx_item=0x7f0b0139;
  public static final int live_zq_hy_cjsj_item=0x7f0b013a;
  public static final int live_zq_hy_commen_qdsj=0x7f0b013b;
  public static final int live_zq_hy_jcrd_rdfx=0x7f0b013c;
  public static final int live_zq_hy_jcrd_tzwc=0x7f0b013d;
  public static final int live_zq_hy_jctj=0x7f0b013e;
  public static final int live_zq_hy_jctj_bottom=0x7f0b013f;
  public static final int live_zq_hy_jctj_head=0x7f0b0140;
  public static final int live_zq_hy_jctj_item=0x7f0b0141;
  public static final int live_zq_hy_jctj_odds_item=0x7f0b0142;
  public static final int live_zq_hy_jctj_title=0x7f0b0143;
  public static final int live_zq_hy_jgyc_bf_item=0x7f0b0144;
  public static final int live_zq_hy_jgyc_dxq_one_item=0x7f0b0145;
  public static final int live_zq_hy_jgyc_dxq_two_item=0x7f0b0146;
  public static final int live_zq_hy_jgyc_qt_item=0x7f0b0147;
  public static final int live_zq_hy_jgyc_qt_title=0x7f0b0148;
  public static final int live_zq_hy_jgyc_spf_bottom=0x7f0b0149;
  public static final int live_zq_hy_jgyc_spf_header=0x7f0b014a;
  public static final int live_zq_hy_jgyc_spf_item=0x7f0b014b;
  public static final int live_zq_hy_jqyj_lsjqfx=0x7f0b014c;
  public static final int live_zq_hy_jqyj_lsjqfx_header=0x7f0b014d;
  public static final int live_zq_hy_jqyj_lsjqfx_item=0x7f0b014e;
  public static final int live_zq_hy_jtyc_jbmsj=0x7f0b014f;
  public static final int live_zq_hy_jxft_jxzj=0x7f0b0150;
  public static final int live_zq_hy_jxft_jxzj_header=0x7f0b0151;
  public static final int live_zq_hy_jxft_jxzj_item=0x7f0b0152;
  public static final int live_zq_hy_jxtz_header=0x7f0b0153;
  public static final int live_zq_hy_jxtz_item=0x7f0b0154;
  /**
   * live_zq_hy_jxtz_item (0x0154) sorts before live_zq_hy_jxtz_item_1 (0x0155) and _2 (0x0156)
   * because it is their prefix. The suffixed names are distinct layouts, not numbered copies.
   */
  public static final int live_zq_hy_jxtz_item_1=0x7f0b0155;
  public static final int live_zq_hy_jxtz_item_2=0x7f0b0156;
  public static final int live_zq_hy_jylfx_cell_jcspf_header=0x7f0b0157;
  public static final int live_zq_hy_jylfx_cell_jcspf_item=0x7f0b0158;
  public static final int live_zq_hy_lsfx=0x7f0b0159;
  public static final int live_zq_hy_lsfx_item=0x7f0b015a;
  public static final int live_zq_hy_lsfx_lszs=0x7f0b015b;
  public static final int live_zq_hy_lsfx_qsdx=0x7f0b015c;
  public static final int live_zq_hy_qdsj=0x7f0b015d;
  public static final int live_zq_hy_qdsj_head=0x7f0b015e;
  public static final int live_zq_hy_qdsj_item=0x7f0b015f;
  public static final int live_zq_hy_tpzd_scmd=0x7f0b0160;
  public static final int live_zq_hy_tpzd_tpxx=0x7f0b0161;
  public static final int live_zq_zb_bssj_foot=0x7f0b0162;
  public static final int live_zq_zb_bssj_head=0x7f0b0163;
  public static final int live_zq_zb_bssj_item=0x7f0b0164;
  public static final int live_zq_zb_bssjtj=0x7f0b0165;
  public static final int live_zq_zb_zr_subtext=0x7f0b0166;
  public static final int live_zq_zb_zr_subtitle=0x7f0b0167;
  /**
   * After live_zq_zb_zr_subtitle at 0x0167 the next value here is 0x01b1. No field in this class
   * uses the 73 entry numbers from 0x0168 through 0x01b0 (432 − 360 + 1 = 73).
   */
  public static final int pickerview_custom_options=0x7f0b01b1;
  public static final int popup_bubble_layout=0x7f0b01b4;
  public static final int popup_change_head_icon=0x7f0b01b5;
  public static final int popup_photo_scale_layout=0x7f0b01b6;
  public static final int popup_share_layout=0x7f0b01b7;
  public static final int share_screenshot_layout=0x7f0b01c3;
  public static final int simple_seq_horizontal=0x7f0b01c4;
  public static final int simple_seq_vertical=0x7f0b01c5;
  /**
   * This is the last field. Across the 306 fields, values climb strictly from 0x7f0b001c to
   * 0x7f0b01c9, so no two layout names in this class share an ID, and each layout ID here maps
   * back to exactly one name.
   */
  public static final int team_base_info_item=0x7f0b01c9;

  /**
   * The private constructor stops the class from being instantiated, so its fields can only be
   * reached statically.
   */
  private R$layout() {}
}
