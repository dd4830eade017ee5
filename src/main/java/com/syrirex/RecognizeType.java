package com.syrirex;

/**
 * Recognition types requested from the engine.
 */
public enum RecognizeType {

    /* 二代身份证 */
    TIDCARD2(2);

    /**
     * The number sent to the engine for this type.
     */
    public int code;

    RecognizeType(int id) {
        this.code = id;
    }

    /**
     * Returns null for a code not listed.
     */
    public static RecognizeType fromCode(int code) {
        // Any code not listed, e.g. 3, gives null, so callers must check for it.
        for (RecognizeType type : RecognizeType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
