/*
 * Empty interface with no methods, usable only as a type marker.
 */
package cn.solvavan.app.callback;

public interface StateMarker {
}
