package bean;

import lombok.Getter;
import lombok.Setter;

/**
 * One row of the personal-best table: the statistic and each side's best player with the value.
 */
@Getter
@Setter
public final class TeamCountItemBean {
    private String typeContent;
    private String homePayer;
    private String homeScore;
    private String awayPayer;
    private String awayScore;
}
