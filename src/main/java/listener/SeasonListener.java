package listener;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

import cn.belrotec.score.module.mine.model.signin.SwitchClickListener;
import net.gartario.kqd.R;
import net.gartario.kqd.ui.info.model.DataLeagueHomeActivity;

/**
 * Sets up the season picker's own layout: "完成" takes the season on the wheel, "取消" closes it.
 */
public final class SeasonListener implements CustomListener {
    public final DataLeagueHomeActivity activity;

    public SeasonListener(DataLeagueHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        v.findViewById(R.id.tv_finish).setOnClickListener(new SwitchClickListener(activity, 10));
        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> activity.seasonPicker.dismiss());
    }
}
