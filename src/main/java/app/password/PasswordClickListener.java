/*
 * One click listener class serves two buttons of UpdatePasswordActivity. Type 0 sends the click to
 * the jump-to-login handler and any other type to the confirm-new-password handler, each receiving
 * the activity and the clicked view.
 */
package app.password;

import android.view.View;

import net.gartario.kqd.ui.main.mine.password.UpdatePasswordActivity;

public final class PasswordClickListener implements View.OnClickListener {
    public final UpdatePasswordActivity activity;
    public final int type;

    public PasswordClickListener(UpdatePasswordActivity updatePasswordActivity, int i) {
        this.type = i;
        this.activity = updatePasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UpdatePasswordActivity.onJumpLoginClick(this.activity, view);
                return;
            default:
                UpdatePasswordActivity.onConfirmNewPasswordClick(this.activity, view);
                return;
        }
    }
}
