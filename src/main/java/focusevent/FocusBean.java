package focusevent;

import lombok.Getter;
import lombok.Setter;

/**
 * A follow change of one match (id), for the lists that show its follow state.
 */
@Getter
@Setter
public final class FocusBean {
    private int id;
}
