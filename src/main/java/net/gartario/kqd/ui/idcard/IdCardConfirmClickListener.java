/*
 * Dialog click handler that collects the code, name, ID number and both image files from the
 * activity. It then starts the real-name request on the activity's view model, passing a callback
 * bound to the same activity.
 */
package net.gartario.kqd.ui.idcard;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class IdCardConfirmClickListener implements DialogInterface.OnClickListener {
    public final IDCardConfirmActivity activity;

    public IdCardConfirmClickListener(IDCardConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * The which argument is not read, so every button wired to this listener sends the request.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Sends the real-name request; both ID card images go along as one list
        ArrayList<String> images = new ArrayList<>();
        images.add(activity.getAvatarFile());
        images.add(activity.getEmblemFile());
        IDCardConfirmViewModel viewModel = activity.getMViewModel();
        viewModel.fetchDiamoAddRealname(activity.getCode(), activity.getRelName(), activity.getIdCard(), images,
                new DoDiamoAddMyBankResquestCallback(activity));
    }
}
