/*
 * First and second picks together with a rightPer string; MatchDetail holds one of these.
 */
package football.predict;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class PredictPair {

    private String first;
    private String rightPer;
    private String second;
}
