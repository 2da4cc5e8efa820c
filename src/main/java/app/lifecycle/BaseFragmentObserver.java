/*
 * Forwards each observed value to a static handler on BaseVMBFragment for one fixed fragment. Type
 * 0 casts the value to Exception for onRequestError, and any other type casts it to ApiResponse
 * for handleApiResponse.
 */
package app.lifecycle;

import androidx.lifecycle.Observer;

import com.evbevia.lib_base.base.BaseVMBFragment;
import com.evbevia.lib_base.data.bean.ApiResponse;

public final class BaseFragmentObserver implements Observer {
    public final int type;
    public final BaseVMBFragment fragment;

    public BaseFragmentObserver(BaseVMBFragment baseVMBFragment, int i) {
        this.type = i;
        this.fragment = baseVMBFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                BaseVMBFragment.onRequestError(this.fragment, (Exception) obj);
                return;
            default:
                BaseVMBFragment.handleApiResponse(this.fragment, (ApiResponse) obj);
                return;
        }
    }
}
