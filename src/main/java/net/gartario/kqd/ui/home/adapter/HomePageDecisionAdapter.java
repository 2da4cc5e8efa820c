/*
 * RecyclerView adapter that binds ItemInfo entries into one layout. A full bind fills the texts
 * and sets view visibility from the vip flag and the buy rules. A payload bind refreshes only the
 * shop check mark and the buy button. bShowBuyShop is fixed at construction and decides whether a
 * full bind can ever show the buy button.
 */
package net.gartario.kqd.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shop.ItemInfo;

public class HomePageDecisionAdapter extends BaseQuickAdapter<ItemInfo, BaseViewHolder> {
    /**
     * Payload value the partial convert acts on; any other payload value is skipped there.
     */
    public static int ITEM_BUY_SHOP_PAYLOAD = 100;
    private boolean bShowBuyShop = false;

    public HomePageDecisionAdapter(boolean bShowBuyShop) {
        super(2131427529);
        this.bShowBuyShop = bShowBuyShop;
    }

    /**
     * Leaves bShowBuyShop false, so a full bind always hides the buy button.
     */
    public HomePageDecisionAdapter() {
        super(2131427529);
    }

    // Partial refresh: only the shop check state and the buy button follow the payload
    @Override
    public void convert(@NonNull BaseViewHolder holder, ItemInfo itemInfo, @NonNull List<?> list) {
        // Payloads may arrive batched; each matching entry repeats the same update.
        for (Integer num : (List<Integer>) (List) list) {
            if (num.intValue() == ITEM_BUY_SHOP_PAYLOAD) {
                ((ImageView) holder.getView(2131230917)).setSelected(itemInfo.isCbCheckShop());
                holder.setVisible(2131230917, itemInfo.isCbCheckShop());
                holder.setVisible(2131232312, !itemInfo.isCbCheckShop());
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, ItemInfo itemInfo) {
        holder.setText(2131232800, itemInfo.getTypecn());
        holder.setText(2131232636, itemInfo.getPrice() + "元/月");
        // An isvip of 0 hides view 2131231496; an isvip of 1 hides the price text and the 人购买
        // text.
        holder.setGone(2131231496, itemInfo.getIsvip().intValue() == 0);
        holder.setGone(2131232300, itemInfo.getIsvip().intValue() == 1);
        holder.setGone(2131232636, itemInfo.getIsvip().intValue() == 1);
        // A dayleft of -1 shows 免费; otherwise a value of 30, for example, gives 剩余天数30.
        holder.setText(2131232523, itemInfo.getDayleft() == -1 ? "免费" : String.format("剩余天数%d", Integer.valueOf(itemInfo.getDayleft())));
        holder.setText(2131232300, itemInfo.getDayleft() + "人购买");
        holder.setText(2131232316, itemInfo.getDesc());
        holder.setText(2131232768, itemInfo.getTl().getC());
        holder.setText(2131232769, itemInfo.getTl().getT());
        holder.setText(2131232777, itemInfo.getTr().getC());
        holder.setText(2131232778, itemInfo.getTr().getT());
        ((ImageView) holder.getView(2131230917)).setSelected(itemInfo.isCbCheckShop());
        holder.setVisible(2131230917, itemInfo.isCbCheckShop());
        holder.setText(2131232312, itemInfo.getIsvip().intValue() == 1 ? "续费" : "开通");
        boolean z = true;
        // The buy button and view 2131231306 show only if is_allow_buy is 1, bShowBuyShop is true
        // and the item is unchecked; an allowed but checked item hides both.
        if (itemInfo.getIs_allow_buy() != 1 || !this.bShowBuyShop || itemInfo.isCbCheckShop()) {
            z = false;
        }
        holder.setVisible(2131232312, z);
        holder.setVisible(2131231306, z);
    }
}
