// Stand-in for unreachable code: a tracing helper.
package tracing;

import java.lang.reflect.Method;

public class TraceHelper {
    public static Method traceMethod;
}
