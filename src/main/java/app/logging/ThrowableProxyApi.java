package app.logging;

/**
 * Type of the throwable snapshots ({@link ThrowableProxy}).
 */
public interface ThrowableProxyApi {
}
