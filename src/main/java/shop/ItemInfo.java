/*
 * Describes one shop item as a mutable bean, and keeps a quantity in valueName whose lower bound
 * depends on the cbCheckShop flag: 1 while checked, 0 otherwise. Both setValueName and
 * getValueName apply that bound, so the value read is never below it whatever order the flag and
 * quantity are set in.
 */
package shop;

public final class ItemInfo {
    private boolean cbCheckShop;
    private int dayleft;
    private String desc;
    private String icon;
    private int is_allow_buy;
    private Integer isvip;
    private String price;
    private SubText tl;
    private TitleText tr;
    private String type;
    private String typecn;
    private int valueName;

    // A checked item never goes below 1
    public void setValueName(int value) {
        // Clamps against the flag as it is now: checked, setValueName(0) stores 1; unchecked,
        // setValueName(-3) stores 0 and setValueName(5) stores 5.
        int minValue = this.cbCheckShop ? 1 : 0;
        this.valueName = value < minValue ? minValue : value;
    }

    public int getDayleft() {
        return dayleft;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getIs_allow_buy() {
        return is_allow_buy;
    }

    /**
     * Boxed, so an unset isvip reads null rather than 0; unboxing it without a null check throws
     * NullPointerException.
     */
    public Integer getIsvip() {
        return isvip;
    }

    public String getPrice() {
        return price;
    }

    public SubText getTl() {
        return tl;
    }

    public TitleText getTr() {
        return tr;
    }

    public String getType() {
        return type;
    }

    public String getTypecn() {
        return typecn;
    }

    public int getValueName() {
        // Re-applies the bound because the flag may change after the value is stored: set 0 while
        // unchecked, then check the item, and this returns 1 though the field still holds 0.
        return Math.max(valueName, cbCheckShop ? 1 : 0);
    }

    public boolean isCbCheckShop() {
        return cbCheckShop;
    }

    /**
     * Does not rewrite valueName; unchecking leaves a stored 1 at 1, since only reads are
     * re-clamped.
     */
    public void setCbCheckShop(boolean cbCheckShop) {
        this.cbCheckShop = cbCheckShop;
    }

    public void setDayleft(int dayleft) {
        this.dayleft = dayleft;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIs_allow_buy(int is_allow_buy) {
        this.is_allow_buy = is_allow_buy;
    }

    public void setIsvip(Integer isvip) {
        this.isvip = isvip;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTl(SubText tl) {
        this.tl = tl;
    }

    public void setTr(TitleText tr) {
        this.tr = tr;
    }

    public void setTypecn(String typecn) {
        this.typecn = typecn;
    }

    public static final class SubText {
        private String c;
        private String t;

        public String getC() {
            return c;
        }

        public String getT() {
            return t;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setT(String t) {
            this.t = t;
        }
    }

    public static final class TitleText {
        private String c;
        private String t;

        public String getC() {
            return c;
        }

        public String getT() {
            return t;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setT(String t) {
            this.t = t;
        }
    }
}
