package bean;

import lombok.Getter;
import lombok.Setter;
import tradedata.JcBaseWinBean;

/**
 * The official lottery's odds and support for home win, draw and loss.
 */
@Getter
@Setter
public final class TradeResult {
    private JcBaseWinBean win;
    private JcBaseWinBean draw;
    private JcBaseWinBean lose;
}
