/*
 * Static forwarders to Kotlin's Intrinsics for the null and equality checks. Several names lead to
 * the same check: the three parameter checks are one call, and the two expression checks are
 * another. Each check throws when its value is null.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and equality checks that the compiled Kotlin code calls, handed on to Kotlin's own.
 */
public final class Checks {
    /**
     * Only static methods; no instances.
     */
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkExpressionValue(Object value, String expression) {
        // Same call as checkNotNullExpressionValue.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        // Same call as checkParameter and checkNotNullParameter.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
