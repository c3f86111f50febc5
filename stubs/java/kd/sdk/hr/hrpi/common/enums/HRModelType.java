/*
 * Stand-in for the host platform SDK enum: what the asked ids are (employees or assignments).
 */
package kd.sdk.hr.hrpi.common.enums;

public enum HRModelType {
    EMPLOYEE, ASSIGNMENT
}
