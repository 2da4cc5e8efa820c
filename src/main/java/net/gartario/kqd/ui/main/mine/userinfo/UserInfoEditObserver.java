/*
 * Forwards LiveData changes to UserInfoEditActivity. The type chosen at construction decides which
 * static handler receives each value.
 */
package net.gartario.kqd.ui.main.mine.userinfo;

import androidx.lifecycle.Observer;

public final class UserInfoEditObserver implements Observer {
    public final int type;
    public final UserInfoEditActivity activity;

    public UserInfoEditObserver(UserInfoEditActivity userInfoEditActivity, int i) {
        this.type = i;
        this.activity = userInfoEditActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        UserInfoEditActivity userInfoEditActivity = this.activity;
        switch (i) {
            case 0:
                // Type 0 must only observe Boolean values, because any other object makes this
                // cast throw ClassCastException.
                UserInfoEditActivity.onFinishRequested(userInfoEditActivity, (Boolean) obj);
                return;
            default:
                // Every type other than 0 passes the value on uncast, so the handler receives
                // whatever the LiveData holds.
                UserInfoEditActivity.onDataChanged(userInfoEditActivity, obj);
                return;
        }
    }
}
