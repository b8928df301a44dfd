/*
 * Declares one method that turns any object into a string.
 */
package app.ui.row;

public interface LabelFormatter {
    String format(Object obj);
}
