/*
 * Forwards each observed value to a static handler on BaseVMBActivity for one fixed activity. Type
 * 0 casts the value to Exception for onRequestError, and any other type casts it to ApiResponse
 * for handleApiResponse.
 */
package app.lifecycle;

import androidx.lifecycle.Observer;

import com.evbevia.lib_base.base.BaseVMBActivity;
import com.evbevia.lib_base.data.bean.ApiResponse;

public final class BaseActivityObserver implements Observer {
    public final int type;
    public final BaseVMBActivity activity;

    public BaseActivityObserver(BaseVMBActivity baseVMBActivity, int i) {
        this.type = i;
        this.activity = baseVMBActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                BaseVMBActivity.onRequestError(this.activity, (Exception) obj);
                return;
            default:
                BaseVMBActivity.handleApiResponse(this.activity, (ApiResponse) obj);
                return;
        }
    }
}
