/*
 * Fields shared by the history responses: the c_30 number and percentage, tag strings, a count, an
 * Introduction and VIP info. Each subclass adds its own typed list of match records.
 */
package football.predict;

import java.util.List;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import vip.VipInfoResponse;

@Getter
@Setter
public class PredictBase {

    private String c_30_num;
    private String c_30_per;
    private List<String> c_tag;
    /**
     * color and vip_single have getters but no setters.
     */
    @Setter(AccessLevel.NONE)
    private String color;
    private String count;
    private Introduction introduction;
    @Setter(AccessLevel.NONE)
    private VipInfoResponse vip_single;
}
