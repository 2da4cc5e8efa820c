package realname;

import lombok.Getter;
import lombok.Setter;

/**
 * The state of the user's real-name check: its type, the name and id number given, and the
 * reason of a refusal.
 */
@Getter
@Setter
public final class RealNameResult {
    private int type;
    private String realname;
    private String idcard;
    private String reason;
}
