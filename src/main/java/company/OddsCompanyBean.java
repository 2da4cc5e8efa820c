package company;

import lombok.Getter;
import lombok.Setter;

/**
 * A bookmaker of the same-odds filter.
 */
@Getter
@Setter
public final class OddsCompanyBean {
    private String company_id;
    private String company_name;
}
