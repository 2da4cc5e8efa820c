/*
 * Holds a shop listing as a mutable bean: a discount string, a VipInfo block, a list of ItemInfo
 * entries, and start and end text.
 */
package shop;

import java.util.List;

public final class ShopInfo {
    private String discount;
    private VipInfo vip;
    private List<ItemInfo> viplst;
    /** The policy's period, as the real-info page shows it. */
    private String startIdel;
    private String endDate;

    public String getDiscount() {
        return discount;
    }

    public VipInfo getVip() {
        return vip;
    }

    /**
     * Returns the stored list itself, so adding or changing entries through the result alters this
     * ShopInfo; it is null if never assigned.
     */
    public List<ItemInfo> getViplst() {
        return viplst;
    }

    public String getStartIdel() {
        return startIdel;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setVip(VipInfo vip) {
        this.vip = vip;
    }

    public void setViplst(List<ItemInfo> viplst) {
        this.viplst = viplst;
    }

    /**
     * Keeps price and price_original as separate strings; nothing here parses or compares them, so
     * a caller showing a saving must parse both and handle null.
     */
    public static final class VipInfo {
        private String cover;
        private String price;
        private String price_original;
        private String t1;
        private String t2;

        public String getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_original() {
            return price_original;
        }

        public String getT1() {
            return t1;
        }

        public String getT2() {
            return t2;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrice_original(String price_original) {
            this.price_original = price_original;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public void setT2(String t2) {
            this.t2 = t2;
        }
    }
}
