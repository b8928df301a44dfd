// Stand-in for code no job reaches: a sub-menu of a toolbar's menu model.
package menu;

public class SubMenuModel {
}
