package valuedata;

import lombok.Getter;
import lombok.Setter;

/** One line of the player-value comparison: its label and the two teams' values (万). */
@Getter
@Setter
public final class PlayerDataBean {
    private String type;
    private String home;
    private String away;
}
