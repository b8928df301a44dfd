// Stand-in for unreachable code: a preference store whose work runs on an executor.
package data;

public class PreferenceStore {
    public Object executor;
}
