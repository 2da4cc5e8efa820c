/*
 * Fixed set of five status values, each pairing a numeric code with active and remote flags.
 * VALUES lists them in code order 0 to 4.
 */
package app.state;

public final class StatusFlag {
    public static final StatusFlag DEFAULT = new StatusFlag(0, true, false);
    public static final StatusFlag DISABLED;
    public static final StatusFlag PRIMARY;
    public static final StatusFlag SECONDARY;
    public static final StatusFlag[] VALUES;
    public final int code;
    public final boolean active;
    public final boolean remote;

    static {
        // Code 1, the only entry that is both active and remote, has no named field and is
        // reachable only as VALUES[1].
        StatusFlag enabledRemote = new StatusFlag(1, true, true);
        DISABLED = new StatusFlag(2, false, false);
        PRIMARY = new StatusFlag(3, true, false);
        SECONDARY = new StatusFlag(4, true, false);
        VALUES = new StatusFlag[]{DEFAULT, enabledRemote, DISABLED, PRIMARY, SECONDARY};
    }

    public StatusFlag(int code, boolean active, boolean remote) {
        this.code = code;
        this.active = active;
        this.remote = remote;
    }
}
