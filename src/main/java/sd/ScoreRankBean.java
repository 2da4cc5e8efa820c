package sd;

import lombok.Getter;
import lombok.Setter;

/** A team's league points and rank. */
@Getter
@Setter
public final class ScoreRankBean {
    private String score;
    private String rank;
}
