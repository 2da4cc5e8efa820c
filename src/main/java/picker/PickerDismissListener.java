package picker;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import net.gartario.kqd.R;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueMatchFragment;

/**
 * Sets up the buttons of a schedule picker of {@link LeagueMatchFragment}: kind 0 the option
 * picker, any other kind the round picker. "完成" takes the entry on the wheel, "取消" closes it.
 */
public final class PickerDismissListener implements CustomListener {
    public final LeagueMatchFragment fragment;
    public final int kind;

    public PickerDismissListener(LeagueMatchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void customLayout(View v) {
        v.findViewById(R.id.tv_finish).setOnClickListener(view -> {
            OptionsPickerView<String> picker = picker();
            picker.returnData();
            picker.dismiss();
        });
        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> picker().dismiss());
    }

    /** Read on click: the picker is assigned only after this layout was set up. */
    private OptionsPickerView<String> picker() {
        return kind == 0 ? fragment.getOptionsPicker() : fragment.getRoundsPicker();
    }
}
