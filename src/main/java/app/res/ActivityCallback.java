package app.res;

/**
 * Marker interface of the application and its base screens; it declares no methods.
 */
public interface ActivityCallback {
}
