package sd;

import lombok.Getter;
import lombok.Setter;

/** A forecast as first and second pick (胜/平/负). */
@Getter
@Setter
public final class ResultPairBean {
    private String first;
    private String second;
}
