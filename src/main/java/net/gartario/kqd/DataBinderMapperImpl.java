/*
 * Turns Android layout resource ids and root-view tags into data binding objects for this module's
 * screens, dialogs, list items and included blocks. A static table first reduces each R.layout id
 * to a dense index from 1 to 145. getDataBinder switches on that index, checks that the root
 * view's tag equals the exact "layout/<name>_0" string, and builds the matching *BindingImpl;
 * indices 101 to 145 are handed on to createBindingFromTag. getLayoutId goes the other way, from a
 * tag string back to an R.layout id, and convertBrIdToString turns a bindable property id into its
 * name. Unknown layouts give null or 0, while a known layout with a missing or different tag
 * throws.
 */
package net.gartario.kqd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gartario.kqd.databinding.ActivityAboutUsBindingImpl;
import net.gartario.kqd.databinding.ActivityAddArticleBindingImpl;
import net.gartario.kqd.databinding.ActivityArgmentBindingImpl;
import net.gartario.kqd.databinding.ActivityAuthorBindingImpl;
import net.gartario.kqd.databinding.ActivityBasketTeamInfoBindingImpl;
import net.gartario.kqd.databinding.ActivityChangeIpBindingImpl;
import net.gartario.kqd.databinding.ActivityChangePhoneBindingImpl;
import net.gartario.kqd.databinding.ActivityCollectBindingImpl;
import net.gartario.kqd.databinding.ActivityCommentReportBindingImpl;
import net.gartario.kqd.databinding.ActivityCommentReportDetailBindingImpl;
import net.gartario.kqd.databinding.ActivityCommonRecyclerviewBindingImpl;
import net.gartario.kqd.databinding.ActivityCommunityAddVlogBindingImpl;
import net.gartario.kqd.databinding.ActivityCommunitySimpleDetailBindingImpl;
import net.gartario.kqd.databinding.ActivityComplaintsReportBindingImpl;
import net.gartario.kqd.databinding.ActivityDataLeagueHomeBindingImpl;
import net.gartario.kqd.databinding.ActivityDiscreteChgBindingImpl;
import net.gartario.kqd.databinding.ActivityFeedbackBindingImpl;
import net.gartario.kqd.databinding.ActivityFilterBindingImpl;
import net.gartario.kqd.databinding.ActivityForgetPasswordBindingImpl;
import net.gartario.kqd.databinding.ActivityIdcardConfirmBindingImpl;
import net.gartario.kqd.databinding.ActivityIdcardRecognitionBindingImpl;
import net.gartario.kqd.databinding.ActivityInfoBindingImpl;
import net.gartario.kqd.databinding.ActivityLoginBindingImpl;
import net.gartario.kqd.databinding.ActivityMainBindingImpl;
import net.gartario.kqd.databinding.ActivityMatchBasketDetailBindingImpl;
import net.gartario.kqd.databinding.ActivityMatchDetailBindingImpl;
import net.gartario.kqd.databinding.ActivityMemberExamplesBindingImpl;
import net.gartario.kqd.databinding.ActivityMemberRenewalBindingImpl;
import net.gartario.kqd.databinding.ActivityRegisterBindingImpl;
import net.gartario.kqd.databinding.ActivitySameChgBindingImpl;
import net.gartario.kqd.databinding.ActivitySearchBindingImpl;
import net.gartario.kqd.databinding.ActivitySearchResultBindingImpl;
import net.gartario.kqd.databinding.ActivitySetPasswordBindingImpl;
import net.gartario.kqd.databinding.ActivitySettingBindingImpl;
import net.gartario.kqd.databinding.ActivitySplashBindingImpl;
import net.gartario.kqd.databinding.ActivityUpdatePasswordBindingImpl;
import net.gartario.kqd.databinding.ActivityUpdateUserProfileBindingImpl;
import net.gartario.kqd.databinding.ActivityUpdateUsernameBindingImpl;
import net.gartario.kqd.databinding.ActivityUserDecisionProfileBindingImpl;
import net.gartario.kqd.databinding.ActivityUserDeleteAccountBindingImpl;
import net.gartario.kqd.databinding.ActivityUserHelpCenterBindingImpl;
import net.gartario.kqd.databinding.ActivityUserInfoEditBindingImpl;
import net.gartario.kqd.databinding.ActivityUserMemberBindingImpl;
import net.gartario.kqd.databinding.ActivityUserMemberHitRateBindingImpl;
import net.gartario.kqd.databinding.ActivityUserMyTopicBindingImpl;
import net.gartario.kqd.databinding.ActivityUserPointBindingImpl;
import net.gartario.kqd.databinding.ActivityUserSettingBindingImpl;
import net.gartario.kqd.databinding.ActivityWebBindingImpl;
import net.gartario.kqd.databinding.ActivityWelfareCenterSigninBindingImpl;
import net.gartario.kqd.databinding.BasketballLiveDataPlayerCountBottomBindingImpl;
import net.gartario.kqd.databinding.BasketballLiveDataTeamTitleBindingImpl;
import net.gartario.kqd.databinding.CustomEmptyView1BindingImpl;
import net.gartario.kqd.databinding.CustomEmptyView3BindingImpl;
import net.gartario.kqd.databinding.CustomEmptyViewBindingImpl;
import net.gartario.kqd.databinding.DialogDownloadBindingImpl;
import net.gartario.kqd.databinding.DialogExpondCompanySelectBindingImpl;
import net.gartario.kqd.databinding.DialogRechargeTypeBindingImpl;
import net.gartario.kqd.databinding.DialogWelfareSigninBindingImpl;
import net.gartario.kqd.databinding.FenxiLqCjdbBindingImpl;
import net.gartario.kqd.databinding.FenxiZqZbBaseviewBindingImpl;
import net.gartario.kqd.databinding.FragmentCommunityBindingImpl;
import net.gartario.kqd.databinding.FragmentDataLeagueScoreBindingImpl;
import net.gartario.kqd.databinding.FragmentDataMatchScheduleBindingImpl;
import net.gartario.kqd.databinding.FragmentDecisionBindingImpl;
import net.gartario.kqd.databinding.FragmentDiscreateBindingImpl;
import net.gartario.kqd.databinding.FragmentHomeBindingImpl;
import net.gartario.kqd.databinding.FragmentLqMdZbBindingImpl;
import net.gartario.kqd.databinding.FragmentMatchBindingImpl;
import net.gartario.kqd.databinding.FragmentMatchCenterBindingImpl;
import net.gartario.kqd.databinding.FragmentMatchRaceBindingImpl;
import net.gartario.kqd.databinding.FragmentMatchScheduleBindingImpl;
import net.gartario.kqd.databinding.FragmentMemberJctjBindingImpl;
import net.gartario.kqd.databinding.FragmentMemberJxtzBindingImpl;
import net.gartario.kqd.databinding.FragmentMemberZbBindingImpl;
import net.gartario.kqd.databinding.FragmentMineBindingImpl;
import net.gartario.kqd.databinding.FragmentProfitBindingImpl;
import net.gartario.kqd.databinding.FragmentRaceChartBindingImpl;
import net.gartario.kqd.databinding.FragmentRealinfoBindingImpl;
import net.gartario.kqd.databinding.FragmentScheduleOrResultBindingImpl;
import net.gartario.kqd.databinding.FragmentSquareBindingImpl;
import net.gartario.kqd.databinding.FragmentTeamBaseInfoBindingImpl;
import net.gartario.kqd.databinding.FragmentUserUniversityBindingImpl;
import net.gartario.kqd.databinding.FragmentValueBindingImpl;
import net.gartario.kqd.databinding.FragmentViewpagerBindingImpl;
import net.gartario.kqd.databinding.FragmentWarningBindingImpl;
import net.gartario.kqd.databinding.FragmentWechatBindingImpl;
import net.gartario.kqd.databinding.FragmentWorldCupBindingImpl;
import net.gartario.kqd.databinding.FragmentZqHyJctyBindingImpl;
import net.gartario.kqd.databinding.FragmentZqLiveMemberBindingImpl;
import net.gartario.kqd.databinding.HeaderBannerBindingImpl;
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBindingImpl;
import net.gartario.kqd.databinding.IncludeToolbarBindingImpl;
import net.gartario.kqd.databinding.ItemCommunityVlogListBindingImpl;
import net.gartario.kqd.databinding.ItemLiveZqZbBsjcBindingImpl;
import net.gartario.kqd.databinding.ItemProfitItemBindingImpl;
import net.gartario.kqd.databinding.ItemUserHitProfitItemBindingImpl;
import net.gartario.kqd.databinding.ItemValueItemBindingImpl;
import net.gartario.kqd.databinding.LayoutAppCommonRuleBindingImpl;
import net.gartario.kqd.databinding.LayoutCustomeUserMemberBindingImpl;
import net.gartario.kqd.databinding.LayoutLiveBaseviewBindingImpl;
import net.gartario.kqd.databinding.LayoutLiveBaseviewSpaceBindingImpl;
import net.gartario.kqd.databinding.LayoutLivescoreDialogBindingImpl;
import net.gartario.kqd.databinding.LayoutLivescoreItemBindingImpl;
import net.gartario.kqd.databinding.LayoutMemberCommonPredictonBindingImpl;
import net.gartario.kqd.databinding.LayoutUserDecisionProfileBindingImpl;
import net.gartario.kqd.databinding.LayoutUserMemberBindingImpl;
import net.gartario.kqd.databinding.LayoutUserMemberPriceBindingImpl;
import net.gartario.kqd.databinding.LayoutUserMemberProfileBindingImpl;
import net.gartario.kqd.databinding.LayoutVideoPlayerControllerBindingImpl;
import net.gartario.kqd.databinding.LayoutWarningPredictonBindingImpl;
import net.gartario.kqd.databinding.LayoutWelfareSigninBindingImpl;
import net.gartario.kqd.databinding.LayoutZbHyBfzsMmdhzBindingImpl;
import net.gartario.kqd.databinding.ListItemArticleBindingImpl;
import net.gartario.kqd.databinding.ListItemCollectArticleBindingImpl;
import net.gartario.kqd.databinding.ListItemCollectUrlBindingImpl;
import net.gartario.kqd.databinding.ListItemIntegralBindingImpl;
import net.gartario.kqd.databinding.ListItemIpBindingImpl;
import net.gartario.kqd.databinding.ListItemShareArticleBindingImpl;
import net.gartario.kqd.databinding.ListItemSystemBindingImpl;
import net.gartario.kqd.databinding.ListItemTvBindingImpl;
import net.gartario.kqd.databinding.LiveLqZbGrzgBindingImpl;
import net.gartario.kqd.databinding.LiveLqZbSjtjBindingImpl;
import net.gartario.kqd.databinding.LiveLqZbSsbfBindingImpl;
import net.gartario.kqd.databinding.LiveZqFxJfpmCupItemBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyCommenQdsjBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyJcrdRdfxBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyJcrdTzwcBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyJctjBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyJctjBottomBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyJqyjLsjqfxBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyJtycJbmsjBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyJxftJxzjBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyJxtzItem1BindingImpl;
import net.gartario.kqd.databinding.LiveZqHyJxtzItem2BindingImpl;
import net.gartario.kqd.databinding.LiveZqHyLsfxBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyLsfxLszsBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyLsfxQsdxBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyQdsjBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyTpzdScmdBindingImpl;
import net.gartario.kqd.databinding.LiveZqHyTpzdTpxxBindingImpl;
import net.gartario.kqd.databinding.LiveZqZbBssjHeadBindingImpl;
import net.gartario.kqd.databinding.LiveZqZbBssjtjBindingImpl;
import net.gartario.kqd.databinding.PopupChangeHeadIconBindingImpl;
import net.gartario.kqd.databinding.PopupCaldeRixLayoutBindingImpl;
import net.gartario.kqd.databinding.PopupShareLayoutBindingImpl;

/**
 * A DataBinderMapper whose lookups all live in static tables filled once at class initialisation,
 * so instances hold no state of their own and any number of them behave the same. The LAYOUT_*
 * constants are the shared vocabulary: layoutIdToIndex produces them, and the two switch
 * statements consume them. Where a constant falls between 1 and 145 decides which switch builds
 * its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder treats 0 as a layout it does not know, so a layout given index 0 could never be
   * bound. Indices 1 to 50 form the first block of fifty in the offset arithmetic near the end of
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDARTICLE = 2;

  private static final int LAYOUT_ACTIVITYARGMENT = 3;

  private static final int LAYOUT_ACTIVITYAUTHOR = 4;

  private static final int LAYOUT_ACTIVITYBASKETTEAMINFO = 5;

  private static final int LAYOUT_ACTIVITYCHANGEIP = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 7;

  private static final int LAYOUT_ACTIVITYCOLLECT = 8;

  private static final int LAYOUT_ACTIVITYCOMMENTREPORT = 9;

  private static final int LAYOUT_ACTIVITYCOMMENTREPORTDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCOMMONRECYCLERVIEW = 11;

  private static final int LAYOUT_ACTIVITYCOMMUNITYADDVLOG = 12;

  private static final int LAYOUT_ACTIVITYCOMMUNITYSIMPLEDETAIL = 13;

  private static final int LAYOUT_ACTIVITYCOMPLAINTSREPORT = 14;

  private static final int LAYOUT_ACTIVITYDATALEAGUEHOME = 15;

  private static final int LAYOUT_ACTIVITYDISCRETECHG = 16;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 17;

  private static final int LAYOUT_ACTIVITYFILTER = 18;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 19;

  private static final int LAYOUT_ACTIVITYIDCARDCONFIRM = 20;

  private static final int LAYOUT_ACTIVITYIDCARDRECOGNITION = 21;

  private static final int LAYOUT_ACTIVITYINFO = 22;

  private static final int LAYOUT_ACTIVITYLOGIN = 23;

  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYMATCHBASKETDETAIL = 25;

  private static final int LAYOUT_ACTIVITYMATCHDETAIL = 26;

  private static final int LAYOUT_ACTIVITYMEMBEREXAMPLES = 27;

  private static final int LAYOUT_ACTIVITYMEMBERRENEWAL = 28;

  private static final int LAYOUT_ACTIVITYREGISTER = 29;

  private static final int LAYOUT_ACTIVITYSAMECHG = 30;

  private static final int LAYOUT_ACTIVITYSEARCH = 31;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 32;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 33;

  private static final int LAYOUT_ACTIVITYSETTING = 34;

  private static final int LAYOUT_ACTIVITYSPLASH = 35;

  private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 36;

  private static final int LAYOUT_ACTIVITYUPDATEUSERPROFILE = 37;

  private static final int LAYOUT_ACTIVITYUPDATEUSERNAME = 38;

  private static final int LAYOUT_ACTIVITYUSERDECISIONPROFILE = 39;

  private static final int LAYOUT_ACTIVITYUSERDELETEACCOUNT = 40;

  private static final int LAYOUT_ACTIVITYUSERHELPCENTER = 41;

  private static final int LAYOUT_ACTIVITYUSERINFOEDIT = 42;

  private static final int LAYOUT_ACTIVITYUSERMEMBER = 43;

  private static final int LAYOUT_ACTIVITYUSERMEMBERHITRATE = 44;

  private static final int LAYOUT_ACTIVITYUSERMYTOPIC = 45;

  private static final int LAYOUT_ACTIVITYUSERPOINT = 46;

  private static final int LAYOUT_ACTIVITYUSERSETTING = 47;

  private static final int LAYOUT_ACTIVITYWEB = 48;

  private static final int LAYOUT_ACTIVITYWELFARECENTERSIGNIN = 49;

  /**
   * Index 50 closes the first block of fifty: its offset of 49 divided by 50 gives 0. Like every
   * index up to 100, it is still matched directly by a case in getDataBinder's switch, so the
   * block arithmetic never runs for it.
   */
  private static final int LAYOUT_BASKETBALLLIVEDATAPLAYERCOUNTBOTTOM = 50;

  /**
   * Index 51 opens the second block, since an offset of 50 divided by 50 gives 1. The switch in
   * getDataBinder still has a case for it, so belonging to block 1 has no separate effect on how
   * it is bound.
   */
  private static final int LAYOUT_BASKETBALLLIVEDATATEAMTITLE = 51;

  /**
   * In this table the indices follow the ASCII order of the layout names, with '_' sorting before
   * letters. That is why the unnumbered custom_empty_view gets 52, ahead of custom_empty_view1 and
   * custom_empty_view3 at 53 and 54, even though the import list sorts it after them.
   */
  private static final int LAYOUT_CUSTOMEMPTYVIEW = 52;

  private static final int LAYOUT_CUSTOMEMPTYVIEW1 = 53;

  private static final int LAYOUT_CUSTOMEMPTYVIEW3 = 54;

  private static final int LAYOUT_DIALOGDOWNLOAD = 55;

  private static final int LAYOUT_DIALOGEXPONDCOMPANYSELECT = 56;

  private static final int LAYOUT_DIALOGRECHARGETYPE = 57;

  private static final int LAYOUT_DIALOGWELFARESIGNIN = 58;

  private static final int LAYOUT_FENXILQCJDB = 59;

  private static final int LAYOUT_FENXIZQZBBASEVIEW = 60;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 61;

  private static final int LAYOUT_FRAGMENTDATALEAGUESCORE = 62;

  private static final int LAYOUT_FRAGMENTDATAMATCHSCHEDULE = 63;

  private static final int LAYOUT_FRAGMENTDECISION = 64;

  private static final int LAYOUT_FRAGMENTDISCREATE = 65;

  private static final int LAYOUT_FRAGMENTHOME = 66;

  private static final int LAYOUT_FRAGMENTLQMDZB = 67;

  private static final int LAYOUT_FRAGMENTMATCH = 68;

  private static final int LAYOUT_FRAGMENTMATCHCENTER = 69;

  private static final int LAYOUT_FRAGMENTMATCHRACE = 70;

  private static final int LAYOUT_FRAGMENTMATCHSCHEDULE = 71;

  private static final int LAYOUT_FRAGMENTMEMBERJCTJ = 72;

  private static final int LAYOUT_FRAGMENTMEMBERJXTZ = 73;

  private static final int LAYOUT_FRAGMENTMEMBERZB = 74;

  private static final int LAYOUT_FRAGMENTMINE = 75;

  private static final int LAYOUT_FRAGMENTPROFIT = 76;

  private static final int LAYOUT_FRAGMENTRACECHART = 77;

  private static final int LAYOUT_FRAGMENTREALINFO = 78;

  private static final int LAYOUT_FRAGMENTSCHEDULEORRESULT = 79;

  private static final int LAYOUT_FRAGMENTSQUARE = 80;

  private static final int LAYOUT_FRAGMENTTEAMBASEINFO = 81;

  private static final int LAYOUT_FRAGMENTUSERUNIVERSITY = 82;

  private static final int LAYOUT_FRAGMENTVALUE = 83;

  private static final int LAYOUT_FRAGMENTVIEWPAGER = 84;

  private static final int LAYOUT_FRAGMENTWARNING = 85;

  private static final int LAYOUT_FRAGMENTWECHAT = 86;

  private static final int LAYOUT_FRAGMENTWORLDCUP = 87;

  private static final int LAYOUT_FRAGMENTZQHYJCTY = 88;

  private static final int LAYOUT_FRAGMENTZQLIVEMEMBER = 89;

  private static final int LAYOUT_HEADERBANNER = 90;

  private static final int LAYOUT_INCLUDESWIPEREFRESHRECYCLERVIEW = 91;

  private static final int LAYOUT_INCLUDETOOLBAR = 92;

  private static final int LAYOUT_ITEMCOMMUNITYVLOGLIST = 93;

  private static final int LAYOUT_ITEMLIVEZQZBBSJC = 94;

  private static final int LAYOUT_ITEMPROFITITEM = 95;

  private static final int LAYOUT_ITEMUSERHITPROFITITEM = 96;

  private static final int LAYOUT_ITEMVALUEITEM = 97;

  private static final int LAYOUT_LAYOUTAPPCOMMONRULE = 98;

  private static final int LAYOUT_LAYOUTCUSTOMEUSERMEMBER = 99;

  /**
   * Index 100 is the last one matched inside getDataBinder's own switch. Its offset of 99 would
   * give block 1, but its case returns or throws before that arithmetic is ever reached.
   */
  private static final int LAYOUT_LAYOUTLIVEBASEVIEW = 100;

  /**
   * Index 101 is the first of the third block, since an offset of 100 divided by 50 gives 2. From
   * here up to 145, getDataBinder's switch has no case, and the binding is built by
   * createBindingFromTag instead.
   */
  private static final int LAYOUT_LAYOUTLIVEBASEVIEWSPACE = 101;

  private static final int LAYOUT_LAYOUTLIVESCOREDIALOG = 102;

  private static final int LAYOUT_LAYOUTLIVESCOREITEM = 103;

  private static final int LAYOUT_LAYOUTMEMBERCOMMONPREDICTON = 104;

  private static final int LAYOUT_LAYOUTUSERDECISIONPROFILE = 105;

  private static final int LAYOUT_LAYOUTUSERMEMBER = 106;

  private static final int LAYOUT_LAYOUTUSERMEMBERPRICE = 107;

  private static final int LAYOUT_LAYOUTUSERMEMBERPROFILE = 108;

  private static final int LAYOUT_LAYOUTVIDEOPLAYERCONTROLLER = 109;

  private static final int LAYOUT_LAYOUTWARNINGPREDICTON = 110;

  private static final int LAYOUT_LAYOUTWELFARESIGNIN = 111;

  private static final int LAYOUT_LAYOUTZBHYBFZSMMDHZ = 112;

  private static final int LAYOUT_LISTITEMARTICLE = 113;

  private static final int LAYOUT_LISTITEMCOLLECTARTICLE = 114;

  private static final int LAYOUT_LISTITEMCOLLECTURL = 115;

  private static final int LAYOUT_LISTITEMINTEGRAL = 116;

  private static final int LAYOUT_LISTITEMIP = 117;

  private static final int LAYOUT_LISTITEMSHAREARTICLE = 118;

  private static final int LAYOUT_LISTITEMSYSTEM = 119;

  private static final int LAYOUT_LISTITEMTV = 120;

  private static final int LAYOUT_LIVELQZBGRZG = 121;

  private static final int LAYOUT_LIVELQZBSJTJ = 122;

  private static final int LAYOUT_LIVELQZBSSBF = 123;

  private static final int LAYOUT_LIVEZQFXJFPMCUPITEM = 124;

  private static final int LAYOUT_LIVEZQHYCOMMENQDSJ = 125;

  private static final int LAYOUT_LIVEZQHYJCRDRDFX = 126;

  private static final int LAYOUT_LIVEZQHYJCRDTZWC = 127;

  private static final int LAYOUT_LIVEZQHYJCTJ = 128;

  private static final int LAYOUT_LIVEZQHYJCTJBOTTOM = 129;

  private static final int LAYOUT_LIVEZQHYJQYJLSJQFX = 130;

  private static final int LAYOUT_LIVEZQHYJTYCJBMSJ = 131;

  private static final int LAYOUT_LIVEZQHYJXFTJXZJ = 132;

  private static final int LAYOUT_LIVEZQHYJXTZITEM1 = 133;

  private static final int LAYOUT_LIVEZQHYJXTZITEM2 = 134;

  private static final int LAYOUT_LIVEZQHYLSFX = 135;

  private static final int LAYOUT_LIVEZQHYLSFXLSZS = 136;

  private static final int LAYOUT_LIVEZQHYLSFXQSDX = 137;

  private static final int LAYOUT_LIVEZQHYQDSJ = 138;

  private static final int LAYOUT_LIVEZQHYTPZDSCMD = 139;

  private static final int LAYOUT_LIVEZQHYTPZDTPXX = 140;

  private static final int LAYOUT_LIVEZQZBBSSJHEAD = 141;

  private static final int LAYOUT_LIVEZQZBBSSJTJ = 142;

  private static final int LAYOUT_POPUPCHANGEHEADICON = 143;

  /**
   * Index 144 belongs to the popup_photo_scale_layout resource, and createBindingFromTag builds a
   * PopupCaldeRixLayoutBindingImpl for it. The constant, the tag and the layout name share one
   * spelling while the binding class uses another, which matters when searching the code for
   * either name.
   */
  private static final int LAYOUT_POPUPPHOTOSCALELAYOUT = 144;

  /**
   * 145 is the highest index and equals the number of registered layouts. layoutIdToIndex and
   * InnerLayoutIdLookup.sKeys are both created with this count as their capacity. The third block
   * holds indices 101 to 145, five short of a full fifty.
   */
  private static final int LAYOUT_POPUPSHARELAYOUT = 145;

  /**
   * Maps each R.layout resource id to its LAYOUT_* index. Resource ids are large, scattered ints,
   * so this SparseIntArray, which binary-searches its sorted keys, turns them into small values
   * the switch statements can use; 145 is only the starting capacity. A missing key reads back as
   * 0, which both getDataBinder overloads treat as an unregistered layout. Being public and
   * static, its contents decide which layouts every instance accepts.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(145);

  static {
    // Entries are added in ascending index order, but SparseIntArray keeps its keys sorted by
    // resource id, so insertion order has no effect on lookups. If the same resource id were put
    // twice, only the later index would be kept.
    layoutIdToIndex.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    layoutIdToIndex.put(R.layout.activity_add_article, LAYOUT_ACTIVITYADDARTICLE);
    layoutIdToIndex.put(R.layout.activity_argment, LAYOUT_ACTIVITYARGMENT);
    layoutIdToIndex.put(R.layout.activity_author, LAYOUT_ACTIVITYAUTHOR);
    layoutIdToIndex.put(R.layout.activity_basket_team_info, LAYOUT_ACTIVITYBASKETTEAMINFO);
    layoutIdToIndex.put(R.layout.activity_change_ip, LAYOUT_ACTIVITYCHANGEIP);
    layoutIdToIndex.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    layoutIdToIndex.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    layoutIdToIndex.put(R.layout.activity_comment_report, LAYOUT_ACTIVITYCOMMENTREPORT);
    layoutIdToIndex.put(R.layout.activity_comment_report_detail, LAYOUT_ACTIVITYCOMMENTREPORTDETAIL);
    layoutIdToIndex.put(R.layout.activity_common_recyclerview, LAYOUT_ACTIVITYCOMMONRECYCLERVIEW);
    layoutIdToIndex.put(R.layout.activity_community_add_vlog, LAYOUT_ACTIVITYCOMMUNITYADDVLOG);
    layoutIdToIndex.put(R.layout.activity_community_simple_detail, LAYOUT_ACTIVITYCOMMUNITYSIMPLEDETAIL);
    layoutIdToIndex.put(R.layout.activity_complaints_report, LAYOUT_ACTIVITYCOMPLAINTSREPORT);
    layoutIdToIndex.put(R.layout.activity_data_league_home, LAYOUT_ACTIVITYDATALEAGUEHOME);
    layoutIdToIndex.put(R.layout.activity_discrete_chg, LAYOUT_ACTIVITYDISCRETECHG);
    layoutIdToIndex.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    layoutIdToIndex.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    layoutIdToIndex.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    layoutIdToIndex.put(R.layout.activity_idcard_confirm, LAYOUT_ACTIVITYIDCARDCONFIRM);
    layoutIdToIndex.put(R.layout.activity_idcard_recognition, LAYOUT_ACTIVITYIDCARDRECOGNITION);
    layoutIdToIndex.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    layoutIdToIndex.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIdToIndex.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdToIndex.put(R.layout.activity_match_basket_detail, LAYOUT_ACTIVITYMATCHBASKETDETAIL);
    layoutIdToIndex.put(R.layout.activity_match_detail, LAYOUT_ACTIVITYMATCHDETAIL);
    layoutIdToIndex.put(R.layout.activity_member_examples, LAYOUT_ACTIVITYMEMBEREXAMPLES);
    layoutIdToIndex.put(R.layout.activity_member_renewal, LAYOUT_ACTIVITYMEMBERRENEWAL);
    layoutIdToIndex.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIdToIndex.put(R.layout.activity_same_chg, LAYOUT_ACTIVITYSAMECHG);
    layoutIdToIndex.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIdToIndex.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    layoutIdToIndex.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    layoutIdToIndex.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIdToIndex.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIdToIndex.put(R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    layoutIdToIndex.put(R.layout.activity_update_user_profile, LAYOUT_ACTIVITYUPDATEUSERPROFILE);
    layoutIdToIndex.put(R.layout.activity_update_username, LAYOUT_ACTIVITYUPDATEUSERNAME);
    layoutIdToIndex.put(R.layout.activity_user_decision_profile, LAYOUT_ACTIVITYUSERDECISIONPROFILE);
    layoutIdToIndex.put(R.layout.activity_user_delete_account, LAYOUT_ACTIVITYUSERDELETEACCOUNT);
    layoutIdToIndex.put(R.layout.activity_user_help_center, LAYOUT_ACTIVITYUSERHELPCENTER);
    layoutIdToIndex.put(R.layout.activity_user_info_edit, LAYOUT_ACTIVITYUSERINFOEDIT);
    layoutIdToIndex.put(R.layout.activity_user_member, LAYOUT_ACTIVITYUSERMEMBER);
    layoutIdToIndex.put(R.layout.activity_user_member_hit_rate, LAYOUT_ACTIVITYUSERMEMBERHITRATE);
    layoutIdToIndex.put(R.layout.activity_user_my_topic, LAYOUT_ACTIVITYUSERMYTOPIC);
    layoutIdToIndex.put(R.layout.activity_user_point, LAYOUT_ACTIVITYUSERPOINT);
    layoutIdToIndex.put(R.layout.activity_user_setting, LAYOUT_ACTIVITYUSERSETTING);
    layoutIdToIndex.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIdToIndex.put(R.layout.activity_welfare_center_signin, LAYOUT_ACTIVITYWELFARECENTERSIGNIN);
    // basketball_live_data_player_count_bottom is registered under 50, the last index of the first
    // block. The next entry opens block 1 at 51.
    layoutIdToIndex.put(R.layout.basketball_live_data_player_count_bottom, LAYOUT_BASKETBALLLIVEDATAPLAYERCOUNTBOTTOM);
    layoutIdToIndex.put(R.layout.basketball_live_data_team_title, LAYOUT_BASKETBALLLIVEDATATEAMTITLE);
    // The plain custom_empty_view is registered before its numbered variants because the table
    // follows name order. Its tag, "layout/custom_empty_view_0", is distinct from theirs, so the
    // three layouts never share a case.
    layoutIdToIndex.put(R.layout.custom_empty_view, LAYOUT_CUSTOMEMPTYVIEW);
    layoutIdToIndex.put(R.layout.custom_empty_view1, LAYOUT_CUSTOMEMPTYVIEW1);
    layoutIdToIndex.put(R.layout.custom_empty_view3, LAYOUT_CUSTOMEMPTYVIEW3);
    layoutIdToIndex.put(R.layout.dialog_download, LAYOUT_DIALOGDOWNLOAD);
    layoutIdToIndex.put(R.layout.dialog_expond_company_select, LAYOUT_DIALOGEXPONDCOMPANYSELECT);
    layoutIdToIndex.put(R.layout.dialog_recharge_type, LAYOUT_DIALOGRECHARGETYPE);
    layoutIdToIndex.put(R.layout.dialog_welfare_signin, LAYOUT_DIALOGWELFARESIGNIN);
    layoutIdToIndex.put(R.layout.fenxi_lq_cjdb, LAYOUT_FENXILQCJDB);
    layoutIdToIndex.put(R.layout.fenxi_zq_zb_baseview, LAYOUT_FENXIZQZBBASEVIEW);
    layoutIdToIndex.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    layoutIdToIndex.put(R.layout.fragment_data_league_score, LAYOUT_FRAGMENTDATALEAGUESCORE);
    layoutIdToIndex.put(R.layout.fragment_data_match_schedule, LAYOUT_FRAGMENTDATAMATCHSCHEDULE);
    layoutIdToIndex.put(R.layout.fragment_decision, LAYOUT_FRAGMENTDECISION);
    layoutIdToIndex.put(R.layout.fragment_discreate, LAYOUT_FRAGMENTDISCREATE);
    layoutIdToIndex.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdToIndex.put(R.layout.fragment_lq_md_zb, LAYOUT_FRAGMENTLQMDZB);
    layoutIdToIndex.put(R.layout.fragment_match, LAYOUT_FRAGMENTMATCH);
    layoutIdToIndex.put(R.layout.fragment_match_center, LAYOUT_FRAGMENTMATCHCENTER);
    layoutIdToIndex.put(R.layout.fragment_match_race, LAYOUT_FRAGMENTMATCHRACE);
    layoutIdToIndex.put(R.layout.fragment_match_schedule, LAYOUT_FRAGMENTMATCHSCHEDULE);
    layoutIdToIndex.put(R.layout.fragment_member_jctj, LAYOUT_FRAGMENTMEMBERJCTJ);
    layoutIdToIndex.put(R.layout.fragment_member_jxtz, LAYOUT_FRAGMENTMEMBERJXTZ);
    layoutIdToIndex.put(R.layout.fragment_member_zb, LAYOUT_FRAGMENTMEMBERZB);
    layoutIdToIndex.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIdToIndex.put(R.layout.fragment_profit, LAYOUT_FRAGMENTPROFIT);
    layoutIdToIndex.put(R.layout.fragment_race_chart, LAYOUT_FRAGMENTRACECHART);
    layoutIdToIndex.put(R.layout.fragment_realinfo, LAYOUT_FRAGMENTREALINFO);
    layoutIdToIndex.put(R.layout.fragment_schedule_or_result, LAYOUT_FRAGMENTSCHEDULEORRESULT);
    layoutIdToIndex.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    layoutIdToIndex.put(R.layout.fragment_team_base_info, LAYOUT_FRAGMENTTEAMBASEINFO);
    layoutIdToIndex.put(R.layout.fragment_user_university, LAYOUT_FRAGMENTUSERUNIVERSITY);
    layoutIdToIndex.put(R.layout.fragment_value, LAYOUT_FRAGMENTVALUE);
    layoutIdToIndex.put(R.layout.fragment_viewpager, LAYOUT_FRAGMENTVIEWPAGER);
    layoutIdToIndex.put(R.layout.fragment_warning, LAYOUT_FRAGMENTWARNING);
    layoutIdToIndex.put(R.layout.fragment_wechat, LAYOUT_FRAGMENTWECHAT);
    layoutIdToIndex.put(R.layout.fragment_world_cup, LAYOUT_FRAGMENTWORLDCUP);
    layoutIdToIndex.put(R.layout.fragment_zq_hy_jcty, LAYOUT_FRAGMENTZQHYJCTY);
    layoutIdToIndex.put(R.layout.fragment_zq_live_member, LAYOUT_FRAGMENTZQLIVEMEMBER);
    layoutIdToIndex.put(R.layout.header_banner, LAYOUT_HEADERBANNER);
    layoutIdToIndex.put(R.layout.include_swiperefresh_recyclerview, LAYOUT_INCLUDESWIPEREFRESHRECYCLERVIEW);
    layoutIdToIndex.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    layoutIdToIndex.put(R.layout.item_community_vlog_list, LAYOUT_ITEMCOMMUNITYVLOGLIST);
    layoutIdToIndex.put(R.layout.item_live_zq_zb_bsjc, LAYOUT_ITEMLIVEZQZBBSJC);
    layoutIdToIndex.put(R.layout.item_profit_item, LAYOUT_ITEMPROFITITEM);
    layoutIdToIndex.put(R.layout.item_user_hit_profit_item, LAYOUT_ITEMUSERHITPROFITITEM);
    layoutIdToIndex.put(R.layout.item_value_item, LAYOUT_ITEMVALUEITEM);
    layoutIdToIndex.put(R.layout.layout_app_common_rule, LAYOUT_LAYOUTAPPCOMMONRULE);
    layoutIdToIndex.put(R.layout.layout_custome_user_member, LAYOUT_LAYOUTCUSTOMEUSERMEMBER);
    // layout_live_baseview (100) and the next entry, layout_live_baseview_space (101), sit next to
    // each other here but are built in different switches. The first is matched in getDataBinder;
    // the second goes through createBindingFromTag.
    layoutIdToIndex.put(R.layout.layout_live_baseview, LAYOUT_LAYOUTLIVEBASEVIEW);
    // First registration of the third block. Any layout whose index is 101 or higher must also
    // have a case in createBindingFromTag, because getDataBinder's own switch stops at 100.
    layoutIdToIndex.put(R.layout.layout_live_baseview_space, LAYOUT_LAYOUTLIVEBASEVIEWSPACE);
    layoutIdToIndex.put(R.layout.layout_livescore_dialog, LAYOUT_LAYOUTLIVESCOREDIALOG);
    layoutIdToIndex.put(R.layout.layout_livescore_item, LAYOUT_LAYOUTLIVESCOREITEM);
    layoutIdToIndex.put(R.layout.layout_member_common_predicton, LAYOUT_LAYOUTMEMBERCOMMONPREDICTON);
    layoutIdToIndex.put(R.layout.layout_user_decision_profile, LAYOUT_LAYOUTUSERDECISIONPROFILE);
    layoutIdToIndex.put(R.layout.layout_user_member, LAYOUT_LAYOUTUSERMEMBER);
    layoutIdToIndex.put(R.layout.layout_user_member_price, LAYOUT_LAYOUTUSERMEMBERPRICE);
    layoutIdToIndex.put(R.layout.layout_user_member_profile, LAYOUT_LAYOUTUSERMEMBERPROFILE);
    layoutIdToIndex.put(R.layout.layout_video_player_controller, LAYOUT_LAYOUTVIDEOPLAYERCONTROLLER);
    layoutIdToIndex.put(R.layout.layout_warning_predicton, LAYOUT_LAYOUTWARNINGPREDICTON);
    layoutIdToIndex.put(R.layout.layout_welfare_signin, LAYOUT_LAYOUTWELFARESIGNIN);
    layoutIdToIndex.put(R.layout.layout_zb_hy_bfzs_mmdhz, LAYOUT_LAYOUTZBHYBFZSMMDHZ);
    layoutIdToIndex.put(R.layout.list_item_article, LAYOUT_LISTITEMARTICLE);
    layoutIdToIndex.put(R.layout.list_item_collect_article, LAYOUT_LISTITEMCOLLECTARTICLE);
    layoutIdToIndex.put(R.layout.list_item_collect_url, LAYOUT_LISTITEMCOLLECTURL);
    layoutIdToIndex.put(R.layout.list_item_integral, LAYOUT_LISTITEMINTEGRAL);
    layoutIdToIndex.put(R.layout.list_item_ip, LAYOUT_LISTITEMIP);
    layoutIdToIndex.put(R.layout.list_item_share_article, LAYOUT_LISTITEMSHAREARTICLE);
    layoutIdToIndex.put(R.layout.list_item_system, LAYOUT_LISTITEMSYSTEM);
    layoutIdToIndex.put(R.layout.list_item_tv, LAYOUT_LISTITEMTV);
    layoutIdToIndex.put(R.layout.live_lq_zb_grzg, LAYOUT_LIVELQZBGRZG);
    layoutIdToIndex.put(R.layout.live_lq_zb_sjtj, LAYOUT_LIVELQZBSJTJ);
    layoutIdToIndex.put(R.layout.live_lq_zb_ssbf, LAYOUT_LIVELQZBSSBF);
    layoutIdToIndex.put(R.layout.live_zq_fx_jfpm_cup_item, LAYOUT_LIVEZQFXJFPMCUPITEM);
    layoutIdToIndex.put(R.layout.live_zq_hy_commen_qdsj, LAYOUT_LIVEZQHYCOMMENQDSJ);
    layoutIdToIndex.put(R.layout.live_zq_hy_jcrd_rdfx, LAYOUT_LIVEZQHYJCRDRDFX);
    layoutIdToIndex.put(R.layout.live_zq_hy_jcrd_tzwc, LAYOUT_LIVEZQHYJCRDTZWC);
    layoutIdToIndex.put(R.layout.live_zq_hy_jctj, LAYOUT_LIVEZQHYJCTJ);
    layoutIdToIndex.put(R.layout.live_zq_hy_jctj_bottom, LAYOUT_LIVEZQHYJCTJBOTTOM);
    layoutIdToIndex.put(R.layout.live_zq_hy_jqyj_lsjqfx, LAYOUT_LIVEZQHYJQYJLSJQFX);
    layoutIdToIndex.put(R.layout.live_zq_hy_jtyc_jbmsj, LAYOUT_LIVEZQHYJTYCJBMSJ);
    layoutIdToIndex.put(R.layout.live_zq_hy_jxft_jxzj, LAYOUT_LIVEZQHYJXFTJXZJ);
    layoutIdToIndex.put(R.layout.live_zq_hy_jxtz_item_1, LAYOUT_LIVEZQHYJXTZITEM1);
    layoutIdToIndex.put(R.layout.live_zq_hy_jxtz_item_2, LAYOUT_LIVEZQHYJXTZITEM2);
    layoutIdToIndex.put(R.layout.live_zq_hy_lsfx, LAYOUT_LIVEZQHYLSFX);
    layoutIdToIndex.put(R.layout.live_zq_hy_lsfx_lszs, LAYOUT_LIVEZQHYLSFXLSZS);
    layoutIdToIndex.put(R.layout.live_zq_hy_lsfx_qsdx, LAYOUT_LIVEZQHYLSFXQSDX);
    layoutIdToIndex.put(R.layout.live_zq_hy_qdsj, LAYOUT_LIVEZQHYQDSJ);
    layoutIdToIndex.put(R.layout.live_zq_hy_tpzd_scmd, LAYOUT_LIVEZQHYTPZDSCMD);
    layoutIdToIndex.put(R.layout.live_zq_hy_tpzd_tpxx, LAYOUT_LIVEZQHYTPZDTPXX);
    layoutIdToIndex.put(R.layout.live_zq_zb_bssj_head, LAYOUT_LIVEZQZBBSSJHEAD);
    layoutIdToIndex.put(R.layout.live_zq_zb_bssjtj, LAYOUT_LIVEZQZBBSSJTJ);
    layoutIdToIndex.put(R.layout.popup_change_head_icon, LAYOUT_POPUPCHANGEHEADICON);
    // popup_photo_scale_layout is registered under index 144, the index whose case builds
    // PopupCaldeRixLayoutBindingImpl.
    layoutIdToIndex.put(R.layout.popup_photo_scale_layout, LAYOUT_POPUPPHOTOSCALELAYOUT);
    // Last registration, index 145. Putting a new layout here would also need a matching case in
    // createBindingFromTag and a tag entry in InnerLayoutIdLookup, or the two directions of lookup
    // would disagree.
    layoutIdToIndex.put(R.layout.popup_share_layout, LAYOUT_POPUPSHARELAYOUT);
  }

  /**
   * Builds the binding for indices 101 to 145. Despite the parameter's name, layoutId here is the
   * compact LAYOUT_* index from layoutIdToIndex, not an R.layout id; a raw resource id matches no
   * case and gives null. getDataBinder calls this only after confirming the tag is non-null. A
   * direct caller passing a null tag gets the matching case's IllegalArgumentException, whose
   * message ends in "Received: null".
   */
  public final ViewDataBinding createBindingFromTag(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // There are 45 cases here, one for each index from 101 to 145. Each returns a new binding or
    // throws, so control leaves the switch only when the index has no case at all.
    switch(layoutId) {
    // Worked path: a view inflated from layout_live_baseview_space maps to index 101.
    // getDataBinder finds no case for 101, computes an offset of 100, divides by 50 to get 2, and
    // lands here with the same index and tag.
    case  LAYOUT_LAYOUTLIVEBASEVIEWSPACE: {
      // The tag must equal the whole literal, including the "layout/" prefix and the "_0" suffix.
      // Calling equals on the literal rather than on tag means a null tag reaches the throw below
      // instead of causing a NullPointerException.
      if ("layout/layout_live_baseview_space_0".equals(tag)) {
        return new LayoutLiveBaseviewSpaceBindingImpl(component, view);
      }
      // A known index with a mismatched tag throws instead of returning null. A root view whose
      // tag names a different layout therefore fails at bind time, with the expected layout name
      // and the received tag both in the message.
      throw new IllegalArgumentException("The tag for layout_live_baseview_space is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTLIVESCOREDIALOG: {
      if ("layout/layout_livescore_dialog_0".equals(tag)) {
        return new LayoutLivescoreDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_livescore_dialog is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTLIVESCOREITEM: {
      if ("layout/layout_livescore_item_0".equals(tag)) {
        return new LayoutLivescoreItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_livescore_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTMEMBERCOMMONPREDICTON: {
      if ("layout/layout_member_common_predicton_0".equals(tag)) {
        return new LayoutMemberCommonPredictonBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_member_common_predicton is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTUSERDECISIONPROFILE: {
      if ("layout/layout_user_decision_profile_0".equals(tag)) {
        return new LayoutUserDecisionProfileBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_user_decision_profile is invalid. Received: " + tag);
    }
    // layout_user_member (106) and activity_user_member (43) share a suffix, but each tag carries
    // the full layout name. A view from one can never satisfy the other's case, even though they
    // are built in different switches.
    case  LAYOUT_LAYOUTUSERMEMBER: {
      if ("layout/layout_user_member_0".equals(tag)) {
        return new LayoutUserMemberBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_user_member is invalid. Received: " + tag);
    }
    // layout_user_member_price and layout_user_member_profile differ only after
    // "layout_user_member_", and equality is exact. A tag from one is rejected by the other's case
    // rather than matched by prefix.
    case  LAYOUT_LAYOUTUSERMEMBERPRICE: {
      if ("layout/layout_user_member_price_0".equals(tag)) {
        return new LayoutUserMemberPriceBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_user_member_price is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTUSERMEMBERPROFILE: {
      if ("layout/layout_user_member_profile_0".equals(tag)) {
        return new LayoutUserMemberProfileBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_user_member_profile is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTVIDEOPLAYERCONTROLLER: {
      if ("layout/layout_video_player_controller_0".equals(tag)) {
        return new LayoutVideoPlayerControllerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_video_player_controller is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTWARNINGPREDICTON: {
      if ("layout/layout_warning_predicton_0".equals(tag)) {
        return new LayoutWarningPredictonBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_warning_predicton is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTWELFARESIGNIN: {
      if ("layout/layout_welfare_signin_0".equals(tag)) {
        return new LayoutWelfareSigninBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_welfare_signin is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTZBHYBFZSMMDHZ: {
      if ("layout/layout_zb_hy_bfzs_mmdhz_0".equals(tag)) {
        return new LayoutZbHyBfzsMmdhzBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_zb_hy_bfzs_mmdhz is invalid. Received: " + tag);
    }
    // Example: a view inflated from list_item_article maps to index 113. getDataBinder computes an
    // offset of 112, divides by 50 to get 2, and calls here. Its tag must be exactly
    // "layout/list_item_article_0" to get a ListItemArticleBindingImpl.
    case  LAYOUT_LISTITEMARTICLE: {
      if ("layout/list_item_article_0".equals(tag)) {
        return new ListItemArticleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_article is invalid. Received: " + tag);
    }
    case  LAYOUT_LISTITEMCOLLECTARTICLE: {
      if ("layout/list_item_collect_article_0".equals(tag)) {
        return new ListItemCollectArticleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_collect_article is invalid. Received: " + tag);
    }
    case  LAYOUT_LISTITEMCOLLECTURL: {
      if ("layout/list_item_collect_url_0".equals(tag)) {
        return new ListItemCollectUrlBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_collect_url is invalid. Received: " + tag);
    }
    case  LAYOUT_LISTITEMINTEGRAL: {
      if ("layout/list_item_integral_0".equals(tag)) {
        return new ListItemIntegralBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_integral is invalid. Received: " + tag);
    }
    case  LAYOUT_LISTITEMIP: {
      if ("layout/list_item_ip_0".equals(tag)) {
        return new ListItemIpBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_ip is invalid. Received: " + tag);
    }
    case  LAYOUT_LISTITEMSHAREARTICLE: {
      if ("layout/list_item_share_article_0".equals(tag)) {
        return new ListItemShareArticleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_share_article is invalid. Received: " + tag);
    }
    case  LAYOUT_LISTITEMSYSTEM: {
      if ("layout/list_item_system_0".equals(tag)) {
        return new ListItemSystemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_system is invalid. Received: " + tag);
    }
    // list_item_tv is index 120: 119 divided by 50 gives 2, so, like every list_item_* layout in
    // this table, it is built in this method rather than in getDataBinder's switch.
    case  LAYOUT_LISTITEMTV: {
      if ("layout/list_item_tv_0".equals(tag)) {
        return new ListItemTvBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_tv is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVELQZBGRZG: {
      if ("layout/live_lq_zb_grzg_0".equals(tag)) {
        return new LiveLqZbGrzgBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_lq_zb_grzg is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVELQZBSJTJ: {
      if ("layout/live_lq_zb_sjtj_0".equals(tag)) {
        return new LiveLqZbSjtjBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_lq_zb_sjtj is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVELQZBSSBF: {
      if ("layout/live_lq_zb_ssbf_0".equals(tag)) {
        return new LiveLqZbSsbfBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_lq_zb_ssbf is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQFXJFPMCUPITEM: {
      if ("layout/live_zq_fx_jfpm_cup_item_0".equals(tag)) {
        return new LiveZqFxJfpmCupItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_fx_jfpm_cup_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQHYCOMMENQDSJ: {
      if ("layout/live_zq_hy_commen_qdsj_0".equals(tag)) {
        return new LiveZqHyCommenQdsjBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_commen_qdsj is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQHYJCRDRDFX: {
      if ("layout/live_zq_hy_jcrd_rdfx_0".equals(tag)) {
        return new LiveZqHyJcrdRdfxBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_jcrd_rdfx is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQHYJCRDTZWC: {
      if ("layout/live_zq_hy_jcrd_tzwc_0".equals(tag)) {
        return new LiveZqHyJcrdTzwcBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_jcrd_tzwc is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQHYJCTJ: {
      if ("layout/live_zq_hy_jctj_0".equals(tag)) {
        return new LiveZqHyJctjBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_jctj is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQHYJCTJBOTTOM: {
      if ("layout/live_zq_hy_jctj_bottom_0".equals(tag)) {
        return new LiveZqHyJctjBottomBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_jctj_bottom is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQHYJQYJLSJQFX: {
      if ("layout/live_zq_hy_jqyj_lsjqfx_0".equals(tag)) {
        return new LiveZqHyJqyjLsjqfxBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_jqyj_lsjqfx is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQHYJTYCJBMSJ: {
      if ("layout/live_zq_hy_jtyc_jbmsj_0".equals(tag)) {
        return new LiveZqHyJtycJbmsjBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_jtyc_jbmsj is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQHYJXFTJXZJ: {
      if ("layout/live_zq_hy_jxft_jxzj_0".equals(tag)) {
        return new LiveZqHyJxftJxzjBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_jxft_jxzj is invalid. Received: " + tag);
    }
    // The expected tag adds "_0" after the name's own "_1", giving
    // "layout/live_zq_hy_jxtz_item_1_0". The trailing digit of the layout name is part of the
    // name, not the tag suffix.
    case  LAYOUT_LIVEZQHYJXTZITEM1: {
      if ("layout/live_zq_hy_jxtz_item_1_0".equals(tag)) {
        return new LiveZqHyJxtzItem1BindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_jxtz_item_1 is invalid. Received: " + tag);
    }
    // The "_2" variant has its own tag and its own binding class. The two jxtz item layouts are
    // never interchangeable even though their names differ by a single digit.
    case  LAYOUT_LIVEZQHYJXTZITEM2: {
      if ("layout/live_zq_hy_jxtz_item_2_0".equals(tag)) {
        return new LiveZqHyJxtzItem2BindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_jxtz_item_2 is invalid. Received: " + tag);
    }
    // live_zq_hy_lsfx and the two longer names that follow it start with the same text. Because
    // the check is exact equality, "layout/live_zq_hy_lsfx_0" matches only the shortest of the
    // three.
    case  LAYOUT_LIVEZQHYLSFX: {
      if ("layout/live_zq_hy_lsfx_0".equals(tag)) {
        return new LiveZqHyLsfxBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_lsfx is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQHYLSFXLSZS: {
      if ("layout/live_zq_hy_lsfx_lszs_0".equals(tag)) {
        return new LiveZqHyLsfxLszsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_lsfx_lszs is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQHYLSFXQSDX: {
      if ("layout/live_zq_hy_lsfx_qsdx_0".equals(tag)) {
        return new LiveZqHyLsfxQsdxBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_lsfx_qsdx is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQHYQDSJ: {
      if ("layout/live_zq_hy_qdsj_0".equals(tag)) {
        return new LiveZqHyQdsjBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_qdsj is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQHYTPZDSCMD: {
      if ("layout/live_zq_hy_tpzd_scmd_0".equals(tag)) {
        return new LiveZqHyTpzdScmdBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_tpzd_scmd is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQHYTPZDTPXX: {
      if ("layout/live_zq_hy_tpzd_tpxx_0".equals(tag)) {
        return new LiveZqHyTpzdTpxxBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_hy_tpzd_tpxx is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQZBBSSJHEAD: {
      if ("layout/live_zq_zb_bssj_head_0".equals(tag)) {
        return new LiveZqZbBssjHeadBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_zb_bssj_head is invalid. Received: " + tag);
    }
    case  LAYOUT_LIVEZQZBBSSJTJ: {
      if ("layout/live_zq_zb_bssjtj_0".equals(tag)) {
        return new LiveZqZbBssjtjBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for live_zq_zb_bssjtj is invalid. Received: " + tag);
    }
    case  LAYOUT_POPUPCHANGEHEADICON: {
      if ("layout/popup_change_head_icon_0".equals(tag)) {
        return new PopupChangeHeadIconBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for popup_change_head_icon is invalid. Received: " + tag);
    }
    // Index 144: the tag and the message use popup_photo_scale_layout, while the object built is a
    // PopupCaldeRixLayoutBindingImpl. Keep those three names together if this case is edited.
    case  LAYOUT_POPUPPHOTOSCALELAYOUT: {
      if ("layout/popup_photo_scale_layout_0".equals(tag)) {
        return new PopupCaldeRixLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for popup_photo_scale_layout is invalid. Received: " + tag);
    }
    // Last case, index 145. Its offset of 144 divided by 50 still gives 2, so getDataBinder routes
    // it here like the rest of the third block.
    case  LAYOUT_POPUPSHARELAYOUT: {
      if ("layout/popup_share_layout_0".equals(tag)) {
        return new PopupShareLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for popup_share_layout is invalid. Received: " + tag);
    }
  }
  // Reached only when no case matched, that is, for any value outside 101 to 145, such as index 50
  // or a raw resource id. The caller then gets null instead of an exception.
  return null;
  }

  /**
   * Lists the other mappers whose layouts can be bound alongside this one's. The data binding
   * runtime consults them for layout ids this class does not know, where it answers null or 0. A
   * new list holding new mapper instances is built on every call, so a caller may keep or change
   * the result without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds that follow, and the list keeps them in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first entry is the data binding library's own baseAdapters mapper. The two after it come
    // from other packages on the classpath, and each is created through its no-argument
    // constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.evbevia.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-view path: turns layoutId into a compact index, checks the root view's tag, and returns
   * the matching binding. It returns null, not an exception, when layoutId is not among the 145
   * layouts in layoutIdToIndex. It throws when the layout is known but the view has no tag or the
   * wrong one. The component argument is passed unchanged to the binding's constructor.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown id, such as a layout that belongs to another
    // module. This one lookup both screens out foreign layouts and translates the known ones.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Because real indices start at 1, a positive value means the layout is registered here. Every
    // stored index lies between 1 and 145, so no negative value can come back.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, and the cases below compare it as a string with equals.
      final Object tag = view.getTag();
      if(tag == null) {
        // Checking for null once here spares both switches from handling it. A known layout with
        // an untagged root is refused outright instead of falling through to a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Holds the cases for indices 1 to 100. Each returns a new binding or throws, so control
      // leaves the switch only for indices above 100.
      switch(localizedLayoutId) {
        // Example: R.layout.activity_about_us looks up to 1, the tag must be
        // "layout/activity_about_us_0", and the result is a new ActivityAboutUsBindingImpl built
        // with the given component and view.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag. The tag is known to
          // be non-null here, so it appears as the actual string.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDARTICLE: {
          if ("layout/activity_add_article_0".equals(tag)) {
            return new ActivityAddArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARGMENT: {
          if ("layout/activity_argment_0".equals(tag)) {
            return new ActivityArgmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_argment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHOR: {
          if ("layout/activity_author_0".equals(tag)) {
            return new ActivityAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_author is invalid. Received: " + tag);
        }
        // activity_basket_team_info is index 5, so its offset of 4 divided by 50 gives block 0.
        // Its case here settles the outcome before any block arithmetic.
        case  LAYOUT_ACTIVITYBASKETTEAMINFO: {
          if ("layout/activity_basket_team_info_0".equals(tag)) {
            return new ActivityBasketTeamInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_basket_team_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEIP: {
          if ("layout/activity_change_ip_0".equals(tag)) {
            return new ActivityChangeIpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTREPORT: {
          if ("layout/activity_comment_report_0".equals(tag)) {
            return new ActivityCommentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTREPORTDETAIL: {
          if ("layout/activity_comment_report_detail_0".equals(tag)) {
            return new ActivityCommentReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONRECYCLERVIEW: {
          if ("layout/activity_common_recyclerview_0".equals(tag)) {
            return new ActivityCommonRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYADDVLOG: {
          if ("layout/activity_community_add_vlog_0".equals(tag)) {
            return new ActivityCommunityAddVlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_add_vlog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYSIMPLEDETAIL: {
          if ("layout/activity_community_simple_detail_0".equals(tag)) {
            return new ActivityCommunitySimpleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_simple_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTSREPORT: {
          if ("layout/activity_complaints_report_0".equals(tag)) {
            return new ActivityComplaintsReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaints_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATALEAGUEHOME: {
          if ("layout/activity_data_league_home_0".equals(tag)) {
            return new ActivityDataLeagueHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_league_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCRETECHG: {
          if ("layout/activity_discrete_chg_0".equals(tag)) {
            return new ActivityDiscreteChgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discrete_chg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDCARDCONFIRM: {
          if ("layout/activity_idcard_confirm_0".equals(tag)) {
            return new ActivityIdcardConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idcard_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDCARDRECOGNITION: {
          if ("layout/activity_idcard_recognition_0".equals(tag)) {
            return new ActivityIdcardRecognitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idcard_recognition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHBASKETDETAIL: {
          if ("layout/activity_match_basket_detail_0".equals(tag)) {
            return new ActivityMatchBasketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_basket_detail is invalid. Received: " + tag);
        }
        // activity_match_basket_detail (25) comes before activity_match_detail (26) because the
        // indices follow name order and "b" sorts before "d". The two tags differ, so each case
        // accepts only its own layout.
        case  LAYOUT_ACTIVITYMATCHDETAIL: {
          if ("layout/activity_match_detail_0".equals(tag)) {
            return new ActivityMatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBEREXAMPLES: {
          if ("layout/activity_member_examples_0".equals(tag)) {
            return new ActivityMemberExamplesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_examples is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERRENEWAL: {
          if ("layout/activity_member_renewal_0".equals(tag)) {
            return new ActivityMemberRenewalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_renewal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAMECHG: {
          if ("layout/activity_same_chg_0".equals(tag)) {
            return new ActivitySameChgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_same_chg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        // activity_set_password (33) sits before activity_setting (34) because '_' sorts before
        // 't'. Adding a layout between them would shift the indices after it, and every table here
        // would then need to agree again.
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPASSWORD: {
          if ("layout/activity_update_password_0".equals(tag)) {
            return new ActivityUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEUSERPROFILE: {
          if ("layout/activity_update_user_profile_0".equals(tag)) {
            return new ActivityUpdateUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEUSERNAME: {
          if ("layout/activity_update_username_0".equals(tag)) {
            return new ActivityUpdateUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_username is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDECISIONPROFILE: {
          if ("layout/activity_user_decision_profile_0".equals(tag)) {
            return new ActivityUserDecisionProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_decision_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDELETEACCOUNT: {
          if ("layout/activity_user_delete_account_0".equals(tag)) {
            return new ActivityUserDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERHELPCENTER: {
          if ("layout/activity_user_help_center_0".equals(tag)) {
            return new ActivityUserHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFOEDIT: {
          if ("layout/activity_user_info_edit_0".equals(tag)) {
            return new ActivityUserInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMEMBER: {
          if ("layout/activity_user_member_0".equals(tag)) {
            return new ActivityUserMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMEMBERHITRATE: {
          if ("layout/activity_user_member_hit_rate_0".equals(tag)) {
            return new ActivityUserMemberHitRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_member_hit_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMYTOPIC: {
          if ("layout/activity_user_my_topic_0".equals(tag)) {
            return new ActivityUserMyTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_my_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPOINT: {
          if ("layout/activity_user_point_0".equals(tag)) {
            return new ActivityUserPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTING: {
          if ("layout/activity_user_setting_0".equals(tag)) {
            return new ActivityUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARECENTERSIGNIN: {
          if ("layout/activity_welfare_center_signin_0".equals(tag)) {
            return new ActivityWelfareCenterSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare_center_signin is invalid. Received: " + tag);
        }
        // Index 50, the last of the first block, is still handled by this switch like any other
        // index up to 100.
        case  LAYOUT_BASKETBALLLIVEDATAPLAYERCOUNTBOTTOM: {
          if ("layout/basketball_live_data_player_count_bottom_0".equals(tag)) {
            return new BasketballLiveDataPlayerCountBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basketball_live_data_player_count_bottom is invalid. Received: " + tag);
        }
        // Index 51, the first of the second block, is likewise matched here, so the offset
        // arithmetic after the switch never sees it.
        case  LAYOUT_BASKETBALLLIVEDATATEAMTITLE: {
          if ("layout/basketball_live_data_team_title_0".equals(tag)) {
            return new BasketballLiveDataTeamTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basketball_live_data_team_title is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMEMPTYVIEW: {
          if ("layout/custom_empty_view_0".equals(tag)) {
            return new CustomEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_empty_view is invalid. Received: " + tag);
        }
        // custom_empty_view1 expects "layout/custom_empty_view1_0", which differs from the plain
        // view's "layout/custom_empty_view_0". A root tagged for one variant throws in the other's
        // case.
        case  LAYOUT_CUSTOMEMPTYVIEW1: {
          if ("layout/custom_empty_view1_0".equals(tag)) {
            return new CustomEmptyView1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_empty_view1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMEMPTYVIEW3: {
          if ("layout/custom_empty_view3_0".equals(tag)) {
            return new CustomEmptyView3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_empty_view3 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOAD: {
          if ("layout/dialog_download_0".equals(tag)) {
            return new DialogDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPONDCOMPANYSELECT: {
          if ("layout/dialog_expond_company_select_0".equals(tag)) {
            return new DialogExpondCompanySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_expond_company_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGETYPE: {
          if ("layout/dialog_recharge_type_0".equals(tag)) {
            return new DialogRechargeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWELFARESIGNIN: {
          if ("layout/dialog_welfare_signin_0".equals(tag)) {
            return new DialogWelfareSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welfare_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_FENXILQCJDB: {
          if ("layout/fenxi_lq_cjdb_0".equals(tag)) {
            return new FenxiLqCjdbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fenxi_lq_cjdb is invalid. Received: " + tag);
        }
        case  LAYOUT_FENXIZQZBBASEVIEW: {
          if ("layout/fenxi_zq_zb_baseview_0".equals(tag)) {
            return new FenxiZqZbBaseviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fenxi_zq_zb_baseview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITY: {
          if ("layout/fragment_community_0".equals(tag)) {
            return new FragmentCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATALEAGUESCORE: {
          if ("layout/fragment_data_league_score_0".equals(tag)) {
            return new FragmentDataLeagueScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_league_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATAMATCHSCHEDULE: {
          if ("layout/fragment_data_match_schedule_0".equals(tag)) {
            return new FragmentDataMatchScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_match_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDECISION: {
          if ("layout/fragment_decision_0".equals(tag)) {
            return new FragmentDecisionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_decision is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCREATE: {
          if ("layout/fragment_discreate_0".equals(tag)) {
            return new FragmentDiscreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discreate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLQMDZB: {
          if ("layout/fragment_lq_md_zb_0".equals(tag)) {
            return new FragmentLqMdZbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lq_md_zb is invalid. Received: " + tag);
        }
        // fragment_match is a prefix of several other names, such as fragment_match_center. Only
        // the exact tag "layout/fragment_match_0" matches this case, so views from the
        // longer-named layouts never reach FragmentMatchBindingImpl.
        case  LAYOUT_FRAGMENTMATCH: {
          if ("layout/fragment_match_0".equals(tag)) {
            return new FragmentMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHCENTER: {
          if ("layout/fragment_match_center_0".equals(tag)) {
            return new FragmentMatchCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHRACE: {
          if ("layout/fragment_match_race_0".equals(tag)) {
            return new FragmentMatchRaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_race is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHSCHEDULE: {
          if ("layout/fragment_match_schedule_0".equals(tag)) {
            return new FragmentMatchScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERJCTJ: {
          if ("layout/fragment_member_jctj_0".equals(tag)) {
            return new FragmentMemberJctjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_jctj is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERJXTZ: {
          if ("layout/fragment_member_jxtz_0".equals(tag)) {
            return new FragmentMemberJxtzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_jxtz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERZB: {
          if ("layout/fragment_member_zb_0".equals(tag)) {
            return new FragmentMemberZbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_zb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFIT: {
          if ("layout/fragment_profit_0".equals(tag)) {
            return new FragmentProfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRACECHART: {
          if ("layout/fragment_race_chart_0".equals(tag)) {
            return new FragmentRaceChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALINFO: {
          if ("layout/fragment_realinfo_0".equals(tag)) {
            return new FragmentRealinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_realinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEORRESULT: {
          if ("layout/fragment_schedule_or_result_0".equals(tag)) {
            return new FragmentScheduleOrResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_or_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUARE: {
          if ("layout/fragment_square_0".equals(tag)) {
            return new FragmentSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMBASEINFO: {
          if ("layout/fragment_team_base_info_0".equals(tag)) {
            return new FragmentTeamBaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_base_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERUNIVERSITY: {
          if ("layout/fragment_user_university_0".equals(tag)) {
            return new FragmentUserUniversityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_university is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVALUE: {
          if ("layout/fragment_value_0".equals(tag)) {
            return new FragmentValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_value is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPAGER: {
          if ("layout/fragment_viewpager_0".equals(tag)) {
            return new FragmentViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARNING: {
          if ("layout/fragment_warning_0".equals(tag)) {
            return new FragmentWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWECHAT: {
          if ("layout/fragment_wechat_0".equals(tag)) {
            return new FragmentWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORLDCUP: {
          if ("layout/fragment_world_cup_0".equals(tag)) {
            return new FragmentWorldCupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_world_cup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZQHYJCTY: {
          if ("layout/fragment_zq_hy_jcty_0".equals(tag)) {
            return new FragmentZqHyJctyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zq_hy_jcty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZQLIVEMEMBER: {
          if ("layout/fragment_zq_live_member_0".equals(tag)) {
            return new FragmentZqLiveMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zq_live_member is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERBANNER: {
          if ("layout/header_banner_0".equals(tag)) {
            return new HeaderBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_banner is invalid. Received: " + tag);
        }
        // include_swiperefresh_recyclerview is index 91. Included layouts go through the same tag
        // check as full screens, so their root must carry its own "_0" tag.
        case  LAYOUT_INCLUDESWIPEREFRESHRECYCLERVIEW: {
          if ("layout/include_swiperefresh_recyclerview_0".equals(tag)) {
            return new IncludeSwiperefreshRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_swiperefresh_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBAR: {
          if ("layout/include_toolbar_0".equals(tag)) {
            return new IncludeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYVLOGLIST: {
          if ("layout/item_community_vlog_list_0".equals(tag)) {
            return new ItemCommunityVlogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_vlog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEZQZBBSJC: {
          if ("layout/item_live_zq_zb_bsjc_0".equals(tag)) {
            return new ItemLiveZqZbBsjcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_zq_zb_bsjc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFITITEM: {
          if ("layout/item_profit_item_0".equals(tag)) {
            return new ItemProfitItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERHITPROFITITEM: {
          if ("layout/item_user_hit_profit_item_0".equals(tag)) {
            return new ItemUserHitProfitItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_hit_profit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVALUEITEM: {
          if ("layout/item_value_item_0".equals(tag)) {
            return new ItemValueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_value_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPCOMMONRULE: {
          if ("layout/layout_app_common_rule_0".equals(tag)) {
            return new LayoutAppCommonRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_common_rule is invalid. Received: " + tag);
        }
        // layout_custome_user_member is index 99, next to last in this switch. Its tag keeps the
        // layout name's spelling exactly, and the check is case-sensitive and exact.
        case  LAYOUT_LAYOUTCUSTOMEUSERMEMBER: {
          if ("layout/layout_custome_user_member_0".equals(tag)) {
            return new LayoutCustomeUserMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custome_user_member is invalid. Received: " + tag);
        }
        // Index 100 is the last case in this switch. Anything larger falls out of it and reaches
        // the offset arithmetic below.
        case  LAYOUT_LAYOUTLIVEBASEVIEW: {
          if ("layout/layout_live_baseview_0".equals(tag)) {
            return new LayoutLiveBaseviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_baseview is invalid. Received: " + tag);
        }
      }
      // Indices are grouped in blocks of 50; the third block is resolved by createBindingFromTag
      int sourceOffset = localizedLayoutId - 1;
      // Worked values: index 101 gives 100 / 50 = 2, index 120 gives 119 / 50 = 2, and index 145
      // gives 144 / 50 = 2. Every index that gets past the switch therefore lands in block 2.
      final int index = sourceOffset / 50;
      // Since only indices 101 to 145 reach this point and all of them produce 2, this test passes
      // for each of them. A block value other than 2 would skip to the null return.
      if (index == 2) {
        // Passes on the compact index, not the resource id, along with the tag already checked to
        // be non-null. createBindingFromTag's switch expects exactly these values.
        return createBindingFromTag(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unregistered layouts, whose lookup gave 0. Returning null rather than throwing
    // leaves such layouts to the mappers listed by collectDependencies.
    return null;
  }

  /**
   * The reverse of the tag check: turns a root tag such as "layout/list_item_tv_0" into
   * R.layout.list_item_tv through InnerLayoutIdLookup. A null tag, or any string not in the table,
   * gives 0, which callers read as unknown; that includes a tag without its "_0" suffix.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here and lead to 0, so this early return changes
    // no result; it only skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The lookup gives a boxed Integer, which is null when the tag is not one of the 145
    // registered strings.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing. Returning tmpVal directly would throw
    // NullPointerException on an unknown tag instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root path; it never returns a binding. Because the condition short-circuits left to
   * right, a null or empty array, or a layout not in layoutIdToIndex, returns null without any
   * view's tag being read.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Only checks that the first view carries a tag; no multi-view bindings are created
    if (view != null && view.length != 0 && layoutIdToIndex.get(layoutId) > 0 && view[0].getTag() == null) {
      // Thrown only when all the earlier tests pass: a non-empty array, a registered layout, and a
      // first view without a tag.
      throw new RuntimeException("view must have a tag");
    }
    // Every other outcome gives null, including a registered layout whose first view is tagged.
    return null;
  }

  /**
   * Returns the property name for a BR id from InnerBrLookup; for example, 8 gives "viewModel" and
   * 0 gives "_all". Ids outside 0 to 8 give null, because SparseArray.get returns null for a key
   * it does not hold.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys here is what first initialises that nested class, so its table
    // is filled on the first call rather than when the outer class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table for bindable properties in a nested class. Its static block runs on
   * first access, so the table costs nothing until convertBrIdToString is used.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 9 matches the nine ids, 0 through 8, put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is "_all", the name that stands for every property at once rather than one field.
      sKeys.put(0, "_all");
      // Ids from 1 upward follow the alphabetical order of the property names, so "article" takes
      // 1 and each later name takes the next id.
      sKeys.put(1, "article");
      sKeys.put(2, "collectArticle");
      sKeys.put(3, "collectUrl");
      sKeys.put(4, "integral");
      sKeys.put(5, "item");
      sKeys.put(6, "showLoading");
      sKeys.put(7, "text");
      // "viewModel" has the highest id, 8. An id above it reads back as null from
      // convertBrIdToString.
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Maps each root-view tag string back to its R.layout id for getLayoutId. Its keys are the same
   * literals the two switches compare against. Like InnerBrLookup, it is filled when first
   * accessed, which happens on the first getLayoutId call.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 145, HashMap starts with 256 buckets and a resize threshold of
     * 192, so the 145 entries below go in without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(145);

    static {
      // Keys have the form "layout/" + layout name + "_0", the same strings the switches test for.
      // The value is the resource id, not the compact LAYOUT_* index, so getLayoutId's result can
      // be passed straight back into getDataBinder.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_add_article_0", R.layout.activity_add_article);
      sKeys.put("layout/activity_argment_0", R.layout.activity_argment);
      sKeys.put("layout/activity_author_0", R.layout.activity_author);
      sKeys.put("layout/activity_basket_team_info_0", R.layout.activity_basket_team_info);
      sKeys.put("layout/activity_change_ip_0", R.layout.activity_change_ip);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_comment_report_0", R.layout.activity_comment_report);
      sKeys.put("layout/activity_comment_report_detail_0", R.layout.activity_comment_report_detail);
      sKeys.put("layout/activity_common_recyclerview_0", R.layout.activity_common_recyclerview);
      sKeys.put("layout/activity_community_add_vlog_0", R.layout.activity_community_add_vlog);
      sKeys.put("layout/activity_community_simple_detail_0", R.layout.activity_community_simple_detail);
      sKeys.put("layout/activity_complaints_report_0", R.layout.activity_complaints_report);
      sKeys.put("layout/activity_data_league_home_0", R.layout.activity_data_league_home);
      sKeys.put("layout/activity_discrete_chg_0", R.layout.activity_discrete_chg);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_idcard_confirm_0", R.layout.activity_idcard_confirm);
      sKeys.put("layout/activity_idcard_recognition_0", R.layout.activity_idcard_recognition);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_match_basket_detail_0", R.layout.activity_match_basket_detail);
      sKeys.put("layout/activity_match_detail_0", R.layout.activity_match_detail);
      sKeys.put("layout/activity_member_examples_0", R.layout.activity_member_examples);
      sKeys.put("layout/activity_member_renewal_0", R.layout.activity_member_renewal);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_same_chg_0", R.layout.activity_same_chg);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_update_password_0", R.layout.activity_update_password);
      sKeys.put("layout/activity_update_user_profile_0", R.layout.activity_update_user_profile);
      sKeys.put("layout/activity_update_username_0", R.layout.activity_update_username);
      sKeys.put("layout/activity_user_decision_profile_0", R.layout.activity_user_decision_profile);
      sKeys.put("layout/activity_user_delete_account_0", R.layout.activity_user_delete_account);
      sKeys.put("layout/activity_user_help_center_0", R.layout.activity_user_help_center);
      sKeys.put("layout/activity_user_info_edit_0", R.layout.activity_user_info_edit);
      sKeys.put("layout/activity_user_member_0", R.layout.activity_user_member);
      sKeys.put("layout/activity_user_member_hit_rate_0", R.layout.activity_user_member_hit_rate);
      sKeys.put("layout/activity_user_my_topic_0", R.layout.activity_user_my_topic);
      sKeys.put("layout/activity_user_point_0", R.layout.activity_user_point);
      sKeys.put("layout/activity_user_setting_0", R.layout.activity_user_setting);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welfare_center_signin_0", R.layout.activity_welfare_center_signin);
      // This entry and the next cover both basketball_live_data layouts, whose indices 50 and 51
      // straddle the boundary between the first and second blocks.
      sKeys.put("layout/basketball_live_data_player_count_bottom_0", R.layout.basketball_live_data_player_count_bottom);
      sKeys.put("layout/basketball_live_data_team_title_0", R.layout.basketball_live_data_team_title);
      sKeys.put("layout/custom_empty_view_0", R.layout.custom_empty_view);
      // The numbered variant's key keeps the name's own "1" before the "_0" suffix, exactly as its
      // case in getDataBinder expects.
      sKeys.put("layout/custom_empty_view1_0", R.layout.custom_empty_view1);
      sKeys.put("layout/custom_empty_view3_0", R.layout.custom_empty_view3);
      sKeys.put("layout/dialog_download_0", R.layout.dialog_download);
      sKeys.put("layout/dialog_expond_company_select_0", R.layout.dialog_expond_company_select);
      sKeys.put("layout/dialog_recharge_type_0", R.layout.dialog_recharge_type);
      sKeys.put("layout/dialog_welfare_signin_0", R.layout.dialog_welfare_signin);
      sKeys.put("layout/fenxi_lq_cjdb_0", R.layout.fenxi_lq_cjdb);
      sKeys.put("layout/fenxi_zq_zb_baseview_0", R.layout.fenxi_zq_zb_baseview);
      sKeys.put("layout/fragment_community_0", R.layout.fragment_community);
      sKeys.put("layout/fragment_data_league_score_0", R.layout.fragment_data_league_score);
      sKeys.put("layout/fragment_data_match_schedule_0", R.layout.fragment_data_match_schedule);
      sKeys.put("layout/fragment_decision_0", R.layout.fragment_decision);
      sKeys.put("layout/fragment_discreate_0", R.layout.fragment_discreate);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_lq_md_zb_0", R.layout.fragment_lq_md_zb);
      sKeys.put("layout/fragment_match_0", R.layout.fragment_match);
      sKeys.put("layout/fragment_match_center_0", R.layout.fragment_match_center);
      sKeys.put("layout/fragment_match_race_0", R.layout.fragment_match_race);
      sKeys.put("layout/fragment_match_schedule_0", R.layout.fragment_match_schedule);
      sKeys.put("layout/fragment_member_jctj_0", R.layout.fragment_member_jctj);
      sKeys.put("layout/fragment_member_jxtz_0", R.layout.fragment_member_jxtz);
      sKeys.put("layout/fragment_member_zb_0", R.layout.fragment_member_zb);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_profit_0", R.layout.fragment_profit);
      sKeys.put("layout/fragment_race_chart_0", R.layout.fragment_race_chart);
      sKeys.put("layout/fragment_realinfo_0", R.layout.fragment_realinfo);
      sKeys.put("layout/fragment_schedule_or_result_0", R.layout.fragment_schedule_or_result);
      sKeys.put("layout/fragment_square_0", R.layout.fragment_square);
      sKeys.put("layout/fragment_team_base_info_0", R.layout.fragment_team_base_info);
      sKeys.put("layout/fragment_user_university_0", R.layout.fragment_user_university);
      sKeys.put("layout/fragment_value_0", R.layout.fragment_value);
      sKeys.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
      sKeys.put("layout/fragment_warning_0", R.layout.fragment_warning);
      sKeys.put("layout/fragment_wechat_0", R.layout.fragment_wechat);
      sKeys.put("layout/fragment_world_cup_0", R.layout.fragment_world_cup);
      sKeys.put("layout/fragment_zq_hy_jcty_0", R.layout.fragment_zq_hy_jcty);
      sKeys.put("layout/fragment_zq_live_member_0", R.layout.fragment_zq_live_member);
      sKeys.put("layout/header_banner_0", R.layout.header_banner);
      sKeys.put("layout/include_swiperefresh_recyclerview_0", R.layout.include_swiperefresh_recyclerview);
      sKeys.put("layout/include_toolbar_0", R.layout.include_toolbar);
      sKeys.put("layout/item_community_vlog_list_0", R.layout.item_community_vlog_list);
      sKeys.put("layout/item_live_zq_zb_bsjc_0", R.layout.item_live_zq_zb_bsjc);
      sKeys.put("layout/item_profit_item_0", R.layout.item_profit_item);
      sKeys.put("layout/item_user_hit_profit_item_0", R.layout.item_user_hit_profit_item);
      sKeys.put("layout/item_value_item_0", R.layout.item_value_item);
      sKeys.put("layout/layout_app_common_rule_0", R.layout.layout_app_common_rule);
      sKeys.put("layout/layout_custome_user_member_0", R.layout.layout_custome_user_member);
      sKeys.put("layout/layout_live_baseview_0", R.layout.layout_live_baseview);
      // The tag for layout_live_baseview_space is the first key whose layout is built by
      // createBindingFromTag rather than by getDataBinder's own switch.
      sKeys.put("layout/layout_live_baseview_space_0", R.layout.layout_live_baseview_space);
      sKeys.put("layout/layout_livescore_dialog_0", R.layout.layout_livescore_dialog);
      sKeys.put("layout/layout_livescore_item_0", R.layout.layout_livescore_item);
      sKeys.put("layout/layout_member_common_predicton_0", R.layout.layout_member_common_predicton);
      sKeys.put("layout/layout_user_decision_profile_0", R.layout.layout_user_decision_profile);
      sKeys.put("layout/layout_user_member_0", R.layout.layout_user_member);
      sKeys.put("layout/layout_user_member_price_0", R.layout.layout_user_member_price);
      sKeys.put("layout/layout_user_member_profile_0", R.layout.layout_user_member_profile);
      sKeys.put("layout/layout_video_player_controller_0", R.layout.layout_video_player_controller);
      sKeys.put("layout/layout_warning_predicton_0", R.layout.layout_warning_predicton);
      sKeys.put("layout/layout_welfare_signin_0", R.layout.layout_welfare_signin);
      sKeys.put("layout/layout_zb_hy_bfzs_mmdhz_0", R.layout.layout_zb_hy_bfzs_mmdhz);
      sKeys.put("layout/list_item_article_0", R.layout.list_item_article);
      sKeys.put("layout/list_item_collect_article_0", R.layout.list_item_collect_article);
      sKeys.put("layout/list_item_collect_url_0", R.layout.list_item_collect_url);
      sKeys.put("layout/list_item_integral_0", R.layout.list_item_integral);
      sKeys.put("layout/list_item_ip_0", R.layout.list_item_ip);
      sKeys.put("layout/list_item_share_article_0", R.layout.list_item_share_article);
      sKeys.put("layout/list_item_system_0", R.layout.list_item_system);
      sKeys.put("layout/list_item_tv_0", R.layout.list_item_tv);
      sKeys.put("layout/live_lq_zb_grzg_0", R.layout.live_lq_zb_grzg);
      sKeys.put("layout/live_lq_zb_sjtj_0", R.layout.live_lq_zb_sjtj);
      sKeys.put("layout/live_lq_zb_ssbf_0", R.layout.live_lq_zb_ssbf);
      sKeys.put("layout/live_zq_fx_jfpm_cup_item_0", R.layout.live_zq_fx_jfpm_cup_item);
      sKeys.put("layout/live_zq_hy_commen_qdsj_0", R.layout.live_zq_hy_commen_qdsj);
      sKeys.put("layout/live_zq_hy_jcrd_rdfx_0", R.layout.live_zq_hy_jcrd_rdfx);
      sKeys.put("layout/live_zq_hy_jcrd_tzwc_0", R.layout.live_zq_hy_jcrd_tzwc);
      sKeys.put("layout/live_zq_hy_jctj_0", R.layout.live_zq_hy_jctj);
      sKeys.put("layout/live_zq_hy_jctj_bottom_0", R.layout.live_zq_hy_jctj_bottom);
      sKeys.put("layout/live_zq_hy_jqyj_lsjqfx_0", R.layout.live_zq_hy_jqyj_lsjqfx);
      sKeys.put("layout/live_zq_hy_jtyc_jbmsj_0", R.layout.live_zq_hy_jtyc_jbmsj);
      sKeys.put("layout/live_zq_hy_jxft_jxzj_0", R.layout.live_zq_hy_jxft_jxzj);
      // The key "layout/live_zq_hy_jxtz_item_1_0" carries both the name's "_1" and the tag's "_0".
      // Dropping either would make getLayoutId return 0 for this layout.
      sKeys.put("layout/live_zq_hy_jxtz_item_1_0", R.layout.live_zq_hy_jxtz_item_1);
      sKeys.put("layout/live_zq_hy_jxtz_item_2_0", R.layout.live_zq_hy_jxtz_item_2);
      sKeys.put("layout/live_zq_hy_lsfx_0", R.layout.live_zq_hy_lsfx);
      sKeys.put("layout/live_zq_hy_lsfx_lszs_0", R.layout.live_zq_hy_lsfx_lszs);
      sKeys.put("layout/live_zq_hy_lsfx_qsdx_0", R.layout.live_zq_hy_lsfx_qsdx);
      sKeys.put("layout/live_zq_hy_qdsj_0", R.layout.live_zq_hy_qdsj);
      sKeys.put("layout/live_zq_hy_tpzd_scmd_0", R.layout.live_zq_hy_tpzd_scmd);
      sKeys.put("layout/live_zq_hy_tpzd_tpxx_0", R.layout.live_zq_hy_tpzd_tpxx);
      sKeys.put("layout/live_zq_zb_bssj_head_0", R.layout.live_zq_zb_bssj_head);
      sKeys.put("layout/live_zq_zb_bssjtj_0", R.layout.live_zq_zb_bssjtj);
      sKeys.put("layout/popup_change_head_icon_0", R.layout.popup_change_head_icon);
      // The key follows the layout name popup_photo_scale_layout, not the name of the binding
      // class built for it. That keeps tag lookup consistent with layoutIdToIndex and with the tag
      // checked in createBindingFromTag.
      sKeys.put("layout/popup_photo_scale_layout_0", R.layout.popup_photo_scale_layout);
      // Last of the 145 keys, matching the highest index, 145, in layoutIdToIndex.
      sKeys.put("layout/popup_share_layout_0", R.layout.popup_share_layout);
    }
  }
}
