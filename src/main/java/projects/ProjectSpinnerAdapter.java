/*
 * Copies the given (id, name) pairs and binds their names, in the same order, to the spinner
 * through a platform ArrayAdapter, so a selected spinner position indexes the matching pair in
 * projects.
 */
package projects;

import android.util.Pair;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a spinner with the timers (id, name pairs), showing their names.
 */
public final class ProjectSpinnerAdapter {
    public final Spinner spinner;
    public final ArrayList<Pair<Long, String>> projects;

    public ProjectSpinnerAdapter(Spinner spinner, List<Pair<Long, String>> projects) {
        this.spinner = spinner;
        // Kept as a copy, so later changes to the caller's list do not shift positions away from
        // the names the adapter shows.
        this.projects = new ArrayList<>(projects);
        List<String> names = new ArrayList<>();
        for (Pair<Long, String> project : projects) {
            names.add(project.second);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(),
                android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }
}
