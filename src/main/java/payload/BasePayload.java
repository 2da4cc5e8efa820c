package payload;

/**
 * A payload handed to a {@code store.Store}.
 */
public abstract class BasePayload {
}
