package com.syrirex;

/**
 * Callback registered with the native engine.
 */
public interface DataHandler {
    /**
     * Receives text pushed from the native engine once the handler is registered.
     */
    void handleText(String info);

    /**
     * Maps an engine status to the int code handed back to the engine.
     */
    int getCodeFor(int status);
}
