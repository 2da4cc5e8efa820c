package bean;

import lombok.Getter;
import lombok.Setter;

/**
 * A bookmaker of the discrete-odds filter.
 */
@Getter
@Setter
public final class CompanyOdds {
    private String company_id;
    private String company_name;
}
