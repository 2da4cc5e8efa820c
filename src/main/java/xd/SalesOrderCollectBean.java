/*
 * Lombok generates getters and setters for the list and for every item field. Each item pairs an
 * outcome type with four buy and sell figures, all held as strings.
 */
package xd;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Betfair buy and sell orders collected per outcome.
 */
@Getter
@Setter
public final class SalesOrderCollectBean {
    private List<SalesOrderCollectItemBean> list;

    @Getter
    @Setter
    public static final class SalesOrderCollectItemBean {
        private String againstType;
        private String buyTradeNum;
        private String buyTradeTotal;
        private String sellTradeNum;
        private String sellTradeTotal;
    }
}
