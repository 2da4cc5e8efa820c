/*
 * Holds, for home and away, one BaseBean per player with name, position, reason, date and remark
 * as strings; Lombok generates every getter and setter.
 */
package match.stats;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Injured and suspended players of the two teams.
 */
@Getter
@Setter
public final class SuspendListBean {
    private List<BaseBean> home;
    private List<BaseBean> away;

    @Getter
    @Setter
    public static final class BaseBean {
        private String player_name;
        private String player_pos;
        private String reason;
        private String sp_date;
        private String sp_remark;
    }
}
