/*
 * Forwards dialog button clicks to static handlers, chosen by an integer kind; three shared
 * instances cover kinds 0, 1 and 2. Kinds 0 and 1 both reach CommentReportDetailActivity, kind 1
 * through its nested StoragePermissionCallback. Every other kind reaches UserInfoEditActivity.
 */
package dialog;

import android.content.DialogInterface;

import net.gartario.kqd.ui.community.detail.report.CommentReportDetailActivity;
import net.gartario.kqd.ui.main.mine.userinfo.UserInfoEditActivity;

/**
 * @description: 弹窗点击分发器
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * 评论举报
     */
    public static final DialogClickDispatcher COMMENT_REPORT = new DialogClickDispatcher(0);
    /**
     * 评论举报详情
     */
    public static final DialogClickDispatcher COMMENT_REPORT_DETAIL = new DialogClickDispatcher(1);
    /**
     * 用户信息
     */
    public static final DialogClickDispatcher USER_INFO_EDIT = new DialogClickDispatcher(2);
    /**
     * 分发类型
     */
    public final int kind;

    /**
     * 对应按钮点击回调
     *
     * @see CommentReportDetailActivity
     * @see UserInfoEditActivity
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and the index of the pressed button pass through unchanged; because the
        // constructor is public, any kind other than 0 or 1 behaves like USER_INFO_EDIT.
        switch (this.kind) {
            case 0:
                CommentReportDetailActivity.ignoreDialogClick(dialog, which);
                return;
            case 1:
                CommentReportDetailActivity.StoragePermissionCallback.ignoreDialogClick(dialog, which);
                return;
            default:
                UserInfoEditActivity.onDialogIgnored(dialog, which);
        }
    }

    public DialogClickDispatcher(final int kind) {
        this.kind = kind;
    }
}
