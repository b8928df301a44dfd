// Stand-in for unreachable code: a sub-menu of a toolbar's menu model.
package menu;

public class SubMenuModel {
}
