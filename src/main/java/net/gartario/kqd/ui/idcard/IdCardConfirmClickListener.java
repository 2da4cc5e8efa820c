package net.gartario.kqd.ui.idcard;

import android.content.DialogInterface;

import com.evbevia.lib_base.ext.BaseViewModelExtKt;

import java.util.ArrayList;

public final class IdCardConfirmClickListener implements DialogInterface.OnClickListener {
    public final IDCardConfirmActivity activity;

    public IdCardConfirmClickListener(IDCardConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Sends the real-name request; both ID card images go along as one list
        ArrayList<String> images = new ArrayList<>();
        images.add(activity.idCardFront);
        images.add(activity.idCardBack);
        // Fields are read at click time, so values changed after the dialog was built are the ones
        // sent.
        IDCardConfirmViewModel viewModel = activity.getMViewModel();
        String realName = activity.realName;
        String idCardNo = activity.idCardNo;
        String bankCardNo = activity.bankCardNo;
        IDCardConfirmActivity$doDiamoAddMyBankResquest$1 callback = new IDCardConfirmActivity$doDiamoAddMyBankResquest$1(activity);
        BaseViewModelExtKt.launch(viewModel,
                new IDCardConfirmViewModel$fetchDiamoAddRealname$2(realName, idCardNo, bankCardNo, images, viewModel, callback, null));
    }
}
