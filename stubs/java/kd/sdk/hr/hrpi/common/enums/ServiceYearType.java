/*
 * Stand-in for the host platform SDK enum: the kinds of service length (company, group, work, work age).
 */
package kd.sdk.hr.hrpi.common.enums;

public enum ServiceYearType {
    COMPANY, GROUP, WORK, WORK_AGE
}
