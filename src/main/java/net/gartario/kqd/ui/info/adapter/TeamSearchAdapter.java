/*
 * Adapter that binds HotDataBean items into a search row, loading the logo with Glide and setting
 * the full Chinese name, with one drawable used as the placeholder, error and fallback image.
 */
package net.gartario.kqd.ui.info.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.gartario.kqd.ui.info.bean.HotDataBean;

import com.bumptech.glide.request.RequestOptions;

public class TeamSearchAdapter extends BaseQuickAdapter {
    public TeamSearchAdapter() {
        super(2131427519);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        HotDataBean hotDataBean = (HotDataBean) item;
        RequestOptions options = new RequestOptions().placeholder(2131165714).error(2131165714).fallback(2131165714);
        ImageView imageView = (ImageView) holder.getView(2131231336);
        try {
            Glide.with(holder.itemView.getContext()).load(hotDataBean.getLogo()).apply(options).into(imageView);
            // Formatting with %s turns a null name_cn into the text null rather than an empty
            // field.
            holder.setText(2131232545, String.format("%s", hotDataBean.getName_cn()));
        } catch (Exception e) {
            // On any exception the image is reloaded from an empty string and the name text stays
            // unset.
            Glide.with(holder.itemView.getContext()).load("").apply(options).into(imageView);
        }
    }
}
