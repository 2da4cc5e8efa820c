/*
 * A content string and a renewal string, both with getters and setters; PredictBase holds one of
 * these.
 */
package football.predict;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class Introduction {

    private String content;
    private String renewal;
}
