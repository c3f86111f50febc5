/*
 * Ties each assignment status to the string code stored for it: "1" for effective and "0" for
 * invalid.
 */
package kd.hrmp.hrpi.common.enums;

/**
 * 组织分配状态
 */
public enum AssignmentStatusEnum {
    /**
     * 生效
     */
    EFFECT("1"),
    /**
     * 无效
     */
    INVALID("0");

    private final String value;

    AssignmentStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
