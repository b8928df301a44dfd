// Stand-in for code no job reaches: a preference store whose work runs on an executor.
package data;

public class PreferenceStore {
    public Object executor;
}
