package navigation;

/**
 * A tab's host fragment that keeps its own screens in a navigator.
 */
public interface RouterHost {
    BottomSheetHelper getNavigator();
}
