/*
 * Binds shop-item cards in a banner carousel, filling one item_simple_buy_shop_list layout per
 * ItemInfo. Each card shows type, monthly price, remaining days or a free label, a buyer count, a
 * description and two head/tail text pairs. It switches views between the VIP and non-VIP layouts
 * by isvip. The constructor flag bShowBuyShop is fixed for the adapter's life and, together with
 * is_allow_buy and the item's checked state, decides whether the buy button and its square appear.
 */
package net.gartario.kqd.ui.community.adapter;

import shop.ItemInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import net.gartario.kqd.R;

public class CommunityBannerDecisionAdapter extends BannerAdapter<ItemInfo, BaseViewHolder> {
    public static int ITEM_BUY_SHOP_PAYLOAD = 100;

    private boolean bShowBuyShop = false;

    public CommunityBannerDecisionAdapter(List<ItemInfo> list, boolean show) {
        super(list);
        bShowBuyShop = show;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.item_simple_buy_shop_list);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, ItemInfo data, int position, int size) {
        holder.setText(R.id.tv_historyWinPercent, data.getTypecn());
        holder.setText(R.id.tv_price_label, data.getPrice() + "元/月");

        // isvip 0 hides hint_value, and isvip 1 hides the buyer count and price instead, so for
        // those two values exactly one group shows; any other value shows all three.
        holder.setGone(R.id.hint_value, data.getIsvip() == 0);

        holder.setGone(R.id.tv_renqi, data.getIsvip() == 1);

        holder.setGone(R.id.tv_price_label, data.getIsvip() == 1);

        String strDayLeft = "";
        // -1 shows 免费; any other value, zero or negative included, is printed as a count, e.g. 30
        // gives 剩余天数30.
        if (data.getDayleft() == -1)
        {
            strDayLeft = "免费";
        }else
        {
            strDayLeft = String.format("剩余天数%d", data.getDayleft());
        }
        holder.setText(R.id.tv_hint_title, strDayLeft);

        holder.setText(R.id.tv_renqi, "" + data.getDayleft() + "人购买");
        holder.setText(R.id.tv_shop_nav, data.getDesc());
        holder.setText(R.id.tv_left_head_txt, data.getTl().getC());
        holder.setText(R.id.tv_left_tail_txt, data.getTl().getT());
        holder.setText(R.id.tv_right_head_txt, data.getTr().getC());
        holder.setText(R.id.tv_right_tail_txt, data.getTr().getT());
        ImageView imageView = (ImageView) holder.getView(R.id.img_btn_check);
        // Selected state and visibility both follow isCbCheckShop, so the check image appears only
        // when the item is checked.
        imageView.setSelected( data.isCbCheckShop() );
        holder.setVisible(R.id.img_btn_check, data.isCbCheckShop());

        holder.setText(R.id.buy_status, "" + (data.getIsvip() == 1 ? "续费" : "开通"));

        // Buy controls need all three: is_allow_buy 1, the constructor flag on, and the item
        // unchecked. For example, an allowed item that is already checked keeps them hidden.
        // setVisible keeps their space while hidden.
        boolean bCouldBuy = (data.getIs_allow_buy() == 1 && bShowBuyShop && !data.isCbCheckShop());

        holder.setVisible(R.id.buy_status, bCouldBuy);
        holder.setVisible(R.id.img_square, bCouldBuy);
    }
}
