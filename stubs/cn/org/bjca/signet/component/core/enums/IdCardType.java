// Stand-in for the e-signing SDK's ID card types.
package cn.org.bjca.signet.component.core.enums;

public enum IdCardType {
    SF
}
