package com.syrirex;

import java.io.Serializable;

/**
 * Loads the native engine library for IdCardReaderImpl.
 */
public class IdCardLoader extends IdCardReaderImpl implements Serializable {
    static {
        System.loadLibrary("IDCARDDLL");
    }
}
