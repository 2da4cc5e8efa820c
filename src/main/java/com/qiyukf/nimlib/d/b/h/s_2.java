/*
 * Callbacks that capture a kind and two values. The option-picker callback uses the kind to choose
 * between two screens. For kind 2, a season picker updates an activity's title, view model and
 * fragment arguments. For any other kind, a picker updates a fragment's label and fetches its
 * score data. The response and transform callbacks ignore the kind and pass both captured values,
 * unchanged, to static handlers.
 */
package com.qiyukf.nimlib.d.b.h;

import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.List;

import net.gartario.kqd.databinding.ActivityDataLeagueHomeBinding;
import net.gartario.kqd.databinding.FragmentDataLeagueScoreBinding;
import net.gartario.kqd.ui.info.bean.HotDataBean;
import net.gartario.kqd.ui.info.model.DataLeagueHomeActivity;
import net.gartario.kqd.ui.info.model.DataLeagueHomeViewModel;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueScoreFragment;

import org.json.JSONObject;

import sports.model.Option;

public final class s_2 implements com.qiyukf.nimlib.r.d_2.a_2, com.qiyukf.nimlib.net.a.d.b.a_2, OnOptionsSelectListener {
    // Selects which callback this instance forwards to.
    public final int a;
    // First and second captured values of the callback.
    public final Object b_3;
    public final Object c;

    @Override
    public final void onOptionsSelect(int index, int secondIndex, int thirdIndex, View view) {
        // For kind 2, b_3 holds the season names and c the activity. For other kinds, b_3 is the
        // option list, which may be null, and c is the fragment.
        switch (this.a) {
            case 2:
                List list = (List) this.b_3;
                DataLeagueHomeActivity activity = (DataLeagueHomeActivity) this.c;
                DataLeagueHomeActivity.Starter starter = DataLeagueHomeActivity.Starter;
                String seasonName = (String) list.get(index);
                TextView textView = ((ActivityDataLeagueHomeBinding) activity.getMBinding()).titleView;
                StringBuilder builder = new StringBuilder(seasonName);

                HotDataBean hotDataBean = activity.hotDataBean;
                // The title is the season name followed directly by the short league name, with no
                // separator; for example, "S1" and "L" give "S1L".
                textView.setText(builder.append(hotDataBean.getName_cn_short()).toString());
                // Picking the already selected index only refreshes the title; the view model and
                // the fragment arguments change only when the index differs.
                if (activity.selectedSeasonIndex != index) {
                    activity.selectedSeasonIndex = index;
                    ((DataLeagueHomeViewModel) activity.getMViewModel()).getTitle().setValue(seasonName);
                    // Each fragment with an arguments bundle gets the new season under the key; a
                    // fragment whose getArguments() returns null is skipped and does not get the
                    // new season.
                    int size = activity.fragments.size();
                    for (int j = 0; j < size; j++) {
                        Object fragment = activity.fragments.get(j);
                        BaseBundle arguments = ((Fragment) fragment).getArguments();
                        if (arguments != null) {
                            arguments.putString("DATA_LEAGUE_CURSEASON", seasonName);
                        }
                    }
                    return;
                }
                return;
            default:
                List options = (List) this.b_3;
                LeagueScoreFragment fragment = (LeagueScoreFragment) this.c;
                int defaultIndex = LeagueScoreFragment.DEFAULT_INDEX;
                Option option;

                // A null list or a null entry leaves option null. The label is then left unchanged
                // and no fetch happens, but selectedIndex is still updated below.
                if (options == null || (option = (Option) options.get(index)) == null) {
                    option = null;
                }
                if (option != null) {
                    ((FragmentDataLeagueScoreBinding)fragment.getMBinding()).textView.setText(option.getName_cn());
                }
                if (fragment.selectedIndex != index) {
                    fragment.selectedIndex = index;
                    if (option != null) {
                        String id = option.getId();
                        // The option id must be a decimal integer string. Otherwise parseInt
                        // throws after selectedIndex has already changed, so picking the same
                        // entry again will not retry the fetch.
                        fragment.fetchScore(Integer.parseInt(id));
                    }
                }
        }

    }

    /**
     * Argument order is target, extra, kind; the types each callback expects in b_3 and c are set
     * by the casts in that callback.
     */
    public s_2(Object target, Object extra, int kind) {
        this.a = kind;
        this.b_3 = target;
        this.c = extra;
    }

    @Override
    public final void onResponse(String message, int code, Throwable throwable) {
        // Expects b_3 to be a JSONObject and c to be another response callback, and hands both to
        // the static handler along with the response data.
        com.qiyukf.nimlib.d.f.a_2.b((JSONObject) this.b_3, (com.qiyukf.nimlib.net.a.d.b.a_2) this.c, message, code, throwable);
    }

    @Override
    public final Object transform(Object value) {
        // Expects b_3 to be a String and c a SessionTypeEnum; the transformed value must be a
        // SessionAckInfo.
        return k_2.b((String) b_3, (SessionTypeEnum) c, (SessionAckInfo) value);
    }
}
