/*
 * Shows a bottom-anchored comment input dialog with a text field and a send button, and closes it
 * when the soft keyboard is hidden. newInstance packs the initial text and hint into arguments,
 * and onCreate reads them. onViewCreated fills the field and registers a layout listener, and
 * onActivityCreated styles the window and requests a visible keyboard. onLayoutChange estimates
 * the keyboard height from the decor view's visible frame and root height, and a drop from
 * positive to zero or below closes the dialog. Every closing path goes through dismissDialog,
 * which acts once per view creation, unregisters listeners and notifies the InputCallback.
 */
package net.gartario.kqd.ui.community.detail.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import net.gartario.kqd.R;

public class CommendInputDialogFragment extends DialogFragment implements View.OnLayoutChangeListener {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String CONTENT = "content";
    public static final String HITSTR = "HITSTR";

    /**
     * Replaced in onCreate by the argument value, which is null when newInstance was given a null
     * hint.
     */
    private String mHitStr ="";
    private RelativeLayout mRlBottom;

    /*
     * 记录上一次软键盘的显示状态
     * 根据这个来监听键盘的打开和关闭
     * */
    private int mLastDiff = 0;

    private String mContent;
    private int mAllowableErrorHeight;
    private InputMethodManager imm;
    private InputCallback mOnDisMissCallBack;
    /**
     * Guard for dismissDialog: set on the first close so the later dismiss-listener call and
     * keyboard events do nothing; onViewCreated resets it.
     */
    private boolean mDismissing = false;

    /**
     * we must use this listener to check is keyboard is show or hide
     *
     * @param v
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param oldLeft
     * @param oldTop
     * @param oldRight
     * @param oldBottom
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            Rect r = new Rect();
            //获取当前界面可视部分
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
            //此处就是用来获取软键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            int heightDifference = screenHeight - r.bottom;
            // Fires only on the falling edge. A last diff of 800 followed by 0 closes the dialog,
            // while two layouts both at 0 do not, so the dialog is not closed before the keyboard
            // has first opened.
            if (heightDifference <= 0 && mLastDiff > 0) {
                //隐藏软键盘的时候，关闭dialog
                dismissDialog();
            }
            //记录上一次高度差
            mLastDiff = heightDifference;

        } catch (Exception e) {
            // Errors such as a null activity after detach are printed and ignored, so a late
            // layout pass does not crash.
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        mRlBottom = view.findViewById(R.id.rl_send_inputtext_bottom);
        TextView sendView = view.findViewById(R.id.tv_send_inputtext_send);
        final EditText mEditText = view.findViewById(R.id.et_send_inputtext);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = mEditText.getText().toString();
                // Empty text shows a toast and returns without closing. Non-empty text goes to the
                // callback, then the keyboard is hidden and the field cleared before the dialog
                // closes.
                if (TextUtils.isEmpty(txt)) {
                    Toast.makeText(getContext(), "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!TextUtils.isEmpty(txt)) {
                    if (mOnDisMissCallBack != null)
                        mOnDisMissCallBack.onTextSend(txt);
                    imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                    mEditText.setText("");
                }
                // Only reached for non-empty text, since the empty branch returns above.
                dismissDialog();
            }
        });

        mEditText.requestFocus();
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1L);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // mContent comes from the arguments in onCreate; a null value leaves the field empty.
        mEditText.setText(mContent);
        mEditText.setHint(mHitStr);
        //光标移动到末尾
        if (!TextUtils.isEmpty(mContent) && mContent.length() > 0) {
            mEditText.setSelection(mContent.length());
        }
        // Re-arms dismissDialog for this view; the bottom layout's relayouts are what report
        // keyboard changes.
        mDismissing = false;
        //设置软键盘监听
        mRlBottom.addOnLayoutChangeListener(this);
    }

    public static CommendInputDialogFragment newInstance(String content, String strHit) {
        CommendInputDialogFragment commendInputDialogFragment = new CommendInputDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT, content);
        bundle.putString(HITSTR, strHit);
        commendInputDialogFragment.setArguments(bundle);
        return commendInputDialogFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        super.onActivityCreated(savedInstanceState);
        // Back press and outside taps both cancel the dialog, which fires the dismiss listener set
        // below and so reaches dismissDialog.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.BottomShowAnim);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog spans the parent's width, wraps the input bar's height and dims the screen
        // behind it lightly.
        params.dimAmount = 0.3f;
        window.setAttributes(params);
        // Asks for the keyboard on focus so the layout listener sees the height difference rise
        // before any fall can close the dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        /*
         * 当监听到dialog disMiss时候，销毁键盘软键盘状态下布局的监听
         * */
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissDialog();
            }
        });
    }

    //RootWindow在软键盘状态下进行监听
    private void setOnKeyBordListener() {
        getActivity().getWindow().getDecorView().addOnLayoutChangeListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was not built through newInstance, and this
        // line then fails.
        mContent = getArguments().getString(CONTENT);
        mHitStr = getArguments().getString(HITSTR);
    }

    public interface InputCallback {
        void onTextSend(String text);

        void onDismiss();
    }

    /**
     * 释放dialog
     */
    private void dismissDialog() {
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        // Unregisters from both the bottom layout and the decor view; removing a listener that was
        // never added has no effect.
        mRlBottom.removeOnLayoutChangeListener(CommendInputDialogFragment.this);
        getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(CommendInputDialogFragment.this);
        if (mOnDisMissCallBack != null)
            mOnDisMissCallBack.onDismiss();
        // Resetting the last diff lets a reused instance start again from a closed-keyboard state.
        mLastDiff = 0;
        // Tolerates state loss, so closing after the host has saved its state does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_send_inputtext_layout, container, false);

    }

    public void setOnDisMissCallBack(InputCallback callBack) {
        mOnDisMissCallBack = callBack;
    }
}
