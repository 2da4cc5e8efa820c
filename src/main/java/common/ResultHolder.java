package common;

import java.util.List;

import payload.MapPayload;

/**
 * A store snapshot: the payloads, their keys (same order) and the kind of the result.
 */
public final class ResultHolder {
    public final List<MapPayload> payloads;
    public final List<Long> keys;
    public final int kind;

    public ResultHolder(List<MapPayload> payloads, List<Long> keys, int kind) {
        this.payloads = payloads;
        this.keys = keys;
        this.kind = kind;
    }
}
