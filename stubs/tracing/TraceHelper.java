// Stand-in for code no job reaches: a tracing helper.
package tracing;

import java.lang.reflect.Method;

public class TraceHelper {
    public static Method traceMethod;
}
