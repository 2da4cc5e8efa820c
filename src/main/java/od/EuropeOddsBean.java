package od;

import lombok.Getter;
import lombok.Setter;

/**
 * One company's odds on home win, draw and away win (a European line; the handicap and
 * over/under lines use the same three slots).
 */
@Getter
@Setter
public final class EuropeOddsBean {
    private String win;
    private String draw;
    private String loss;
}
