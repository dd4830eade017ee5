// Stand-in for the e-signing SDK's signature image kinds.
package cn.org.bjca.signet.component.core.enums;

public enum SetSignImgType {
    SET_HANDWRITING
}
