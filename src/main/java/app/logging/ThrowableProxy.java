/*
 * Builds a tree of proxies that mirrors a Throwable, its cause chain and its suppressed
 * throwables, copying the class name, message and stack frames into StackTraceElementProxy arrays.
 * The constructor recurses into the cause and into each suppressed throwable, passing along one
 * shared Set. Any throwable already visited anywhere in the tree is therefore marked as a circular
 * reference instead of being expanded again. For each child proxy the parent stores commonFrames
 * from NumberUtils.countCommonFrames.
 */
package app.logging;

import ch.qos.logback.classic.spi.StackTraceElementProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import app.util.NumberUtils;

public final class ThrowableProxy implements ThrowableProxyApi {

   /**
    * Stays null when the lookup fails; the constructor then skips suppressed throwables entirely.
    */
   public static final Method getSuppressedMethod;
   /**
    * Shared zero-length arrays, so proxies with no suppressed throwables or no frames reuse one
    * instance.
    */
   public static final ThrowableProxy[] emptyProxies;
   public static final StackTraceElementProxy[] emptyStackTraceProxies;

    /**
     * Stays null when the throwable has no cause or was already in the tracker.
     */
    public ThrowableProxy cause;
    public String className;
    /**
     * Written by the parent proxy after construction; it stays 0 for the root proxy.
     */
    public int commonFrames;
    public transient ch.qos.logback.classic.spi.PackagingDataCalculator packagingInfo;
    public String message;
    public boolean calculated;
    public Throwable throwable;
    public ThrowableProxy[] suppressed;
    public StackTraceElementProxy[] stackTraceProxies;

    static {
        // getSuppressed is looked up reflectively; it may be missing on older runtimes
        Method m;
        try {
            m = Throwable.class.getMethod("getSuppressed");
        } catch (NoSuchMethodException e) {
            m = null;
        }
        getSuppressedMethod = m;
        emptyProxies = new ThrowableProxy[0];
        emptyStackTraceProxies = new StackTraceElementProxy[0];
    }

    public ThrowableProxy(Throwable throwable, Set<Throwable> circularityTracker) {
        // Set first so every path leaves suppressed non-null.
        this.suppressed = emptyProxies;
        this.calculated = false;
        this.throwable = throwable;
        this.className = throwable.getClass().getName();
        this.message = throwable.getMessage();

        StackTraceElement[] stackTraceElementArray = throwable.getStackTrace();

        StackTraceElementProxy[] stackTraceElementProxies;
        // A null frame array becomes an empty proxy array instead of failing on length.
        if (stackTraceElementArray == null) {
            stackTraceElementProxies = new StackTraceElementProxy[0];
        } else {
            int len = stackTraceElementArray.length;
            stackTraceElementProxies = new StackTraceElementProxy[len];
            for (int k = 0; k < len; k++) {
                stackTraceElementProxies[k] = new StackTraceElementProxy(stackTraceElementArray[k]);
            }
        }

        this.stackTraceProxies = stackTraceElementProxies;

        // The tracker is never cleared, so a throwable that appears twice anywhere in the tree is
        // also marked. It gets a class name such as "CIRCULAR
        // REFERENCE:java.lang.IllegalStateException" and no frames.
        if (circularityTracker.contains(throwable)) {
            this.className = StringHelper.newBuilderFrom("CIRCULAR REFERENCE:")
                    .append(throwable.getClass().getName())
                    .toString();

            this.stackTraceProxies = ThrowableProxy.emptyStackTraceProxies;
        } else {
            // Added before recursing, so a cause that leads back to this throwable finds it in the
            // set.
            circularityTracker.add(throwable);

            Throwable cause = throwable.getCause();
            if (cause != null) {
                this.cause = new ThrowableProxy(cause, circularityTracker);
                // Computed from the cause's raw frames against this proxy's full copied frames.
                this.cause.commonFrames = NumberUtils.countCommonFrames(
                        cause.getStackTrace(),
                        this.stackTraceProxies
                );
            }

            Method getSuppressedMethod = ThrowableProxy.getSuppressedMethod;

            if (getSuppressedMethod != null) {
                try {
                    Object suppressedMaybe = getSuppressedMethod.invoke(throwable);

                    // Any result that is not a Throwable array is ignored.
                    if (suppressedMaybe instanceof Throwable[]) {
                        Throwable[] suppressedThrowables = (Throwable[]) suppressedMaybe;

                        // An empty array leaves the shared emptyProxies in place.
                        if (suppressedThrowables.length > 0) {
                            this.suppressed = new ThrowableProxy[suppressedThrowables.length];

                            for (int k = 0; k < suppressedThrowables.length; k++) {
                                this.suppressed[k] = new ThrowableProxy(
                                        suppressedThrowables[k],
                                        circularityTracker
                                );

                                this.suppressed[k].commonFrames = NumberUtils.countCommonFrames(
                                        suppressedThrowables[k].getStackTrace(),
                                        this.stackTraceProxies
                                );
                            }
                        }
                    }
                } catch (IllegalAccessException unused) {
                    // ignoring
                } catch (InvocationTargetException ignored) {
                }
            }
        }
    }

}
