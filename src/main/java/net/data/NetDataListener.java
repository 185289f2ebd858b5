package net.data;

/**
 * Receives the parsed reply of a model's request, with the request code that the model was made with.
 */
public interface NetDataListener {

    void loadNetData(Object data, int requestCode);
}
