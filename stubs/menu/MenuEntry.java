// Stand-in for unreachable code: an item of a toolbar's menu model.
package menu;

public class MenuEntry {
}
