/*
 * Adapter that binds HotDataBean items into a row, loading the logo with Glide and setting the
 * short Chinese name; one RequestOptions gives the same drawable as the placeholder, error and
 * fallback image.
 */
package net.gartario.kqd.ui.info.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.gartario.kqd.ui.info.bean.HotDataBean;

import com.bumptech.glide.request.RequestOptions;

public class HotDataAdapter extends BaseQuickAdapter {
    public HotDataAdapter() {
        super(2131427506);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        HotDataBean hotDataBean = (HotDataBean) item;
        RequestOptions options = new RequestOptions().placeholder(2131165714).error(2131165714).fallback(2131165714);
        ImageView imageView = (ImageView) holder.getView(2131231331);
        try {
            Glide.with(holder.itemView.getContext()).load(hotDataBean.getLogo()).apply(options).into(imageView);
            holder.setText(2131232515, hotDataBean.getName_cn_short());
        } catch (Exception e) {
            Glide.with(holder.itemView.getContext()).load("").apply(options).into(imageView);
        }
    }
}
