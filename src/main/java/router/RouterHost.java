package router;

/**
 * An activity whose tabs a router switches.
 */
public interface RouterHost {
    BaseRouter provideRouter();
}
