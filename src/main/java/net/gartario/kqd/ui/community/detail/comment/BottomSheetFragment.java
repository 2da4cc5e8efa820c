/*
 * Shows a bottom-sheet menu of comment actions (remove, shield the author, report) and reports the
 * choice to a BottomSheetListener, then closes itself. The caller passes the comment, its list
 * position and a mode flag through showComment. Mode 1 shows only the remove action, and any other
 * value shows the guest actions instead. showComment may run before or after the views exist: it
 * stores the values, updateVisable touches only views already inflated, and initViews applies the
 * stored mode once they are. onStart then makes the sheet container transparent, sizes it to its
 * content and opens it fully expanded.
 */
package net.gartario.kqd.ui.community.detail.comment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.comment.bean.CommentItemBean;

import net.gartario.kqd.R;

public class BottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Root of the inflated layout; onStart looks up the cancel button in it, so onCreateView must
     * have set it first.
     */
    private View view;

    private Context mContext;

    private TextView removeText;
    private TextView shieldText;
    private TextView reportText;

    private LinearLayout guestLayout;

    /**
     * Mode flag from showComment: 1 means remove only, anything else means the guest layout; it is
     * 0 until showComment is called.
     */
    private int showComment;

    /**
     * List position of the comment, handed back unchanged with the delete callback.
     */
    private int postion;
    private CommentItemBean commentItemBean;

    private BottomSheetListener bottomSheetListener;

    public static BottomSheetFragment getInstance() {
        return new BottomSheetFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        Log.e("TAG", "onCreateView: " );

        view = inflater.inflate(R.layout.fragment_bottom_sheet_layout, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        Log.e("TAG", "onStart: " );
        super.onStart();

        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Clears the default sheet background so the layout's own background shows through.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The delegate lookup can return null, and then sizing, expansion and the cancel button's
        // listener are all skipped.
        FrameLayout d = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (d != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) d.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            d.setLayoutParams(params);
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(d);
            // A peek height of -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO; with STATE_EXPANDED the
            // sheet opens fully rather than stopping at a peek.
            behavior.setPeekHeight(-1);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            TextView cancel = view.findViewById(R.id.tv_comment_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes by hiding through the behavior rather than calling dismiss; the
                    // button only gets this listener when the container lookup above succeeded.
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
        }
    }

    private void initViews(View view) {
        removeText = view.findViewById(R.id.tv_comment_remove);
        removeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing and the sheet stays open; with one, the
                // action is reported first and the sheet closes after. commentItemBean must have
                // been set through showComment, or this call fails.
                if (bottomSheetListener != null) {
                    bottomSheetListener.setOnBottomSheetDel(commentItemBean.getCommentId(), postion);
                    dismiss();
                }
            }
        });

        shieldText = view.findViewById(R.id.tv_comment_shield);
        shieldText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as remove; only the comment author's user id is reported.
                if (bottomSheetListener != null) {
                    bottomSheetListener.setOnBottomSheetShiled(commentItemBean.getUserId());
                    dismiss();
                }
            }
        });

        reportText = view.findViewById(R.id.tv_comment_report);
        reportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as remove; only the comment id is reported, without the position.
                if (bottomSheetListener != null) {
                    bottomSheetListener.setOnBottomSheetReport(commentItemBean.getCommentId());
                    dismiss();
                }
            }
        });

        guestLayout = view.findViewById(R.id.trade_guest_operate_ll);

        // Applies any mode that showComment set before the views existed.
        updateVisable();
    }

    private void updateVisable()
    {
        // Both views are null until initViews runs, so earlier calls only store the mode.
        if (removeText != null) {
            removeText.setVisibility(showComment == 1 ? View.VISIBLE : View.GONE);
        }
        if (guestLayout != null) {
            guestLayout.setVisibility(showComment == 1 ? View.GONE : View.VISIBLE);
        }
    }

    public void setBottomSheetListener(BottomSheetListener bottomSheetListener) {
        this.bottomSheetListener = bottomSheetListener;
    }

    /**
     * Stores the comment and its position for the action callbacks, then refreshes visibility;
     * these values are reused by every action until the next call.
     */
    public void showComment(int inshowComment, CommentItemBean commentItemBean, int postion)
    {
        showComment = inshowComment;
        this.commentItemBean = commentItemBean;
        this.postion = postion;
        updateVisable();
    }

    public interface BottomSheetListener {
        void setOnBottomSheetDel(String commentId, int position);
        void setOnBottomSheetShiled(String userId);
        void setOnBottomSheetReport(String commentId);
    }
}
