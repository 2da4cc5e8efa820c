package tradedata;

import lombok.Getter;
import lombok.Setter;

/**
 * One lottery outcome: its odds and the share of bets that support it.
 */
@Getter
@Setter
public final class JcBaseWinBean {
    private String odds;
    private String support;
}
