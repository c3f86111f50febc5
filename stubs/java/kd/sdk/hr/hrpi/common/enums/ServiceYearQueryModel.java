/*
 * Stand-in for the host platform SDK enum: how a period is measured (years at its end date, or the service inside it).
 */
package kd.sdk.hr.hrpi.common.enums;

public enum ServiceYearQueryModel {
    END_DATE, IN_PERIOD
}
