// Stand-in for the e-signing SDK's register types.
package cn.org.bjca.signet.component.core.enums;

public enum RegisterType {
    COORDINATE
}
