package vip;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The VIP packages on sale (normally four tiers), the user's VIP match count, and the id of the
 * new-user coupon on offer ("0" for none).
 */
@Getter
@Setter
public final class UserPayVipBean {
    private List<PayShopItem> shop;
    private MatchInfo user;
    private String new_user_coupon60;

    /**
     * One package: price ("0" = free trial), original price, days, whether it may still be bought
     * (is_use 0 = not any more), discount and gift points.
     */
    @Getter
    @Setter
    public static class ShopBean {
        private String id;
        private String price;
        private String price_original;
        private String num;
        private int is_use;
        private String discount;
        private int is_discount;
        private String gift_points;
    }

    /** A package of the shop list; the screens know it under both names. */
    public static final class PayShopItem extends ShopBean {
    }

    /** The user's side of the offer: how many VIP matches, VIP and free-trial flags. */
    @Getter
    @Setter
    public static final class MatchInfo {
        private String match;
        private int is_vip;
        private int is_use_free;
    }
}
