/*
 * Handles two click actions chosen by an integer kind. Kind 0 opens the share dialog with the
 * world-cup share texts held in MatchBannerInfoUtils, falling back to empty texts when they are
 * absent. Any other kind forwards the clicked view to MineFragment. Two shared instances cover
 * both kinds, so callers need not build new listeners.
 */
package app.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import net.gartario.kqd.data.bean.LoginSignBean;
import net.gartario.kqd.data.bean.WxShareBean;
import net.gartario.kqd.ui.main.mine.MineFragment;
import net.gartario.kqd.utils.MatchBannerInfoUtils;

import app.share.ShareDialog;

// Each instance serves one click action, picked by kind.
public final class BannerClickListener implements View.OnClickListener {
    /**
     * Shared instances with no state beyond kind. Kind 0 is the share action, and kind 1 reaches
     * the default branch.
     */
    public static final BannerClickListener SHARE_BANNER = new BannerClickListener(0);
    public static final BannerClickListener MINE_ENTRY = new BannerClickListener(1);
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    MatchBannerInfoUtils.Companion companion = MatchBannerInfoUtils.Companion;
                    String icon;
                    String title;
                    String desc;
                    String invite_url;
                    // Both the world-cup bean and its wx_share must be non-null to use the
                    // configured texts. If either is null, control drops to the empty-text path
                    // below.
                    if (companion.getInstance().getWorldcup() != null) {
                        LoginSignBean.WorldcupBean worldcup = companion.getInstance().getWorldcup();
                        Intrinsics.checkNotNull(worldcup);
                        if (worldcup.getWx_share() != null) {
                            LoginSignBean.WorldcupBean worldcup2 = companion.getInstance().getWorldcup();
                            Intrinsics.checkNotNull(worldcup2);
                            WxShareBean wx_shareBean = worldcup2.getWx_share();
                            Intrinsics.checkNotNullExpressionValue(wx_shareBean, "MatchBannerInfoUtils.ins\u2026).worldcupBean!!.wx_share");
                            icon = wx_shareBean.getIcon();
                            title = wx_shareBean.getTitle();
                            desc = wx_shareBean.getDesc();
                            invite_url = wx_shareBean.getInvite_url();
                            // Argument order is title, description, link, null, icon, so the icon
                            // goes last.
                            ShareDialog.ShareLauncher shareLauncher = ShareDialog.Companion.getLauncher();
                            // Both branches pass the same null fourth argument, so only the four
                            // texts differ between them.
                            shareLauncher.show(title, desc, invite_url, null, icon);
                            return;
                        }
                    }
                    // Fallback: the dialog still opens, with all four texts set to empty strings.
                    title = "";
                    desc = "";
                    invite_url = "";
                    icon = "";
                    ShareDialog.ShareLauncher shareLauncher = ShareDialog.Companion.getLauncher();
                    shareLauncher.show(title, desc, invite_url, null, icon);
                    return;
                }
            // Every kind other than 0 lands here, including MINE_ENTRY's kind 1.
            default:
                MineFragment.onEntryClicked(view);
                return;
        }
    }

    public BannerClickListener(int kind) {
        this.kind = kind;
    }
}
