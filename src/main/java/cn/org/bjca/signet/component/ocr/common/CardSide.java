package cn.org.bjca.signet.component.ocr.common;

/**
 * The side of the ID card to capture: both (the info side, then the flag side), or one of them.
 */
public enum CardSide {
    /**
     * Two captures in one run; the other two values take one.
     */
    BOTH_SIDE,
    INFO_SIDE,
    FLAG_SIDE
}
