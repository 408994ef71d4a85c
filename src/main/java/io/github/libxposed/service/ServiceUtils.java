/*
 * Static helpers for hashing, building bracketed name=value text and releasing resources. close
 * picks its action from the runtime type: an AutoCloseable is closed, an ExecutorService is shut
 * down and awaited, and anything else is rejected with IllegalArgumentException.
 */
package io.github.libxposed.service;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ServiceUtils {

    /**
     * Objects.hashCode maps null to 0, so a null first argument with a second hashing to 5 gives
     * 5.
     */
    public static int combineHash(Object first, Object second) {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    public static String describe(Object[] variableValues, Class<?> clazz, String variableDesc) {
        // Names are separated by semicolons and matched by position to variableValues, which needs
        // at least as many entries. For example, "a;b" with {1, 2} gives "Name[a=1, b=2]", and an
        // empty description gives "Name[]".
        var variableNames = variableDesc.isEmpty() ? new String[0] : variableDesc.split(";");
        var s = new StringBuilder();
        s.append(clazz.getSimpleName()).append("[");
        for (int i = 0; i < variableNames.length; i++) {
            s.append(variableNames[i]).append("=").append(variableValues[i]);
            if (i != variableNames.length - 1) s.append(", ");
        }
        s.append("]");
        return s.toString();
    }

    public static void close(Object closeable) throws Exception {
        // AutoCloseable is checked first, so an executor that also implements it is released by
        // its own close method.
        if (closeable instanceof AutoCloseable autoCloseable) {
            autoCloseable.close();
        } else if (closeable instanceof ExecutorService executor) {
            shutdownExecutor(executor);
        } else
            rejectUnknown(closeable);
    }

    public static void shutdownExecutor(ExecutorService exec) {
        // The common pool is shared process-wide and shutdown has no effect on it, so it is
        // skipped.
        if (exec == ForkJoinPool.commonPool()) return;
        if (exec.isTerminated()) return;
        exec.shutdown();
        boolean interrupted = false;
        while (true) {
            try {
                // Waits in day-long rounds until termination. The first interrupt escalates to
                // shutdownNow, and the loop keeps waiting. The interrupt flag is restored
                // afterwards so callers still see it.
                if (exec.awaitTermination(1, TimeUnit.DAYS)) {
                    break;
                }
            } catch (InterruptedException e) {
                if (!interrupted) {
                    exec.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void rejectUnknown(Object obj) {
        throw new IllegalArgumentException();
    }
}
