// Stand-in for code no job reaches: an item of a toolbar's menu model.
package menu;

public class MenuEntry {
}
