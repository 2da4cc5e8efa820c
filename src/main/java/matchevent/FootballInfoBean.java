package matchevent;

import lombok.Getter;
import lombok.Setter;

/**
 * A change of the league information of one match (id).
 */
@Getter
@Setter
public final class FootballInfoBean {
    private int id;
}
