/*
 * Callback that receives the selected string value through onStringSelected.
 */
package cn.solvavan.app.callback;

public interface StringSelectListener {
    void onStringSelected(String value);
}
