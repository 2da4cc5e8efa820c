package vip;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The renewal offers for non-VIP users, one per tab (week, month, quarter, year).
 */
@Getter
@Setter
public final class UserMemberRenewalBean {
    private List<NoVipInfo> no_vip_info;

    @Getter
    @Setter
    public static final class NoVipInfo {
        private UserPayVipBean.PayShopItem shop;
        /** The tier's VIP rights; null hides the rights section. */
        private Object vip_right;
    }
}
