// Stand-in for unreachable code: lifecycle events under a shrunk name.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE, ON_STOP
}
