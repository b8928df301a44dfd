// Stand-in for code no job reaches: window insets under a library's internal name.
package core;

public class WindowInsetsWrapper {
}
