package vip;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A single analysis' VIP offer: the user's VIP end (epoch seconds), the packages, and the
 * description image.
 */
@Getter
@Setter
public final class VipInfoResponse {
    private String vip_limit;
    private List<UserPayVipBean.PayShopItem> shop;
    private Vinfo vinfo;

    @Getter
    @Setter
    public static final class Vinfo {
        private String desc_icon;
    }
}
