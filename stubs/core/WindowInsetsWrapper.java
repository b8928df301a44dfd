// Stand-in for unreachable code: window insets under a library's internal name.
package core;

public class WindowInsetsWrapper {
}
